/*
 * Binds the reset_device_fragment layout: a ConstraintLayout root with two buttons and three text
 * views in the app's FastPlayerAmazonBold class. inflate creates the root and passes it to bind.
 * bind looks up the five views in the order btnNo3, btnYes2, lblExitApplication, textView5,
 * textView6. It stops at the first one that is absent and throws with that id's resource name;
 * otherwise it stores all five in the immutable binding.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;

public final class ResetDeviceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null whenever an instance exists, since the private constructor is reached only after bind
   * has found every view.
   */
  @NonNull
  public final Button btnNo3;

  @NonNull
  public final Button btnYes2;

  /**
   * The three text fields must each be FastPlayerAmazonBold or a subclass; a plain TextView with
   * one of these ids fails with ClassCastException in bind.
   */
  @NonNull
  public final FastPlayerAmazonBold lblExitApplication;

  @NonNull
  public final FastPlayerAmazonBold textView5;

  @NonNull
  public final FastPlayerAmazonBold textView6;

  /**
   * Stores the views exactly as bind found them, with no checks of its own.
   */
  private ResetDeviceFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNo3,
      @NonNull Button btnYes2, @NonNull FastPlayerAmazonBold lblExitApplication,
      @NonNull FastPlayerAmazonBold textView5, @NonNull FastPlayerAmazonBold textView6) {
    this.rootView = rootView;
    this.btnNo3 = btnNo3;
    this.btnYes2 = btnYes2;
    this.lblExitApplication = lblExitApplication;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned for binding; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.reset_device_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetDeviceFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      // The first lookup, so a layout missing every view reports btnNo3 only.
      id = R.id.btnNo3;
      Button btnNo3 = rootView.findViewById(id);
      if (btnNo3 == null) {
        break missingId;
      }

      id = R.id.btnYes2;
      Button btnYes2 = rootView.findViewById(id);
      if (btnYes2 == null) {
        break missingId;
      }

      id = R.id.lblExitApplication;
      FastPlayerAmazonBold lblExitApplication = rootView.findViewById(id);
      if (lblExitApplication == null) {
        break missingId;
      }

      // If only textView5 were absent, bind would get past both buttons and lblExitApplication and
      // then break with id set to textView5.
      id = R.id.textView5;
      FastPlayerAmazonBold textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      FastPlayerAmazonBold textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast here and must be a
      // ConstraintLayout.
      return new ResetDeviceFragmentBinding((ConstraintLayout) rootView, btnNo3, btnYes2,
          lblExitApplication, textView5, textView6);
    }
    // Resolves the id left over from the break, such as textView5, into its package:id/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
