/*
 * Binds the views of the activity_nav_expired_screen layout to typed fields under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind, and bind can also be used
 * alone on a tree that already exists. Both paths end in bind, which resolves each required view
 * by ID and returns a complete binding or throws an exception naming the first view it could not
 * find.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;

/**
 * Every public field is non-null after construction, because the single constructor call comes
 * only after bind's null checks.
 */
public final class ActivityNavExpiredScreenBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ConstraintLayout; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoToAccount;

  @NonNull
  public final Button btnRecheck;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline45;

  @NonNull
  public final FastPlayerAmazonBold lblAvailableVersion;

  @NonNull
  public final FastPlayerAmazonBold lblCurrentVersion;

  @NonNull
  public final FastPlayerAmazonBold lblMacAddress;

  @NonNull
  public final FastPlayerAmazonBold lblUpdateInfo;

  @NonNull
  public final FastPlayerAmazonBold lblUpdateInfo2;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Only copies references that bind has already checked; it does not validate them itself.
   */
  private ActivityNavExpiredScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGoToAccount, @NonNull Button btnRecheck, @NonNull Guideline guideline18,
      @NonNull Guideline guideline19, @NonNull Guideline guideline20, @NonNull Guideline guideline21,
      @NonNull Guideline guideline4, @NonNull Guideline guideline45,
      @NonNull FastPlayerAmazonBold lblAvailableVersion,
      @NonNull FastPlayerAmazonBold lblCurrentVersion, @NonNull FastPlayerAmazonBold lblMacAddress,
      @NonNull FastPlayerAmazonBold lblUpdateInfo, @NonNull FastPlayerAmazonBold lblUpdateInfo2,
      @NonNull ProgressBar progressBar2) {
    this.rootView = rootView;
    this.btnGoToAccount = btnGoToAccount;
    this.btnRecheck = btnRecheck;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.guideline20 = guideline20;
    this.guideline21 = guideline21;
    this.guideline4 = guideline4;
    this.guideline45 = guideline45;
    this.lblAvailableVersion = lblAvailableVersion;
    this.lblCurrentVersion = lblCurrentVersion;
    this.lblMacAddress = lblMacAddress;
    this.lblUpdateInfo = lblUpdateInfo;
    this.lblUpdateInfo2 = lblUpdateInfo2;
    this.progressBar2 = progressBar2;
  }

  /**
   * Returns the stored root, so callers share the same view object the fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout params from a parent are not applied and nothing is added
   * to a parent.
   */
  @NonNull
  public static ActivityNavExpiredScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavExpiredScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root; attachment is left false and done manually
    // below.
    View root = inflater.inflate(R.layout.activity_nav_expired_screen, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view with findViewById, which also matches rootView itself. A missing view
   * raises NullPointerException; a root that is not a ConstraintLayout raises ClassCastException
   * at the final cast.
   */
  @NonNull
  public static ActivityNavExpiredScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps past the return to the error code below. id keeps the last ID that was
    // tried, which is the one that failed.
    missingId: {
      id = R.id.btnGoToAccount;
      Button btnGoToAccount = rootView.findViewById(id);
      if (btnGoToAccount == null) {
        break missingId;
      }

      id = R.id.btnRecheck;
      Button btnRecheck = rootView.findViewById(id);
      if (btnRecheck == null) {
        break missingId;
      }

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

      // guideline4 is looked up after guideline21 despite its smaller number, so this order, not
      // the numbering, decides which view gets reported. Example: with both guideline4 and
      // lblMacAddress missing, the break here fires first and the message names guideline4.
      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline45;
      Guideline guideline45 = rootView.findViewById(id);
      if (guideline45 == null) {
        break missingId;
      }

      id = R.id.lblAvailableVersion;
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

      id = R.id.lblUpdateInfo2;
      FastPlayerAmazonBold lblUpdateInfo2 = rootView.findViewById(id);
      if (lblUpdateInfo2 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      // This is the last check; reaching the return below means every field is non-null.
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      return new ActivityNavExpiredScreenBinding((ConstraintLayout) rootView, btnGoToAccount,
          btnRecheck, guideline18, guideline19, guideline20, guideline21, guideline4, guideline45,
          lblAvailableVersion, lblCurrentVersion, lblMacAddress, lblUpdateInfo, lblUpdateInfo2,
          progressBar2);
    }
    // getResourceName converts the failing numeric ID into its readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, reflecting the null that the failed lookup returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
