/*
 * Binds the on_screen_category_fragment_layout layout, whose root is a ConstraintLayout with one
 * required Leanback VerticalGridView. inflate produces the root and bind checks that the grid
 * exists before building the binding.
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

public final class OnScreenCategoryFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only bound child, so bind has a single lookup that can fail.
   */
  @NonNull
  public final VerticalGridView categoryGridView;

  private OnScreenCategoryFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static OnScreenCategoryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnScreenCategoryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than parent; attaching is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.on_screen_category_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnScreenCategoryFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.categoryGridView;
      // The result is cast to VerticalGridView, so a view with this id of another class throws
      // ClassCastException instead of reaching the missing-id path.
      VerticalGridView categoryGridView = rootView.findViewById(id);
      if (categoryGridView == null) {
        break missingId;
      }

      // The root is cast only after the grid is found, so a missing grid is reported by id even
      // when the root type is also wrong.
      return new OnScreenCategoryFragmentLayoutBinding((ConstraintLayout) rootView,
          categoryGridView);
    }
    // A missing grid gives a message ending in id/categoryGridView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
