/*
 * Binds the category_on_screen_adapter_layout layout to a category name label and its root
 * container, found under a ConstraintLayout root. Both inflate overloads reach bind, which needs
 * only the label to be present, because the container is taken from the root directly. A missing
 * label ends in an exception that names its resource.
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

public final class CategoryOnScreenAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FastPlayerAmazonLight categoryName;

  @NonNull
  public final ConstraintLayout container;

  private CategoryOnScreenAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static CategoryOnScreenAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent calls addView on parent, so parent must be non-null then; with false,
   * parent only shapes the root's layout parameters.
   */
  @NonNull
  public static CategoryOnScreenAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout's root as the return value, so bind searches and casts the
    // card itself rather than its parent.
    View root = inflater.inflate(R.layout.category_on_screen_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryOnScreenAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The single lookup in this block is the only way to reach the exception path below.
    missingId: {
      id = R.id.categoryName;
      FastPlayerAmazonLight categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      // Not looked up but cast from the root, so the container field and getRoot return the same
      // view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new CategoryOnScreenAdapterLayoutBinding((ConstraintLayout) rootView, categoryName,
          container);
    }
    // Only categoryName can be missing here, so the message always names that id in
    // package:id/categoryName form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
