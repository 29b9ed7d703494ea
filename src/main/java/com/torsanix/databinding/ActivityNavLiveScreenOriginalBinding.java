/*
 * Binds the views of the activity_nav_live_screen_original layout to typed final fields, so
 * callers reach the player, labels, progress bars, guidelines and clock without repeated lookups.
 * A caller gets an instance either from an inflate overload, which inflates the layout and ends in
 * bind, or by passing an already inflated root straight to bind. bind looks up every required id
 * under the root in a fixed order. It builds an instance only when all of them are found, and
 * otherwise throws with the name of the first id that is absent.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAgencyLight;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;
import com.torsanix.custom.layouts.CustomFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Every field is final and is set once by the private constructor, and only bind calls that
 * constructor after each view has passed its null check, so no field of a built instance is null.
 */
public final class ActivityNavLiveScreenOriginalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFrameLayout channelContainer;

  @NonNull
  public final FastPlayerAmazonBold channelNames;

  @NonNull
  public final ProgressBar channelProgress;

  @NonNull
  public final FrameLayout frameMask;

  @NonNull
  public final Guideline guideLineSecond;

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
  public final FastPlayerAgencyLight lblChannelDescription;

  @NonNull
  public final FastPlayerAmazonLight lblChannelLoading;

  @NonNull
  public final FastPlayerAmazonLight lblChannelTime;

  @NonNull
  public final FastPlayerAmazonLight lblDurationInterval;

  @NonNull
  public final FastPlayerAmazonBold lblError;

  @NonNull
  public final FastPlayerAmazonLight lblProgramName;

  @NonNull
  public final Guideline leftGuideLine;

  @NonNull
  public final CustomFrameLayout leftMenuMovies;

  /**
   * Looked up under the layout id player_view, so searching the layout for playerView finds
   * nothing.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressLoadChannel;

  @NonNull
  public final TextClock textClock;

  /**
   * Arguments are positional and many share a type: seven Guideline, three FastPlayerAmazonBold,
   * four FastPlayerAmazonLight, two ProgressBar and two CustomFrameLayout. Swapping two of them in
   * the call from bind still compiles but wires fields to the wrong views, so the call order must
   * follow this parameter list.
   */
  private ActivityNavLiveScreenOriginalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFrameLayout channelContainer, @NonNull FastPlayerAmazonBold channelNames,
      @NonNull ProgressBar channelProgress, @NonNull FrameLayout frameMask,
      @NonNull Guideline guideLineSecond, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull Guideline guidelineThird, @NonNull FastPlayerAmazonBold lblChNum,
      @NonNull FastPlayerAgencyLight lblChannelDescription,
      @NonNull FastPlayerAmazonLight lblChannelLoading, @NonNull FastPlayerAmazonLight lblChannelTime,
      @NonNull FastPlayerAmazonLight lblDurationInterval, @NonNull FastPlayerAmazonBold lblError,
      @NonNull FastPlayerAmazonLight lblProgramName, @NonNull Guideline leftGuideLine,
      @NonNull CustomFrameLayout leftMenuMovies, @NonNull StyledPlayerView playerView,
      @NonNull ProgressBar progressLoadChannel, @NonNull TextClock textClock) {
    this.rootView = rootView;
    this.channelContainer = channelContainer;
    this.channelNames = channelNames;
    this.channelProgress = channelProgress;
    this.frameMask = frameMask;
    this.guideLineSecond = guideLineSecond;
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
    this.lblError = lblError;
    this.lblProgramName = lblProgramName;
    this.leftGuideLine = leftGuideLine;
    this.leftMenuMovies = leftMenuMovies;
    this.playerView = playerView;
    this.progressLoadChannel = progressLoadChannel;
    this.textClock = textClock;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use the root as a
   * ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes get no container to build
   * params from, and nothing is attached; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityNavLiveScreenOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavLiveScreenOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. The parent, when given, still supplies the root's layout params,
    // and the inflater then returns the layout root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_nav_live_screen_original, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    // If bind throws for a missing view, the root has already been added to parent and stays
    // there.
    return bind(root);
  }

  @NonNull
  public static ActivityNavLiveScreenOriginalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each failed check jumps past the constructor call while id still holds the id that failed.
    // Lookups run in a fixed order, so only the first missing view is reported: if guideline5 is
    // absent, the seven lookups before it succeed, id becomes R.id.guideline5, the check breaks
    // out, and guideline6 onward are never looked up.
    missingId: {
      id = R.id.channelContainer;
      // findViewById searches rootView and its descendants and returns null when nothing has the
      // id. The result is cast implicitly by the assignment, so a view of another class under this
      // id throws ClassCastException rather than the missing-view error.
      CustomFrameLayout channelContainer = rootView.findViewById(id);
      if (channelContainer == null) {
        break missingId;
      }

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

      id = R.id.frameMask;
      FrameLayout frameMask = rootView.findViewById(id);
      if (frameMask == null) {
        break missingId;
      }

      id = R.id.guideLineSecond;
      Guideline guideLineSecond = rootView.findViewById(id);
      if (guideLineSecond == null) {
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
      FastPlayerAgencyLight lblChannelDescription = rootView.findViewById(id);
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

      id = R.id.lblError;
      FastPlayerAmazonBold lblError = rootView.findViewById(id);
      if (lblError == null) {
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

      id = R.id.textClock;
      TextClock textClock = rootView.findViewById(id);
      if (textClock == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityNavLiveScreenOriginalBinding((ConstraintLayout) rootView, channelContainer,
          channelNames, channelProgress, frameMask, guideLineSecond, guideline2, guideline3,
          guideline5, guideline6, guidelineThird, lblChNum, lblChannelDescription,
          lblChannelLoading, lblChannelTime, lblDurationInterval, lblError, lblProgramName,
          leftGuideLine, leftMenuMovies, playerView, progressLoadChannel, textClock);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message names the view, and throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
