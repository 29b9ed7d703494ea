/*
 * Binds the views of the layout series_preview_fragment_search to typed, final fields: a backdrop
 * ImageView, six Guideline fields, eleven label fields and a FrameLayout, under a ConstraintLayout
 * root. Both inflate methods end in bind, which also accepts a tree inflated elsewhere. bind looks
 * up each ID in declaration order and constructs the object only after every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first ID it could not find.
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
import com.torsanix.custom.fonts.FastPlayerAgencyLight;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;

/**
 * Objects of this type exist only through bind, since the constructor is private; a successful
 * bind guarantees every field is non-null.
 */
public final class SeriesPreviewFragmentSearchBinding implements ViewBinding {
  /**
   * getRoot returns this reference; bind casts it to ConstraintLayout, which throws a
   * ClassCastException for any other root class.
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

  /**
   * Required like the other guidelines; a tree without guideline37 fails in bind before any label
   * is looked up.
   */
  @NonNull
  public final Guideline guideline37;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final FastPlayerAgencyLight lblCastPreview;

  @NonNull
  public final FastPlayerAgencyLight lblDirectorPreview;

  @NonNull
  public final FastPlayerAgencyBold lblGenre;

  @NonNull
  public final FastPlayerAgencyBold lblImdb;

  @NonNull
  public final FastPlayerAmazonBold lblMovieIds;

  @NonNull
  public final FastPlayerAmazonLight lblMoviePlot;

  @NonNull
  public final FastPlayerAmazonBold lblMovieTitle;

  @NonNull
  public final FastPlayerAgencyBold lblRates;

  @NonNull
  public final FastPlayerAgencyBold lblSeasons;

  @NonNull
  public final FastPlayerAgencyBold lblTotalSeason;

  @NonNull
  public final FastPlayerAgencyBold lblYears;

  @NonNull
  public final FrameLayout maskImage;

  /**
   * Assigns the arguments without checking them; bind is the only caller and has already rejected
   * any null.
   */
  private SeriesPreviewFragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull Guideline guideline37, @NonNull Guideline guideline9,
      @NonNull FastPlayerAgencyLight lblCastPreview,
      @NonNull FastPlayerAgencyLight lblDirectorPreview, @NonNull FastPlayerAgencyBold lblGenre,
      @NonNull FastPlayerAgencyBold lblImdb, @NonNull FastPlayerAmazonBold lblMovieIds,
      @NonNull FastPlayerAmazonLight lblMoviePlot, @NonNull FastPlayerAmazonBold lblMovieTitle,
      @NonNull FastPlayerAgencyBold lblRates, @NonNull FastPlayerAgencyBold lblSeasons,
      @NonNull FastPlayerAgencyBold lblTotalSeason, @NonNull FastPlayerAgencyBold lblYears,
      @NonNull FrameLayout maskImage) {
    this.rootView = rootView;
    this.backdropImage = backdropImage;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline37 = guideline37;
    this.guideline9 = guideline9;
    this.lblCastPreview = lblCastPreview;
    this.lblDirectorPreview = lblDirectorPreview;
    this.lblGenre = lblGenre;
    this.lblImdb = lblImdb;
    this.lblMovieIds = lblMovieIds;
    this.lblMoviePlot = lblMoviePlot;
    this.lblMovieTitle = lblMovieTitle;
    this.lblRates = lblRates;
    this.lblSeasons = lblSeasons;
    this.lblTotalSeason = lblTotalSeason;
    this.lblYears = lblYears;
    this.maskImage = maskImage;
  }

  /**
   * The view passed to bind, for the caller to add to a container or window.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root takes no layout parameters from a container and is left detached
   * until the caller adds it.
   */
  @NonNull
  public static SeriesPreviewFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is invoked on it.
   */
  @NonNull
  public static SeriesPreviewFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here while passing false lets parent build the root's layout parameters, and
    // makes inflate return the new root rather than parent.
    View root = inflater.inflate(R.layout.series_preview_fragment_search, parent, false);
    // The manual addView stands in for the inflater's attach, so bind still receives the layout's
    // own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failed lookup throws with the root already inside parent.
    return bind(root);
  }

  /**
   * Lookups go through findViewById, which searches the root and all its descendants. Each result
   * is cast to the declared type, so a view of another class under a required ID throws a
   * ClassCastException.
   */
  @NonNull
  public static SeriesPreviewFragmentSearchBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that, after a break, it still holds the ID that failed.
    int id;
    // Any null lookup breaks out and bypasses the return. For example, with every view present
    // except lblRates, id ends as R.id.lblRates, and lblSeasons onward are never searched.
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

      id = R.id.guideline37;
      Guideline guideline37 = rootView.findViewById(id);
      if (guideline37 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.lblCastPreview;
      FastPlayerAgencyLight lblCastPreview = rootView.findViewById(id);
      if (lblCastPreview == null) {
        break missingId;
      }

      id = R.id.lblDirectorPreview;
      FastPlayerAgencyLight lblDirectorPreview = rootView.findViewById(id);
      if (lblDirectorPreview == null) {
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
      FastPlayerAmazonBold lblMovieIds = rootView.findViewById(id);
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

      id = R.id.lblSeasons;
      FastPlayerAgencyBold lblSeasons = rootView.findViewById(id);
      if (lblSeasons == null) {
        break missingId;
      }

      id = R.id.lblTotalSeason;
      FastPlayerAgencyBold lblTotalSeason = rootView.findViewById(id);
      if (lblTotalSeason == null) {
        break missingId;
      }

      id = R.id.lblYears;
      FastPlayerAgencyBold lblYears = rootView.findViewById(id);
      if (lblYears == null) {
        break missingId;
      }

      id = R.id.maskImage;
      FrameLayout maskImage = rootView.findViewById(id);
      if (maskImage == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast of the root comes last.
      return new SeriesPreviewFragmentSearchBinding((ConstraintLayout) rootView, backdropImage,
          guideline10, guideline11, guideline12, guideline13, guideline37, guideline9,
          lblCastPreview, lblDirectorPreview, lblGenre, lblImdb, lblMovieIds, lblMoviePlot,
          lblMovieTitle, lblRates, lblSeasons, lblTotalSeason, lblYears, maskImage);
    }
    // Converts the failing integer ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view through a NullPointerException whose message ends in that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
