/*
 * Wraps the card_live_channels layout and exposes a channel icon, a name label and the root
 * container as fields. inflate delegates to bind, which looks up the two child views by id and
 * throws on the first one absent. containerChannels is the root itself, so it and getRoot refer to
 * the same view.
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
import com.torsanix.custom.fonts.FastPlayerAmazonLight;

public final class CardLiveChannelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final ConstraintLayout containerChannels;

  @NonNull
  public final FastPlayerAmazonLight lblChannelNames;

  private CardLiveChannelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView channelIcon, @NonNull ConstraintLayout containerChannels,
      @NonNull FastPlayerAmazonLight lblChannelNames) {
    this.rootView = rootView;
    this.channelIcon = channelIcon;
    this.containerChannels = containerChannels;
    this.lblChannelNames = lblChannelNames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLiveChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLiveChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root for bind; attaching happens on the next
    // lines and then requires a non-null parent.
    View root = inflater.inflate(R.layout.card_live_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLiveChannelsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.channelIcon;
      ImageView channelIcon = rootView.findViewById(id);
      if (channelIcon == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no lookup, so it can never send control to the
      // missing-view path; it is the same object stored as rootView.
      ConstraintLayout containerChannels = (ConstraintLayout) rootView;

      id = R.id.lblChannelNames;
      FastPlayerAmazonLight lblChannelNames = rootView.findViewById(id);
      if (lblChannelNames == null) {
        break missingId;
      }

      return new CardLiveChannelsBinding((ConstraintLayout) rootView, channelIcon,
          containerChannels, lblChannelNames);
    }
    // Reached only after a break, with id naming the absent child. For example, it is
    // R.id.lblChannelNames if the icon was found but the label was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
