/*
 * Binds the movie_category_fragment layout to its root ConstraintLayout and a single required
 * VerticalGridView. Both inflate overloads end in bind, which fails before construction if the
 * grid id is absent, so the field is never null.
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

public final class MovieCategoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalGridView movieGridView;

  private MovieCategoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalGridView movieGridView) {
    this.rootView = rootView;
    this.movieGridView = movieGridView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root rather than the parent, which bind needs, while
    // the parent still supplies layout params. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.movie_category_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieCategoryFragmentBinding bind(@NonNull View rootView) {
    VerticalGridView movieGridView = (VerticalGridView) rootView.findViewById(R.id.movieGridView);
    if (movieGridView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.movieGridView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the grid is found, so a missing grid is reported before a wrong
    // root type is.
    return new MovieCategoryFragmentBinding((ConstraintLayout) rootView, movieGridView);
  }
}
