/*
 * Wraps the inflated player-control layout and keeps typed references to its eleven child views,
 * so callers reach them without repeated lookups. An instance comes from either inflate overload,
 * which inflates the layout and hands the root to bind, or from calling bind directly on a view
 * that is already inflated. bind resolves every child once, and the private constructor stores
 * them in final fields, so the references never change afterwards.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAgencyBold;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class ExoPlayerControlBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed as LinearLayout because bind casts the
   * root to that class.
   */
  private final LinearLayout rootView;

  public final ImageButton btnOptions;

  public final ImageButton btnRatio;

  public final ImageButton btnReports;

  public final FastPlayerAgencyBold exoDuration;

  public final ImageButton exoFfwd;

  public final ImageButton exoPause;

  public final ImageButton exoPlay;

  public final FastPlayerAgencyBold exoPosition;

  public final DefaultTimeBar exoProgress;

  public final ImageButton exoRew;

  public final FastPlayerAmazonBold playerMovieTitle;

  /**
   * Private, so bind is the only way to create an instance, and only after every reference has
   * been checked for null.
   */
  private ExoPlayerControlBinding(LinearLayout rootView,
      ImageButton btnOptions, ImageButton btnRatio,
      ImageButton btnReports, FastPlayerAgencyBold exoDuration,
      ImageButton exoFfwd, ImageButton exoPause, ImageButton exoPlay,
      FastPlayerAgencyBold exoPosition, DefaultTimeBar exoProgress,
      ImageButton exoRew, FastPlayerAmazonBold playerMovieTitle) {
    this.rootView = rootView;
    this.btnOptions = btnOptions;
    this.btnRatio = btnRatio;
    this.btnReports = btnReports;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.playerMovieTitle = playerMovieTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ExoPlayerControlBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  public static ExoPlayerControlBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below lets the inflater build the root's layout params from
    // parent while this method controls attachment. parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.exo_player_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id in the fixed order below and leaves the labeled block at the first
   * null. id still holds the missing id at that point, so the exception names the first absent
   * view. For example, if both exo_pause and exo_rew are missing, only exo_pause is reported. A
   * view that exists but has another class fails its cast with ClassCastException instead.
   */
  public static ExoPlayerControlBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnOptions;
      ImageButton btnOptions = (ImageButton) rootView.findViewById(id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.btnRatio;
      ImageButton btnRatio = (ImageButton) rootView.findViewById(id);
      if (btnRatio == null) {
        break missingId;
      }

      id = R.id.btnReports;
      ImageButton btnReports = (ImageButton) rootView.findViewById(id);
      if (btnReports == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      FastPlayerAgencyBold exoDuration = (FastPlayerAgencyBold) rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = (ImageButton) rootView.findViewById(id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = (ImageButton) rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = (ImageButton) rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      FastPlayerAgencyBold exoPosition = (FastPlayerAgencyBold) rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = (DefaultTimeBar) rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = (ImageButton) rootView.findViewById(id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.playerMovieTitle;
      FastPlayerAmazonBold playerMovieTitle = (FastPlayerAmazonBold) rootView.findViewById(id);
      if (playerMovieTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a root of any other type throws ClassCastException
      // here, after all lookups have passed.
      return new ExoPlayerControlBinding((LinearLayout) rootView, btnOptions, btnRatio, btnReports,
          exoDuration, exoFfwd, exoPause, exoPlay, exoPosition, exoProgress, exoRew,
          playerMovieTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
