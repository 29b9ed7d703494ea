/*
 * Keeps typed references to the six child views of the activity_nav_settings layout: two frame
 * containers and four guidelines. Either inflate method ends in bind, which looks up each child by
 * id, throws if one is missing, and otherwise builds the object around the given root.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;

/**
 * Every field is final and non-null once construction succeeds, because bind rejects any missing
 * child before calling the private constructor.
 */
public final class ActivityNavSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout accountContainer;

  @NonNull
  public final FrameLayout accountLeftMenu;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final Guideline guideline25;

  /**
   * Private, so instances come only from bind after all six lookups have succeeded.
   */
  private ActivityNavSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout accountContainer, @NonNull FrameLayout accountLeftMenu,
      @NonNull Guideline guideline22, @NonNull Guideline guideline23, @NonNull Guideline guideline24,
      @NonNull Guideline guideline25) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.accountLeftMenu = accountLeftMenu;
    this.guideline22 = guideline22;
    this.guideline23 = guideline23;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root; parent, if given, only
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_nav_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first null, leaving id on that view. If
    // guideline23 is missing, the message names guideline23 and guideline24 and guideline25 are
    // never searched.
    missingId: {
      id = R.id.accountContainer;
      FrameLayout accountContainer = rootView.findViewById(id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.accountLeftMenu;
      FrameLayout accountLeftMenu = rootView.findViewById(id);
      if (accountLeftMenu == null) {
        break missingId;
      }

      id = R.id.guideline22;
      Guideline guideline22 = rootView.findViewById(id);
      if (guideline22 == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = rootView.findViewById(id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = rootView.findViewById(id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = rootView.findViewById(id);
      if (guideline25 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ActivityNavSettingsBinding((ConstraintLayout) rootView, accountContainer,
          accountLeftMenu, guideline22, guideline23, guideline24, guideline25);
    }
    // Resolves the failing id to its resource name for the message; reached only through a break,
    // never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
