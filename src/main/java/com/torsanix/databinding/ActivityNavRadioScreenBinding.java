/*
 * Binds the six views of the activity_nav_radio_screen layout, four guidelines and two images,
 * through an inflate-then-bind path in which construction happens only after every id is found, so
 * no field is null.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;

public final class ActivityNavRadioScreenBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final Guideline guideline31;

  /**
   * imageView2 and topLogo2 are both cast to ImageView. A subclass in the layout passes, and
   * another view class throws ClassCastException.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView topLogo2;

  private ActivityNavRadioScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline26, @NonNull Guideline guideline27, @NonNull Guideline guideline30,
      @NonNull Guideline guideline31, @NonNull ImageView imageView2, @NonNull ImageView topLogo2) {
    this.rootView = rootView;
    this.guideline26 = guideline26;
    this.guideline27 = guideline27;
    this.guideline30 = guideline30;
    this.guideline31 = guideline31;
    this.imageView2 = imageView2;
    this.topLogo2 = topLogo2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_ attributes are not applied and the root is
   * returned detached.
   */
  @NonNull
  public static ActivityNavRadioScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since attaching is done by parent.addView
   * rather than by LayoutInflater.
   */
  @NonNull
  public static ActivityNavRadioScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nav_radio_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavRadioScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming that view.
    int id;
    // Lookups go guideline26 first and topLogo2 last, and the first absent id in that order is the
    // one reported.
    missingId: {
      id = R.id.guideline26;
      Guideline guideline26 = (Guideline) rootView.findViewById(id);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = (Guideline) rootView.findViewById(id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.guideline30;
      Guideline guideline30 = (Guideline) rootView.findViewById(id);
      if (guideline30 == null) {
        break missingId;
      }

      id = R.id.guideline31;
      Guideline guideline31 = (Guideline) rootView.findViewById(id);
      if (guideline31 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.topLogo2;
      ImageView topLogo2 = (ImageView) rootView.findViewById(id);
      if (topLogo2 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new ActivityNavRadioScreenBinding((ConstraintLayout) rootView, guideline26,
          guideline27, guideline30, guideline31, imageView2, topLogo2);
    }
    // getResourceName gives the id's package:type/entry name, so a missing imageView2 produces a
    // message ending id/imageView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
