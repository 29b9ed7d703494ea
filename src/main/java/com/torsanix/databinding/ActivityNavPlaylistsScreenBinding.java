/*
 * Binds the views of the activity_nav_playlists_screen layout to final fields, so callers can
 * reach them without searching the tree again. Both inflate overloads inflate that layout and pass
 * the result to bind, and bind also accepts a root the caller has inflated elsewhere. bind looks
 * up each id under the root in a fixed order and leaves at the first id it cannot find, throwing a
 * NullPointerException that carries that id's resource name. When all the lookups succeed, it
 * passes the found views to the private constructor, which stores them, and getRoot returns the
 * ConstraintLayout root.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;

/**
 * The constructor is private, so bind is the only way to obtain an instance. Its fields are final
 * and set once, so the binding stays tied to the tree it was built from, and a freshly inflated
 * layout needs a new binding.
 */
public final class ActivityNavPlaylistsScreenBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.botomLine exactly as spelled. Renaming either the field or the layout id
   * alone breaks the lookup.
   */
  @NonNull
  public final LinearLayout botomLine;

  @NonNull
  public final Button btnCheckPlaylist;

  @NonNull
  public final Guideline guideline2;

  /**
   * guideline3 and guideline5 use the same R.id values as in the notification screen's binding.
   * bind searches only this binding's root, so sharing an id across the two layouts causes no
   * clash.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline85;

  @NonNull
  public final ImageView img800;

  /**
   * Only the reference is held. Nothing in this binding loads an image into this view or any
   * other.
   */
  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final FastPlayerAmazonBold lblMacAddress;

  @NonNull
  public final FastPlayerAmazonLight lblOr;

  @NonNull
  public final FastPlayerAmazonBold lblQrCode;

  @NonNull
  public final FastPlayerAmazonLight lblStatusInfo;

  /**
   * Bound like the other views, but nothing here changes its visibility or progress. Any state it
   * shows is set by the caller.
   */
  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final LinearLayout topLine;

  @NonNull
  public final FastPlayerAmazonLight txt;

  /**
   * Fields typed from com.torsanix.custom.fonts are cast from findViewById results in bind. The
   * element under each id must be that exact class or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final FastPlayerAmazonLight txt200;

  @NonNull
  public final FastPlayerAmazonLight txt201;

  @NonNull
  public final FastPlayerAmazonLight txt203;

  @NonNull
  public final FastPlayerAmazonLight txt204;

  @NonNull
  public final FastPlayerAmazonLight txt205;

  @NonNull
  public final FastPlayerAmazonLight txt2055;

  @NonNull
  public final FastPlayerAmazonBold txt55666;

  @NonNull
  public final FastPlayerAmazonBold txt56554;

  /**
   * bind calls this only after it has found and null-checked each view, which is what keeps the
   * NonNull annotations true. Parameter order must match the argument order in bind, since several
   * parameters share the same type.
   */
  private ActivityNavPlaylistsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout botomLine, @NonNull Button btnCheckPlaylist,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull Guideline guideline85, @NonNull ImageView img800, @NonNull ImageView imgQrCode,
      @NonNull FastPlayerAmazonBold lblMacAddress, @NonNull FastPlayerAmazonLight lblOr,
      @NonNull FastPlayerAmazonBold lblQrCode, @NonNull FastPlayerAmazonLight lblStatusInfo,
      @NonNull ProgressBar progressBar2, @NonNull LinearLayout topLine,
      @NonNull FastPlayerAmazonLight txt, @NonNull FastPlayerAmazonLight txt200,
      @NonNull FastPlayerAmazonLight txt201, @NonNull FastPlayerAmazonLight txt203,
      @NonNull FastPlayerAmazonLight txt204, @NonNull FastPlayerAmazonLight txt205,
      @NonNull FastPlayerAmazonLight txt2055, @NonNull FastPlayerAmazonBold txt55666,
      @NonNull FastPlayerAmazonBold txt56554) {
    this.rootView = rootView;
    this.botomLine = botomLine;
    this.btnCheckPlaylist = btnCheckPlaylist;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline85 = guideline85;
    this.img800 = img800;
    this.imgQrCode = imgQrCode;
    this.lblMacAddress = lblMacAddress;
    this.lblOr = lblOr;
    this.lblQrCode = lblQrCode;
    this.lblStatusInfo = lblStatusInfo;
    this.progressBar2 = progressBar2;
    this.topLine = topLine;
    this.txt = txt;
    this.txt200 = txt200;
    this.txt201 = txt201;
    this.txt203 = txt203;
    this.txt204 = txt204;
    this.txt205 = txt205;
    this.txt2055 = txt2055;
    this.txt55666 = txt55666;
    this.txt56554 = txt56554;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavPlaylistsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. The root therefore gets no parent layout params, and
    // the caller is responsible for putting getRoot() into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavPlaylistsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to LayoutInflater. With attachToRoot true, inflate returns the
    // parent rather than the new root, and bind would then cast and search the wrong view. Passing
    // the parent still lets the root's layout params be created for that container.
    View root = inflater.inflate(R.layout.activity_nav_playlists_screen, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it with
    // addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // When the root was attached and bind then throws, the parent keeps the added view even though
    // no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityNavPlaylistsScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before every search, so a break leaves it holding the first id that was not
    // found, for example R.id.topLine if botomLine through progressBar2 were all present.
    // Searching stops there, and findViewById covers rootView and all its descendants.
    missingId: {
      id = R.id.botomLine;
      // The cast comes before the null check, so a view with this id but an incompatible type
      // throws ClassCastException rather than the missing-view exception.
      LinearLayout botomLine = (LinearLayout) rootView.findViewById(id);
      if (botomLine == null) {
        break missingId;
      }

      id = R.id.btnCheckPlaylist;
      Button btnCheckPlaylist = (Button) rootView.findViewById(id);
      if (btnCheckPlaylist == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = (Guideline) rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = (Guideline) rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline85;
      Guideline guideline85 = (Guideline) rootView.findViewById(id);
      if (guideline85 == null) {
        break missingId;
      }

      id = R.id.img800;
      ImageView img800 = (ImageView) rootView.findViewById(id);
      if (img800 == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = (ImageView) rootView.findViewById(id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.lblMacAddress;
      FastPlayerAmazonBold lblMacAddress = (FastPlayerAmazonBold) rootView.findViewById(id);
      if (lblMacAddress == null) {
        break missingId;
      }

      id = R.id.lblOr;
      FastPlayerAmazonLight lblOr = (FastPlayerAmazonLight) rootView.findViewById(id);
      if (lblOr == null) {
        break missingId;
      }

      id = R.id.lblQrCode;
      FastPlayerAmazonBold lblQrCode = (FastPlayerAmazonBold) rootView.findViewById(id);
      if (lblQrCode == null) {
        break missingId;
      }

      id = R.id.lblStatusInfo;
      FastPlayerAmazonLight lblStatusInfo = (FastPlayerAmazonLight) rootView.findViewById(id);
      if (lblStatusInfo == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = (ProgressBar) rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.topLine;
      LinearLayout topLine = (LinearLayout) rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.txt;
      FastPlayerAmazonLight txt = (FastPlayerAmazonLight) rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt200;
      FastPlayerAmazonLight txt200 = (FastPlayerAmazonLight) rootView.findViewById(id);
      if (txt200 == null) {
        break missingId;
      }

      id = R.id.txt201;
      FastPlayerAmazonLight txt201 = (FastPlayerAmazonLight) rootView.findViewById(id);
      if (txt201 == null) {
        break missingId;
      }

      id = R.id.txt203;
      FastPlayerAmazonLight txt203 = (FastPlayerAmazonLight) rootView.findViewById(id);
      if (txt203 == null) {
        break missingId;
      }

      id = R.id.txt204;
      FastPlayerAmazonLight txt204 = (FastPlayerAmazonLight) rootView.findViewById(id);
      if (txt204 == null) {
        break missingId;
      }

      id = R.id.txt205;
      FastPlayerAmazonLight txt205 = (FastPlayerAmazonLight) rootView.findViewById(id);
      if (txt205 == null) {
        break missingId;
      }

      id = R.id.txt2055;
      FastPlayerAmazonLight txt2055 = (FastPlayerAmazonLight) rootView.findViewById(id);
      if (txt2055 == null) {
        break missingId;
      }

      id = R.id.txt55666;
      FastPlayerAmazonBold txt55666 = (FastPlayerAmazonBold) rootView.findViewById(id);
      if (txt55666 == null) {
        break missingId;
      }

      id = R.id.txt56554;
      FastPlayerAmazonBold txt56554 = (FastPlayerAmazonBold) rootView.findViewById(id);
      if (txt56554 == null) {
        break missingId;
      }

      // Only reachable when every lookup above has succeeded. The cast of rootView to
      // ConstraintLayout is checked last, so a root of another type throws ClassCastException here
      // even though all the child views were found.
      return new ActivityNavPlaylistsScreenBinding((ConstraintLayout) rootView, botomLine,
          btnCheckPlaylist, guideline2, guideline3, guideline4, guideline5, guideline6, guideline7,
          guideline85, img800, imgQrCode, lblMacAddress, lblOr, lblQrCode, lblStatusInfo,
          progressBar2, topLine, txt, txt200, txt201, txt203, txt204, txt205, txt2055, txt55666,
          txt56554);
    }
    // Reached only through a break. For example, if imgQrCode is absent, the message ends with
    // com.torsanix:id/imgQrCode, the full name getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Either a complete binding is returned or this exception is thrown, so bind never returns
    // null and never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
