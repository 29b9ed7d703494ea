/*
 * Binds the live_epg_fragment layout to fourteen public view fields plus the root: a channel logo,
 * labels of custom font view types, two guidelines and a progress bar. Both inflate overloads lead
 * into bind, which resolves every id under the root in a fixed order and only then calls the
 * private constructor, so a built instance never holds a null view. The instance only stores
 * references to the tree it was given and changes nothing in it.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;

public final class LiveEpgFragmentBinding implements ViewBinding {
  /**
   * The layout root. getRoot returns it typed as ConstraintLayout, and bind casts the passed view
   * to that type, so a different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final FastPlayerAmazonBold channelNames;

  /**
   * The guidelines are constraint helpers in the layout, but they are bound like the other views,
   * so they must also be present for bind to succeed.
   */
  @NonNull
  public final Guideline guideline41;

  @NonNull
  public final Guideline guideline61;

  @NonNull
  public final FastPlayerAmazonBold lblBottomNext;

  @NonNull
  public final FastPlayerAmazonBold lblBottomNow;

  @NonNull
  public final FastPlayerAmazonBold lblChNumbers;

  @NonNull
  public final FastPlayerAmazonBold lblEpgNext;

  @NonNull
  public final FastPlayerAmazonBold lblEpgNow;

  /**
   * The two info labels use the Light font class while the other labels use the Bold one. bind
   * casts each view to its declared class, so changing the type in the layout makes the cast
   * throw.
   */
  @NonNull
  public final FastPlayerAmazonLight lblInfoNext;

  @NonNull
  public final FastPlayerAmazonLight lblInfoNow;

  @NonNull
  public final FastPlayerAmazonBold lblNextHour;

  @NonNull
  public final FastPlayerAmazonBold lblNowHour;

  @NonNull
  public final ProgressBar progressBar9;

  private LiveEpgFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView channelLogo,
      @NonNull FastPlayerAmazonBold channelNames, @NonNull Guideline guideline41,
      @NonNull Guideline guideline61, @NonNull FastPlayerAmazonBold lblBottomNext,
      @NonNull FastPlayerAmazonBold lblBottomNow, @NonNull FastPlayerAmazonBold lblChNumbers,
      @NonNull FastPlayerAmazonBold lblEpgNext, @NonNull FastPlayerAmazonBold lblEpgNow,
      @NonNull FastPlayerAmazonLight lblInfoNext, @NonNull FastPlayerAmazonLight lblInfoNow,
      @NonNull FastPlayerAmazonBold lblNextHour, @NonNull FastPlayerAmazonBold lblNowHour,
      @NonNull ProgressBar progressBar9) {
    this.rootView = rootView;
    this.channelLogo = channelLogo;
    this.channelNames = channelNames;
    this.guideline41 = guideline41;
    this.guideline61 = guideline61;
    this.lblBottomNext = lblBottomNext;
    this.lblBottomNow = lblBottomNow;
    this.lblChNumbers = lblChNumbers;
    this.lblEpgNext = lblEpgNext;
    this.lblEpgNow = lblEpgNow;
    this.lblInfoNext = lblInfoNext;
    this.lblInfoNow = lblInfoNow;
    this.lblNextHour = lblNextHour;
    this.lblNowHour = lblNowHour;
    this.progressBar9 = progressBar9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveEpgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEpgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attach set to false, the call returns the
    // inflated root that bind needs, and attaching follows by hand. A true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.live_epg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEpgFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in the constructor's parameter order and stop at the first absent view, so
    // the message names only that id. If both lblEpgNow and progressBar9 are missing, id last
    // holds R.id.lblEpgNow and the exception reports it.
    missingId: {
      id = R.id.channelLogo;
      ImageView channelLogo = (ImageView) rootView.findViewById(id);
      if (channelLogo == null) {
        break missingId;
      }
      id = R.id.channelNames;
      FastPlayerAmazonBold channelNames = (FastPlayerAmazonBold) rootView.findViewById(id);
      if (channelNames == null) {
        break missingId;
      }
      id = R.id.guideline41;
      Guideline guideline41 = (Guideline) rootView.findViewById(id);
      if (guideline41 == null) {
        break missingId;
      }
      id = R.id.guideline61;
      Guideline guideline61 = (Guideline) rootView.findViewById(id);
      if (guideline61 == null) {
        break missingId;
      }
      id = R.id.lblBottomNext;
      FastPlayerAmazonBold lblBottomNext = (FastPlayerAmazonBold) rootView.findViewById(id);
      if (lblBottomNext == null) {
        break missingId;
      }
      id = R.id.lblBottomNow;
      FastPlayerAmazonBold lblBottomNow = (FastPlayerAmazonBold) rootView.findViewById(id);
      if (lblBottomNow == null) {
        break missingId;
      }
      id = R.id.lblChNumbers;
      FastPlayerAmazonBold lblChNumbers = (FastPlayerAmazonBold) rootView.findViewById(id);
      if (lblChNumbers == null) {
        break missingId;
      }
      id = R.id.lblEpgNext;
      FastPlayerAmazonBold lblEpgNext = (FastPlayerAmazonBold) rootView.findViewById(id);
      if (lblEpgNext == null) {
        break missingId;
      }
      id = R.id.lblEpgNow;
      FastPlayerAmazonBold lblEpgNow = (FastPlayerAmazonBold) rootView.findViewById(id);
      if (lblEpgNow == null) {
        break missingId;
      }
      id = R.id.lblInfoNext;
      FastPlayerAmazonLight lblInfoNext = (FastPlayerAmazonLight) rootView.findViewById(id);
      if (lblInfoNext == null) {
        break missingId;
      }
      id = R.id.lblInfoNow;
      FastPlayerAmazonLight lblInfoNow = (FastPlayerAmazonLight) rootView.findViewById(id);
      if (lblInfoNow == null) {
        break missingId;
      }
      id = R.id.lblNextHour;
      FastPlayerAmazonBold lblNextHour = (FastPlayerAmazonBold) rootView.findViewById(id);
      if (lblNextHour == null) {
        break missingId;
      }
      id = R.id.lblNowHour;
      FastPlayerAmazonBold lblNowHour = (FastPlayerAmazonBold) rootView.findViewById(id);
      if (lblNowHour == null) {
        break missingId;
      }
      id = R.id.progressBar9;
      ProgressBar progressBar9 = (ProgressBar) rootView.findViewById(id);
      if (progressBar9 == null) {
        break missingId;
      }
      // Reached only when all fourteen lookups returned non-null views.
      return new LiveEpgFragmentBinding((ConstraintLayout) rootView, channelLogo, channelNames,
          guideline41, guideline61, lblBottomNext, lblBottomNow, lblChNumbers, lblEpgNext,
          lblEpgNow, lblInfoNext, lblInfoNow, lblNextHour, lblNowHour, progressBar9);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
