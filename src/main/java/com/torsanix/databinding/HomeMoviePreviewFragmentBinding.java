/*
 * Binds the movie preview layout: a ConstraintLayout root with a backdrop ImageView, six
 * guidelines, eight labels built on three custom font view classes, and a FrameLayout mask, all
 * exposed as public final fields. inflate produces the view tree and passes it to bind, which
 * fetches each child by id in a fixed order and constructs the binding only when all sixteen are
 * present. The first absent id stops the search and is reported by name in a NullPointerException.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAgencyBold;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;

/**
 * A view binding for the layout R.layout.home_movie_preview_fragment.
 */
public final class HomeMoviePreviewFragmentBinding implements ViewBinding {
  /**
   * Root view; bind casts its argument to ConstraintLayout, so this binding cannot wrap a root of
   * another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backdropImage;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline38;

  @NonNull
  public final Guideline guideline9;

  /**
   * The label fields are typed by custom font classes, so findViewById's generic result is cast to
   * these types on assignment; a view with a matching id but another class fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final FastPlayerAgencyBold lblDuration;

  @NonNull
  public final FastPlayerAgencyBold lblGenre;

  @NonNull
  public final FastPlayerAgencyBold lblImdb;

  @NonNull
  public final FastPlayerAmazonLight lblMovieIds;

  @NonNull
  public final FastPlayerAmazonLight lblMoviePlot;

  @NonNull
  public final FastPlayerAmazonBold lblMovieTitle;

  @NonNull
  public final FastPlayerAgencyBold lblRates;

  @NonNull
  public final FastPlayerAgencyBold lblYearPreview;

  @NonNull
  public final FrameLayout maskImage;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private HomeMoviePreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull Guideline guideline38, @NonNull Guideline guideline9,
      @NonNull FastPlayerAgencyBold lblDuration, @NonNull FastPlayerAgencyBold lblGenre,
      @NonNull FastPlayerAgencyBold lblImdb, @NonNull FastPlayerAmazonLight lblMovieIds,
      @NonNull FastPlayerAmazonLight lblMoviePlot, @NonNull FastPlayerAmazonBold lblMovieTitle,
      @NonNull FastPlayerAgencyBold lblRates, @NonNull FastPlayerAgencyBold lblYearPreview,
      @NonNull FrameLayout maskImage) {
    this.rootView = rootView;
    this.backdropImage = backdropImage;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline38 = guideline38;
    this.guideline9 = guideline9;
    this.lblDuration = lblDuration;
    this.lblGenre = lblGenre;
    this.lblImdb = lblImdb;
    this.lblMovieIds = lblMovieIds;
    this.lblMoviePlot = lblMoviePlot;
    this.lblMovieTitle = lblMovieTitle;
    this.lblRates = lblRates;
    this.lblYearPreview = lblYearPreview;
    this.maskImage = maskImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates detached with no parent, leaving the root without
   * parent-based layout params.
   */
  @NonNull
  public static HomeMoviePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMoviePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can derive layout params; attachToRoot stays false and
    // attaching is done explicitly next, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.home_movie_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMoviePreviewFragmentBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on a null result, it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block to the shared error path below; the return at
    // its end runs only if backdropImage through maskImage were all found.
    missingId: {
      id = R.id.backdropImage;
      ImageView backdropImage = rootView.findViewById(id);
      if (backdropImage == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = rootView.findViewById(id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = rootView.findViewById(id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = rootView.findViewById(id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline38;
      Guideline guideline38 = rootView.findViewById(id);
      if (guideline38 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.lblDuration;
      FastPlayerAgencyBold lblDuration = rootView.findViewById(id);
      if (lblDuration == null) {
        break missingId;
      }

      id = R.id.lblGenre;
      FastPlayerAgencyBold lblGenre = rootView.findViewById(id);
      if (lblGenre == null) {
        break missingId;
      }

      id = R.id.lblImdb;
      FastPlayerAgencyBold lblImdb = rootView.findViewById(id);
      if (lblImdb == null) {
        break missingId;
      }

      id = R.id.lblMovieIds;
      FastPlayerAmazonLight lblMovieIds = rootView.findViewById(id);
      if (lblMovieIds == null) {
        break missingId;
      }

      id = R.id.lblMoviePlot;
      FastPlayerAmazonLight lblMoviePlot = rootView.findViewById(id);
      if (lblMoviePlot == null) {
        break missingId;
      }

      id = R.id.lblMovieTitle;
      FastPlayerAmazonBold lblMovieTitle = rootView.findViewById(id);
      if (lblMovieTitle == null) {
        break missingId;
      }

      id = R.id.lblRates;
      FastPlayerAgencyBold lblRates = rootView.findViewById(id);
      if (lblRates == null) {
        break missingId;
      }

      id = R.id.lblYearPreview;
      FastPlayerAgencyBold lblYearPreview = rootView.findViewById(id);
      if (lblYearPreview == null) {
        break missingId;
      }

      id = R.id.maskImage;
      FrameLayout maskImage = rootView.findViewById(id);
      if (maskImage == null) {
        break missingId;
      }

      // Because of the casts here and in the lookups, a layout edit that changes a view's class
      // must be matched by a change to the corresponding field type.
      return new HomeMoviePreviewFragmentBinding((ConstraintLayout) rootView, backdropImage,
          guideline10, guideline11, guideline12, guideline13, guideline38, guideline9, lblDuration,
          lblGenre, lblImdb, lblMovieIds, lblMoviePlot, lblMovieTitle, lblRates, lblYearPreview,
          maskImage);
    }
    // The id is turned into its full resource name and appended to the message; for example,
    // "com.torsanix:id/lblImdb" when the lblImdb lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
