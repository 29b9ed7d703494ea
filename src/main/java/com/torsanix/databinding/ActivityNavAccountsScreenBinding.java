/*
 * Binds the views of the activity_nav_accounts_screen layout to typed fields. Both inflate methods
 * inflate that layout and hand the root to bind; code that already has an inflated root calls bind
 * directly. bind checks all 27 child ids in declaration order and only then builds the instance
 * through the private constructor. The instance then exposes final fields for each view and
 * getRoot for the ConstraintLayout root. A missing id stops the binding with an exception that
 * carries the resource name of the first absent view.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;

/**
 * Only bind calls the private constructor, so a binding object always carries a complete set of
 * non-null views.
 */
public final class ActivityNavAccountsScreenBinding implements ViewBinding {
  /**
   * The layout root, handed out by getRoot. It is typed as ConstraintLayout because bind casts the
   * view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is final and assigned once from bind's lookup of the id
   * with the same name. It never changes for the life of the binding.
   */
  @NonNull
  public final LinearLayout botomLine;

  /**
   * Declared as Button, so the view under this id must be a Button or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnCheckPlaylist;

  /**
   * These seven Guideline fields (guideline2 through guideline7, plus guideline85) are positioning
   * anchors for ConstraintLayout. bind still treats each one as required.
   */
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
  public final ImageView img800;

  @NonNull
  public final ImageView imgQrCode;

  /**
   * Bold and Light text views are bound with distinct field types. Changing a view's class in the
   * layout without changing its field here makes bind fail at that lookup.
   */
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

  @NonNull
  public final FastPlayerAmazonLight txt;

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
  public final FastPlayerAmazonLight txt2055;

  @NonNull
  public final FastPlayerAmazonBold txt55666;

  @NonNull
  public final FastPlayerAmazonBold txt56554;

  @NonNull
  public final FastPlayerAmazonLight txt8566;

  /**
   * Stores the views exactly as bind passes them. The parameters follow field declaration order,
   * and no check is repeated here.
   */
  private ActivityNavAccountsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout botomLine, @NonNull Button btnCheckPlaylist,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull Guideline guideline85, @NonNull ImageView img800, @NonNull ImageView imgQrCode,
      @NonNull FastPlayerAmazonBold lblMacAddress, @NonNull FastPlayerAmazonLight lblOr,
      @NonNull FastPlayerAmazonBold lblQrCode, @NonNull FastPlayerAmazonLight lblStatusInfo,
      @NonNull ProgressBar progressBar2, @NonNull LinearLayout topLine,
      @NonNull FastPlayerAmazonLight txt, @NonNull FastPlayerAmazonLight txt200,
      @NonNull FastPlayerAmazonLight txt201, @NonNull FastPlayerAmazonLight txt203,
      @NonNull FastPlayerAmazonLight txt204, @NonNull FastPlayerAmazonLight txt205,
      @NonNull FastPlayerAmazonLight txt2055, @NonNull FastPlayerAmazonBold txt55666,
      @NonNull FastPlayerAmazonBold txt56554, @NonNull FastPlayerAmazonLight txt8566) {
    this.rootView = rootView;
    this.botomLine = botomLine;
    this.btnCheckPlaylist = btnCheckPlaylist;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline85 = guideline85;
    this.img800 = img800;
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
    this.txt2055 = txt2055;
    this.txt55666 = txt55666;
    this.txt56554 = txt56554;
    this.txt8566 = txt8566;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavAccountsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavAccountsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root itself, which bind
    // needs. A parent, if present, still provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_nav_accounts_screen, parent, false);
    // Manual attachment means a true flag requires a non-null parent, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs. If bind then throws, the view stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityNavAccountsScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.botomLine;
      // findViewById checks rootView and every descendant, so nesting depth in the layout does not
      // matter.
      LinearLayout botomLine = rootView.findViewById(id);
      if (botomLine == null) {
        break missingId;
      }

      id = R.id.btnCheckPlaylist;
      Button btnCheckPlaylist = rootView.findViewById(id);
      if (btnCheckPlaylist == null) {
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

      id = R.id.img800;
      ImageView img800 = rootView.findViewById(id);
      if (img800 == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = rootView.findViewById(id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.lblMacAddress;
      // The generic findViewById result is cast to FastPlayerAmazonBold on assignment. A view of
      // another class under lblMacAddress throws ClassCastException here, not a missing-view
      // error.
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
      FastPlayerAmazonLight txt = rootView.findViewById(id);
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

      id = R.id.txt2055;
      FastPlayerAmazonLight txt2055 = rootView.findViewById(id);
      if (txt2055 == null) {
        break missingId;
      }

      // Order matters for the error: if txt55666 and txt8566 were both absent, the exception names
      // txt55666 because it is checked first.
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

      id = R.id.txt8566;
      FastPlayerAmazonLight txt8566 = rootView.findViewById(id);
      if (txt8566 == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so all 27 views are non-null. The ConstraintLayout
      // cast fails with ClassCastException for any other root type.
      return new ActivityNavAccountsScreenBinding((ConstraintLayout) rootView, botomLine,
          btnCheckPlaylist, guideline2, guideline3, guideline4, guideline5, guideline6, guideline7,
          guideline85, img800, imgQrCode, lblMacAddress, lblOr, lblQrCode, lblStatusInfo,
          progressBar2, topLine, txt, txt200, txt201, txt203, txt204, txt205, txt2055, txt55666,
          txt56554, txt8566);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into
    // package:type/entry form, for example "<package>:id/lblOr".
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than a null return, so callers of bind and inflate need no null check on
    // the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
