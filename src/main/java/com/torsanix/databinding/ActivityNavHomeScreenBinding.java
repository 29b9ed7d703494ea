/*
 * Wraps the views of the activity_nav_home_screen layout in one object. inflate builds the view
 * tree from that layout, then bind looks up twenty-two required child views by id and passes them,
 * with the root, to the private constructor. Because bind is the only caller of that constructor,
 * every instance holds non-null references. A layout that lacks any of those ids fails inside bind
 * with an exception rather than later, when a field is used. Callers reach children through the
 * public final fields and reach the top ConstraintLayout through getRoot.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;
import com.torsanix.custom.layouts.CustomFrameLayout;

public final class ActivityNavHomeScreenBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to ConstraintLayout only after every id lookup
   * succeeds, so a layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerTextMenu;

  @NonNull
  public final FrameLayout framePreview;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guidelineLefts;

  @NonNull
  public final FastPlayerAmazonLight lblErrorsHome;

  @NonNull
  public final CustomFrameLayout leftMenuMovies;

  @NonNull
  public final CustomFrameLayout moviesContainer;

  @NonNull
  public final ProgressBar progressBar10;

  @NonNull
  public final RecyclerView recyclerChannel;

  @NonNull
  public final FastPlayerAmazonLight txtAccount;

  @NonNull
  public final FastPlayerAmazonLight txtFavorite;

  @NonNull
  public final FastPlayerAmazonLight txtLiveTv;

  @NonNull
  public final FastPlayerAmazonLight txtLogout;

  @NonNull
  public final FastPlayerAmazonLight txtMovies;

  @NonNull
  public final FastPlayerAmazonLight txtPlaylists;

  @NonNull
  public final FastPlayerAmazonLight txtRadio;

  @NonNull
  public final FastPlayerAmazonLight txtSearch;

  @NonNull
  public final FastPlayerAmazonLight txtSeriest;

  @NonNull
  public final FastPlayerAmazonLight txtSettings;

  /**
   * Private, so bind is the only way to build an instance; it stores the references without checks
   * and relies on bind having already rejected nulls.
   */
  private ActivityNavHomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerTextMenu, @NonNull FrameLayout framePreview,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull Guideline guidelineLefts,
      @NonNull FastPlayerAmazonLight lblErrorsHome, @NonNull CustomFrameLayout leftMenuMovies,
      @NonNull CustomFrameLayout moviesContainer, @NonNull ProgressBar progressBar10,
      @NonNull RecyclerView recyclerChannel, @NonNull FastPlayerAmazonLight txtAccount,
      @NonNull FastPlayerAmazonLight txtFavorite, @NonNull FastPlayerAmazonLight txtLiveTv,
      @NonNull FastPlayerAmazonLight txtLogout, @NonNull FastPlayerAmazonLight txtMovies,
      @NonNull FastPlayerAmazonLight txtPlaylists, @NonNull FastPlayerAmazonLight txtRadio,
      @NonNull FastPlayerAmazonLight txtSearch, @NonNull FastPlayerAmazonLight txtSeriest,
      @NonNull FastPlayerAmazonLight txtSettings) {
    this.rootView = rootView;
    this.containerTextMenu = containerTextMenu;
    this.framePreview = framePreview;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guidelineLefts = guidelineLefts;
    this.lblErrorsHome = lblErrorsHome;
    this.leftMenuMovies = leftMenuMovies;
    this.moviesContainer = moviesContainer;
    this.progressBar10 = progressBar10;
    this.recyclerChannel = recyclerChannel;
    this.txtAccount = txtAccount;
    this.txtFavorite = txtFavorite;
    this.txtLiveTv = txtLiveTv;
    this.txtLogout = txtLogout;
    this.txtMovies = txtMovies;
    this.txtPlaylists = txtPlaylists;
    this.txtRadio = txtRadio;
    this.txtSearch = txtSearch;
    this.txtSeriest = txtSeriest;
    this.txtSettings = txtSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent; a given parent still supplies layout params for the root. Attaching is done by
    // hand next, so bind always receives the root itself.
    View root = inflater.inflate(R.layout.activity_nav_home_screen, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this call throws NullPointerException, so
      // callers asking to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavHomeScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, and a null result breaks past the return, so id
    // always names the first missing view. Lookups run in field order: with both txtAccount and
    // txtSettings absent, the error names txtAccount.
    missingId: {
      id = R.id.containerTextMenu;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type, so a view with this id but a different class throws ClassCastException instead of
      // yielding null.
      LinearLayout containerTextMenu = rootView.findViewById(id);
      if (containerTextMenu == null) {
        break missingId;
      }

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

      id = R.id.guidelineLefts;
      Guideline guidelineLefts = rootView.findViewById(id);
      if (guidelineLefts == null) {
        break missingId;
      }

      id = R.id.lblErrorsHome;
      FastPlayerAmazonLight lblErrorsHome = rootView.findViewById(id);
      if (lblErrorsHome == null) {
        break missingId;
      }

      id = R.id.leftMenuMovies;
      CustomFrameLayout leftMenuMovies = rootView.findViewById(id);
      if (leftMenuMovies == null) {
        break missingId;
      }

      id = R.id.moviesContainer;
      CustomFrameLayout moviesContainer = rootView.findViewById(id);
      if (moviesContainer == null) {
        break missingId;
      }

      id = R.id.progressBar10;
      ProgressBar progressBar10 = rootView.findViewById(id);
      if (progressBar10 == null) {
        break missingId;
      }

      // The layout id is recycler_channel while the field is recyclerChannel; renaming the id in
      // the layout renames this R.id constant and breaks this line until it is updated.
      id = R.id.recycler_channel;
      RecyclerView recyclerChannel = rootView.findViewById(id);
      if (recyclerChannel == null) {
        break missingId;
      }

      id = R.id.txtAccount;
      FastPlayerAmazonLight txtAccount = rootView.findViewById(id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txtFavorite;
      FastPlayerAmazonLight txtFavorite = rootView.findViewById(id);
      if (txtFavorite == null) {
        break missingId;
      }

      id = R.id.txtLiveTv;
      FastPlayerAmazonLight txtLiveTv = rootView.findViewById(id);
      if (txtLiveTv == null) {
        break missingId;
      }

      id = R.id.txtLogout;
      FastPlayerAmazonLight txtLogout = rootView.findViewById(id);
      if (txtLogout == null) {
        break missingId;
      }

      id = R.id.txtMovies;
      FastPlayerAmazonLight txtMovies = rootView.findViewById(id);
      if (txtMovies == null) {
        break missingId;
      }

      id = R.id.txtPlaylists;
      FastPlayerAmazonLight txtPlaylists = rootView.findViewById(id);
      if (txtPlaylists == null) {
        break missingId;
      }

      id = R.id.txtRadio;
      FastPlayerAmazonLight txtRadio = rootView.findViewById(id);
      if (txtRadio == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      FastPlayerAmazonLight txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txtSeriest;
      FastPlayerAmazonLight txtSeriest = rootView.findViewById(id);
      if (txtSeriest == null) {
        break missingId;
      }

      id = R.id.txtSettings;
      FastPlayerAmazonLight txtSettings = rootView.findViewById(id);
      if (txtSettings == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null.
      return new ActivityNavHomeScreenBinding((ConstraintLayout) rootView, containerTextMenu,
          framePreview, guideline2, guideline3, guideline5, guideline6, guidelineLefts,
          lblErrorsHome, leftMenuMovies, moviesContainer, progressBar10, recyclerChannel,
          txtAccount, txtFavorite, txtLiveTv, txtLogout, txtMovies, txtPlaylists, txtRadio,
          txtSearch, txtSeriest, txtSettings);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name, so a
    // missing txtLogout gives a message ending in id/txtLogout. This local shares the label's
    // name, which Java allows because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
