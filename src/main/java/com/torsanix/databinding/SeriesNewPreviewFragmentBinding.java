/*
 * Binds the views of the layout series__new_preview_fragment to typed, final fields, so callers
 * reach each child without repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or call bind on a view tree they already hold. bind
 * looks up each child by ID in a fixed order and builds the object only when all nineteen are
 * found. The first absent ID stops the lookups and is reported by resource name in a
 * NullPointerException. The fields never change after construction, so one instance stays tied to
 * one inflated tree.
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
 * Instances come only from bind, because the constructor is private; each public field is non-null
 * once an instance exists.
 */
public final class SeriesNewPreviewFragmentBinding implements ViewBinding {
  /**
   * The root bind was given; getRoot returns it, and bind casts it to ConstraintLayout, so a root
   * of another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backdropImage;

  /**
   * bind fails unless each of the six Guideline fields has a view under its ID in the tree.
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
   * Only stores the references and does no null checks of its own; it relies on bind having
   * verified every argument first.
   */
  private SeriesNewPreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull Guideline guideline38, @NonNull Guideline guideline9,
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

  /**
   * Returns the same root bind received, which is the view to place in a container or window.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout parameters from a container and
   * is attached nowhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static SeriesNewPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static SeriesNewPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout parameters built by parent
    // and returns the new root itself; passing true would return parent instead.
    View root = inflater.inflate(R.layout.series__new_preview_fragment, parent, false);
    // Attaching is done here by hand rather than by the inflater, so bind always receives the
    // layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout holding all nineteen IDs, whether it
   * was inflated here or elsewhere. findViewById searches the root and its descendants, and each
   * result is cast to its field's type, so a view of another class under a required ID fails with
   * a ClassCastException.
   */
  @NonNull
  public static SeriesNewPreviewFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block and skips the return. For example, if
    // backdropImage is found but guideline10 is not, id equals R.id.guideline10 and no later ID is
    // searched.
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

      // Reached only when all nineteen lookups returned non-null; the root cast happens here,
      // after every child has been checked.
      return new SeriesNewPreviewFragmentBinding((ConstraintLayout) rootView, backdropImage,
          guideline10, guideline11, guideline12, guideline13, guideline38, guideline9,
          lblCastPreview, lblDirectorPreview, lblGenre, lblImdb, lblMovieIds, lblMoviePlot,
          lblMovieTitle, lblRates, lblSeasons, lblTotalSeason, lblYears, maskImage);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
