/*
 * Holds typed references to the thirteen ID-tagged views of the activity_store layout, next to its
 * ConstraintLayout root. inflate loads the layout and passes the root to bind. bind looks up each
 * view by ID in declaration order and constructs the binding only when all are present; the first
 * absent one ends the lookups with an exception naming it. Fields are final and set once, so they
 * refer to that one view tree for the binding's whole life.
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
import com.torsanix.custom.fonts.FastPlayerAmazonLight;
import com.torsanix.custom.fonts.FastPlayerAmazonThin;

/**
 * The private constructor leaves bind as the only way to get an instance, so every field is
 * non-null in any instance.
 */
public final class ActivityStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline74;

  @NonNull
  public final Guideline guideline75;

  @NonNull
  public final Guideline guideline76;

  @NonNull
  public final Guideline guideline77;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final FastPlayerAmazonLight lblWebPass2;

  @NonNull
  public final FastPlayerAmazonLight lblWebUser2;

  /**
   * The required view class comes from the field type, not the ID: the view with this ID must be a
   * FastPlayerAmazonLight, or bind throws ClassCastException.
   */
  @NonNull
  public final FastPlayerAmazonLight uniboxAgencyBold19;

  @NonNull
  public final FastPlayerAmazonLight uniboxAgencyBold22;

  @NonNull
  public final FastPlayerAmazonLight uniboxAgencyBold23;

  /**
   * These three must be FastPlayerAmazonThin views, a different class from the
   * FastPlayerAmazonLight fields above.
   */
  @NonNull
  public final FastPlayerAmazonThin uniboxAmazonThin3;

  @NonNull
  public final FastPlayerAmazonThin uniboxAmazonThin4;

  @NonNull
  public final FastPlayerAmazonThin uniboxAmazonThin5;

  /**
   * Arguments are positional and several neighbours share a type, such as the three
   * FastPlayerAmazonThin views. Reordering them here or in the call in bind still compiles but
   * swaps which view each field holds.
   */
  private ActivityStoreBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline74,
      @NonNull Guideline guideline75, @NonNull Guideline guideline76,
      @NonNull Guideline guideline77, @NonNull ImageView imageView18,
      @NonNull FastPlayerAmazonLight lblWebPass2, @NonNull FastPlayerAmazonLight lblWebUser2,
      @NonNull FastPlayerAmazonLight uniboxAgencyBold19,
      @NonNull FastPlayerAmazonLight uniboxAgencyBold22,
      @NonNull FastPlayerAmazonLight uniboxAgencyBold23,
      @NonNull FastPlayerAmazonThin uniboxAmazonThin3,
      @NonNull FastPlayerAmazonThin uniboxAmazonThin4,
      @NonNull FastPlayerAmazonThin uniboxAmazonThin5) {
    this.rootView = rootView;
    this.guideline74 = guideline74;
    this.guideline75 = guideline75;
    this.guideline76 = guideline76;
    this.guideline77 = guideline77;
    this.imageView18 = imageView18;
    this.lblWebPass2 = lblWebPass2;
    this.lblWebUser2 = lblWebUser2;
    this.uniboxAgencyBold19 = uniboxAgencyBold19;
    this.uniboxAgencyBold22 = uniboxAgencyBold22;
    this.uniboxAgencyBold23 = uniboxAgencyBold23;
    this.uniboxAmazonThin3 = uniboxAmazonThin3;
    this.uniboxAmazonThin4 = uniboxAmazonThin4;
    this.uniboxAmazonThin5 = uniboxAmazonThin5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout parameters from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets it supply layout parameters, while false keeps the inflated root as
    // the return value. The attaching happens below only when asked.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Order matters for the message. If guideline77 and uniboxAmazonThin5 are both absent, the
      // exception names guideline77 because it is checked first.
      id = R.id.guideline74;
      Guideline guideline74 = rootView.findViewById(id);
      if (guideline74 == null) {
        break missingId;
      }

      id = R.id.guideline75;
      Guideline guideline75 = rootView.findViewById(id);
      if (guideline75 == null) {
        break missingId;
      }

      id = R.id.guideline76;
      Guideline guideline76 = rootView.findViewById(id);
      if (guideline76 == null) {
        break missingId;
      }

      id = R.id.guideline77;
      Guideline guideline77 = rootView.findViewById(id);
      if (guideline77 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.lblWebPass2;
      FastPlayerAmazonLight lblWebPass2 = rootView.findViewById(id);
      if (lblWebPass2 == null) {
        break missingId;
      }

      id = R.id.lblWebUser2;
      FastPlayerAmazonLight lblWebUser2 = rootView.findViewById(id);
      if (lblWebUser2 == null) {
        break missingId;
      }

      id = R.id.uniboxAgencyBold19;
      FastPlayerAmazonLight uniboxAgencyBold19 = rootView.findViewById(id);
      if (uniboxAgencyBold19 == null) {
        break missingId;
      }

      id = R.id.uniboxAgencyBold22;
      FastPlayerAmazonLight uniboxAgencyBold22 = rootView.findViewById(id);
      if (uniboxAgencyBold22 == null) {
        break missingId;
      }

      id = R.id.uniboxAgencyBold23;
      FastPlayerAmazonLight uniboxAgencyBold23 = rootView.findViewById(id);
      if (uniboxAgencyBold23 == null) {
        break missingId;
      }

      id = R.id.uniboxAmazonThin3;
      FastPlayerAmazonThin uniboxAmazonThin3 = rootView.findViewById(id);
      if (uniboxAmazonThin3 == null) {
        break missingId;
      }

      id = R.id.uniboxAmazonThin4;
      FastPlayerAmazonThin uniboxAmazonThin4 = rootView.findViewById(id);
      if (uniboxAmazonThin4 == null) {
        break missingId;
      }

      id = R.id.uniboxAmazonThin5;
      FastPlayerAmazonThin uniboxAmazonThin5 = rootView.findViewById(id);
      if (uniboxAmazonThin5 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityStoreBinding((ConstraintLayout) rootView, guideline74, guideline75,
          guideline76, guideline77, imageView18, lblWebPass2, lblWebUser2, uniboxAgencyBold19,
          uniboxAgencyBold22, uniboxAgencyBold23, uniboxAmazonThin3, uniboxAmazonThin4,
          uniboxAmazonThin5);
    }
    // Uses the id of the lookup that failed to build a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
