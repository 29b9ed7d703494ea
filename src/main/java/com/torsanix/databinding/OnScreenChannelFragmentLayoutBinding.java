/*
 * Binds the on_screen_channel_fragment_layout layout: a ConstraintLayout root holding a
 * VerticalGridView and a ProgressBar, both required. inflate creates the root and hands it to
 * bind, which looks the two views up in order and throws with the first missing id's resource
 * name.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;

public final class OnScreenChannelFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required by bind; a layout without it fails before progressBar6 is even checked.
   */
  @NonNull
  public final VerticalGridView channelMenuGrid;

  @NonNull
  public final ProgressBar progressBar6;

  private OnScreenChannelFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalGridView channelMenuGrid, @NonNull ProgressBar progressBar6) {
    this.rootView = rootView;
    this.channelMenuGrid = channelMenuGrid;
    this.progressBar6 = progressBar6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnScreenChannelFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnScreenChannelFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for binding; with attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.on_screen_channel_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnScreenChannelFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.channelMenuGrid;
      VerticalGridView channelMenuGrid = rootView.findViewById(id);
      if (channelMenuGrid == null) {
        break missingId;
      }

      // Checked second, so id now holds progressBar6's id; if both views were absent the message
      // would still name only channelMenuGrid.
      id = R.id.progressBar6;
      ProgressBar progressBar6 = rootView.findViewById(id);
      if (progressBar6 == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root is cast here and must be a
      // ConstraintLayout.
      return new OnScreenChannelFragmentLayoutBinding((ConstraintLayout) rootView, channelMenuGrid,
          progressBar6);
    }
    // Converts the id held at the moment of the break into its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
