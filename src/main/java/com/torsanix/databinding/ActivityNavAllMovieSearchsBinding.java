/*
 * Holds typed references to the views of the movie search layout, all under one ConstraintLayout
 * root, so callers avoid repeated lookups. inflate builds the tree from
 * R.layout.activity_nav_all_movie_searchs and passes its root to bind; bind can also be called
 * directly on a tree that already exists. bind resolves every required view by ID in a fixed order
 * and either returns a complete binding or throws, so no instance exists with a null view field.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Instances never change: every field is final and set once in the private constructor, and only
 * bind calls that constructor.
 */
public final class ActivityNavAllMovieSearchsBinding implements ViewBinding {
  /**
   * The root of the bound tree, the same object that was passed to bind; callers read it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerKeyboards;

  @NonNull
  public final CustomFrameLayout containerPosters;

  @NonNull
  public final CustomFrameLayout containerPreviewss;

  @NonNull
  public final Guideline guideline32;

  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline56;

  @NonNull
  public final Guideline guideline57;

  @NonNull
  public final Guideline guideline58;

  @NonNull
  public final Guideline guideline59;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView img7878;

  @NonNull
  public final FastPlayerAmazonLight lblErrorSearch;

  @NonNull
  public final FastPlayerAmazonLight lblErrorSearchs;

  /**
   * This is the only editable view held here: an EditText, while the other lbl fields are
   * FastPlayerAmazonLight.
   */
  @NonNull
  public final EditText lblSearchText;

  @NonNull
  public final FastPlayerAmazonLight lblSeriesNames;

  @NonNull
  public final ProgressBar progressBar9;

  private ActivityNavAllMovieSearchsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerKeyboards, @NonNull CustomFrameLayout containerPosters,
      @NonNull CustomFrameLayout containerPreviewss, @NonNull Guideline guideline32,
      @NonNull Guideline guideline33, @NonNull Guideline guideline56, @NonNull Guideline guideline57,
      @NonNull Guideline guideline58, @NonNull Guideline guideline59, @NonNull ImageView imageView4,
      @NonNull ImageView img7878, @NonNull FastPlayerAmazonLight lblErrorSearch,
      @NonNull FastPlayerAmazonLight lblErrorSearchs, @NonNull EditText lblSearchText,
      @NonNull FastPlayerAmazonLight lblSeriesNames, @NonNull ProgressBar progressBar9) {
    this.rootView = rootView;
    this.containerKeyboards = containerKeyboards;
    this.containerPosters = containerPosters;
    this.containerPreviewss = containerPreviewss;
    this.guideline32 = guideline32;
    this.guideline33 = guideline33;
    this.guideline56 = guideline56;
    this.guideline57 = guideline57;
    this.guideline58 = guideline58;
    this.guideline59 = guideline59;
    this.imageView4 = imageView4;
    this.img7878 = img7878;
    this.lblErrorSearch = lblErrorSearch;
    this.lblErrorSearchs = lblErrorSearchs;
    this.lblSearchText = lblSearchText;
    this.lblSeriesNames = lblSeriesNames;
    this.progressBar9 = progressBar9;
  }

  /**
   * Fulfils ViewBinding by returning the stored root reference itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no layout params from a parent, and nothing is
   * attached.
   */
  @NonNull
  public static ActivityNavAllMovieSearchsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavAllMovieSearchsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the parent only supplies layout params. The root is
    // added by hand below, which lets bind receive the layout root either way.
    View root = inflater.inflate(R.layout.activity_nav_all_movie_searchs, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView itself and then its descendants. Every listed view must be
   * present, and rootView must be a ConstraintLayout for the cast at the constructor call to
   * succeed.
   */
  @NonNull
  public static ActivityNavAllMovieSearchsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block and falls through to the error code after
    // it. On success, the return inside the block means that code never runs. id always holds the
    // ID currently being tried, so the error names the first view that is missing.
    missingId: {
      id = R.id.containerKeyboards;
      LinearLayout containerKeyboards = rootView.findViewById(id);
      if (containerKeyboards == null) {
        break missingId;
      }

      id = R.id.containerPosters;
      CustomFrameLayout containerPosters = rootView.findViewById(id);
      if (containerPosters == null) {
        break missingId;
      }

      id = R.id.containerPreviewss;
      CustomFrameLayout containerPreviewss = rootView.findViewById(id);
      if (containerPreviewss == null) {
        break missingId;
      }

      id = R.id.guideline32;
      Guideline guideline32 = rootView.findViewById(id);
      if (guideline32 == null) {
        break missingId;
      }

      id = R.id.guideline33;
      Guideline guideline33 = rootView.findViewById(id);
      if (guideline33 == null) {
        break missingId;
      }

      // Example: if the three containers, guideline32 and guideline33 are found but guideline56 is
      // missing, the break here leaves id equal to R.id.guideline56 and the exception names that
      // view. No later view is looked up.
      id = R.id.guideline56;
      Guideline guideline56 = rootView.findViewById(id);
      if (guideline56 == null) {
        break missingId;
      }

      id = R.id.guideline57;
      Guideline guideline57 = rootView.findViewById(id);
      if (guideline57 == null) {
        break missingId;
      }

      id = R.id.guideline58;
      Guideline guideline58 = rootView.findViewById(id);
      if (guideline58 == null) {
        break missingId;
      }

      id = R.id.guideline59;
      Guideline guideline59 = rootView.findViewById(id);
      if (guideline59 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img7878;
      ImageView img7878 = rootView.findViewById(id);
      if (img7878 == null) {
        break missingId;
      }

      id = R.id.lblErrorSearch;
      FastPlayerAmazonLight lblErrorSearch = rootView.findViewById(id);
      if (lblErrorSearch == null) {
        break missingId;
      }

      id = R.id.lblErrorSearchs;
      FastPlayerAmazonLight lblErrorSearchs = rootView.findViewById(id);
      if (lblErrorSearchs == null) {
        break missingId;
      }

      // findViewById's result is cast to EditText on assignment. If the view with this ID is some
      // other class, this line throws ClassCastException before the null check is reached.
      id = R.id.lblSearchText;
      EditText lblSearchText = rootView.findViewById(id);
      if (lblSearchText == null) {
        break missingId;
      }

      id = R.id.lblSeriesNames;
      FastPlayerAmazonLight lblSeriesNames = rootView.findViewById(id);
      if (lblSeriesNames == null) {
        break missingId;
      }

      id = R.id.progressBar9;
      ProgressBar progressBar9 = rootView.findViewById(id);
      if (progressBar9 == null) {
        break missingId;
      }

      return new ActivityNavAllMovieSearchsBinding((ConstraintLayout) rootView, containerKeyboards,
          containerPosters, containerPreviewss, guideline32, guideline33, guideline56, guideline57,
          guideline58, guideline59, imageView4, img7878, lblErrorSearch, lblErrorSearchs,
          lblSearchText, lblSeriesNames, progressBar9);
    }
    // This line runs only after a break. getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
