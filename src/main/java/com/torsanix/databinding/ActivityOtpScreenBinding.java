/*
 * Holds typed references to the twenty-three ID-tagged views of the activity_otp_screen layout,
 * next to its ConstraintLayout root. inflate loads the layout and hands the root to bind. bind
 * fetches every view by ID in a fixed order and passes them all to the private constructor, or
 * throws as soon as one lookup fails. Each field is final, so a binding always reflects the view
 * tree it was built from; rebinding means calling bind or inflate again.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAgencyBold;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;

/**
 * Only bind can create instances, and it does so only after all twenty-three lookups succeed, so
 * no public field is ever null.
 */
public final class ActivityOtpScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as LinearLayout, so the view with this ID must be a LinearLayout; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout botomLine;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline85;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final FastPlayerAmazonBold lblMacAddress;

  @NonNull
  public final FastPlayerAmazonLight lblOr;

  @NonNull
  public final FastPlayerAmazonBold lblQrCode;

  @NonNull
  public final FastPlayerAmazonLight lblStatusInfo;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final LinearLayout topLine;

  /**
   * Typed as FastPlayerAgencyBold, unlike the other text views. Changing this view's class in the
   * layout means changing this field, the constructor parameter and the local in bind together.
   */
  @NonNull
  public final FastPlayerAgencyBold txt;

  @NonNull
  public final FastPlayerAmazonLight txt200;

  @NonNull
  public final FastPlayerAmazonLight txt201;

  @NonNull
  public final FastPlayerAmazonLight txt203;

  @NonNull
  public final FastPlayerAmazonLight txt204;

  @NonNull
  public final FastPlayerAmazonLight txt205;

  @NonNull
  public final FastPlayerAmazonBold txt55666;

  @NonNull
  public final FastPlayerAmazonBold txt56554;

  /**
   * Parameter order must match the call at the end of bind. Many neighbours share a type (txt200
   * through txt205, for example), so swapping two of them still compiles but binds the wrong view
   * to the field.
   */
  private ActivityOtpScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout botomLine, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7, @NonNull Guideline guideline85, @NonNull ImageView imgQrCode,
      @NonNull FastPlayerAmazonBold lblMacAddress, @NonNull FastPlayerAmazonLight lblOr,
      @NonNull FastPlayerAmazonBold lblQrCode, @NonNull FastPlayerAmazonLight lblStatusInfo,
      @NonNull ProgressBar progressBar2, @NonNull LinearLayout topLine,
      @NonNull FastPlayerAgencyBold txt, @NonNull FastPlayerAmazonLight txt200,
      @NonNull FastPlayerAmazonLight txt201, @NonNull FastPlayerAmazonLight txt203,
      @NonNull FastPlayerAmazonLight txt204, @NonNull FastPlayerAmazonLight txt205,
      @NonNull FastPlayerAmazonBold txt55666, @NonNull FastPlayerAmazonBold txt56554) {
    this.rootView = rootView;
    this.botomLine = botomLine;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline85 = guideline85;
    this.imgQrCode = imgQrCode;
    this.lblMacAddress = lblMacAddress;
    this.lblOr = lblOr;
    this.lblQrCode = lblQrCode;
    this.lblStatusInfo = lblStatusInfo;
    this.progressBar2 = progressBar2;
    this.topLine = topLine;
    this.txt = txt;
    this.txt200 = txt200;
    this.txt201 = txt201;
    this.txt203 = txt203;
    this.txt204 = txt204;
    this.txt205 = txt205;
    this.txt55666 = txt55666;
    this.txt56554 = txt56554;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here, because attaching is deferred to the
    // explicit addView below. This keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.activity_otp_screen, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // The locals declared inside are only in scope within this block, so the constructor call has
    // to stay inside it too.
    missingId: {
      // The check order sets which ID is reported. If both lblOr and txt201 are absent, lblOr is
      // checked first and is the one named in the exception.
      id = R.id.botomLine;
      LinearLayout botomLine = rootView.findViewById(id);
      if (botomLine == null) {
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

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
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

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline85;
      Guideline guideline85 = rootView.findViewById(id);
      if (guideline85 == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = rootView.findViewById(id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.lblMacAddress;
      FastPlayerAmazonBold lblMacAddress = rootView.findViewById(id);
      if (lblMacAddress == null) {
        break missingId;
      }

      id = R.id.lblOr;
      FastPlayerAmazonLight lblOr = rootView.findViewById(id);
      if (lblOr == null) {
        break missingId;
      }

      id = R.id.lblQrCode;
      FastPlayerAmazonBold lblQrCode = rootView.findViewById(id);
      if (lblQrCode == null) {
        break missingId;
      }

      id = R.id.lblStatusInfo;
      FastPlayerAmazonLight lblStatusInfo = rootView.findViewById(id);
      if (lblStatusInfo == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.topLine;
      LinearLayout topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.txt;
      // This is the only lookup that requires a FastPlayerAgencyBold, so a different text view
      // class under this ID fails here with ClassCastException.
      FastPlayerAgencyBold txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt200;
      FastPlayerAmazonLight txt200 = rootView.findViewById(id);
      if (txt200 == null) {
        break missingId;
      }

      id = R.id.txt201;
      FastPlayerAmazonLight txt201 = rootView.findViewById(id);
      if (txt201 == null) {
        break missingId;
      }

      id = R.id.txt203;
      FastPlayerAmazonLight txt203 = rootView.findViewById(id);
      if (txt203 == null) {
        break missingId;
      }

      id = R.id.txt204;
      FastPlayerAmazonLight txt204 = rootView.findViewById(id);
      if (txt204 == null) {
        break missingId;
      }

      id = R.id.txt205;
      FastPlayerAmazonLight txt205 = rootView.findViewById(id);
      if (txt205 == null) {
        break missingId;
      }

      id = R.id.txt55666;
      FastPlayerAmazonBold txt55666 = rootView.findViewById(id);
      if (txt55666 == null) {
        break missingId;
      }

      id = R.id.txt56554;
      FastPlayerAmazonBold txt56554 = rootView.findViewById(id);
      if (txt56554 == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException after
      // all child lookups have passed.
      return new ActivityOtpScreenBinding((ConstraintLayout) rootView, botomLine, guideline2,
          guideline3, guideline4, guideline5, guideline6, guideline7, guideline85, imgQrCode,
          lblMacAddress, lblOr, lblQrCode, lblStatusInfo, progressBar2, topLine, txt, txt200, txt201,
          txt203, txt204, txt205, txt55666, txt56554);
    }
    // id still holds the ID of the lookup that broke out, and getResourceName turns it into the
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception rather than null, so they never hold a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
