/*
 * Binds the EPG layout, whose root is a ConstraintLayout, and keeps typed references to fourteen
 * of its views: an ImageView, eleven FastPlayerAmazonBold or FastPlayerAmazonLight views, two
 * Guidelines and a ProgressBar. Either inflate overload produces the root view and defers to bind.
 * bind looks up every child once, checks each for null and passes them all to the private
 * constructor. Callers then read the final fields directly, and getRoot returns the container
 * itself.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;

public final class FavoriteEpgFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot, narrowed to ConstraintLayout by the cast in bind.
   */
  private final ConstraintLayout rootView;

  public final ImageView channelLogo;

  public final FastPlayerAmazonBold channelNames;

  /**
   * Guidelines are required like any other child, so removing one from the layout makes bind throw
   * even if no code reads the field.
   */
  public final Guideline guideline41;

  public final Guideline guideline61;

  public final FastPlayerAmazonBold lblBottomNext;

  public final FastPlayerAmazonBold lblBottomNow;

  public final FastPlayerAmazonBold lblChNumbers;

  public final FastPlayerAmazonBold lblEpgNext;

  public final FastPlayerAmazonBold lblEpgNow;

  public final FastPlayerAmazonLight lblInfoNext;

  public final FastPlayerAmazonLight lblInfoNow;

  public final FastPlayerAmazonBold lblNextHour;

  public final FastPlayerAmazonBold lblNowHour;

  public final ProgressBar progressBar9;

  /**
   * Called only from bind, with every argument already known to be non-null. It only assigns
   * fields, so it cannot fail.
   */
  private FavoriteEpgFragmentBinding(ConstraintLayout rootView,
      ImageView channelLogo, FastPlayerAmazonBold channelNames,
      Guideline guideline41, Guideline guideline61,
      FastPlayerAmazonBold lblBottomNext, FastPlayerAmazonBold lblBottomNow,
      FastPlayerAmazonBold lblChNumbers, FastPlayerAmazonBold lblEpgNext,
      FastPlayerAmazonBold lblEpgNow, FastPlayerAmazonLight lblInfoNext,
      FastPlayerAmazonLight lblInfoNow, FastPlayerAmazonBold lblNextHour,
      FastPlayerAmazonBold lblNowHour, ProgressBar progressBar9) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FavoriteEpgFragmentBinding inflate(LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  public static FavoriteEpgFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment happens below on request. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.favorite_epg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants. The first null jumps past the return,
   * leaving id set to the failed lookup. Because the order is fixed, if lblEpgNow and progressBar9
   * are both absent, the exception names lblEpgNow, and later ids are never checked.
   */
  public static FavoriteEpgFragmentBinding bind(View rootView) {
    int id;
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
      // Last required view. If it is found, every reference is non-null and construction can
      // proceed.
      ProgressBar progressBar9 = (ProgressBar) rootView.findViewById(id);
      if (progressBar9 == null) {
        break missingId;
      }

      // The root cast happens only after all fourteen lookups succeed. A root of another layout
      // class therefore throws ClassCastException rather than the missing-view exception.
      return new FavoriteEpgFragmentBinding((ConstraintLayout) rootView, channelLogo, channelNames,
          guideline41, guideline61, lblBottomNext, lblBottomNow, lblChNumbers, lblEpgNext,
          lblEpgNow, lblInfoNext, lblInfoNow, lblNextHour, lblNowHour, progressBar9);
    }
    // Reached only by a break. The resource name makes the message identify the view, for example
    // the entry lblInfoNow, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
