/*
 * Binds the card_menu_episode layout and keeps two image views and five text views as final
 * fields, one of them in the bold font type. Both inflate overloads inflate the layout without
 * letting the inflater attach it, then call bind. bind finds each of the seven children by id
 * under the root, in field order, and stops at the first one missing; only when all seven are
 * found does it cast the root to ConstraintLayout and build the instance.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;

public final class CardMenuEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FastPlayerAmazonLight Duration;

  @NonNull
  public final ImageView EpisodeWatched;

  @NonNull
  public final ImageView MovieImage;

  @NonNull
  public final FastPlayerAmazonLight Plot;

  @NonNull
  public final FastPlayerAmazonLight ReleaseDate;

  @NonNull
  public final FastPlayerAmazonLight SeasonSeries;

  @NonNull
  public final FastPlayerAmazonBold Title;

  private CardMenuEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FastPlayerAmazonLight Duration, @NonNull ImageView EpisodeWatched,
      @NonNull ImageView MovieImage, @NonNull FastPlayerAmazonLight Plot,
      @NonNull FastPlayerAmazonLight ReleaseDate, @NonNull FastPlayerAmazonLight SeasonSeries,
      @NonNull FastPlayerAmazonBold Title) {
    this.rootView = rootView;
    this.Duration = Duration;
    this.EpisodeWatched = EpisodeWatched;
    this.MovieImage = MovieImage;
    this.Plot = Plot;
    this.ReleaseDate = ReleaseDate;
    this.SeasonSeries = SeasonSeries;
    this.Title = Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMenuEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null since addView is called on it; when
   * false, parent only provides layout parameters to the inflated root.
   */
  @NonNull
  public static CardMenuEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the card's own root, which bind searches and
    // casts; a true flag would hand back the parent instead.
    View root = inflater.inflate(R.layout.card_menu_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMenuEpisodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The break statements leave this block with id set to the lookup that failed, which the code
    // after the block turns into an exception message.
    missingId: {
      id = R.id.Duration;
      FastPlayerAmazonLight Duration = rootView.findViewById(id);
      if (Duration == null) {
        break missingId;
      }

      id = R.id.EpisodeWatched;
      ImageView EpisodeWatched = rootView.findViewById(id);
      if (EpisodeWatched == null) {
        break missingId;
      }

      id = R.id.MovieImage;
      ImageView MovieImage = rootView.findViewById(id);
      if (MovieImage == null) {
        break missingId;
      }

      id = R.id.Plot;
      FastPlayerAmazonLight Plot = rootView.findViewById(id);
      if (Plot == null) {
        break missingId;
      }

      id = R.id.ReleaseDate;
      FastPlayerAmazonLight ReleaseDate = rootView.findViewById(id);
      if (ReleaseDate == null) {
        break missingId;
      }

      id = R.id.SeasonSeries;
      FastPlayerAmazonLight SeasonSeries = rootView.findViewById(id);
      if (SeasonSeries == null) {
        break missingId;
      }

      id = R.id.Title;
      // Title is the only child typed as the bold font view. If the layout declares a different
      // view class under this id, the assignment fails with ClassCastException rather than
      // yielding null.
      FastPlayerAmazonBold Title = rootView.findViewById(id);
      if (Title == null) {
        break missingId;
      }

      return new CardMenuEpisodeBinding((ConstraintLayout) rootView, Duration, EpisodeWatched,
          MovieImage, Plot, ReleaseDate, SeasonSeries, Title);
    }
    // For example, if every view up to ReleaseDate is present but SeasonSeries is not, id equals
    // R.id.SeasonSeries and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
