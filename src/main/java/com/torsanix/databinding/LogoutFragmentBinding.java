/*
 * Binds the logout_fragment layout to two buttons, a label of a custom font view type and a check
 * box, all held alongside the root ConstraintLayout. inflate creates the tree and hands it to
 * bind, which requires all four ids to be present before any instance is created.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAgencyBold;

public final class LogoutFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNo3;

  @NonNull
  public final Button btnYes2;

  @NonNull
  public final FastPlayerAgencyBold lblExitApplication;

  @NonNull
  public final CheckBox remeberMe;

  private LogoutFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNo3,
      @NonNull Button btnYes2, @NonNull FastPlayerAgencyBold lblExitApplication,
      @NonNull CheckBox remeberMe) {
    this.rootView = rootView;
    this.btnNo3 = btnNo3;
    this.btnYes2 = btnYes2;
    this.lblExitApplication = lblExitApplication;
    this.remeberMe = remeberMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater uses the parent only for layout params and returns
    // the layout root, so bind always gets the root. Attaching is then done by hand, and a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.logout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order btnNo3, btnYes2, lblExitApplication, remeberMe. The first null ends
    // the block with id still set to that view's id, so a layout lacking both buttons reports only
    // btnNo3.
    missingId: {
      id = R.id.btnNo3;
      Button btnNo3 = (Button) rootView.findViewById(id);
      if (btnNo3 == null) {
        break missingId;
      }
      id = R.id.btnYes2;
      Button btnYes2 = (Button) rootView.findViewById(id);
      if (btnYes2 == null) {
        break missingId;
      }
      id = R.id.lblExitApplication;
      FastPlayerAgencyBold lblExitApplication = (FastPlayerAgencyBold) rootView.findViewById(id);
      if (lblExitApplication == null) {
        break missingId;
      }
      id = R.id.remeberMe;
      CheckBox remeberMe = (CheckBox) rootView.findViewById(id);
      if (remeberMe == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout here. A layout with another root type throws
      // ClassCastException instead of the missing-view exception.
      return new LogoutFragmentBinding((ConstraintLayout) rootView, btnNo3, btnYes2,
          lblExitApplication, remeberMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
