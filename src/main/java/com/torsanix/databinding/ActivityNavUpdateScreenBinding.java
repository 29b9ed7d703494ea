/*
 * Holds typed references to the ten ID-tagged views of the activity_nav_update_screen layout, next
 * to its ConstraintLayout root. inflate loads the layout and passes the root to bind. bind looks
 * each view up by ID and builds the object only once every lookup succeeds; otherwise it throws an
 * exception that names the first absent ID. The references are set once at construction and stay
 * tied to that one view tree.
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

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * once a binding exists.
 */
public final class ActivityNavUpdateScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline21;

  /**
   * The four labels share one type and are told apart only by ID, so each must be assigned from
   * its own R.id entry in bind.
   */
  @NonNull
  public final FastPlayerAmazonBold lblAvailableVersion;

  @NonNull
  public final FastPlayerAmazonBold lblCurrentVersion;

  @NonNull
  public final FastPlayerAmazonBold lblMacAddress;

  @NonNull
  public final FastPlayerAmazonBold lblUpdateInfo;

  @NonNull
  public final ImageView logoCenter;

  @NonNull
  public final ProgressBar progressUpdate;

  private ActivityNavUpdateScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline18, @NonNull Guideline guideline19, @NonNull Guideline guideline20,
      @NonNull Guideline guideline21, @NonNull FastPlayerAmazonBold lblAvailableVersion,
      @NonNull FastPlayerAmazonBold lblCurrentVersion, @NonNull FastPlayerAmazonBold lblMacAddress,
      @NonNull FastPlayerAmazonBold lblUpdateInfo, @NonNull ImageView logoCenter,
      @NonNull ProgressBar progressUpdate) {
    this.rootView = rootView;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.guideline20 = guideline20;
    this.guideline21 = guideline21;
    this.lblAvailableVersion = lblAvailableVersion;
    this.lblCurrentVersion = lblCurrentVersion;
    this.lblMacAddress = lblMacAddress;
    this.lblUpdateInfo = lblUpdateInfo;
    this.logoCenter = logoCenter;
    this.progressUpdate = progressUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavUpdateScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavUpdateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. The false flag keeps the
    // returned view as the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_nav_update_screen, parent, false);
    // Requires a non-null parent when true; parent.addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavUpdateScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order, so this order decides which ID gets reported. If guideline19
      // and progressUpdate are both absent, the block exits at guideline19 and the message names
      // guideline19.
      id = R.id.guideline18;
      Guideline guideline18 = rootView.findViewById(id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = rootView.findViewById(id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = rootView.findViewById(id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline21;
      Guideline guideline21 = rootView.findViewById(id);
      if (guideline21 == null) {
        break missingId;
      }

      id = R.id.lblAvailableVersion;
      // findViewById casts to the local's type, so a view with this ID that is not a
      // FastPlayerAmazonBold fails with ClassCastException at this assignment.
      FastPlayerAmazonBold lblAvailableVersion = rootView.findViewById(id);
      if (lblAvailableVersion == null) {
        break missingId;
      }

      id = R.id.lblCurrentVersion;
      FastPlayerAmazonBold lblCurrentVersion = rootView.findViewById(id);
      if (lblCurrentVersion == null) {
        break missingId;
      }

      id = R.id.lblMacAddress;
      FastPlayerAmazonBold lblMacAddress = rootView.findViewById(id);
      if (lblMacAddress == null) {
        break missingId;
      }

      id = R.id.lblUpdateInfo;
      FastPlayerAmazonBold lblUpdateInfo = rootView.findViewById(id);
      if (lblUpdateInfo == null) {
        break missingId;
      }

      id = R.id.logoCenter;
      ImageView logoCenter = rootView.findViewById(id);
      if (logoCenter == null) {
        break missingId;
      }

      id = R.id.progressUpdate;
      ProgressBar progressUpdate = rootView.findViewById(id);
      if (progressUpdate == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even when every child was found.
      return new ActivityNavUpdateScreenBinding((ConstraintLayout) rootView, guideline18,
          guideline19, guideline20, guideline21, lblAvailableVersion, lblCurrentVersion,
          lblMacAddress, lblUpdateInfo, logoCenter, progressUpdate);
    }
    // Turns the numeric id still held from the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
