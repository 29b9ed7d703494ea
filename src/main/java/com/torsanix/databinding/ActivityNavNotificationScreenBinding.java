/*
 * Binds the views of the activity_nav_notification_screen layout to final fields so callers reach
 * each one without repeated findViewById calls. Both inflate overloads inflate the layout and end
 * in bind, and a caller that already has an inflated root can call bind directly. bind looks up
 * each required id under the root in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names it. Only when every lookup succeeds does it call the
 * private constructor, and getRoot then returns the ConstraintLayout at the top of the tree.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAgencyBold;
import com.torsanix.custom.fonts.FastPlayerAgencyLight;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding keeps pointing at the views of the tree it was built from, and a new tree
 * needs a new binding.
 */
public final class ActivityNavNotificationScreenBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backdropImage3;

  @NonNull
  public final Button btnNotificationPlay;

  /**
   * Guidelines are ConstraintLayout helpers that other views are positioned against. bind checks
   * them like any other view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guidelineLefts;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lblDelivered2;

  /**
   * Typed as a class from com.torsanix.custom.fonts rather than TextView. bind casts whatever
   * findViewById returns to this type, so the element with this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final FastPlayerAgencyBold lblDuration;

  @NonNull
  public final FastPlayerAgencyBold lblErrors;

  @NonNull
  public final FastPlayerAgencyBold lblGenre;

  @NonNull
  public final FastPlayerAgencyLight lblMoviePlot;

  @NonNull
  public final FastPlayerAgencyBold lblMovieTitle;

  @NonNull
  public final TextView lblPending2;

  @NonNull
  public final TextView lblRequests3;

  @NonNull
  public final FastPlayerAgencyBold lblYear;

  @NonNull
  public final FrameLayout maskImage;

  /**
   * Only the reference is held here. Nothing in this binding sets an adapter or layout on the
   * grid.
   */
  @NonNull
  public final VerticalGridView navMessagesGrid;

  @NonNull
  public final TextView textView7;

  /**
   * Receives views that bind has already found and null-checked. bind is the only caller, and that
   * is what keeps the NonNull annotations true.
   */
  private ActivityNavNotificationScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage3, @NonNull Button btnNotificationPlay,
      @NonNull Guideline guideline10, @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull Guideline guideline3, @NonNull Guideline guideline5,
      @NonNull Guideline guidelineLefts, @NonNull ImageView imageView, @NonNull TextView lblDelivered2,
      @NonNull FastPlayerAgencyBold lblDuration, @NonNull FastPlayerAgencyBold lblErrors,
      @NonNull FastPlayerAgencyBold lblGenre, @NonNull FastPlayerAgencyLight lblMoviePlot,
      @NonNull FastPlayerAgencyBold lblMovieTitle, @NonNull TextView lblPending2,
      @NonNull TextView lblRequests3, @NonNull FastPlayerAgencyBold lblYear,
      @NonNull FrameLayout maskImage, @NonNull VerticalGridView navMessagesGrid,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.backdropImage3 = backdropImage3;
    this.btnNotificationPlay = btnNotificationPlay;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline3 = guideline3;
    this.guideline5 = guideline5;
    this.guidelineLefts = guidelineLefts;
    this.imageView = imageView;
    this.lblDelivered2 = lblDelivered2;
    this.lblDuration = lblDuration;
    this.lblErrors = lblErrors;
    this.lblGenre = lblGenre;
    this.lblMoviePlot = lblMoviePlot;
    this.lblMovieTitle = lblMovieTitle;
    this.lblPending2 = lblPending2;
    this.lblRequests3 = lblRequests3;
    this.lblYear = lblYear;
    this.maskImage = maskImage;
    this.navMessagesGrid = navMessagesGrid;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavNotificationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout params from a container and
    // the caller must place getRoot() in the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavNotificationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With true, LayoutInflater.inflate
    // returns the parent instead of the layout root, and bind would then search and cast the wrong
    // view. The parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.activity_nav_notification_screen, parent, false);
    // A true attachToParent requires a non-null parent, since the root is then added to it with
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavNotificationScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its resource id in id before searching. When a break leaves the block, id
    // still holds the first id that was not found, and no later views are searched. findViewById
    // checks rootView itself and all its descendants.
    missingId: {
      id = R.id.backdropImage3;
      // The cast runs before the null check. A view that exists under this id but has a different
      // type throws ClassCastException, not the missing-view error.
      ImageView backdropImage3 = (ImageView) rootView.findViewById(id);
      if (backdropImage3 == null) {
        break missingId;
      }

      id = R.id.btnNotificationPlay;
      Button btnNotificationPlay = (Button) rootView.findViewById(id);
      if (btnNotificationPlay == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = (Guideline) rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = (Guideline) rootView.findViewById(id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = (Guideline) rootView.findViewById(id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = (Guideline) rootView.findViewById(id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guidelineLefts;
      Guideline guidelineLefts = (Guideline) rootView.findViewById(id);
      if (guidelineLefts == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lblDelivered2;
      TextView lblDelivered2 = (TextView) rootView.findViewById(id);
      if (lblDelivered2 == null) {
        break missingId;
      }

      id = R.id.lblDuration;
      FastPlayerAgencyBold lblDuration = (FastPlayerAgencyBold) rootView.findViewById(id);
      if (lblDuration == null) {
        break missingId;
      }

      id = R.id.lblErrors;
      FastPlayerAgencyBold lblErrors = (FastPlayerAgencyBold) rootView.findViewById(id);
      if (lblErrors == null) {
        break missingId;
      }

      id = R.id.lblGenre;
      FastPlayerAgencyBold lblGenre = (FastPlayerAgencyBold) rootView.findViewById(id);
      if (lblGenre == null) {
        break missingId;
      }

      id = R.id.lblMoviePlot;
      FastPlayerAgencyLight lblMoviePlot = (FastPlayerAgencyLight) rootView.findViewById(id);
      if (lblMoviePlot == null) {
        break missingId;
      }

      id = R.id.lblMovieTitle;
      FastPlayerAgencyBold lblMovieTitle = (FastPlayerAgencyBold) rootView.findViewById(id);
      if (lblMovieTitle == null) {
        break missingId;
      }

      id = R.id.lblPending2;
      TextView lblPending2 = (TextView) rootView.findViewById(id);
      if (lblPending2 == null) {
        break missingId;
      }

      id = R.id.lblRequests3;
      TextView lblRequests3 = (TextView) rootView.findViewById(id);
      if (lblRequests3 == null) {
        break missingId;
      }

      id = R.id.lblYear;
      FastPlayerAgencyBold lblYear = (FastPlayerAgencyBold) rootView.findViewById(id);
      if (lblYear == null) {
        break missingId;
      }

      id = R.id.maskImage;
      FrameLayout maskImage = (FrameLayout) rootView.findViewById(id);
      if (maskImage == null) {
        break missingId;
      }

      id = R.id.navMessagesGrid;
      VerticalGridView navMessagesGrid = (VerticalGridView) rootView.findViewById(id);
      if (navMessagesGrid == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The root itself is cast to
      // ConstraintLayout, so a tree whose top view is another type throws ClassCastException here,
      // after all the child checks have passed.
      return new ActivityNavNotificationScreenBinding((ConstraintLayout) rootView, backdropImage3,
          btnNotificationPlay, guideline10, guideline11, guideline12, guideline13, guideline3,
          guideline5, guidelineLefts, imageView, lblDelivered2, lblDuration, lblErrors, lblGenre,
          lblMoviePlot, lblMovieTitle, lblPending2, lblRequests3, lblYear, maskImage,
          navMessagesGrid, textView7);
    }
    // Reached only through a break. For example, if lblErrors is absent from the layout, the
    // message ends with its full resource name, com.torsanix:id/lblErrors.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller that gets a binding back can use every
    // field without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
