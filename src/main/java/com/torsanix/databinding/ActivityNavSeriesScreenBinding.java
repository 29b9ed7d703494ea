/*
 * Inflates the series screen layout, whose ConstraintLayout root holds a preview frame, three
 * CustomFrameLayout containers, an error label, a progress bar and guidelines, and keeps a final
 * reference to each view. inflate builds the tree and passes it to bind, which finds every view by
 * ID and either returns a complete binding or throws naming the first missing view.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;
import com.torsanix.custom.layouts.CustomFrameLayout;

/**
 * The private constructor leaves bind as the only source of instances, and bind runs the full set
 * of lookups.
 */
public final class ActivityNavSeriesScreenBinding implements ViewBinding {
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
  public final FastPlayerAmazonLight lblErrorSeries;

  @NonNull
  public final CustomFrameLayout leftMenuSeries;

  @NonNull
  public final CustomFrameLayout leftSubmenu;

  @NonNull
  public final CustomFrameLayout moviesContainer;

  @NonNull
  public final ProgressBar progressBar11;

  /**
   * Assigns views that bind has already checked for null; it performs no checks itself.
   */
  private ActivityNavSeriesScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout framePreview, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline39, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull Guideline guidelineLeftMovies,
      @NonNull FastPlayerAmazonLight lblErrorSeries, @NonNull CustomFrameLayout leftMenuSeries,
      @NonNull CustomFrameLayout leftSubmenu, @NonNull CustomFrameLayout moviesContainer,
      @NonNull ProgressBar progressBar11) {
    this.rootView = rootView;
    this.framePreview = framePreview;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline39 = guideline39;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guidelineLeftMovies = guidelineLeftMovies;
    this.lblErrorSeries = lblErrorSeries;
    this.leftMenuSeries = leftMenuSeries;
    this.leftSubmenu = leftSubmenu;
    this.moviesContainer = moviesContainer;
    this.progressBar11 = progressBar11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, unchanged.
    return rootView;
  }

  @NonNull
  public static ActivityNavSeriesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavSeriesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. With true it would return the parent, and bind
    // needs the layout root, so attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_nav_series_screen, parent, false);
    // This path needs a non-null parent; with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavSeriesScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    // Lookups run in field order, and id always holds the ID last looked up, so the thrown message
    // names the earliest missing view. A view of the wrong type raises ClassCastException at its
    // assignment instead.
    missingId: {
      id = R.id.framePreview;
      FrameLayout framePreview = rootView.findViewById(id);
      if (framePreview == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline39;
      Guideline guideline39 = rootView.findViewById(id);
      if (guideline39 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guidelineLeftMovies;
      Guideline guidelineLeftMovies = rootView.findViewById(id);
      if (guidelineLeftMovies == null) {
        break missingId;
      }

      id = R.id.lblErrorSeries;
      FastPlayerAmazonLight lblErrorSeries = rootView.findViewById(id);
      if (lblErrorSeries == null) {
        break missingId;
      }

      id = R.id.leftMenuSeries;
      // All three containers are looked up as CustomFrameLayout, so their layout elements must be
      // that type or a subclass.
      CustomFrameLayout leftMenuSeries = rootView.findViewById(id);
      if (leftMenuSeries == null) {
        break missingId;
      }

      id = R.id.leftSubmenu;
      CustomFrameLayout leftSubmenu = rootView.findViewById(id);
      if (leftSubmenu == null) {
        break missingId;
      }

      id = R.id.moviesContainer;
      CustomFrameLayout moviesContainer = rootView.findViewById(id);
      if (moviesContainer == null) {
        break missingId;
      }

      id = R.id.progressBar11;
      ProgressBar progressBar11 = rootView.findViewById(id);
      if (progressBar11 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException even
      // after all children are found.
      return new ActivityNavSeriesScreenBinding((ConstraintLayout) rootView, framePreview,
          guideline2, guideline3, guideline39, guideline5, guideline6, guidelineLeftMovies,
          lblErrorSeries, leftMenuSeries, leftSubmenu, moviesContainer, progressBar11);
    }
    // The full package:type/entry name is reported. For example, a missing leftSubmenu gives a
    // message ending in ":id/leftSubmenu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
