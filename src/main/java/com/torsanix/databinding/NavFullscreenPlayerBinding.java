/*
 * Holds typed references to every named child of the nav_fullscreen_player layout, so callers
 * reach its views without repeated lookups. An instance is created only through bind, either
 * directly on an inflated view or through inflate, which inflates the layout and then binds it.
 * bind looks up 28 child views by id in a fixed order. It either passes them all to the private
 * constructor or throws a NullPointerException that names the first id it could not find. Every
 * field is final and set once, so the object never changes after binding.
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

public final class NavFullscreenPlayerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; callers get it only through getRoot.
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
  public final Button btnWatchTrailer;

  /**
   * Bound from its own exoSubtitle id, separately from playerView, and required by bind like every
   * other field.
   */
  @NonNull
  public final SubtitleView exoSubtitle;

  @NonNull
  public final FrameLayout frameMask;

  /**
   * The seven Guideline fields are looked up and required like visible views, so a layout that
   * lacks any one of them makes bind throw with that guideline's id.
   */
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

  /**
   * The lbl fields use the app's own text view classes; the view found by id must be an instance
   * of the declared class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FastPlayerAgencyLight lblCast;

  @NonNull
  public final FastPlayerAgencyBold lblDuration;

  @NonNull
  public final FastPlayerAgencyBold lblGenre;

  @NonNull
  public final FastPlayerAgencyBold lblImdb;

  @NonNull
  public final FastPlayerAgencyLight lblInfo;

  @NonNull
  public final FastPlayerAmazonBold lblMovieError;

  @NonNull
  public final FastPlayerAmazonLight lblMoviePlot;

  @NonNull
  public final FastPlayerAmazonBold lblMovieTitle;

  @NonNull
  public final FastPlayerAgencyBold lblRates;

  @NonNull
  public final FastPlayerAgencyBold lblYearPreview;

  /**
   * Bound from the player_view id; matching uses the resource id, so the camelCase field name has
   * no effect on the lookup, and the same holds for recyclerMoviesies and recycler_moviesies.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerMoviesies;

  /**
   * Private, so bind is the only caller, and it passes a view it has already checked for null in
   * every argument; the constructor itself only stores them.
   */
  private NavFullscreenPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull Button btnAddToList, @NonNull ImageView btnBack,
      @NonNull Button btnMovieRequest, @NonNull Button btnPlayFromStart,
      @NonNull Button btnWatchTrailer, @NonNull SubtitleView exoSubtitle,
      @NonNull FrameLayout frameMask, @NonNull Guideline guideline14, @NonNull Guideline guideline15,
      @NonNull Guideline guideline16, @NonNull Guideline guideline17, @NonNull Guideline guideline28,
      @NonNull Guideline guideline48, @NonNull Guideline guideline87,
      @NonNull FastPlayerAgencyLight lblCast, @NonNull FastPlayerAgencyBold lblDuration,
      @NonNull FastPlayerAgencyBold lblGenre, @NonNull FastPlayerAgencyBold lblImdb,
      @NonNull FastPlayerAgencyLight lblInfo, @NonNull FastPlayerAmazonBold lblMovieError,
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
    this.lblMovieError = lblMovieError;
    this.lblMoviePlot = lblMoviePlot;
    this.lblMovieTitle = lblMovieTitle;
    this.lblRates = lblRates;
    this.lblYearPreview = lblYearPreview;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.recyclerMoviesies = recyclerMoviesies;
  }

  /**
   * Returns the stored root unchanged, so repeated calls give the same instance that all bound
   * fields were found under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached root: no parent supplies layout params and nothing is attached.
   */
  @NonNull
  public static NavFullscreenPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it, so any missing-view error
   * comes from bind.
   */
  @NonNull
  public static NavFullscreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the layout's own root, which bind needs; parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.nav_fullscreen_player, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's root. findViewById checks rootView itself and then its
   * descendants. Each result is cast to the declared type of its variable. A view that has the
   * right id but an unrelated class therefore throws ClassCastException, and it does not take the
   * missing-id path.
   */
  @NonNull
  public static NavFullscreenPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    // id always holds the last id tried, so on a break it names the view that was null; if
    // backdropImage and lblCast were both absent, only backdropImage would be reported because it
    // is checked first.
    missingId: {
      id = R.id.backdropImage;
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

      // A layout without guideline14 fails at this point and reports the guideline14 id, even
      // though a guideline draws nothing.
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

      id = R.id.lblMovieError;
      FastPlayerAmazonBold lblMovieError = rootView.findViewById(id);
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

      // The lookup uses player_view, the id as written in the layout, not the field name
      // playerView.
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
      RecyclerView recyclerMoviesies = rootView.findViewById(id);
      if (recyclerMoviesies == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; the cast of rootView happens here,
      // after the lookups, and throws ClassCastException if the root is not a ConstraintLayout.
      return new NavFullscreenPlayerBinding((ConstraintLayout) rootView, backdropImage,
          btnAddToList, btnBack, btnMovieRequest, btnPlayFromStart, btnWatchTrailer, exoSubtitle,
          frameMask, guideline14, guideline15, guideline16, guideline17, guideline28, guideline48,
          guideline87, lblCast, lblDuration, lblGenre, lblImdb, lblInfo, lblMovieError,
          lblMoviePlot, lblMovieTitle, lblRates, lblYearPreview, playerView, progressBar,
          recyclerMoviesies);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, so a missing
    // progressBar gives a message ending in id/progressBar rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is built on this path, so a partly bound object never reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
