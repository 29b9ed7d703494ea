/*
 * Binds the favorites menu layout: one Guideline and four ImageViews under a root
 * ConstraintLayout. Instances come only from bind, reached directly or through the inflate
 * overloads, and every field is set once there.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;

public final class FavoriteMenuFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Held and null-checked like the ImageViews, so the layout must keep this guideline for bind to
   * succeed.
   */
  public final Guideline guideline7;

  public final ImageView iconLiveTv;

  public final ImageView iconMovie;

  public final ImageView iconRadio;

  public final ImageView iconSeries;

  private FavoriteMenuFragmentBinding(ConstraintLayout rootView,
      Guideline guideline7, ImageView iconLiveTv, ImageView iconMovie,
      ImageView iconRadio, ImageView iconSeries) {
    this.rootView = rootView;
    this.guideline7 = guideline7;
    this.iconLiveTv = iconLiveTv;
    this.iconMovie = iconMovie;
    this.iconRadio = iconRadio;
    this.iconSeries = iconSeries;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FavoriteMenuFragmentBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The result is unattached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static FavoriteMenuFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it is done explicitly below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.favorite_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks guideline7 first, then the four ImageViews in the order shown. If guideline7 and
   * iconRadio are both missing, the exception names guideline7.
   */
  public static FavoriteMenuFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.guideline7;
      Guideline guideline7 = (Guideline) rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.iconLiveTv;
      ImageView iconLiveTv = (ImageView) rootView.findViewById(id);
      if (iconLiveTv == null) {
        break missingId;
      }

      id = R.id.iconMovie;
      ImageView iconMovie = (ImageView) rootView.findViewById(id);
      if (iconMovie == null) {
        break missingId;
      }

      id = R.id.iconRadio;
      ImageView iconRadio = (ImageView) rootView.findViewById(id);
      if (iconRadio == null) {
        break missingId;
      }

      id = R.id.iconSeries;
      ImageView iconSeries = (ImageView) rootView.findViewById(id);
      if (iconSeries == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A wrong root class throws
      // ClassCastException here.
      return new FavoriteMenuFragmentBinding((ConstraintLayout) rootView, guideline7, iconLiveTv,
          iconMovie, iconRadio, iconSeries);
    }
    // Reached only by a break, with id set to the failed lookup. The resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
