/*
 * Binds the category_live_normal_adapter_layout layout to a category name label and its root
 * container. inflate delegates to bind, which looks up the label by id and throws if it is absent.
 * The container needs no lookup, so the label is the only view whose absence can cause the
 * exception.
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

public final class CategoryLiveNormalAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FastPlayerAmazonLight categoryName;

  @NonNull
  public final ConstraintLayout container;

  private CategoryLiveNormalAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static CategoryLiveNormalAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null for the addView call; with false, parent
   * only lends layout parameters, and the inflater returns the layout's own root for bind.
   */
  @NonNull
  public static CategoryLiveNormalAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_live_normal_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryLiveNormalAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // categoryName is the only lookup in this block, so a break here always means that view is
    // missing.
    missingId: {
      id = R.id.categoryName;
      FastPlayerAmazonLight categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      // The container is the root itself, cast to ConstraintLayout; it and rootView end up as the
      // same object in the binding.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new CategoryLiveNormalAdapterLayoutBinding((ConstraintLayout) rootView, categoryName,
          container);
    }
    // Since only categoryName is searched, the message always carries that id's full resource
    // name, of the form package:id/categoryName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
