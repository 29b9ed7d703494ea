/*
 * Binds the layout setings_movie_categ to its ConstraintLayout root and three typed children:
 * imageView6, imageView9 and the HorizontalGridView movieCategory. Both inflate methods end in
 * bind, which looks the children up in that order and throws a NullPointerException naming the
 * first absent ID.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;

public final class SetingsMovieCategBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final HorizontalGridView movieCategory;

  private SetingsMovieCategBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView6, @NonNull ImageView imageView9,
      @NonNull HorizontalGridView movieCategory) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.imageView9 = imageView9;
    this.movieCategory = movieCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetingsMovieCategBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetingsMovieCategBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout parameters; the
    // addView below does the attach, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.setings_movie_categ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetingsMovieCategBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set. For example, a tree with both images but no
    // movieCategory reports the resource name of R.id.movieCategory.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.movieCategory;
      HorizontalGridView movieCategory = rootView.findViewById(id);
      if (movieCategory == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other class throws a ClassCastException,
      // even though all three children were found.
      return new SetingsMovieCategBinding((ConstraintLayout) rootView, imageView6, imageView9,
          movieCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
