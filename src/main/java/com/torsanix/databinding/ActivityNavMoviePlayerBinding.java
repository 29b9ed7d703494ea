/*
 * Binds the views of the activity_nav_movie_player layout to typed final fields: the player and
 * its subtitle view, the buttons, labels and backdrop image, the guidelines, a progress bar and a
 * RecyclerView. Callers get an instance from an inflate overload, which inflates without
 * attaching, optionally adds the root to a parent and then calls bind. They can also call bind
 * directly on an existing root. bind looks up 28 ids in a fixed order and throws naming the first
 * one absent. When all are present, it passes the views to the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAgencyBold;
import com.torsanix.custom.fonts.FastPlayerAgencyLight;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;

public final class ActivityNavMoviePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backdropImage;

  @NonNull
  public final Button btnAddToList;

  /**
   * Typed as ImageView although its name matches the Button fields; the view with this id in the
   * layout must be an ImageView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnMovieRequest;

  @NonNull
  public final Button btnPlayFromStart;

  @NonNull
  public final Button btnWatchTrailer;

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
  public final Guideline guideline28;

  @NonNull
  public final Guideline guideline48;

  @NonNull
  public final Guideline guideline87;

  @NonNull
  public final FastPlayerAgencyLight lblCast;

  /**
   * Field order differs from the constructor and from bind, where lblDuration through
   * lblYearPreview and playerView come before progressBar and recyclerMoviesies. Only the
   * parameter order matters for wiring.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from the layout id recycler_moviesies, so searching the layout by this field name finds
   * nothing.
   */
  @NonNull
  public final RecyclerView recyclerMoviesies;

  @NonNull
  public final FastPlayerAgencyBold lblDuration;

  @NonNull
  public final FastPlayerAgencyBold lblGenre;

  @NonNull
  public final FastPlayerAgencyBold lblImdb;

  @NonNull
  public final FastPlayerAgencyLight lblInfo;

  @NonNull
  public final FastPlayerAmazonLight lblMovieErrorPlayer;

  @NonNull
  public final FastPlayerAmazonLight lblMoviePlot;

  @NonNull
  public final FastPlayerAmazonBold lblMovieTitle;

  @NonNull
  public final FastPlayerAgencyBold lblRates;

  @NonNull
  public final FastPlayerAgencyBold lblYearPreview;

  /**
   * Typed as PlayerView here, while the live screen binding types the same id player_view as
   * StyledPlayerView. The view declared in each layout must match its binding's type, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Arguments are positional and many share a type: seven Guideline, four Button, two ImageView
   * and five FastPlayerAgencyBold. A swapped pair in the call from bind still compiles but binds
   * fields to the wrong views.
   */
  private ActivityNavMoviePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull Button btnAddToList, @NonNull ImageView btnBack,
      @NonNull Button btnMovieRequest, @NonNull Button btnPlayFromStart,
      @NonNull Button btnWatchTrailer, @NonNull SubtitleView exoSubtitle,
      @NonNull FrameLayout frameMask, @NonNull Guideline guideline14, @NonNull Guideline guideline15,
      @NonNull Guideline guideline16, @NonNull Guideline guideline17, @NonNull Guideline guideline28,
      @NonNull Guideline guideline48, @NonNull Guideline guideline87,
      @NonNull FastPlayerAgencyLight lblCast, @NonNull FastPlayerAgencyBold lblDuration,
      @NonNull FastPlayerAgencyBold lblGenre, @NonNull FastPlayerAgencyBold lblImdb,
      @NonNull FastPlayerAgencyLight lblInfo, @NonNull FastPlayerAmazonLight lblMovieErrorPlayer,
      @NonNull FastPlayerAmazonLight lblMoviePlot, @NonNull FastPlayerAmazonBold lblMovieTitle,
      @NonNull FastPlayerAgencyBold lblRates, @NonNull FastPlayerAgencyBold lblYearPreview,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerMoviesies) {
    this.rootView = rootView;
    this.backdropImage = backdropImage;
    this.btnAddToList = btnAddToList;
    this.btnBack = btnBack;
    this.btnMovieRequest = btnMovieRequest;
    this.btnPlayFromStart = btnPlayFromStart;
    this.btnWatchTrailer = btnWatchTrailer;
    this.exoSubtitle = exoSubtitle;
    this.frameMask = frameMask;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.guideline28 = guideline28;
    this.guideline48 = guideline48;
    this.guideline87 = guideline87;
    this.lblCast = lblCast;
    this.lblDuration = lblDuration;
    this.lblGenre = lblGenre;
    this.lblImdb = lblImdb;
    this.lblInfo = lblInfo;
    this.lblMovieErrorPlayer = lblMovieErrorPlayer;
    this.lblMoviePlot = lblMoviePlot;
    this.lblMovieTitle = lblMovieTitle;
    this.lblRates = lblRates;
    this.lblYearPreview = lblYearPreview;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.recyclerMoviesies = recyclerMoviesies;
  }

  /**
   * Returns the root as ConstraintLayout rather than View, so callers can use the root as one
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned root is detached and the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static ActivityNavMoviePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavMoviePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind expects;
    // any given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_nav_movie_player, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and requires a non-null parent; the root stays
      // attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavMoviePlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // A failed check breaks out with id holding the id that failed, and lookups stop there. For
    // example, if lblImdb is absent, the eighteen lookups before it succeed, id becomes
    // R.id.lblImdb, and lblInfo onward are never looked up.
    missingId: {
      id = R.id.backdropImage;
      // findViewById returns null when no view under rootView has the id. The assignment casts
      // implicitly, so a view of the wrong class throws ClassCastException instead of reaching the
      // missing-view error.
      ImageView backdropImage = rootView.findViewById(id);
      if (backdropImage == null) {
        break missingId;
      }

      id = R.id.btnAddToList;
      Button btnAddToList = rootView.findViewById(id);
      if (btnAddToList == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMovieRequest;
      Button btnMovieRequest = rootView.findViewById(id);
      if (btnMovieRequest == null) {
        break missingId;
      }

      id = R.id.btnPlayFromStart;
      Button btnPlayFromStart = rootView.findViewById(id);
      if (btnPlayFromStart == null) {
        break missingId;
      }

      id = R.id.btnWatchTrailer;
      Button btnWatchTrailer = rootView.findViewById(id);
      if (btnWatchTrailer == null) {
        break missingId;
      }

      id = R.id.exoSubtitle;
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

      id = R.id.guideline28;
      Guideline guideline28 = rootView.findViewById(id);
      if (guideline28 == null) {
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

      id = R.id.lblCast;
      FastPlayerAgencyLight lblCast = rootView.findViewById(id);
      if (lblCast == null) {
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

      id = R.id.lblInfo;
      FastPlayerAgencyLight lblInfo = rootView.findViewById(id);
      if (lblInfo == null) {
        break missingId;
      }

      id = R.id.lblMovieErrorPlayer;
      FastPlayerAmazonLight lblMovieErrorPlayer = rootView.findViewById(id);
      if (lblMovieErrorPlayer == null) {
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

      id = R.id.recycler_moviesies;
      // The last check; passing it means each of the 28 lookups returned a view.
      RecyclerView recyclerMoviesies = rootView.findViewById(id);
      if (recyclerMoviesies == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityNavMoviePlayerBinding((ConstraintLayout) rootView, backdropImage,
          btnAddToList, btnBack, btnMovieRequest, btnPlayFromStart, btnWatchTrailer, exoSubtitle,
          frameMask, guideline14, guideline15, guideline16, guideline17, guideline28, guideline48,
          guideline87, lblCast, lblDuration, lblGenre, lblImdb, lblInfo, lblMovieErrorPlayer,
          lblMoviePlot, lblMovieTitle, lblRates, lblYearPreview, playerView, progressBar,
          recyclerMoviesies);
    }
    // Reached only through a break. getResourceName gives the id's package:type/entry name for the
    // message, and throws Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
