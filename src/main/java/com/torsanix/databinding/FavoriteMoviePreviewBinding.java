/*
 * Binds the movie preview layout under a root ConstraintLayout and keeps typed references to
 * fifteen views: a backdrop ImageView, six Guidelines, seven views of the FastPlayerAgencyBold,
 * FastPlayerAmazonBold and FastPlayerAmazonLight classes, and a FrameLayout. Either inflate
 * overload creates the root and passes it to bind. bind validates each child in turn and builds
 * the binding through the private constructor. All fields are final and public, so callers read
 * them directly after binding.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAgencyBold;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;

public final class FavoriteMoviePreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type relies on the ConstraintLayout cast in bind.
   */
  private final ConstraintLayout rootView;

  public final ImageView backdropImage;

  /**
   * The six Guidelines are required like the visible views. Deleting one from the layout makes
   * bind throw even though only layout positioning may depend on it.
   */
  public final Guideline guideline10;

  public final Guideline guideline11;

  public final Guideline guideline12;

  public final Guideline guideline13;

  public final Guideline guideline50;

  public final Guideline guideline9;

  public final FastPlayerAgencyBold lblDuration;

  public final FastPlayerAgencyBold lblGenre;

  public final FastPlayerAgencyBold lblImdb;

  public final FastPlayerAmazonLight lblMoviePlot;

  public final FastPlayerAmazonBold lblMovieTitle;

  public final FastPlayerAgencyBold lblRates;

  public final FastPlayerAgencyBold lblYearPreview;

  /**
   * Typed as FrameLayout, so the layout's maskImage element must be that class or a subclass, or
   * the cast in bind fails.
   */
  public final FrameLayout maskImage;

  /**
   * Reachable only from bind, with all fifteen references already checked for null.
   */
  private FavoriteMoviePreviewBinding(ConstraintLayout rootView,
      ImageView backdropImage, Guideline guideline10,
      Guideline guideline11, Guideline guideline12, Guideline guideline13,
      Guideline guideline50, Guideline guideline9,
      FastPlayerAgencyBold lblDuration, FastPlayerAgencyBold lblGenre,
      FastPlayerAgencyBold lblImdb, FastPlayerAmazonLight lblMoviePlot,
      FastPlayerAmazonBold lblMovieTitle, FastPlayerAgencyBold lblRates,
      FastPlayerAgencyBold lblYearPreview, FrameLayout maskImage) {
    this.rootView = rootView;
    this.backdropImage = backdropImage;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline50 = guideline50;
    this.guideline9 = guideline9;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FavoriteMoviePreviewBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller places getRoot in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static FavoriteMoviePreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and then added explicitly when asked. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.favorite_movie_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups top to bottom and stops at the first null. The exception therefore names only
   * that view, and no later id is checked.
   */
  public static FavoriteMoviePreviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backdropImage;
      ImageView backdropImage = (ImageView) rootView.findViewById(id);
      if (backdropImage == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = (Guideline) rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = (Guideline) rootView.findViewById(id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = (Guideline) rootView.findViewById(id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = (Guideline) rootView.findViewById(id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline50;
      Guideline guideline50 = (Guideline) rootView.findViewById(id);
      if (guideline50 == null) {
        break missingId;
      }

      // guideline9 is looked up after guideline50, not in numeric order. If guideline9 and
      // guideline10 are both missing, guideline10 is the one reported.
      id = R.id.guideline9;
      Guideline guideline9 = (Guideline) rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.lblDuration;
      FastPlayerAgencyBold lblDuration = (FastPlayerAgencyBold) rootView.findViewById(id);
      if (lblDuration == null) {
        break missingId;
      }

      id = R.id.lblGenre;
      FastPlayerAgencyBold lblGenre = (FastPlayerAgencyBold) rootView.findViewById(id);
      if (lblGenre == null) {
        break missingId;
      }

      id = R.id.lblImdb;
      FastPlayerAgencyBold lblImdb = (FastPlayerAgencyBold) rootView.findViewById(id);
      if (lblImdb == null) {
        break missingId;
      }

      id = R.id.lblMoviePlot;
      FastPlayerAmazonLight lblMoviePlot = (FastPlayerAmazonLight) rootView.findViewById(id);
      if (lblMoviePlot == null) {
        break missingId;
      }

      id = R.id.lblMovieTitle;
      FastPlayerAmazonBold lblMovieTitle = (FastPlayerAmazonBold) rootView.findViewById(id);
      if (lblMovieTitle == null) {
        break missingId;
      }

      id = R.id.lblRates;
      FastPlayerAgencyBold lblRates = (FastPlayerAgencyBold) rootView.findViewById(id);
      if (lblRates == null) {
        break missingId;
      }

      id = R.id.lblYearPreview;
      FastPlayerAgencyBold lblYearPreview = (FastPlayerAgencyBold) rootView.findViewById(id);
      if (lblYearPreview == null) {
        break missingId;
      }

      // Last lookup. Passing it means all fifteen views exist with the expected classes.
      id = R.id.maskImage;
      FrameLayout maskImage = (FrameLayout) rootView.findViewById(id);
      if (maskImage == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException after the child checks.
      return new FavoriteMoviePreviewBinding((ConstraintLayout) rootView, backdropImage,
          guideline10, guideline11, guideline12, guideline13, guideline50, guideline9, lblDuration,
          lblGenre, lblImdb, lblMoviePlot, lblMovieTitle, lblRates, lblYearPreview, maskImage);
    }
    // Reached only through a break. id holds the first missing view, and its resource name
    // identifies it in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
