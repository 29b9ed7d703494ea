/*
 * Inflates or wraps the cancel_fragments layout and exposes its button, three guidelines, image,
 * six custom-font text labels and progress bar as final fields, so callers reach them without
 * repeated lookups. Both inflate overloads end in bind. bind resolves every view by id under the
 * given root, stops at the first absent one, and otherwise builds the object through the private
 * constructor. An instance holds only these references plus the root returned by getRoot and keeps
 * no other state, so it describes exactly one inflated view tree.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;

public final class CancelFragmentsBinding implements ViewBinding {
  /**
   * Root of the layout. It is kept private and exposed only through getRoot, and it is the same
   * view that bind casts to ConstraintLayout and searches for every child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubsCancel;

  @NonNull
  public final Guideline guideline55;

  @NonNull
  public final Guideline guideline56;

  @NonNull
  public final Guideline guideline78;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final FastPlayerAmazonLight lblInfoOne;

  @NonNull
  public final FastPlayerAmazonLight lblInfoOne2;

  @NonNull
  public final FastPlayerAmazonLight lblInfoOne3;

  @NonNull
  public final FastPlayerAmazonLight lblInfoOne4;

  @NonNull
  public final FastPlayerAmazonLight lblInfoOne5;

  @NonNull
  public final FastPlayerAmazonLight lblStatusCancel;

  @NonNull
  public final ProgressBar progressBarCancel;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor itself only stores the references.
   */
  private CancelFragmentsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubsCancel,
      @NonNull Guideline guideline55, @NonNull Guideline guideline56, @NonNull Guideline guideline78,
      @NonNull ImageView imageView14, @NonNull FastPlayerAmazonLight lblInfoOne,
      @NonNull FastPlayerAmazonLight lblInfoOne2, @NonNull FastPlayerAmazonLight lblInfoOne3,
      @NonNull FastPlayerAmazonLight lblInfoOne4, @NonNull FastPlayerAmazonLight lblInfoOne5,
      @NonNull FastPlayerAmazonLight lblStatusCancel, @NonNull ProgressBar progressBarCancel) {
    this.rootView = rootView;
    this.btnSubsCancel = btnSubsCancel;
    this.guideline55 = guideline55;
    this.guideline56 = guideline56;
    this.guideline78 = guideline78;
    this.imageView14 = imageView14;
    this.lblInfoOne = lblInfoOne;
    this.lblInfoOne2 = lblInfoOne2;
    this.lblInfoOne3 = lblInfoOne3;
    this.lblInfoOne4 = lblInfoOne4;
    this.lblInfoOne5 = lblInfoOne5;
    this.lblStatusCancel = lblStatusCancel;
    this.progressBarCancel = progressBarCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CancelFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * when false, parent only supplies layout parameters for the inflated root.
   */
  @NonNull
  public static CancelFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs in order to cast it to ConstraintLayout; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.cancel_fragments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelFragmentsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // id always holds the id currently being checked, so after a break it names the missing view;
    // the return at the end of the block is reached only when all twelve lookups succeed.
    missingId: {
      id = R.id.btnSubsCancel;
      Button btnSubsCancel = rootView.findViewById(id);
      if (btnSubsCancel == null) {
        break missingId;
      }

      id = R.id.guideline55;
      Guideline guideline55 = rootView.findViewById(id);
      if (guideline55 == null) {
        break missingId;
      }

      id = R.id.guideline56;
      Guideline guideline56 = rootView.findViewById(id);
      if (guideline56 == null) {
        break missingId;
      }

      id = R.id.guideline78;
      Guideline guideline78 = rootView.findViewById(id);
      if (guideline78 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.lblInfoOne;
      FastPlayerAmazonLight lblInfoOne = rootView.findViewById(id);
      if (lblInfoOne == null) {
        break missingId;
      }

      id = R.id.lblInfoOne2;
      FastPlayerAmazonLight lblInfoOne2 = rootView.findViewById(id);
      if (lblInfoOne2 == null) {
        break missingId;
      }

      id = R.id.lblInfoOne3;
      FastPlayerAmazonLight lblInfoOne3 = rootView.findViewById(id);
      if (lblInfoOne3 == null) {
        break missingId;
      }

      id = R.id.lblInfoOne4;
      FastPlayerAmazonLight lblInfoOne4 = rootView.findViewById(id);
      if (lblInfoOne4 == null) {
        break missingId;
      }

      id = R.id.lblInfoOne5;
      FastPlayerAmazonLight lblInfoOne5 = rootView.findViewById(id);
      if (lblInfoOne5 == null) {
        break missingId;
      }

      id = R.id.lblStatusCancel;
      FastPlayerAmazonLight lblStatusCancel = rootView.findViewById(id);
      if (lblStatusCancel == null) {
        break missingId;
      }

      id = R.id.progressBarCancel;
      ProgressBar progressBarCancel = rootView.findViewById(id);
      if (progressBarCancel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new CancelFragmentsBinding((ConstraintLayout) rootView, btnSubsCancel, guideline55,
          guideline56, guideline78, imageView14, lblInfoOne, lblInfoOne2, lblInfoOne3, lblInfoOne4,
          lblInfoOne5, lblStatusCancel, progressBarCancel);
    }
    // Converts the numeric id to its full resource name. For example, if everything up to
    // guideline55 is found but guideline56 is absent, id is R.id.guideline56 and the message ends
    // in a name of the form package:id/guideline56.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
