/*
 * Binds the live_channel_normal_fragment_layout layout to typed fields: inflate builds the view
 * tree from the layout resource, and bind finds the grid and progress bar under the root and
 * stores them with the root in an immutable instance. Callers either inflate a fresh tree or call
 * bind on a tree inflated elsewhere. Both paths end in bind, so a layout missing either id fails
 * the same way.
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

public final class LiveChannelNormalFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalGridView channelMenuGrid;

  @NonNull
  public final ProgressBar progressBar6;

  private LiveChannelNormalFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static LiveChannelNormalFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChannelNormalFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and the call
    // returns the layout root, which bind needs, rather than the parent. Attaching is then done by
    // hand. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.live_channel_normal_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChannelNormalFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.channelMenuGrid;
      VerticalGridView channelMenuGrid = (VerticalGridView) rootView.findViewById(id);
      if (channelMenuGrid == null) {
        break missingId;
      }
      id = R.id.progressBar6;
      ProgressBar progressBar6 = (ProgressBar) rootView.findViewById(id);
      if (progressBar6 == null) {
        break missingId;
      }
      return new LiveChannelNormalFragmentLayoutBinding((ConstraintLayout) rootView, channelMenuGrid,
          progressBar6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
