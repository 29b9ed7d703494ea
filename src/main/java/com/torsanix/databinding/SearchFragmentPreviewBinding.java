/*
 * Gives typed access to the search_fragment_preview layout: a backdrop image, a mask frame, six
 * guidelines, ten lbl fields of the FastPlayer types and a progress bar. inflate builds the tree,
 * optionally attaches it to a parent and hands the root to bind, which looks up all nineteen
 * children by ID in the order the fields are declared and keeps them with the root in one
 * immutable object. Callers read the public final fields; the object holds no other state and
 * nothing is looked up again after bind.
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

public final class SearchFragmentPreviewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind obtains it by casting the passed view, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backdropImage;

  /**
   * Guideline is a View in ConstraintLayout, so it is found by findViewById and is just as
   * required as the visible children; removing any of the six guidelines from the layout makes
   * bind throw.
   */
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
   * Private: the only way to get an instance is bind, directly or through inflate, so every field
   * is set to a view that was actually found.
   */
  private SearchFragmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull Guideline guideline38,
      @NonNull Guideline guideline9, @NonNull FastPlayerAgencyLight lblCastPreview,
      @NonNull FastPlayerAgencyLight lblDirectorPreview, @NonNull FastPlayerAgencyBold lblDuration,
      @NonNull FastPlayerAgencyBold lblGenre, @NonNull FastPlayerAgencyBold lblImdb,
      @NonNull FastPlayerAmazonLight lblMovieIds, @NonNull FastPlayerAmazonLight lblMoviePlot,
      @NonNull FastPlayerAmazonBold lblMovieTitle, @NonNull FastPlayerAgencyBold lblRates,
      @NonNull FastPlayerAgencyBold lblYearPreview, @NonNull FrameLayout maskImage,
      @NonNull ProgressBar progress1502) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the inflater creates no layout params for the root;
   * the caller must add it to a container itself.
   */
  @NonNull
  public static SearchFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it; false defers
    // attaching to the addView below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.search_fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup first writes its ID into id, and any null breaks out to the code
    // after the block, so id then names the first missing view. Checks run in declaration order,
    // e.g. if backdropImage is found but guideline10 is absent, the error names guideline10 and
    // the other seventeen are never looked up.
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

      id = R.id.progress1502;
      ProgressBar progress1502 = rootView.findViewById(id);
      if (progress1502 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast throws
      // ClassCastException if the root view is not a ConstraintLayout.
      return new SearchFragmentPreviewBinding((ConstraintLayout) rootView, backdropImage,
          guideline10, guideline11, guideline12, guideline13, guideline38, guideline9,
          lblCastPreview, lblDirectorPreview, lblDuration, lblGenre, lblImdb, lblMovieIds,
          lblMoviePlot, lblMovieTitle, lblRates, lblYearPreview, maskImage, progress1502);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the ID is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, not returned as null, so callers of bind and inflate never
    // receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
