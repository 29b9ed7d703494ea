/*
 * Wraps the root ConstraintLayout of the activity_nav_stripe_expired layout, which has no child
 * views looked up by ID. Both inflate overloads load the layout and pass the result to bind, and
 * bind can also be called directly on a view the caller already has.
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

public final class ActivityNavStripeExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityNavStripeExpiredBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavStripeExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavStripeExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters while inflate still
    // returns the layout's own root. Attaching is done by hand below, so attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_nav_stripe_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavStripeExpiredBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on a null root, this explicit check is what rejects one.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityNavStripeExpiredBinding((ConstraintLayout) rootView);
  }
}
