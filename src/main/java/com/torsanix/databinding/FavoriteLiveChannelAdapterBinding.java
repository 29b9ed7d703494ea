/*
 * Binds one favorite-channel row layout, exposing its root ConstraintLayout, three ImageViews and
 * one FastPlayerAmazonLight view. The inflate overloads build the row and call bind, which checks
 * each looked-up child before constructing the binding.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;

public final class FavoriteLiveChannelAdapterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root itself rather than searching for a
   * child.
   */
  public final ConstraintLayout container;

  public final ImageView imgChannel;

  public final ImageView imgFavorite;

  public final ImageView imgPlay;

  public final FastPlayerAmazonLight lblChannel;

  private FavoriteLiveChannelAdapterBinding(ConstraintLayout rootView,
      ConstraintLayout container, ImageView imgChannel,
      ImageView imgFavorite, ImageView imgPlay,
      FastPlayerAmazonLight lblChannel) {
    this.rootView = rootView;
    this.container = container;
    this.imgChannel = imgChannel;
    this.imgFavorite = imgFavorite;
    this.imgPlay = imgPlay;
    this.lblChannel = lblChannel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FavoriteLiveChannelAdapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FavoriteLiveChannelAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached below only on request. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.favorite_live_channel_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups are checked in order, and the first one missing is the one reported.
   */
  public static FavoriteLiveChannelAdapterBinding bind(View rootView) {
    int id;
    missingId: {
      // Taken from the root with no lookup or null check, so this field can never be the missing
      // view reported below. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imgChannel;
      ImageView imgChannel = (ImageView) rootView.findViewById(id);
      if (imgChannel == null) {
        break missingId;
      }

      id = R.id.imgFavorite;
      ImageView imgFavorite = (ImageView) rootView.findViewById(id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = (ImageView) rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.lblChannel;
      FastPlayerAmazonLight lblChannel = (FastPlayerAmazonLight) rootView.findViewById(id);
      if (lblChannel == null) {
        break missingId;
      }

      return new FavoriteLiveChannelAdapterBinding((ConstraintLayout) rootView, container,
          imgChannel, imgFavorite, imgPlay, lblChannel);
    }
    // Only the four findViewById checks lead here, so id names whichever of imgChannel,
    // imgFavorite, imgPlay or lblChannel failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
