/*
 * Wraps the inflated movie full preview layout in one object holding typed references to its
 * backdrop image, five guidelines, text labels and mask frame. Callers get an instance from either
 * inflate overload or from bind on a view that is already inflated. Both inflate overloads end by
 * calling bind, so every route runs the same lookups. bind resolves each child by ID in a fixed
 * order and builds the object only once all of them are found, so no field is left null. getRoot
 * returns the ConstraintLayout for attaching to the screen.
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

public final class MovieFullPreviewFragmentBinding implements ViewBinding {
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
  public final Guideline guideline9;

  /**
   * The label fields use the project's custom font view classes, so a layout that puts a different
   * view class under one of these IDs makes bind throw ClassCastException instead of reporting a
   * missing ID.
   */
  @NonNull
  public final FastPlayerAgencyLight lblCastPreview;

  @NonNull
  public final FastPlayerAgencyLight lblDirectorPreview;

  @NonNull
  public final FastPlayerAgencyBold lblDuration;

  @NonNull
  public final FastPlayerAgencyBold lblGenre;

  @NonNull
  public final FastPlayerAgencyBold lblImdb;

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
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private MovieFullPreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull Guideline guideline9,
      @NonNull FastPlayerAgencyLight lblCastPreview,
      @NonNull FastPlayerAgencyLight lblDirectorPreview,
      @NonNull FastPlayerAgencyBold lblDuration, @NonNull FastPlayerAgencyBold lblGenre,
      @NonNull FastPlayerAgencyBold lblImdb, @NonNull FastPlayerAmazonLight lblMoviePlot,
      @NonNull FastPlayerAmazonBold lblMovieTitle, @NonNull FastPlayerAgencyBold lblRates,
      @NonNull FastPlayerAgencyBold lblYearPreview, @NonNull FrameLayout maskImage) {
    this.rootView = rootView;
    this.backdropImage = backdropImage;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline9 = guideline9;
    this.lblCastPreview = lblCastPreview;
    this.lblDirectorPreview = lblDirectorPreview;
    this.lblDuration = lblDuration;
    this.lblGenre = lblGenre;
    this.lblImdb = lblImdb;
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

  @NonNull
  public static MovieFullPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieFullPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build matching layout
    // parameters, while attaching is done separately below only when asked.
    View root = inflater.inflate(R.layout.movie_full_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieFullPreviewFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed.
    int id;
    // Each step stores its ID before searching, then breaks out on null and skips the constructor.
    // Lookups run in the listed order, so if both lblGenre and maskImage were absent only lblGenre
    // would be named.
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

      // Reached only when all sixteen children were found; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new MovieFullPreviewFragmentBinding((ConstraintLayout) rootView, backdropImage,
          guideline10, guideline11, guideline12, guideline13, guideline9, lblCastPreview,
          lblDirectorPreview, lblDuration, lblGenre, lblImdb, lblMoviePlot, lblMovieTitle, lblRates,
          lblYearPreview, maskImage);
    }
    // Turns the numeric ID into its full package:type/entry resource name; if guideline10 were
    // absent the text would end in id/guideline10.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
