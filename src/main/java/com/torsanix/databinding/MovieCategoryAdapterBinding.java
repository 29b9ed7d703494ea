/*
 * Binds the movie_category_adapter layout, keeping the root ConstraintLayout and one required view
 * of a custom font class. The containers field and getRoot refer to the same root object, so
 * changes made through either act on one view. inflate hands off to bind after inflating, and bind
 * is also the entry point for a tree that is already inflated.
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

public final class MovieCategoryAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FastPlayerAmazonLight categoryName;

  @NonNull
  public final ConstraintLayout containers;

  private MovieCategoryAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FastPlayerAmazonLight categoryName, @NonNull ConstraintLayout containers) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.containers = containers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieCategoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieCategoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.movie_category_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieCategoryAdapterBinding bind(@NonNull View rootView) {
    // categoryName is the only view looked up. If it is absent, its numeric id is turned into a
    // resource name for the NullPointerException message.
    FastPlayerAmazonLight categoryName =
        (FastPlayerAmazonLight) rootView.findViewById(R.id.categoryName);
    if (categoryName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.categoryName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // containers is not searched for: it is the root cast to ConstraintLayout, so a root of
    // another type throws ClassCastException here.
    ConstraintLayout containers = (ConstraintLayout) rootView;

    return new MovieCategoryAdapterBinding((ConstraintLayout) rootView, categoryName, containers);
  }
}
