/*
 * Binds the menu_series_fragment layout to three image views and three text views under a
 * ConstraintLayout root. inflate builds the tree from the resource and hands it to bind, which
 * checks each id in a fixed order and constructs the immutable holder only when all six are found.
 * The fields are public and final, so callers read the views directly and cannot swap them after
 * binding.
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

public final class MenuSeriesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The image fields are typed as ImageView, so the layout may use any ImageView subtype and the
   * cast in bind still succeeds.
   */
  @NonNull
  public final ImageView btnNewMovie;

  @NonNull
  public final ImageView btnSearchAll;

  @NonNull
  public final ImageView btnSearchMovie;

  @NonNull
  public final TextView lblAllMovie;

  @NonNull
  public final TextView lblNewMov;

  @NonNull
  public final TextView lblSearchCat;

  private MenuSeriesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnNewMovie, @NonNull ImageView btnSearchAll,
      @NonNull ImageView btnSearchMovie, @NonNull TextView lblAllMovie, @NonNull TextView lblNewMov,
      @NonNull TextView lblSearchCat) {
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
  public static MenuSeriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSeriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and the inflater returns the detached root that bind
    // needs. Attaching is done by hand afterwards, and a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.menu_series_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSeriesFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups run in constructor order, and the first null breaks out with id naming that
    // view. For example, if only lblNewMov is missing, the first four lookups succeed, id becomes
    // R.id.lblNewMov, and the exception reports it.
    missingId: {
      id = R.id.btnNewMovie;
      ImageView btnNewMovie = (ImageView) rootView.findViewById(id);
      if (btnNewMovie == null) {
        break missingId;
      }
      id = R.id.btnSearchAll;
      ImageView btnSearchAll = (ImageView) rootView.findViewById(id);
      if (btnSearchAll == null) {
        break missingId;
      }
      id = R.id.btnSearchMovie;
      ImageView btnSearchMovie = (ImageView) rootView.findViewById(id);
      if (btnSearchMovie == null) {
        break missingId;
      }
      id = R.id.lblAllMovie;
      TextView lblAllMovie = (TextView) rootView.findViewById(id);
      if (lblAllMovie == null) {
        break missingId;
      }
      id = R.id.lblNewMov;
      TextView lblNewMov = (TextView) rootView.findViewById(id);
      if (lblNewMov == null) {
        break missingId;
      }
      id = R.id.lblSearchCat;
      TextView lblSearchCat = (TextView) rootView.findViewById(id);
      if (lblSearchCat == null) {
        break missingId;
      }
      return new MenuSeriesFragmentBinding((ConstraintLayout) rootView, btnNewMovie, btnSearchAll,
          btnSearchMovie, lblAllMovie, lblNewMov, lblSearchCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
