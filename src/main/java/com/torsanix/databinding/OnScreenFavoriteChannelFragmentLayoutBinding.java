/*
 * Binds the on_screen_favorite_channel_fragment_layout layout. Its ConstraintLayout root must hold
 * a VerticalGridView with id channelMenuGrid and a ProgressBar with id progressBar6. These are the
 * same ids and field names as the channel fragment binding, but the layout is different and so is
 * the binding type. inflate produces the root and bind checks each view in order before building
 * the object.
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

public final class OnScreenFavoriteChannelFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved by the channelMenuGrid id inside this layout only; ids are looked up under the root
   * passed to bind, so identical ids in other layouts do not interfere.
   */
  @NonNull
  public final VerticalGridView channelMenuGrid;

  @NonNull
  public final ProgressBar progressBar6;

  private OnScreenFavoriteChannelFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static OnScreenFavoriteChannelFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnScreenFavoriteChannelFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not parent; the optional
    // attach follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.on_screen_favorite_channel_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnScreenFavoriteChannelFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      // The grid is checked first, so when both views are missing the message names
      // channelMenuGrid.
      id = R.id.channelMenuGrid;
      VerticalGridView channelMenuGrid = rootView.findViewById(id);
      if (channelMenuGrid == null) {
        break missingId;
      }

      // The result is cast to ProgressBar, so a view with this id but another class throws
      // ClassCastException rather than the missing-id exception.
      id = R.id.progressBar6;
      ProgressBar progressBar6 = rootView.findViewById(id);
      if (progressBar6 == null) {
        break missingId;
      }

      // Built only when both lookups returned non-null; a root that is not a ConstraintLayout
      // fails at this cast.
      return new OnScreenFavoriteChannelFragmentLayoutBinding((ConstraintLayout) rootView,
          channelMenuGrid, progressBar6);
    }
    // A missing progress bar gives a message ending in id/progressBar6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
