/*
 * Binds the card_menu_season layout to two text views, a light-font episodeTotal and a bold
 * seasonName, found by id under a ConstraintLayout root. Both inflate overloads finish in bind,
 * which returns the binding when both views exist and otherwise throws naming the first missing
 * id.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;

public final class CardMenuSeasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FastPlayerAmazonLight episodeTotal;

  @NonNull
  public final FastPlayerAmazonBold seasonName;

  private CardMenuSeasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FastPlayerAmazonLight episodeTotal, @NonNull FastPlayerAmazonBold seasonName) {
    this.rootView = rootView;
    this.episodeTotal = episodeTotal;
    this.seasonName = seasonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMenuSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null since it receives addView; if false, it
   * only provides layout parameters for the inflated root.
   */
  @NonNull
  public static CardMenuSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the season card's own root, which bind casts to
    // ConstraintLayout; attaching, when asked, is done by hand afterwards.
    View root = inflater.inflate(R.layout.card_menu_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMenuSeasonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Only the two child lookups can break out of this block, and each break leaves id pointing at
    // the view that was not found.
    missingId: {
      id = R.id.episodeTotal;
      FastPlayerAmazonLight episodeTotal = rootView.findViewById(id);
      if (episodeTotal == null) {
        break missingId;
      }

      id = R.id.seasonName;
      // Typed as the bold font view; a different class under this id fails here with
      // ClassCastException instead of reaching the missing-view path.
      FastPlayerAmazonBold seasonName = rootView.findViewById(id);
      if (seasonName == null) {
        break missingId;
      }

      return new CardMenuSeasonBinding((ConstraintLayout) rootView, episodeTotal, seasonName);
    }
    // For example, if episodeTotal is found but seasonName is not, id is R.id.seasonName and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
