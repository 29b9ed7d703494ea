/*
 * Binds the card_menu_episode_new layout to an image named imgSeriesWatched and an episode name
 * label, both found by id under a ConstraintLayout root. inflate routes through bind, which either
 * returns a binding holding both views or throws, naming the first one absent.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;

public final class CardMenuEpisodeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSeriesWatched;

  @NonNull
  public final TextView lblEpisodeName;

  private CardMenuEpisodeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSeriesWatched, @NonNull TextView lblEpisodeName) {
    this.rootView = rootView;
    this.imgSeriesWatched = imgSeriesWatched;
    this.lblEpisodeName = lblEpisodeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMenuEpisodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it; with false,
   * the parent only shapes the root's layout parameters.
   */
  @NonNull
  public static CardMenuEpisodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root rather than the parent,
    // and bind can treat that root as the card's ConstraintLayout.
    View root = inflater.inflate(R.layout.card_menu_episode_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMenuEpisodeNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Lookups run in field order. On any null, control jumps past the return with id still naming
    // that view.
    missingId: {
      id = R.id.imgSeriesWatched;
      ImageView imgSeriesWatched = rootView.findViewById(id);
      if (imgSeriesWatched == null) {
        break missingId;
      }

      id = R.id.lblEpisodeName;
      // Declared as a plain TextView, so any TextView subclass placed under this id in the layout
      // is accepted.
      TextView lblEpisodeName = rootView.findViewById(id);
      if (lblEpisodeName == null) {
        break missingId;
      }

      return new CardMenuEpisodeNewBinding((ConstraintLayout) rootView, imgSeriesWatched,
          lblEpisodeName);
    }
    // For example, a layout lacking lblEpisodeName leaves id at R.id.lblEpisodeName, and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
