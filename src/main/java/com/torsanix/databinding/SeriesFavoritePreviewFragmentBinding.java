/*
 * Gives typed access to the series_favorite_preview_fragment layout: a backdrop image, a mask
 * frame, six guidelines and twelve lbl fields of the FastPlayer types. inflate builds the tree,
 * optionally attaches it, and passes the root to bind, which requires all twenty children by ID,
 * checks them in field order and keeps them with the root in one immutable object. Compared with
 * SearchFragmentPreviewBinding it has no progress bar or lblDuration, adds lblSeasons and
 * lblTotalSeason, has lblYears in place of lblYearPreview, and types lblMovieIds as
 * FastPlayerAgencyBold rather than FastPlayerAmazonLight, so code used with both must not assume
 * the same fields or types.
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

public final class SeriesFavoritePreviewFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view bind received, cast to ConstraintLayout.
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

  @NonNull
  public final FastPlayerAgencyLight lblCastPreview;

  @NonNull
  public final FastPlayerAgencyLight lblDirectorPreview;

  @NonNull
  public final FastPlayerAgencyBold lblGenre;

  @NonNull
  public final FastPlayerAgencyBold lblImdb;

  /**
   * findViewById's generic result is cast to this field's type on assignment in bind, so if the
   * layout element with this ID is not a FastPlayerAgencyBold, bind fails with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final FastPlayerAgencyBold lblMovieIds;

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
   * Private; instances come only from bind, so each field refers to a view that was found.
   */
  private SeriesFavoritePreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull Guideline guideline38,
      @NonNull Guideline guideline9, @NonNull FastPlayerAgencyLight lblCastPreview,
      @NonNull FastPlayerAgencyLight lblDirectorPreview, @NonNull FastPlayerAgencyBold lblGenre,
      @NonNull FastPlayerAgencyBold lblImdb, @NonNull FastPlayerAgencyBold lblMovieIds,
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
    this.guideline38 = guideline38;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, no attach: the root gets no parent-derived layout params and the caller must place
   * it in a container.
   */
  @NonNull
  public static SeriesFavoritePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesFavoritePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView, which throws on a
    // null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.series_favorite_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesFavoritePreviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before findViewById; a null breaks past the return, so id
    // names the first absent view. E.g. if lblSeasons is missing, the fifteen earlier lookups
    // succeeded, the error names lblSeasons, and lblTotalSeason, lblYears and maskImage are never
    // checked.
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

      // guideline9 is checked after guideline38, following field order, so if those two are the
      // only absent views the message names guideline38.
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
      FastPlayerAgencyBold lblMovieIds = rootView.findViewById(id);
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

      // Reached only after all twenty lookups succeed; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new SeriesFavoritePreviewFragmentBinding((ConstraintLayout) rootView, backdropImage,
          guideline10, guideline11, guideline12, guideline13, guideline38, guideline9,
          lblCastPreview, lblDirectorPreview, lblGenre, lblImdb, lblMovieIds, lblMoviePlot,
          lblMovieTitle, lblRates, lblSeasons, lblTotalSeason, lblYears, maskImage);
    }
    // Resolves the numeric ID to its package:type/entry name; an ID unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in an exception, never a null field or null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
