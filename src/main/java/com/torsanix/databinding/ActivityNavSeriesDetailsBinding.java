/*
 * Inflates the series-details layout and wraps it in an object that holds direct references to its
 * views: two buttons, cover images, an episode VerticalGridView, a seasons RecyclerView, label
 * views and layout guidelines. Callers either use inflate, which builds the view tree and passes
 * it to bind, or call bind on a tree they already have. bind looks up each child by resource ID in
 * a fixed order and throws on the first one that is absent, so a returned binding holds only
 * non-null references. The fields are final and set once, so a binding stays tied to the one tree
 * it was built from.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;

/**
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * the full set of lookups.
 */
public final class ActivityNavSeriesDetailsBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout of the layout; it stays private and is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFavoritess;

  @NonNull
  public final Button btnTrailers;

  @NonNull
  public final ImageView coverBig;

  @NonNull
  public final ImageView coverSmall;

  @NonNull
  public final VerticalGridView episodeGrids;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline29;

  @NonNull
  public final Guideline guideline45;

  @NonNull
  public final Guideline guideline51;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final FastPlayerAmazonLight lblEpisodeDescriptions;

  @NonNull
  public final FastPlayerAmazonLight lblEpisodeDuration;

  @NonNull
  public final FastPlayerAmazonLight lblEpisodeRating;

  @NonNull
  public final FastPlayerAmazonLight lblEpisodeTitles;

  @NonNull
  public final FastPlayerAmazonLight lblMovieIds;

  @NonNull
  public final FastPlayerAmazonLight lblMoviePlot;

  @NonNull
  public final FastPlayerAmazonBold lblMovieTitle;

  @NonNull
  public final RecyclerView recyclerSeasons;

  /**
   * Stores views that bind has already checked for null and does no checks of its own, so it
   * relies on bind for that guarantee.
   */
  private ActivityNavSeriesDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFavoritess, @NonNull Button btnTrailers, @NonNull ImageView coverBig,
      @NonNull ImageView coverSmall, @NonNull VerticalGridView episodeGrids,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12, @NonNull Guideline guideline29,
      @NonNull Guideline guideline45, @NonNull Guideline guideline51, @NonNull ImageView imageView8,
      @NonNull FastPlayerAmazonLight lblEpisodeDescriptions,
      @NonNull FastPlayerAmazonLight lblEpisodeDuration,
      @NonNull FastPlayerAmazonLight lblEpisodeRating,
      @NonNull FastPlayerAmazonLight lblEpisodeTitles,
      @NonNull FastPlayerAmazonLight lblMovieIds,
      @NonNull FastPlayerAmazonLight lblMoviePlot,
      @NonNull FastPlayerAmazonBold lblMovieTitle, @NonNull RecyclerView recyclerSeasons) {
    this.rootView = rootView;
    this.btnFavoritess = btnFavoritess;
    this.btnTrailers = btnTrailers;
    this.coverBig = coverBig;
    this.coverSmall = coverSmall;
    this.episodeGrids = episodeGrids;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline29 = guideline29;
    this.guideline45 = guideline45;
    this.guideline51 = guideline51;
    this.imageView8 = imageView8;
    this.lblEpisodeDescriptions = lblEpisodeDescriptions;
    this.lblEpisodeDuration = lblEpisodeDuration;
    this.lblEpisodeRating = lblEpisodeRating;
    this.lblEpisodeTitles = lblEpisodeTitles;
    this.lblMovieIds = lblMovieIds;
    this.lblMoviePlot = lblMoviePlot;
    this.lblMovieTitle = lblMovieTitle;
    this.recyclerSeasons = recyclerSeasons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so changes made through it show in the
    // live view tree.
    return rootView;
  }

  @NonNull
  public static ActivityNavSeriesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams from a container, and the root is
    // left detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavSeriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent is used only so the inflater can
    // build LayoutParams for the root, and inflate would return the parent rather than the layout
    // root if it attached. Attaching is done by addView below, so bind still receives the layout
    // root.
    View root = inflater.inflate(R.layout.activity_nav_series_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavSeriesDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    // findViewById searches rootView and its descendants. The id variable is updated before each
    // lookup, so at a break it holds the ID of the first view that was not found. A view whose
    // type does not match the declared local throws ClassCastException at the assignment instead.
    missingId: {
      id = R.id.btnFavoritess;
      Button btnFavoritess = rootView.findViewById(id);
      if (btnFavoritess == null) {
        break missingId;
      }

      id = R.id.btnTrailers;
      Button btnTrailers = rootView.findViewById(id);
      if (btnTrailers == null) {
        break missingId;
      }

      // The layout ID is cover_big while the field is coverBig, so renaming the ID in the layout
      // means changing this lookup as well.
      id = R.id.cover_big;
      ImageView coverBig = rootView.findViewById(id);
      if (coverBig == null) {
        break missingId;
      }

      id = R.id.coverSmall;
      ImageView coverSmall = rootView.findViewById(id);
      if (coverSmall == null) {
        break missingId;
      }

      id = R.id.episodeGrids;
      VerticalGridView episodeGrids = rootView.findViewById(id);
      if (episodeGrids == null) {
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

      id = R.id.guideline29;
      Guideline guideline29 = rootView.findViewById(id);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.guideline45;
      Guideline guideline45 = rootView.findViewById(id);
      if (guideline45 == null) {
        break missingId;
      }

      id = R.id.guideline51;
      Guideline guideline51 = rootView.findViewById(id);
      if (guideline51 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.lblEpisodeDescriptions;
      FastPlayerAmazonLight lblEpisodeDescriptions = rootView.findViewById(id);
      if (lblEpisodeDescriptions == null) {
        break missingId;
      }

      id = R.id.lblEpisodeDuration;
      FastPlayerAmazonLight lblEpisodeDuration = rootView.findViewById(id);
      if (lblEpisodeDuration == null) {
        break missingId;
      }

      id = R.id.lblEpisodeRating;
      FastPlayerAmazonLight lblEpisodeRating = rootView.findViewById(id);
      if (lblEpisodeRating == null) {
        break missingId;
      }

      id = R.id.lblEpisodeTitles;
      FastPlayerAmazonLight lblEpisodeTitles = rootView.findViewById(id);
      if (lblEpisodeTitles == null) {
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

      id = R.id.recyclerSeasons;
      RecyclerView recyclerSeasons = rootView.findViewById(id);
      if (recyclerSeasons == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout. Any other root type throws ClassCastException
      // here, even though every child was found.
      return new ActivityNavSeriesDetailsBinding((ConstraintLayout) rootView, btnFavoritess,
          btnTrailers, coverBig, coverSmall, episodeGrids, guideline11, guideline12, guideline29,
          guideline45, guideline51, imageView8, lblEpisodeDescriptions, lblEpisodeDuration,
          lblEpisodeRating, lblEpisodeTitles, lblMovieIds, lblMoviePlot, lblMovieTitle,
          recyclerSeasons);
    }
    // getResourceName returns the full package:type/entry name. For example, if btnTrailers is
    // missing, the message ends with ":id/btnTrailers", preceded by the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
