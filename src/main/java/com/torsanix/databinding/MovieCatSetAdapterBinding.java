/*
 * Binds the movie_cat_set_adapter layout to one required text view of a custom font class, with
 * the root ConstraintLayout exposed both through getRoot and as the container field. inflate
 * produces a detached tree, or attaches it when asked, and bind wires the fields.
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

public final class MovieCatSetAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FastPlayerAmazonLight categoryName;

  @NonNull
  public final ConstraintLayout container;

  private MovieCatSetAdapterBinding(@NonNull ConstraintLayout rootView,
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
  public static MovieCatSetAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieCatSetAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return the layout root, not the parent, which bind
    // requires. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.movie_cat_set_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieCatSetAdapterBinding bind(@NonNull View rootView) {
    // Only categoryName is searched for. With one required view, a plain null check replaces the
    // labelled block and throws with the view's resource name.
    FastPlayerAmazonLight categoryName =
        (FastPlayerAmazonLight) rootView.findViewById(R.id.categoryName);
    if (categoryName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.categoryName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // container is the root itself, so container and getRoot() are the same object. A root that is
    // not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new MovieCatSetAdapterBinding((ConstraintLayout) rootView, categoryName, container);
  }
}
