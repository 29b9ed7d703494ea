/*
 * Binds the activity_nav_live_player_exo layout: inflate creates its views and bind resolves six
 * required children, including a StyledPlayerView, into public final fields. An instance exists
 * only if every lookup succeeds, so no field is ever null. getRoot returns the ConstraintLayout at
 * the top of the tree.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityNavLivePlayerExoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerEpg;

  @NonNull
  public final FrameLayout containerMenu;

  @NonNull
  public final ImageView img7878;

  @NonNull
  public final FastPlayerAmazonBold lblChannelLivePlayer;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar4;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private ActivityNavLivePlayerExoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerEpg, @NonNull FrameLayout containerMenu,
      @NonNull ImageView img7878, @NonNull FastPlayerAmazonBold lblChannelLivePlayer,
      @NonNull StyledPlayerView playerView, @NonNull ProgressBar progressBar4) {
    this.rootView = rootView;
    this.containerEpg = containerEpg;
    this.containerMenu = containerMenu;
    this.img7878 = img7878;
    this.lblChannelLivePlayer = lblChannelLivePlayer;
    this.playerView = playerView;
    this.progressBar4 = progressBar4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavLivePlayerExoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavLivePlayerExoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets attachToRoot false so it hands back the layout root, not the parent, which bind
    // needs; the parent, if any, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_nav_live_player_exo, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavLivePlayerExoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still set to that view's id, skipping the return
    // below.
    missingId: {
      id = R.id.containerEpg;
      FrameLayout containerEpg = rootView.findViewById(id);
      if (containerEpg == null) {
        break missingId;
      }

      id = R.id.containerMenu;
      FrameLayout containerMenu = rootView.findViewById(id);
      if (containerMenu == null) {
        break missingId;
      }

      id = R.id.img7878;
      ImageView img7878 = rootView.findViewById(id);
      if (img7878 == null) {
        break missingId;
      }

      id = R.id.lblChannelLivePlayer;
      FastPlayerAmazonBold lblChannelLivePlayer = rootView.findViewById(id);
      if (lblChannelLivePlayer == null) {
        break missingId;
      }

      // The layout id is player_view while the field is playerView.
      id = R.id.player_view;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = rootView.findViewById(id);
      if (progressBar4 == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout throws ClassCastException if the layout's top
      // element is another type.
      return new ActivityNavLivePlayerExoBinding((ConstraintLayout) rootView, containerEpg,
          containerMenu, img7878, lblChannelLivePlayer, playerView, progressBar4);
    }
    // Turns the failing id into its package:type/entry resource name, so a missing img7878
    // produces a message ending in id/img7878.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
