/*
 * Gives typed access to the series_live_cat_adapter layout, whose ConstraintLayout root holds a
 * child with ID categoryName. bind looks up only that child; container is not looked up but is the
 * root itself, so container, rootView and getRoot all refer to one object.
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

public final class SeriesLiveCatAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FastPlayerAmazonLight categoryName;

  @NonNull
  public final ConstraintLayout container;

  private SeriesLiveCatAdapterBinding(@NonNull ConstraintLayout rootView,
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
  public static SeriesLiveCatAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesLiveCatAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.series_live_cat_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesLiveCatAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryName;
      FastPlayerAmazonLight categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      // No findViewById here, so container can never be the missing view; the cast throws
      // ClassCastException if the root is not a ConstraintLayout, before any binding is made.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new SeriesLiveCatAdapterBinding((ConstraintLayout) rootView, categoryName, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
