/*
 * Binds the live category layout: a ConstraintLayout root containing a leanback VerticalGridView.
 * inflate builds the tree and calls bind, which looks up categoryGridView by id and returns the
 * binding, or throws a NullPointerException naming the id if it is absent.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;

/**
 * A view binding for the layout R.layout.live_category_normal_fragment.
 */
public final class LiveCategoryNormalFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalGridView categoryGridView;

  private LiveCategoryNormalFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalGridView categoryGridView) {
    this.rootView = rootView;
    this.categoryGridView = categoryGridView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCategoryNormalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCategoryNormalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes layout params; attachment follows and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_category_normal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCategoryNormalFragmentBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, but the labeled-block form still routes a null result to the
    // named-id error below.
    missingId: {
      id = R.id.categoryGridView;
      VerticalGridView categoryGridView = rootView.findViewById(id);
      if (categoryGridView == null) {
        break missingId;
      }

      return new LiveCategoryNormalFragmentBinding((ConstraintLayout) rootView, categoryGridView);
    }
    // For example, with no categoryGridView in the tree the message becomes "Missing required view
    // with ID: com.torsanix:id/categoryGridView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
