/*
 * Keeps direct, typed references to the views of the activity_nav_series_search_screen layout so
 * callers avoid repeated id lookups. Both inflate methods funnel into bind, which finds each of
 * sixteen child views by id and passes them to the private constructor. bind throws at the first
 * lookup that returns null, so any instance that exists has every field set. getRoot returns the
 * same root view that bind was given, cast to ConstraintLayout.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;
import com.torsanix.custom.layouts.CustomFrameLayout;

/**
 * Immutable holder: every field is final and is assigned once in the constructor, which only bind
 * calls, so the references never change for the life of the object.
 */
public final class ActivityNavSeriesSearchScreenBinding implements ViewBinding {
  /**
   * The view handed to bind. It must be a ConstraintLayout, because bind casts it before
   * construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerKeyboard;

  @NonNull
  public final FrameLayout containerMovies;

  @NonNull
  public final CustomFrameLayout containerPreviewss;

  /**
   * The six guidelines are looked up and checked like every other view, so bind fails if the
   * layout drops any of them, even if no caller reads these fields.
   */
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
  public final Guideline guideline34;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final FastPlayerAmazonLight lblError;

  @NonNull
  public final FastPlayerAmazonBold lblSelectOption;

  @NonNull
  public final FastPlayerAmazonBold lblTotalMovies;

  @NonNull
  public final ProgressBar progressBarMovie;

  /**
   * Typed as EditText, so the view with this id must be an EditText or a subclass; otherwise the
   * typed assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final EditText searchTextMovies;

  @NonNull
  public final ImageView topLogo4;

  /**
   * Private so that bind is the only way to build an instance, which guarantees each argument has
   * already been checked for null.
   */
  private ActivityNavSeriesSearchScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerKeyboard, @NonNull FrameLayout containerMovies,
      @NonNull CustomFrameLayout containerPreviewss, @NonNull Guideline guideline100,
      @NonNull Guideline guideline101, @NonNull Guideline guideline114,
      @NonNull Guideline guideline115, @NonNull Guideline guideline117,
      @NonNull Guideline guideline34, @NonNull ImageView img2, @NonNull FastPlayerAmazonLight lblError,
      @NonNull FastPlayerAmazonBold lblSelectOption, @NonNull FastPlayerAmazonBold lblTotalMovies,
      @NonNull ProgressBar progressBarMovie, @NonNull EditText searchTextMovies,
      @NonNull ImageView topLogo4) {
    this.rootView = rootView;
    this.containerKeyboard = containerKeyboard;
    this.containerMovies = containerMovies;
    this.containerPreviewss = containerPreviewss;
    this.guideline100 = guideline100;
    this.guideline101 = guideline101;
    this.guideline114 = guideline114;
    this.guideline115 = guideline115;
    this.guideline117 = guideline117;
    this.guideline34 = guideline34;
    this.img2 = img2;
    this.lblError = lblError;
    this.lblSelectOption = lblSelectOption;
    this.lblTotalMovies = lblTotalMovies;
    this.progressBarMovie = progressBarMovie;
    this.searchTextMovies = searchTextMovies;
    this.topLogo4 = topLogo4;
  }

  /**
   * Returns the root that was passed to bind, not a fresh lookup, so repeated calls give the same
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: inflates with no parent and no attaching, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityNavSeriesSearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, its layout params are used to size the inflated root even if
   * attachToParent is false.
   */
  @NonNull
  public static ActivityNavSeriesSearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_nav_series_search_screen, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView in field order. On success it builds the binding; on
   * the first null it leaves the labeled block with id still holding that view's id.
   */
  @NonNull
  public static ActivityNavSeriesSearchScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Example: if img2 is absent, the nine lookups before it succeed, id is set to R.id.img2, the
    // break skips the remaining six lookups, and the thrown message names img2.
    missingId: {
      id = R.id.containerKeyboard;
      LinearLayout containerKeyboard = rootView.findViewById(id);
      if (containerKeyboard == null) {
        break missingId;
      }

      id = R.id.containerMovies;
      FrameLayout containerMovies = rootView.findViewById(id);
      if (containerMovies == null) {
        break missingId;
      }

      id = R.id.containerPreviewss;
      CustomFrameLayout containerPreviewss = rootView.findViewById(id);
      if (containerPreviewss == null) {
        break missingId;
      }

      id = R.id.guideline100;
      Guideline guideline100 = rootView.findViewById(id);
      if (guideline100 == null) {
        break missingId;
      }

      id = R.id.guideline101;
      Guideline guideline101 = rootView.findViewById(id);
      if (guideline101 == null) {
        break missingId;
      }

      id = R.id.guideline114;
      Guideline guideline114 = rootView.findViewById(id);
      if (guideline114 == null) {
        break missingId;
      }

      id = R.id.guideline115;
      Guideline guideline115 = rootView.findViewById(id);
      if (guideline115 == null) {
        break missingId;
      }

      id = R.id.guideline117;
      Guideline guideline117 = rootView.findViewById(id);
      if (guideline117 == null) {
        break missingId;
      }

      id = R.id.guideline34;
      Guideline guideline34 = rootView.findViewById(id);
      if (guideline34 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.lblError;
      FastPlayerAmazonLight lblError = rootView.findViewById(id);
      if (lblError == null) {
        break missingId;
      }

      id = R.id.lblSelectOption;
      FastPlayerAmazonBold lblSelectOption = rootView.findViewById(id);
      if (lblSelectOption == null) {
        break missingId;
      }

      id = R.id.lblTotalMovies;
      FastPlayerAmazonBold lblTotalMovies = rootView.findViewById(id);
      if (lblTotalMovies == null) {
        break missingId;
      }

      id = R.id.progressBarMovie;
      ProgressBar progressBarMovie = rootView.findViewById(id);
      if (progressBarMovie == null) {
        break missingId;
      }

      id = R.id.searchTextMovies;
      EditText searchTextMovies = rootView.findViewById(id);
      if (searchTextMovies == null) {
        break missingId;
      }

      id = R.id.topLogo4;
      ImageView topLogo4 = rootView.findViewById(id);
      if (topLogo4 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityNavSeriesSearchScreenBinding((ConstraintLayout) rootView,
          containerKeyboard, containerMovies, containerPreviewss, guideline100, guideline101,
          guideline114, guideline115, guideline117, guideline34, img2, lblError, lblSelectOption,
          lblTotalMovies, progressBarMovie, searchTextMovies, topLogo4);
    }
    // Turns the numeric id into its resource name so the message is readable; this runs only after
    // a break, so id always refers to the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException. Callers catching a different exception type will not see
    // this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
