/*
 * Binds the nav_live_cat_adapter layout, whose root is a ConstraintLayout with one required
 * categoryName text view. inflate creates the root and passes it to bind, which either builds the
 * binding or throws with the missing id's resource name.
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
import com.torsanix.custom.fonts.FastPlayerAmazonLight;

public final class NavLiveCatAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FastPlayerAmazonLight categoryName;

  /**
   * The same object as rootView, not looked up by id, so it cannot be missing.
   */
  @NonNull
  public final ConstraintLayout container;

  private NavLiveCatAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FastPlayerAmazonLight categoryName, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavLiveCatAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavLiveCatAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned for binding; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_live_cat_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavLiveCatAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.categoryName;
      FastPlayerAmazonLight categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      // The root doubles as container, so after categoryName is found the only remaining failure
      // is a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new NavLiveCatAdapterBinding((ConstraintLayout) rootView, categoryName, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
