/*
 * Gives field access to the views of the activity_nav_popcorn_screen layout. The inflate methods
 * build that tree and pass its root to bind, which resolves ten ids under it in a fixed order.
 * bind calls the private constructor only when all ten are found, so the fields are never null
 * afterwards. The first missing id ends binding with a NullPointerException carrying its resource
 * name.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.torsanix.custom.layouts.CustomFrameLayout;

public final class ActivityNavPopcornScreenBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout must have one as its top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout framePreview;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline39;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guidelineLeftMovies;

  @NonNull
  public final FastPlayerAmazonBold lblErrors;

  /**
   * Both leftMenuMovies and moviesContainer are cast to CustomFrameLayout, not the plain
   * FrameLayout used for framePreview. The layout must declare that class or a subclass for these
   * two ids.
   */
  @NonNull
  public final CustomFrameLayout leftMenuMovies;

  @NonNull
  public final CustomFrameLayout moviesContainer;

  /**
   * Reachable only from bind, after every reference has passed its null check.
   */
  private ActivityNavPopcornScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout framePreview, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline39, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull Guideline guidelineLeftMovies,
      @NonNull FastPlayerAmazonBold lblErrors, @NonNull CustomFrameLayout leftMenuMovies,
      @NonNull CustomFrameLayout moviesContainer) {
    this.rootView = rootView;
    this.framePreview = framePreview;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline39 = guideline39;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guidelineLeftMovies = guidelineLeftMovies;
    this.lblErrors = lblErrors;
    this.leftMenuMovies = leftMenuMovies;
    this.moviesContainer = moviesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied until a caller supplies
   * layout params.
   */
  @NonNull
  public static ActivityNavPopcornScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView after inflation rather than by LayoutInflater. attachToParent
   * true with a null parent throws NullPointerException at addView, before bind runs.
   */
  @NonNull
  public static ActivityNavPopcornScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nav_popcorn_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavPopcornScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming that view.
    int id;
    // Ids are checked in declaration order. If both lblErrors and moviesContainer are absent, the
    // lookup stops at lblErrors and only that id is reported.
    missingId: {
      id = R.id.framePreview;
      FrameLayout framePreview = (FrameLayout) rootView.findViewById(id);
      if (framePreview == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline39;
      Guideline guideline39 = (Guideline) rootView.findViewById(id);
      if (guideline39 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = (Guideline) rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guidelineLeftMovies;
      Guideline guidelineLeftMovies = (Guideline) rootView.findViewById(id);
      if (guidelineLeftMovies == null) {
        break missingId;
      }

      id = R.id.lblErrors;
      FastPlayerAmazonBold lblErrors = (FastPlayerAmazonBold) rootView.findViewById(id);
      if (lblErrors == null) {
        break missingId;
      }

      id = R.id.leftMenuMovies;
      CustomFrameLayout leftMenuMovies = (CustomFrameLayout) rootView.findViewById(id);
      if (leftMenuMovies == null) {
        break missingId;
      }

      id = R.id.moviesContainer;
      CustomFrameLayout moviesContainer = (CustomFrameLayout) rootView.findViewById(id);
      if (moviesContainer == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views. The root cast here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityNavPopcornScreenBinding((ConstraintLayout) rootView, framePreview,
          guideline2, guideline3, guideline39, guideline5, guideline6, guidelineLeftMovies,
          lblErrors, leftMenuMovies, moviesContainer);
    }
    // Converts the id left by the break into its package:type/entry name for the message, so a
    // missing guideline5 is reported as a name ending id/guideline5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
