/*
 * Inflates the series-player layout and binds its views into final fields for callers to use: an
 * ExoPlayer PlayerView and SubtitleView, a backdrop image, control buttons, episode and error
 * labels, a mask frame, a progress bar and guidelines. Control runs inflate, then bind, then the
 * private constructor; callers holding an existing tree can go straight to bind. bind checks each
 * view in the order the fields are declared and stops at the first missing one, naming it in a
 * NullPointerException, so no partly filled binding is ever returned.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;

/**
 * Once built, a binding refers only to the views of the tree it was bound to, and its fields
 * cannot be reassigned.
 */
public final class ActivityNavSeriesPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backdropImage;

  @NonNull
  public final Button btnAutoPlay;

  /**
   * btnBack is declared as an ImageView rather than a Button, so the layout element with this ID
   * must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnMovieRequest2;

  @NonNull
  public final Button btnPlayFromStarts;

  @NonNull
  public final SubtitleView exoSubtitle;

  @NonNull
  public final FrameLayout frameMask;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline48;

  @NonNull
  public final Guideline guideline87;

  @NonNull
  public final TextView lblEpisodeNum;

  @NonNull
  public final FastPlayerAmazonLight lblMovieError;

  @NonNull
  public final FastPlayerAmazonLight lblMoviePlot;

  @NonNull
  public final FastPlayerAmazonBold lblMovieTitle;

  @NonNull
  public final TextView lblPositionEpisode;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Receives views already found by bind and assigns them without checks.
   */
  private ActivityNavSeriesPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull Button btnAutoPlay, @NonNull ImageView btnBack,
      @NonNull Button btnMovieRequest2, @NonNull Button btnPlayFromStarts,
      @NonNull SubtitleView exoSubtitle, @NonNull FrameLayout frameMask,
      @NonNull Guideline guideline14, @NonNull Guideline guideline15,
      @NonNull Guideline guideline16, @NonNull Guideline guideline17,
      @NonNull Guideline guideline48, @NonNull Guideline guideline87,
      @NonNull TextView lblEpisodeNum, @NonNull FastPlayerAmazonLight lblMovieError,
      @NonNull FastPlayerAmazonLight lblMoviePlot, @NonNull FastPlayerAmazonBold lblMovieTitle,
      @NonNull TextView lblPositionEpisode, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backdropImage = backdropImage;
    this.btnAutoPlay = btnAutoPlay;
    this.btnBack = btnBack;
    this.btnMovieRequest2 = btnMovieRequest2;
    this.btnPlayFromStarts = btnPlayFromStarts;
    this.exoSubtitle = exoSubtitle;
    this.frameMask = frameMask;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.guideline48 = guideline48;
    this.guideline87 = guideline87;
    this.lblEpisodeNum = lblEpisodeNum;
    this.lblMovieError = lblMovieError;
    this.lblMoviePlot = lblMoviePlot;
    this.lblMovieTitle = lblMovieTitle;
    this.lblPositionEpisode = lblPositionEpisode;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives the ConstraintLayout passed to bind, not a new view.
    return rootView;
  }

  @NonNull
  public static ActivityNavSeriesPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavSeriesPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for LayoutParams. Attaching here would make inflate
    // return the parent instead of the layout root, and bind would then search from the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_nav_series_player, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its ID in id. A null result then leaves id naming the failed view,
   * and lookups after it are skipped. A found view of the wrong type throws ClassCastException on
   * assignment, not the NullPointerException below.
   */
  @NonNull
  public static ActivityNavSeriesPlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.backdropImage;
      ImageView backdropImage = rootView.findViewById(id);
      if (backdropImage == null) {
        break missingId;
      }

      id = R.id.btnAutoPlay;
      Button btnAutoPlay = rootView.findViewById(id);
      if (btnAutoPlay == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMovieRequest2;
      Button btnMovieRequest2 = rootView.findViewById(id);
      if (btnMovieRequest2 == null) {
        break missingId;
      }

      id = R.id.btnPlayFromStarts;
      Button btnPlayFromStarts = rootView.findViewById(id);
      if (btnPlayFromStarts == null) {
        break missingId;
      }

      id = R.id.exoSubtitle;
      // The ExoPlayer SubtitleView is looked up like any other child, so its layout element must
      // carry this exact ID.
      SubtitleView exoSubtitle = rootView.findViewById(id);
      if (exoSubtitle == null) {
        break missingId;
      }

      id = R.id.frameMask;
      FrameLayout frameMask = rootView.findViewById(id);
      if (frameMask == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = rootView.findViewById(id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = rootView.findViewById(id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = rootView.findViewById(id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = rootView.findViewById(id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline48;
      Guideline guideline48 = rootView.findViewById(id);
      if (guideline48 == null) {
        break missingId;
      }

      id = R.id.guideline87;
      Guideline guideline87 = rootView.findViewById(id);
      if (guideline87 == null) {
        break missingId;
      }

      id = R.id.lblEpisodeNum;
      TextView lblEpisodeNum = rootView.findViewById(id);
      if (lblEpisodeNum == null) {
        break missingId;
      }

      id = R.id.lblMovieError;
      FastPlayerAmazonLight lblMovieError = rootView.findViewById(id);
      if (lblMovieError == null) {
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

      id = R.id.lblPositionEpisode;
      TextView lblPositionEpisode = rootView.findViewById(id);
      if (lblPositionEpisode == null) {
        break missingId;
      }

      // The layout ID is player_view while the field is playerView, so a change to the ID in the
      // layout must be matched here.
      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout root to be of that type; otherwise this
      // throws ClassCastException after all children are found.
      return new ActivityNavSeriesPlayerBinding((ConstraintLayout) rootView, backdropImage,
          btnAutoPlay, btnBack, btnMovieRequest2, btnPlayFromStarts, exoSubtitle, frameMask,
          guideline14, guideline15, guideline16, guideline17, guideline48, guideline87,
          lblEpisodeNum, lblMovieError, lblMoviePlot, lblMovieTitle, lblPositionEpisode,
          playerView, progressBar);
    }
    // The name returned is the full package:type/entry form. For example, a missing progressBar
    // gives a message ending in ":id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
