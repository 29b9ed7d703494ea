/*
 * Binds the card_movie_random layout to an image, a name label and the root container. bind takes
 * the container straight from the root, then looks up the image and the label by id, throwing on
 * the first one absent. Because containerChannels is the root itself, it refers to the same view
 * that getRoot returns.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;

public final class CardMovieRandomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerChannels;

  @NonNull
  public final ImageView imgMovies;

  @NonNull
  public final FastPlayerAmazonLight moviesName;

  private CardMovieRandomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerChannels, @NonNull ImageView imgMovies,
      @NonNull FastPlayerAmazonLight moviesName) {
    this.rootView = rootView;
    this.containerChannels = containerChannels;
    this.imgMovies = imgMovies;
    this.moviesName = moviesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMovieRandomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMovieRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching through the inflater keeps the layout's root as the return value for bind; a
    // true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.card_movie_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMovieRandomBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // Taken from the root by a cast before any lookup, so it cannot be missing. id is still
      // unassigned at this point; the code compiles only because every break follows an assignment
      // to id, so a new break placed above the first assignment would not compile.
      ConstraintLayout containerChannels = (ConstraintLayout) rootView;

      id = R.id.imgMovies;
      ImageView imgMovies = rootView.findViewById(id);
      if (imgMovies == null) {
        break missingId;
      }

      id = R.id.moviesName;
      FastPlayerAmazonLight moviesName = rootView.findViewById(id);
      if (moviesName == null) {
        break missingId;
      }

      return new CardMovieRandomBinding((ConstraintLayout) rootView, containerChannels, imgMovies,
          moviesName);
    }
    // Reached only from a break. For example, if imgMovies is found but moviesName is not, id is
    // R.id.moviesName and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
