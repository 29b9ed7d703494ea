/*
 * Binds the views of the activity_flex_iptv_start layout to typed fields. Callers either inflate
 * the layout with one of the two inflate methods or pass an already inflated root to bind. Both
 * paths end in bind, which looks up all 22 child views by id and only then calls the private
 * constructor. The resulting object holds final references to those views plus the
 * ConstraintLayout root from getRoot. If the layout lacks any expected id, bind throws instead of
 * returning a partly filled object.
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
import com.torsanix.custom.fonts.FastPlayerAmazonLight;

/**
 * The constructor is private, so instances exist only through bind, and every public field is
 * non-null once a caller holds one.
 */
public final class ActivityFlexIptvStartBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once from the lookup of the id with the same name in bind. If the
   * layout declares an incompatible view class under that id, the assignment there throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView btnStartTrial;

  /**
   * Guidelines only anchor ConstraintLayout constraints and are not drawn, but bind still requires
   * each one to be present.
   */
  @NonNull
  public final Guideline guideline70;

  @NonNull
  public final Guideline guideline71;

  @NonNull
  public final Guideline guideline83;

  @NonNull
  public final Guideline guideline88;

  @NonNull
  public final FastPlayerAmazonLight lblStatusInfo;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ImageView topLogo;

  @NonNull
  public final FastPlayerAmazonLight txt02;

  @NonNull
  public final FastPlayerAmazonLight txt03;

  @NonNull
  public final FastPlayerAmazonLight txt04;

  @NonNull
  public final FastPlayerAmazonLight txt05;

  @NonNull
  public final FastPlayerAmazonLight txt06;

  @NonNull
  public final FastPlayerAmazonLight txt07;

  @NonNull
  public final FastPlayerAmazonLight txt08;

  @NonNull
  public final FastPlayerAmazonLight txt10;

  @NonNull
  public final FastPlayerAmazonLight txt11;

  @NonNull
  public final FastPlayerAmazonLight txt12;

  @NonNull
  public final FastPlayerAmazonLight txt13;

  @NonNull
  public final FastPlayerAmazonLight txt14;

  @NonNull
  public final FastPlayerAmazonLight txtMacAddress;

  @NonNull
  public final FastPlayerAmazonLight txtone;

  private ActivityFlexIptvStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnStartTrial, @NonNull Guideline guideline70,
      @NonNull Guideline guideline71, @NonNull Guideline guideline83,
      @NonNull Guideline guideline88, @NonNull FastPlayerAmazonLight lblStatusInfo,
      @NonNull ProgressBar progressBar3, @NonNull ImageView topLogo,
      @NonNull FastPlayerAmazonLight txt02, @NonNull FastPlayerAmazonLight txt03,
      @NonNull FastPlayerAmazonLight txt04, @NonNull FastPlayerAmazonLight txt05,
      @NonNull FastPlayerAmazonLight txt06, @NonNull FastPlayerAmazonLight txt07,
      @NonNull FastPlayerAmazonLight txt08, @NonNull FastPlayerAmazonLight txt10,
      @NonNull FastPlayerAmazonLight txt11, @NonNull FastPlayerAmazonLight txt12,
      @NonNull FastPlayerAmazonLight txt13, @NonNull FastPlayerAmazonLight txt14,
      @NonNull FastPlayerAmazonLight txtMacAddress, @NonNull FastPlayerAmazonLight txtone) {
    this.rootView = rootView;
    this.btnStartTrial = btnStartTrial;
    this.guideline70 = guideline70;
    this.guideline71 = guideline71;
    this.guideline83 = guideline83;
    this.guideline88 = guideline88;
    this.lblStatusInfo = lblStatusInfo;
    this.progressBar3 = progressBar3;
    this.topLogo = topLogo;
    this.txt02 = txt02;
    this.txt03 = txt03;
    this.txt04 = txt04;
    this.txt05 = txt05;
    this.txt06 = txt06;
    this.txt07 = txt07;
    this.txt08 = txt08;
    this.txt10 = txt10;
    this.txt11 = txt11;
    this.txt12 = txt12;
    this.txt13 = txt13;
    this.txt14 = txt14;
    this.txtMacAddress = txtMacAddress;
    this.txtone = txtone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlexIptvStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlexIptvStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent. A non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_flex_iptv_start, parent, false);
    // Attaching is done by hand, so a true flag needs a non-null parent for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityFlexIptvStartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.btnStartTrial;
      // findViewById searches rootView and all of its descendants, so views nested at any depth
      // are found.
      ImageView btnStartTrial = rootView.findViewById(id);
      if (btnStartTrial == null) {
        break missingId;
      }

      id = R.id.guideline70;
      Guideline guideline70 = rootView.findViewById(id);
      if (guideline70 == null) {
        break missingId;
      }

      id = R.id.guideline71;
      Guideline guideline71 = rootView.findViewById(id);
      if (guideline71 == null) {
        break missingId;
      }

      id = R.id.guideline83;
      Guideline guideline83 = rootView.findViewById(id);
      if (guideline83 == null) {
        break missingId;
      }

      id = R.id.guideline88;
      Guideline guideline88 = rootView.findViewById(id);
      if (guideline88 == null) {
        break missingId;
      }

      id = R.id.lblStatusInfo;
      FastPlayerAmazonLight lblStatusInfo = rootView.findViewById(id);
      if (lblStatusInfo == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.topLogo;
      ImageView topLogo = rootView.findViewById(id);
      if (topLogo == null) {
        break missingId;
      }

      id = R.id.txt02;
      FastPlayerAmazonLight txt02 = rootView.findViewById(id);
      if (txt02 == null) {
        break missingId;
      }

      id = R.id.txt03;
      FastPlayerAmazonLight txt03 = rootView.findViewById(id);
      if (txt03 == null) {
        break missingId;
      }

      id = R.id.txt04;
      FastPlayerAmazonLight txt04 = rootView.findViewById(id);
      if (txt04 == null) {
        break missingId;
      }

      // Lookups run in field order. If both txt05 and txtMacAddress are absent, the error names
      // txt05 only.
      id = R.id.txt05;
      FastPlayerAmazonLight txt05 = rootView.findViewById(id);
      if (txt05 == null) {
        break missingId;
      }

      id = R.id.txt06;
      FastPlayerAmazonLight txt06 = rootView.findViewById(id);
      if (txt06 == null) {
        break missingId;
      }

      id = R.id.txt07;
      FastPlayerAmazonLight txt07 = rootView.findViewById(id);
      if (txt07 == null) {
        break missingId;
      }

      id = R.id.txt08;
      FastPlayerAmazonLight txt08 = rootView.findViewById(id);
      if (txt08 == null) {
        break missingId;
      }

      id = R.id.txt10;
      FastPlayerAmazonLight txt10 = rootView.findViewById(id);
      if (txt10 == null) {
        break missingId;
      }

      id = R.id.txt11;
      FastPlayerAmazonLight txt11 = rootView.findViewById(id);
      if (txt11 == null) {
        break missingId;
      }

      id = R.id.txt12;
      FastPlayerAmazonLight txt12 = rootView.findViewById(id);
      if (txt12 == null) {
        break missingId;
      }

      id = R.id.txt13;
      FastPlayerAmazonLight txt13 = rootView.findViewById(id);
      if (txt13 == null) {
        break missingId;
      }

      id = R.id.txt14;
      FastPlayerAmazonLight txt14 = rootView.findViewById(id);
      if (txt14 == null) {
        break missingId;
      }

      id = R.id.txtMacAddress;
      FastPlayerAmazonLight txtMacAddress = rootView.findViewById(id);
      if (txtMacAddress == null) {
        break missingId;
      }

      id = R.id.txtone;
      FastPlayerAmazonLight txtone = rootView.findViewById(id);
      if (txtone == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded, so the constructor never receives a
      // null. The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityFlexIptvStartBinding((ConstraintLayout) rootView, btnStartTrial,
          guideline70, guideline71, guideline83, guideline88, lblStatusInfo, progressBar3, topLogo,
          txt02, txt03, txt04, txt05, txt06, txt07, txt08, txt10, txt11, txt12, txt13, txt14,
          txtMacAddress, txtone);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/txtone".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull contract: a caller never gets a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
