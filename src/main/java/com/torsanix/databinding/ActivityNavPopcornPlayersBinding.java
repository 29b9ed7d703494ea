/*
 * Keeps direct references to the views of the activity_nav_popcorn_players layout, so callers use
 * fields instead of repeated lookups. Either inflate method builds the view tree and hands its
 * root to bind, and bind can also be called on a tree inflated elsewhere. bind resolves each
 * required id under the root in a fixed order. It reaches the private constructor only after every
 * lookup succeeds, so each public field stays non-null for the object's life. A missing id stops
 * binding with a NullPointerException that names it.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;

public final class ActivityNavPopcornPlayersBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to ConstraintLayout, so the layout's top
   * element must be one or binding ends in ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backdropImage;

  @NonNull
  public final Button btnAddToList;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnMovieRequest;

  @NonNull
  public final Button btnPlayFromStart;

  @NonNull
  public final Button btnSendReport;

  @NonNull
  public final Button btnWatchTrailer;

  /**
   * Looked up under the root by its own id, independently of playerView, and binding fails if it
   * is absent.
   */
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

  /**
   * bind casts to these label types exactly as declared. A layout element of a subclass passes,
   * but an unrelated class throws ClassCastException at the lookup.
   */
  @NonNull
  public final FastPlayerAgencyBold lblDuration;

  @NonNull
  public final FastPlayerAgencyBold lblGenre;

  @NonNull
  public final FastPlayerAgencyBold lblImdb;

  @NonNull
  public final FastPlayerAgencyBold lblMovieError;

  @NonNull
  public final FastPlayerAmazonLight lblMoviePlot;

  @NonNull
  public final FastPlayerAmazonBold lblMovieTitle;

  @NonNull
  public final FastPlayerAgencyBold lblRates;

  @NonNull
  public final FastPlayerAgencyBold lblYearPreview;

  /**
   * Filled from the id player_view, not playerView, so renaming that id in the layout also means
   * changing its lookup in bind.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so every instance comes from bind after all its null checks. It stores the references
   * without checking them again.
   */
  private ActivityNavPopcornPlayersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull Button btnAddToList, @NonNull ImageView btnBack,
      @NonNull Button btnMovieRequest, @NonNull Button btnPlayFromStart,
      @NonNull Button btnSendReport, @NonNull Button btnWatchTrailer,
      @NonNull SubtitleView exoSubtitle, @NonNull FrameLayout frameMask, @NonNull Guideline guideline14,
      @NonNull Guideline guideline15, @NonNull Guideline guideline16, @NonNull Guideline guideline17,
      @NonNull Guideline guideline48, @NonNull Guideline guideline87,
      @NonNull FastPlayerAgencyBold lblDuration, @NonNull FastPlayerAgencyBold lblGenre,
      @NonNull FastPlayerAgencyBold lblImdb, @NonNull FastPlayerAgencyBold lblMovieError,
      @NonNull FastPlayerAmazonLight lblMoviePlot, @NonNull FastPlayerAmazonBold lblMovieTitle,
      @NonNull FastPlayerAgencyBold lblRates, @NonNull FastPlayerAgencyBold lblYearPreview,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backdropImage = backdropImage;
    this.btnAddToList = btnAddToList;
    this.btnBack = btnBack;
    this.btnMovieRequest = btnMovieRequest;
    this.btnPlayFromStart = btnPlayFromStart;
    this.btnSendReport = btnSendReport;
    this.btnWatchTrailer = btnWatchTrailer;
    this.exoSubtitle = exoSubtitle;
    this.frameMask = frameMask;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.guideline48 = guideline48;
    this.guideline87 = guideline87;
    this.lblDuration = lblDuration;
    this.lblGenre = lblGenre;
    this.lblImdb = lblImdb;
    this.lblMovieError = lblMovieError;
    this.lblMoviePlot = lblMoviePlot;
    this.lblMovieTitle = lblMovieTitle;
    this.lblRates = lblRates;
    this.lblYearPreview = lblYearPreview;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  /**
   * Returns the same view that was passed to bind, the top of the bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so LayoutInflater drops the root element's layout_ attributes. A
   * caller adding the root to a container later must give it layout params.
   */
  @NonNull
  public static ActivityNavPopcornPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to LayoutInflater only so the root gets layout params suited to it, and
   * attachment is done by a separate addView. With attachToParent true, parent must be non-null or
   * addView throws NullPointerException. With false, parent may be null and the root comes back
   * detached.
   */
  @NonNull
  public static ActivityNavPopcornPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nav_popcorn_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all 25 ids. findViewById searches
   * the root and its descendants, so the views may sit at any depth.
   */
  @NonNull
  public static ActivityNavPopcornPlayersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming that view.
    int id;
    // Lookups follow this fixed order, so when several views are absent only the first in the
    // order is reported.
    missingId: {
      id = R.id.backdropImage;
      // The cast runs before the null check, so a view with this id but another class fails here
      // with ClassCastException, not with the missing-view message.
      ImageView backdropImage = (ImageView) rootView.findViewById(id);
      if (backdropImage == null) {
        break missingId;
      }

      id = R.id.btnAddToList;
      Button btnAddToList = (Button) rootView.findViewById(id);
      if (btnAddToList == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = (ImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMovieRequest;
      Button btnMovieRequest = (Button) rootView.findViewById(id);
      if (btnMovieRequest == null) {
        break missingId;
      }

      id = R.id.btnPlayFromStart;
      Button btnPlayFromStart = (Button) rootView.findViewById(id);
      if (btnPlayFromStart == null) {
        break missingId;
      }

      id = R.id.btnSendReport;
      Button btnSendReport = (Button) rootView.findViewById(id);
      if (btnSendReport == null) {
        break missingId;
      }

      id = R.id.btnWatchTrailer;
      Button btnWatchTrailer = (Button) rootView.findViewById(id);
      if (btnWatchTrailer == null) {
        break missingId;
      }

      id = R.id.exoSubtitle;
      SubtitleView exoSubtitle = (SubtitleView) rootView.findViewById(id);
      if (exoSubtitle == null) {
        break missingId;
      }

      id = R.id.frameMask;
      FrameLayout frameMask = (FrameLayout) rootView.findViewById(id);
      if (frameMask == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = (Guideline) rootView.findViewById(id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = (Guideline) rootView.findViewById(id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = (Guideline) rootView.findViewById(id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = (Guideline) rootView.findViewById(id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline48;
      Guideline guideline48 = (Guideline) rootView.findViewById(id);
      if (guideline48 == null) {
        break missingId;
      }

      id = R.id.guideline87;
      Guideline guideline87 = (Guideline) rootView.findViewById(id);
      if (guideline87 == null) {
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

      id = R.id.lblMovieError;
      FastPlayerAgencyBold lblMovieError = (FastPlayerAgencyBold) rootView.findViewById(id);
      if (lblMovieError == null) {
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

      id = R.id.player_view;
      PlayerView playerView = (PlayerView) rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null views, which is what lets every public
      // field be declared @NonNull.
      return new ActivityNavPopcornPlayersBinding((ConstraintLayout) rootView, backdropImage,
          btnAddToList, btnBack, btnMovieRequest, btnPlayFromStart, btnSendReport, btnWatchTrailer,
          exoSubtitle, frameMask, guideline14, guideline15, guideline16, guideline17, guideline48,
          guideline87, lblDuration, lblGenre, lblImdb, lblMovieError, lblMoviePlot, lblMovieTitle,
          lblRates, lblYearPreview, playerView, progressBar);
    }
    // getResourceName turns the numeric id into its full name, package:type/entry. For example,
    // with backdropImage and btnAddToList found but btnBack absent, the break leaves id at
    // R.id.btnBack and the message ends with id/btnBack. Throwing here replaces a null return and
    // keeps bind's result @NonNull.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
