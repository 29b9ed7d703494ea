/*
 * Binds the movie menu layout, holding typed references to its three image buttons and three
 * labels. inflate creates the layout and passes its root to bind, while bind can also be called on
 * a view that is already inflated. bind finds every child in a fixed order and throws naming the
 * first one absent, so a returned object never holds a null field. getRoot returns the
 * ConstraintLayout for the caller to attach.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;

public final class MovieMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnNewMovie;

  @NonNull
  public final ImageView btnSearchAll;

  @NonNull
  public final ImageView btnSearchMovie;

  /**
   * A plain TextView, unlike the two custom font labels below it.
   */
  @NonNull
  public final TextView lblAllMovie;

  @NonNull
  public final FastPlayerAmazonLight lblNewMov;

  @NonNull
  public final FastPlayerAmazonLight lblSearchCat;

  /**
   * Private so that only bind creates instances, after all six lookups succeed.
   */
  private MovieMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnNewMovie, @NonNull ImageView btnSearchAll,
      @NonNull ImageView btnSearchMovie, @NonNull TextView lblAllMovie,
      @NonNull FastPlayerAmazonLight lblNewMov, @NonNull FastPlayerAmazonLight lblSearchCat) {
    this.rootView = rootView;
    this.btnNewMovie = btnNewMovie;
    this.btnSearchAll = btnSearchAll;
    this.btnSearchMovie = btnSearchMovie;
    this.lblAllMovie = lblAllMovie;
    this.lblNewMov = lblNewMov;
    this.lblSearchCat = lblSearchCat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.movie_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieMenuFragmentBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so it still holds the failing ID after a break.
    int id;
    missingId: {
      id = R.id.btnNewMovie;
      ImageView btnNewMovie = rootView.findViewById(id);
      if (btnNewMovie == null) {
        break missingId;
      }

      id = R.id.btnSearchAll;
      ImageView btnSearchAll = rootView.findViewById(id);
      if (btnSearchAll == null) {
        break missingId;
      }

      id = R.id.btnSearchMovie;
      ImageView btnSearchMovie = rootView.findViewById(id);
      if (btnSearchMovie == null) {
        break missingId;
      }

      id = R.id.lblAllMovie;
      TextView lblAllMovie = rootView.findViewById(id);
      if (lblAllMovie == null) {
        break missingId;
      }

      id = R.id.lblNewMov;
      FastPlayerAmazonLight lblNewMov = rootView.findViewById(id);
      if (lblNewMov == null) {
        break missingId;
      }

      id = R.id.lblSearchCat;
      FastPlayerAmazonLight lblSearchCat = rootView.findViewById(id);
      if (lblSearchCat == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new MovieMenuFragmentBinding((ConstraintLayout) rootView, btnNewMovie, btnSearchAll,
          btnSearchMovie, lblAllMovie, lblNewMov, lblSearchCat);
    }
    // Resolves the numeric ID to its package:type/entry name, so a missing search label yields a
    // message ending in id/lblSearchCat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
