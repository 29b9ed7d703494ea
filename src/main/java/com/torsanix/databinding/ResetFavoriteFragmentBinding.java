/*
 * Gives typed access to the reset_favorite_fragment layout. inflate builds the view tree,
 * optionally adds it to a parent and passes the root to bind, which finds four required children
 * by ID and keeps them with the root in one immutable object. A missing ID makes bind throw,
 * naming that ID.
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

public final class ResetFavoriteFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNo3;

  @NonNull
  public final Button btnYes2;

  @NonNull
  public final FastPlayerAmazonBold lblExitApplication;

  @NonNull
  public final FastPlayerAmazonBold textView5;

  private ResetFavoriteFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNo3,
      @NonNull Button btnYes2, @NonNull FastPlayerAmazonBold lblExitApplication,
      @NonNull FastPlayerAmazonBold textView5) {
    this.rootView = rootView;
    this.btnNo3 = btnNo3;
    this.btnYes2 = btnYes2;
    this.lblExitApplication = lblExitApplication;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build the root's layout params, while false leaves attaching to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reset_favorite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetFavoriteFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view: with btnNo3
    // found but btnYes2 absent, the message names btnYes2 and the last two IDs go unchecked.
    missingId: {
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

      id = R.id.textView5;
      FastPlayerAmazonBold textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even with all children
      // found.
      return new ResetFavoriteFragmentBinding((ConstraintLayout) rootView, btnNo3, btnYes2,
          lblExitApplication, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
