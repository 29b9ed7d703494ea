/*
 * Gives typed access to the series_category_fragment layout, whose ConstraintLayout root must
 * contain one VerticalGridView with ID movieGridView. inflate builds and optionally attaches the
 * tree, then bind looks up that single child and stores it with the root; if it is absent, bind
 * throws a NullPointerException naming the ID.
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

public final class SeriesCategoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalGridView movieGridView;

  private SeriesCategoryFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static SeriesCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the addView below attaches, and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.series_category_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesCategoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.movieGridView;
      VerticalGridView movieGridView = rootView.findViewById(id);
      if (movieGridView == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a ConstraintLayout, even though the
      // grid was found.
      return new SeriesCategoryFragmentBinding((ConstraintLayout) rootView, movieGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
