/*
 * Binds the blank_account_fragment layout: its ConstraintLayout root and one view,
 * lblBlankMessage. inflate loads the layout and passes it to bind. bind returns a binding only if
 * lblBlankMessage is found and is a FastPlayerAmazonBold.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;

public final class BlankAccountFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FastPlayerAmazonBold lblBlankMessage;

  private BlankAccountFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FastPlayerAmazonBold lblBlankMessage) {
    this.rootView = rootView;
    this.lblBlankMessage = lblBlankMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlankAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlankAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is explicit below, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.blank_account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlankAccountFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.lblBlankMessage;
      FastPlayerAmazonBold lblBlankMessage = rootView.findViewById(id);
      if (lblBlankMessage == null) {
        break missingId;
      }

      // The constructor call sits inside the block because lblBlankMessage is only in scope there.
      return new BlankAccountFragmentBinding((ConstraintLayout) rootView, lblBlankMessage);
    }
    // Reached only when lblBlankMessage was not found, so the message always names that one ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
