/*
 * Exposes the views of the activity_nav_popcorn_search_screen layout as fields. inflate builds the
 * tree and forwards its root to bind, which resolves twelve ids beneath that root in a fixed
 * order. bind constructs the binding only when each id is found, so no field is ever null. If any
 * lookup fails, bind throws a NullPointerException naming the first missing id instead of
 * returning.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAgencyBold;

public final class ActivityNavPopcornSearchScreenBinding implements ViewBinding {
  /**
   * Top element of the layout. bind casts the given root to ConstraintLayout, and another root
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout, so a layout element with this id must be a LinearLayout or subclass
   * or its cast in bind fails.
   */
  @NonNull
  public final LinearLayout containerKeyboard;

  @NonNull
  public final FrameLayout containerMovies;

  @NonNull
  public final Guideline guideline100;

  @NonNull
  public final Guideline guideline101;

  @NonNull
  public final Guideline guideline114;

  @NonNull
  public final Guideline guideline115;

  @NonNull
  public final Guideline guideline117;

  @NonNull
  public final FastPlayerAgencyBold lblError;

  @NonNull
  public final FastPlayerAgencyBold lblSelectOption;

  @NonNull
  public final FastPlayerAgencyBold lblTotalMovies;

  @NonNull
  public final ProgressBar progressBarMovie;

  /**
   * Cast to EditText in bind, so a subclass of EditText declared in the layout is accepted, while
   * a plain TextView with this id throws ClassCastException.
   */
  @NonNull
  public final EditText searchTextMovies;

  /**
   * Private. bind is the only caller and passes references it has already checked for null.
   */
  private ActivityNavPopcornSearchScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerKeyboard, @NonNull FrameLayout containerMovies,
      @NonNull Guideline guideline100, @NonNull Guideline guideline101,
      @NonNull Guideline guideline114, @NonNull Guideline guideline115,
      @NonNull Guideline guideline117, @NonNull FastPlayerAgencyBold lblError,
      @NonNull FastPlayerAgencyBold lblSelectOption, @NonNull FastPlayerAgencyBold lblTotalMovies,
      @NonNull ProgressBar progressBarMovie, @NonNull EditText searchTextMovies) {
    this.rootView = rootView;
    this.containerKeyboard = containerKeyboard;
    this.containerMovies = containerMovies;
    this.guideline100 = guideline100;
    this.guideline101 = guideline101;
    this.guideline114 = guideline114;
    this.guideline115 = guideline115;
    this.guideline117 = guideline117;
    this.lblError = lblError;
    this.lblSelectOption = lblSelectOption;
    this.lblTotalMovies = lblTotalMovies;
    this.progressBarMovie = progressBarMovie;
    this.searchTextMovies = searchTextMovies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes go unused and the root comes back
   * detached.
   */
  @NonNull
  public static ActivityNavPopcornSearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params to LayoutInflater, which is never asked to attach. Attaching
   * happens through addView only when attachToParent is true, which therefore needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityNavPopcornSearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nav_popcorn_search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then fails, the root has already been added to parent and stays there.
    return bind(root);
  }

  @NonNull
  public static ActivityNavPopcornSearchScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming that view.
    int id;
    // Checks run from containerKeyboard to searchTextMovies, and when several views are absent
    // only the earliest is reported.
    missingId: {
      id = R.id.containerKeyboard;
      // The cast precedes the null check, so a wrong view class throws ClassCastException rather
      // than the missing-view exception.
      LinearLayout containerKeyboard = (LinearLayout) rootView.findViewById(id);
      if (containerKeyboard == null) {
        break missingId;
      }

      id = R.id.containerMovies;
      FrameLayout containerMovies = (FrameLayout) rootView.findViewById(id);
      if (containerMovies == null) {
        break missingId;
      }

      id = R.id.guideline100;
      Guideline guideline100 = (Guideline) rootView.findViewById(id);
      if (guideline100 == null) {
        break missingId;
      }

      id = R.id.guideline101;
      Guideline guideline101 = (Guideline) rootView.findViewById(id);
      if (guideline101 == null) {
        break missingId;
      }

      id = R.id.guideline114;
      Guideline guideline114 = (Guideline) rootView.findViewById(id);
      if (guideline114 == null) {
        break missingId;
      }

      id = R.id.guideline115;
      Guideline guideline115 = (Guideline) rootView.findViewById(id);
      if (guideline115 == null) {
        break missingId;
      }

      id = R.id.guideline117;
      Guideline guideline117 = (Guideline) rootView.findViewById(id);
      if (guideline117 == null) {
        break missingId;
      }

      id = R.id.lblError;
      FastPlayerAgencyBold lblError = (FastPlayerAgencyBold) rootView.findViewById(id);
      if (lblError == null) {
        break missingId;
      }

      id = R.id.lblSelectOption;
      FastPlayerAgencyBold lblSelectOption = (FastPlayerAgencyBold) rootView.findViewById(id);
      if (lblSelectOption == null) {
        break missingId;
      }

      id = R.id.lblTotalMovies;
      FastPlayerAgencyBold lblTotalMovies = (FastPlayerAgencyBold) rootView.findViewById(id);
      if (lblTotalMovies == null) {
        break missingId;
      }

      id = R.id.progressBarMovie;
      ProgressBar progressBarMovie = (ProgressBar) rootView.findViewById(id);
      if (progressBarMovie == null) {
        break missingId;
      }

      id = R.id.searchTextMovies;
      EditText searchTextMovies = (EditText) rootView.findViewById(id);
      if (searchTextMovies == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed.
      return new ActivityNavPopcornSearchScreenBinding((ConstraintLayout) rootView,
          containerKeyboard, containerMovies, guideline100, guideline101, guideline114,
          guideline115, guideline117, lblError, lblSelectOption, lblTotalMovies, progressBarMovie,
          searchTextMovies);
    }
    // getResourceName renders the id as package:type/entry, so a missing progressBarMovie yields a
    // message ending id/progressBarMovie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
