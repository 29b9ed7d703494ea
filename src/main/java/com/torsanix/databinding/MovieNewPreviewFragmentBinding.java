/*
 * Binds the views of the movie__new_preview_fragment layout to typed final fields, so callers
 * reach the backdrop image, guidelines, labels, mask frame and progress bar without their own
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * required child by id and only then calls the private constructor. A binding therefore exists
 * only when every listed view was found; otherwise bind throws before any object is made.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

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
 * An immutable holder: every field is final and is set once from views that bind has already
 * checked for null.
 */
public final class MovieNewPreviewFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot as the ViewBinding
   * contract requires.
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

  @NonNull
  public final ProgressBar progress1502;

  /**
   * Private, so bind is the only caller; it stores the references and does no checks of its own.
   */
  private MovieNewPreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull Guideline guideline38, @NonNull Guideline guideline9,
      @NonNull FastPlayerAgencyLight lblCastPreview,
      @NonNull FastPlayerAgencyLight lblDirectorPreview,
      @NonNull FastPlayerAgencyBold lblDuration, @NonNull FastPlayerAgencyBold lblGenre,
      @NonNull FastPlayerAgencyBold lblImdb, @NonNull FastPlayerAmazonLight lblMovieIds,
      @NonNull FastPlayerAmazonLight lblMoviePlot, @NonNull FastPlayerAmazonBold lblMovieTitle,
      @NonNull FastPlayerAgencyBold lblRates, @NonNull FastPlayerAgencyBold lblYearPreview,
      @NonNull FrameLayout maskImage, @NonNull ProgressBar progress1502) {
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
    this.lblDuration = lblDuration;
    this.lblGenre = lblGenre;
    this.lblImdb = lblImdb;
    this.lblMovieIds = lblMovieIds;
    this.lblMoviePlot = lblMoviePlot;
    this.lblMovieTitle = lblMovieTitle;
    this.lblRates = lblRates;
    this.lblYearPreview = lblYearPreview;
    this.maskImage = maskImage;
    this.progress1502 = progress1502;
  }

  /**
   * Returns the very ConstraintLayout object that bind received, so changes made through it affect
   * the live tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout root gets no layout params built for a
   * container; use the three-argument form when the container is known.
   */
  @NonNull
  public static MovieNewPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieNewPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With a parent the
    // inflater still builds matching layout params, and the returned view stays the layout root
    // rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.movie__new_preview_fragment, parent, false);
    // Attaching is done by hand instead; attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nineteen children in a fixed order and stops at the first one not found. Example:
   * if lblGenre is absent, the ten lookups from backdropImage through lblDuration succeed, id then
   * holds R.id.lblGenre, the block is left, and the exception names lblGenre; later views are
   * never searched.
   */
  @NonNull
  public static MovieNewPreviewFragmentBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that failed.
      id = R.id.backdropImage;
      // findViewById searches rootView and its descendants; a view with this id but another class
      // makes the cast throw ClassCastException instead of the missing-view error.
      ImageView backdropImage = (ImageView) rootView.findViewById(id);
      if (backdropImage == null) {
        break missingId;
      }

      // Each Guideline is required like any other child; a layout without it makes bind throw.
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

      id = R.id.guideline38;
      Guideline guideline38 = (Guideline) rootView.findViewById(id);
      if (guideline38 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = (Guideline) rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.lblCastPreview;
      FastPlayerAgencyLight lblCastPreview = (FastPlayerAgencyLight) rootView.findViewById(id);
      if (lblCastPreview == null) {
        break missingId;
      }

      id = R.id.lblDirectorPreview;
      FastPlayerAgencyLight lblDirectorPreview = (FastPlayerAgencyLight) rootView.findViewById(id);
      if (lblDirectorPreview == null) {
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

      id = R.id.lblMovieIds;
      FastPlayerAmazonLight lblMovieIds = (FastPlayerAmazonLight) rootView.findViewById(id);
      if (lblMovieIds == null) {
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

      id = R.id.maskImage;
      FrameLayout maskImage = (FrameLayout) rootView.findViewById(id);
      if (maskImage == null) {
        break missingId;
      }

      // Last lookup; getting past it means all nineteen children were found.
      id = R.id.progress1502;
      ProgressBar progress1502 = (ProgressBar) rootView.findViewById(id);
      if (progress1502 == null) {
        break missingId;
      }

      // The root cast comes only after every child is found, so a root that is not a
      // ConstraintLayout gives a ClassCastException at this point. Arguments must follow the
      // constructor's parameter order, and adjacent ones share a type, so a swap would still
      // compile.
      return new MovieNewPreviewFragmentBinding((ConstraintLayout) rootView, backdropImage,
          guideline10, guideline11, guideline12, guideline13, guideline38, guideline9,
          lblCastPreview, lblDirectorPreview, lblDuration, lblGenre, lblImdb, lblMovieIds,
          lblMoviePlot, lblMovieTitle, lblRates, lblYearPreview, maskImage, progress1502);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
