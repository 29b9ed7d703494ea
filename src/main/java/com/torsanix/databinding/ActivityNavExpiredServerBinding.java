/*
 * Gives typed access to the views of the activity_nav_expired_server layout, all held under one
 * ConstraintLayout root. A caller either inflates the layout through inflate, which hands the new
 * root to bind, or calls bind on a tree that already exists. bind looks up each required view by
 * ID in a fixed order, stops at the first one it cannot find, and throws an exception naming it.
 * Otherwise it passes all the views to the private constructor. The resulting object is immutable
 * and shares its view references with the live tree, so changes made through the fields show on
 * screen.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;

/**
 * Each public field is final and non-null, because the constructor is private and bind calls it
 * only after every lookup succeeds.
 */
public final class ActivityNavExpiredServerBinding implements ViewBinding {
  /**
   * The same ConstraintLayout that bind cast from its argument; it is exposed only through
   * getRoot.
   */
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

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final FastPlayerAmazonBold lblAvailableVersion;

  @NonNull
  public final FastPlayerAmazonBold lblAvailableVersion2;

  @NonNull
  public final FastPlayerAmazonBold lblAvailableVersion3;

  @NonNull
  public final FastPlayerAmazonBold lblCurrentVersion;

  @NonNull
  public final FastPlayerAmazonBold lblMacAddress;

  @NonNull
  public final FastPlayerAmazonBold lblUpdateAccount;

  @NonNull
  public final FastPlayerAmazonBold lblUserAccountStatus;

  @NonNull
  public final FastPlayerAmazonBold lblUserExpiration;

  @NonNull
  public final FastPlayerAmazonBold lblUserServer;

  /**
   * These four are typed as plain TextView, unlike the FastPlayerAmazonBold fields above and
   * below.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final FastPlayerAmazonBold userServerAddress;

  /**
   * Stores the references in the same order bind passes them. The parameters are positional, so a
   * change to the field list must keep bind's argument order in step.
   */
  private ActivityNavExpiredServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline18, @NonNull Guideline guideline19, @NonNull Guideline guideline20,
      @NonNull Guideline guideline21, @NonNull Guideline guideline4, @NonNull ImageView imageView3,
      @NonNull FastPlayerAmazonBold lblAvailableVersion,
      @NonNull FastPlayerAmazonBold lblAvailableVersion2,
      @NonNull FastPlayerAmazonBold lblAvailableVersion3,
      @NonNull FastPlayerAmazonBold lblCurrentVersion, @NonNull FastPlayerAmazonBold lblMacAddress,
      @NonNull FastPlayerAmazonBold lblUpdateAccount,
      @NonNull FastPlayerAmazonBold lblUserAccountStatus,
      @NonNull FastPlayerAmazonBold lblUserExpiration, @NonNull FastPlayerAmazonBold lblUserServer,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull FastPlayerAmazonBold userServerAddress) {
    this.rootView = rootView;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.guideline20 = guideline20;
    this.guideline21 = guideline21;
    this.guideline4 = guideline4;
    this.imageView3 = imageView3;
    this.lblAvailableVersion = lblAvailableVersion;
    this.lblAvailableVersion2 = lblAvailableVersion2;
    this.lblAvailableVersion3 = lblAvailableVersion3;
    this.lblCurrentVersion = lblCurrentVersion;
    this.lblMacAddress = lblMacAddress;
    this.lblUpdateAccount = lblUpdateAccount;
    this.lblUserAccountStatus = lblUserAccountStatus;
    this.lblUserExpiration = lblUserExpiration;
    this.lblUserServer = lblUserServer;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.userServerAddress = userServerAddress;
  }

  /**
   * Returns the stored root reference, not a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root's layout params are not resolved
   * against a parent.
   */
  @NonNull
  public static ActivityNavExpiredServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavExpiredServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation; the parent only supplies layout params, and adding
    // the root happens just below when requested.
    View root = inflater.inflate(R.layout.activity_nav_expired_server, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree containing these IDs. findViewById matches rootView itself first and then
   * searches its descendants.
   */
  @NonNull
  public static ActivityNavExpiredServerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one shared exit. A break skips the return and
    // lands on the error code, while a full pass returns from inside the block.
    missingId: {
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

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.lblAvailableVersion;
      FastPlayerAmazonBold lblAvailableVersion = rootView.findViewById(id);
      if (lblAvailableVersion == null) {
        break missingId;
      }

      id = R.id.lblAvailableVersion2;
      FastPlayerAmazonBold lblAvailableVersion2 = rootView.findViewById(id);
      if (lblAvailableVersion2 == null) {
        break missingId;
      }

      id = R.id.lblAvailableVersion3;
      FastPlayerAmazonBold lblAvailableVersion3 = rootView.findViewById(id);
      if (lblAvailableVersion3 == null) {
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

      id = R.id.lblUpdateAccount;
      FastPlayerAmazonBold lblUpdateAccount = rootView.findViewById(id);
      if (lblUpdateAccount == null) {
        break missingId;
      }

      id = R.id.lblUserAccountStatus;
      FastPlayerAmazonBold lblUserAccountStatus = rootView.findViewById(id);
      if (lblUserAccountStatus == null) {
        break missingId;
      }

      // Example: if lblUserExpiration and textView are both missing, the lookups before this one
      // succeed, the break here leaves id as R.id.lblUserExpiration, and only that view is named.
      // textView is never looked up.
      id = R.id.lblUserExpiration;
      FastPlayerAmazonBold lblUserExpiration = rootView.findViewById(id);
      if (lblUserExpiration == null) {
        break missingId;
      }

      id = R.id.lblUserServer;
      FastPlayerAmazonBold lblUserServer = rootView.findViewById(id);
      if (lblUserServer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // The last lookup; only when this one succeeds does control reach the constructor call.
      id = R.id.userServerAddress;
      FastPlayerAmazonBold userServerAddress = rootView.findViewById(id);
      if (userServerAddress == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup passes. A root of another type
      // that has all the IDs fails here with ClassCastException, while one missing an ID fails
      // earlier with NullPointerException.
      return new ActivityNavExpiredServerBinding((ConstraintLayout) rootView, guideline18,
          guideline19, guideline20, guideline21, guideline4, imageView3, lblAvailableVersion,
          lblAvailableVersion2, lblAvailableVersion3, lblCurrentVersion, lblMacAddress,
          lblUpdateAccount, lblUserAccountStatus, lblUserExpiration, lblUserServer, textView,
          textView2, textView4, textView5, userServerAddress);
    }
    // Reached only through a break. getResourceName maps the numeric ID that failed to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends that resource name, so the first missing view can be identified from the
    // exception alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
