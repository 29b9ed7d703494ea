/*
 * Binds the activity_nav_live_screen layout into one object holding its root ConstraintLayout and
 * twenty-two required children, among them a StyledPlayerView, guidelines, progress bars and
 * custom text views. inflate creates the tree from the layout and always hands its root to bind.
 * bind looks up each child by id in a fixed order and throws on the first one that is absent, so
 * any instance it returns has every field set. Callers keep the returned object and use its public
 * final fields and getRoot rather than looking views up again.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;
import com.torsanix.custom.fonts.FastPlayerAmazonThin;
import com.torsanix.custom.layouts.CustomFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityNavLiveScreenBinding implements ViewBinding {
  /**
   * Top of the bound tree; it is set only from bind's cast of its argument, so it is the same view
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FastPlayerAmazonBold channelNames;

  @NonNull
  public final ProgressBar channelProgress;

  @NonNull
  public final FastPlayerAmazonBold fastPlayerAmazonBold;

  @NonNull
  public final FastPlayerAmazonBold fastPlayerAmazonBold2;

  @NonNull
  public final FrameLayout frameMask;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guidelineThird;

  @NonNull
  public final FastPlayerAmazonBold lblChNum;

  @NonNull
  public final FastPlayerAmazonThin lblChannelDescription;

  @NonNull
  public final FastPlayerAmazonLight lblChannelLoading;

  @NonNull
  public final FastPlayerAmazonLight lblChannelTime;

  @NonNull
  public final FastPlayerAmazonLight lblDurationInterval;

  @NonNull
  public final FastPlayerAmazonBold lblErrorLiveScreen;

  @NonNull
  public final FastPlayerAmazonLight lblProgramName;

  @NonNull
  public final Guideline leftGuideLine;

  @NonNull
  public final CustomFrameLayout leftMenuMovies;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressLoadChannel;

  @NonNull
  public final CustomFrameLayout rightMenu;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityNavLiveScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FastPlayerAmazonBold channelNames, @NonNull ProgressBar channelProgress,
      @NonNull FastPlayerAmazonBold fastPlayerAmazonBold,
      @NonNull FastPlayerAmazonBold fastPlayerAmazonBold2, @NonNull FrameLayout frameMask,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull Guideline guidelineThird,
      @NonNull FastPlayerAmazonBold lblChNum, @NonNull FastPlayerAmazonThin lblChannelDescription,
      @NonNull FastPlayerAmazonLight lblChannelLoading,
      @NonNull FastPlayerAmazonLight lblChannelTime,
      @NonNull FastPlayerAmazonLight lblDurationInterval,
      @NonNull FastPlayerAmazonBold lblErrorLiveScreen,
      @NonNull FastPlayerAmazonLight lblProgramName, @NonNull Guideline leftGuideLine,
      @NonNull CustomFrameLayout leftMenuMovies, @NonNull StyledPlayerView playerView,
      @NonNull ProgressBar progressLoadChannel, @NonNull CustomFrameLayout rightMenu) {
    this.rootView = rootView;
    this.channelNames = channelNames;
    this.channelProgress = channelProgress;
    this.fastPlayerAmazonBold = fastPlayerAmazonBold;
    this.fastPlayerAmazonBold2 = fastPlayerAmazonBold2;
    this.frameMask = frameMask;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guidelineThird = guidelineThird;
    this.lblChNum = lblChNum;
    this.lblChannelDescription = lblChannelDescription;
    this.lblChannelLoading = lblChannelLoading;
    this.lblChannelTime = lblChannelTime;
    this.lblDurationInterval = lblDurationInterval;
    this.lblErrorLiveScreen = lblErrorLiveScreen;
    this.lblProgramName = lblProgramName;
    this.leftGuideLine = leftGuideLine;
    this.leftMenuMovies = leftMenuMovies;
    this.playerView = playerView;
    this.progressLoadChannel = progressLoadChannel;
    this.rightMenu = rightMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavLiveScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root starts detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavLiveScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root instead of the parent, so bind
    // below searches the right view and the root can be attached once, by hand.
    View root = inflater.inflate(R.layout.activity_nav_live_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavLiveScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so when a lookup returns null, the break leaves id
    // pointing at that view. With frameMask and rightMenu both missing, the loop stops at
    // frameMask, because it comes first.
    missingId: {
      id = R.id.channelNames;
      FastPlayerAmazonBold channelNames = rootView.findViewById(id);
      if (channelNames == null) {
        break missingId;
      }

      id = R.id.channelProgress;
      ProgressBar channelProgress = rootView.findViewById(id);
      if (channelProgress == null) {
        break missingId;
      }

      id = R.id.fastPlayerAmazonBold;
      // The fields use custom text classes, and findViewById casts to the declared type, so
      // changing a view's class in the layout without changing its field here throws
      // ClassCastException during bind.
      FastPlayerAmazonBold fastPlayerAmazonBold = rootView.findViewById(id);
      if (fastPlayerAmazonBold == null) {
        break missingId;
      }

      id = R.id.fastPlayerAmazonBold2;
      FastPlayerAmazonBold fastPlayerAmazonBold2 = rootView.findViewById(id);
      if (fastPlayerAmazonBold2 == null) {
        break missingId;
      }

      id = R.id.frameMask;
      FrameLayout frameMask = rootView.findViewById(id);
      if (frameMask == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guidelineThird;
      Guideline guidelineThird = rootView.findViewById(id);
      if (guidelineThird == null) {
        break missingId;
      }

      id = R.id.lblChNum;
      FastPlayerAmazonBold lblChNum = rootView.findViewById(id);
      if (lblChNum == null) {
        break missingId;
      }

      id = R.id.lblChannelDescription;
      FastPlayerAmazonThin lblChannelDescription = rootView.findViewById(id);
      if (lblChannelDescription == null) {
        break missingId;
      }

      id = R.id.lblChannelLoading;
      FastPlayerAmazonLight lblChannelLoading = rootView.findViewById(id);
      if (lblChannelLoading == null) {
        break missingId;
      }

      id = R.id.lblChannelTime;
      FastPlayerAmazonLight lblChannelTime = rootView.findViewById(id);
      if (lblChannelTime == null) {
        break missingId;
      }

      id = R.id.lblDurationInterval;
      FastPlayerAmazonLight lblDurationInterval = rootView.findViewById(id);
      if (lblDurationInterval == null) {
        break missingId;
      }

      id = R.id.lblErrorLiveScreen;
      FastPlayerAmazonBold lblErrorLiveScreen = rootView.findViewById(id);
      if (lblErrorLiveScreen == null) {
        break missingId;
      }

      id = R.id.lblProgramName;
      FastPlayerAmazonLight lblProgramName = rootView.findViewById(id);
      if (lblProgramName == null) {
        break missingId;
      }

      id = R.id.leftGuideLine;
      Guideline leftGuideLine = rootView.findViewById(id);
      if (leftGuideLine == null) {
        break missingId;
      }

      id = R.id.leftMenuMovies;
      CustomFrameLayout leftMenuMovies = rootView.findViewById(id);
      if (leftMenuMovies == null) {
        break missingId;
      }

      // The layout id is player_view while the field is playerView; the R.id constant follows the
      // layout's name.
      id = R.id.player_view;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressLoadChannel;
      ProgressBar progressLoadChannel = rootView.findViewById(id);
      if (progressLoadChannel == null) {
        break missingId;
      }

      id = R.id.rightMenu;
      CustomFrameLayout rightMenu = rootView.findViewById(id);
      if (rightMenu == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the cast then requires the layout's top
      // element to be a ConstraintLayout.
      return new ActivityNavLiveScreenBinding((ConstraintLayout) rootView, channelNames,
          channelProgress, fastPlayerAmazonBold, fastPlayerAmazonBold2, frameMask, guideline2,
          guideline3, guideline5, guideline6, guidelineThird, lblChNum, lblChannelDescription,
          lblChannelLoading, lblChannelTime, lblDurationInterval, lblErrorLiveScreen,
          lblProgramName, leftGuideLine, leftMenuMovies, playerView, progressLoadChannel, rightMenu);
    }
    // Runs only after a break, since the block above otherwise returns. getResourceName expands
    // the id to package:type/entry, so a missing lblChNum yields a message ending in id/lblChNum.
    // Any id lookup that fails surfaces as a NullPointerException, not as a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
