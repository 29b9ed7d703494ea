/*
 * Keeps typed references to the thirty-seven child views of the activity_nav_settings_screen
 * layout: colour and font buttons, toggle buttons, labels, guidelines, an image, a container and a
 * linear layout. Callers get an instance only through inflate or bind. Both inflate methods
 * inflate the layout and then call bind, which searches the root for each view by id in field
 * order. bind throws on the first missing view, so no half-filled binding is ever built. getRoot
 * returns the root given to bind, already cast to ConstraintLayout.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;
import com.torsanix.custom.layouts.CustomFrameLayout;

/**
 * Immutable: each public field is final and set once in the private constructor, so callers may
 * cache these references but cannot replace them.
 */
public final class ActivityNavSettingsScreenBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six bcolor buttons are separate required views; bind fails if any one of them is missing
   * from the layout, even if the others are present.
   */
  @NonNull
  public final Button bcolorBlue;

  @NonNull
  public final Button bcolorGreen;

  @NonNull
  public final Button bcolorRed;

  @NonNull
  public final Button bcolorViolet;

  @NonNull
  public final Button bcolorWhite;

  @NonNull
  public final Button bcolorYellow;

  /**
   * The five toggles are typed as ToggleButton, so a view with one of these ids that is a plain
   * Button fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final ToggleButton btnAutostart;

  @NonNull
  public final ToggleButton btnCache;

  @NonNull
  public final ToggleButton btnFavorites;

  @NonNull
  public final ToggleButton btnLivePlayers;

  @NonNull
  public final ToggleButton btnReset;

  @NonNull
  public final CustomFrameLayout containerCategories;

  /**
   * Six font buttons, each with its own required id; no shared lookup covers them, so adding or
   * removing one means changing the field, the constructor and bind together.
   */
  @NonNull
  public final Button font16;

  @NonNull
  public final Button font18;

  @NonNull
  public final Button font20;

  @NonNull
  public final Button font22;

  @NonNull
  public final Button font24;

  @NonNull
  public final Button font26;

  /**
   * The guidelines are required by bind just like the interactive views, so removing one from the
   * layout makes every bind of this screen throw.
   */
  @NonNull
  public final Guideline guideline46;

  @NonNull
  public final Guideline guideline47;

  @NonNull
  public final Guideline guideline49;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView img;

  /**
   * Declared as a custom text view type; the view with this id must be that type, not just any
   * TextView.
   */
  @NonNull
  public final FastPlayerAmazonBold lblAppVersion;

  /**
   * This and the other TextView labels accept any TextView subclass, unlike the fields declared
   * with a custom text type.
   */
  @NonNull
  public final TextView lblCacheSize;

  @NonNull
  public final TextView lblClearCache;

  @NonNull
  public final TextView lblClearFavorites;

  @NonNull
  public final TextView lblHomeMovie;

  @NonNull
  public final TextView lblLivePlayers;

  @NonNull
  public final TextView lblMenuAutostart;

  @NonNull
  public final FastPlayerAmazonLight lblPreviewColor;

  @NonNull
  public final FastPlayerAmazonLight lblPreviewSize;

  @NonNull
  public final TextView lblReset;

  @NonNull
  public final TextView lblSubtitleColor;

  @NonNull
  public final TextView lblSubtitleSize;

  /**
   * Bound by the id linearLayout; bind looks it up under that exact id.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FastPlayerAmazonLight txt2;

  /**
   * Private and long-argument: callers go through bind, which passes the views in the same order
   * the fields are declared.
   */
  private ActivityNavSettingsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bcolorBlue, @NonNull Button bcolorGreen, @NonNull Button bcolorRed,
      @NonNull Button bcolorViolet, @NonNull Button bcolorWhite, @NonNull Button bcolorYellow,
      @NonNull ToggleButton btnAutostart, @NonNull ToggleButton btnCache,
      @NonNull ToggleButton btnFavorites, @NonNull ToggleButton btnLivePlayers,
      @NonNull ToggleButton btnReset, @NonNull CustomFrameLayout containerCategories,
      @NonNull Button font16, @NonNull Button font18, @NonNull Button font20, @NonNull Button font22,
      @NonNull Button font24, @NonNull Button font26, @NonNull Guideline guideline46,
      @NonNull Guideline guideline47, @NonNull Guideline guideline49, @NonNull Guideline guideline8,
      @NonNull ImageView img, @NonNull FastPlayerAmazonBold lblAppVersion,
      @NonNull TextView lblCacheSize, @NonNull TextView lblClearCache,
      @NonNull TextView lblClearFavorites, @NonNull TextView lblHomeMovie,
      @NonNull TextView lblLivePlayers, @NonNull TextView lblMenuAutostart,
      @NonNull FastPlayerAmazonLight lblPreviewColor, @NonNull FastPlayerAmazonLight lblPreviewSize,
      @NonNull TextView lblReset, @NonNull TextView lblSubtitleColor,
      @NonNull TextView lblSubtitleSize, @NonNull LinearLayout linearLayout,
      @NonNull FastPlayerAmazonLight txt2) {
    this.rootView = rootView;
    this.bcolorBlue = bcolorBlue;
    this.bcolorGreen = bcolorGreen;
    this.bcolorRed = bcolorRed;
    this.bcolorViolet = bcolorViolet;
    this.bcolorWhite = bcolorWhite;
    this.bcolorYellow = bcolorYellow;
    this.btnAutostart = btnAutostart;
    this.btnCache = btnCache;
    this.btnFavorites = btnFavorites;
    this.btnLivePlayers = btnLivePlayers;
    this.btnReset = btnReset;
    this.containerCategories = containerCategories;
    this.font16 = font16;
    this.font18 = font18;
    this.font20 = font20;
    this.font22 = font22;
    this.font24 = font24;
    this.font26 = font26;
    this.guideline46 = guideline46;
    this.guideline47 = guideline47;
    this.guideline49 = guideline49;
    this.guideline8 = guideline8;
    this.img = img;
    this.lblAppVersion = lblAppVersion;
    this.lblCacheSize = lblCacheSize;
    this.lblClearCache = lblClearCache;
    this.lblClearFavorites = lblClearFavorites;
    this.lblHomeMovie = lblHomeMovie;
    this.lblLivePlayers = lblLivePlayers;
    this.lblMenuAutostart = lblMenuAutostart;
    this.lblPreviewColor = lblPreviewColor;
    this.lblPreviewSize = lblPreviewSize;
    this.lblReset = lblReset;
    this.lblSubtitleColor = lblSubtitleColor;
    this.lblSubtitleSize = lblSubtitleSize;
    this.linearLayout = linearLayout;
    this.txt2 = txt2;
  }

  /**
   * Returns the stored root without any lookup; stable across calls.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent params and nothing attached.
   */
  @NonNull
  public static ActivityNavSettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose root has been inflated and, if requested, added to parent.
   */
  @NonNull
  public static ActivityNavSettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout's own root rather than parent;
    // bind needs that root.
    View root = inflater.inflate(R.layout.activity_nav_settings_screen, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view that is not part of this layout but has a matching id somewhere under rootView would
   * also be found, since findViewById searches the whole subtree.
   */
  @NonNull
  public static ActivityNavSettingsScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Thirty-seven lookups, each followed by a null check that breaks out of this block; only
    // falling through all of them reaches the constructor.
    missingId: {
      // id is reassigned before each lookup so that after a break it names the view that was
      // missing.
      id = R.id.bcolorBlue;
      Button bcolorBlue = rootView.findViewById(id);
      if (bcolorBlue == null) {
        break missingId;
      }

      id = R.id.bcolorGreen;
      Button bcolorGreen = rootView.findViewById(id);
      if (bcolorGreen == null) {
        break missingId;
      }

      id = R.id.bcolorRed;
      Button bcolorRed = rootView.findViewById(id);
      if (bcolorRed == null) {
        break missingId;
      }

      id = R.id.bcolorViolet;
      Button bcolorViolet = rootView.findViewById(id);
      if (bcolorViolet == null) {
        break missingId;
      }

      id = R.id.bcolorWhite;
      Button bcolorWhite = rootView.findViewById(id);
      if (bcolorWhite == null) {
        break missingId;
      }

      id = R.id.bcolorYellow;
      Button bcolorYellow = rootView.findViewById(id);
      if (bcolorYellow == null) {
        break missingId;
      }

      // Example: if btnAutostart is absent, the six colour buttons are found first, the break
      // happens here, and the message names btnAutostart, not any later missing view.
      id = R.id.btnAutostart;
      ToggleButton btnAutostart = rootView.findViewById(id);
      if (btnAutostart == null) {
        break missingId;
      }

      id = R.id.btnCache;
      ToggleButton btnCache = rootView.findViewById(id);
      if (btnCache == null) {
        break missingId;
      }

      id = R.id.btnFavorites;
      ToggleButton btnFavorites = rootView.findViewById(id);
      if (btnFavorites == null) {
        break missingId;
      }

      id = R.id.btnLivePlayers;
      ToggleButton btnLivePlayers = rootView.findViewById(id);
      if (btnLivePlayers == null) {
        break missingId;
      }

      id = R.id.btnReset;
      ToggleButton btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.containerCategories;
      CustomFrameLayout containerCategories = rootView.findViewById(id);
      if (containerCategories == null) {
        break missingId;
      }

      // A missing font16 stops the scan here, so font18 through font26 are not checked in that
      // call even if they are also missing.
      id = R.id.font16;
      Button font16 = rootView.findViewById(id);
      if (font16 == null) {
        break missingId;
      }

      id = R.id.font18;
      Button font18 = rootView.findViewById(id);
      if (font18 == null) {
        break missingId;
      }

      id = R.id.font20;
      Button font20 = rootView.findViewById(id);
      if (font20 == null) {
        break missingId;
      }

      id = R.id.font22;
      Button font22 = rootView.findViewById(id);
      if (font22 == null) {
        break missingId;
      }

      id = R.id.font24;
      Button font24 = rootView.findViewById(id);
      if (font24 == null) {
        break missingId;
      }

      id = R.id.font26;
      Button font26 = rootView.findViewById(id);
      if (font26 == null) {
        break missingId;
      }

      // Guidelines are checked after the buttons and container, so a layout missing both a button
      // and a guideline reports the button.
      id = R.id.guideline46;
      Guideline guideline46 = rootView.findViewById(id);
      if (guideline46 == null) {
        break missingId;
      }

      id = R.id.guideline47;
      Guideline guideline47 = rootView.findViewById(id);
      if (guideline47 == null) {
        break missingId;
      }

      id = R.id.guideline49;
      Guideline guideline49 = rootView.findViewById(id);
      if (guideline49 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lblAppVersion;
      FastPlayerAmazonBold lblAppVersion = rootView.findViewById(id);
      if (lblAppVersion == null) {
        break missingId;
      }

      id = R.id.lblCacheSize;
      TextView lblCacheSize = rootView.findViewById(id);
      if (lblCacheSize == null) {
        break missingId;
      }

      id = R.id.lblClearCache;
      TextView lblClearCache = rootView.findViewById(id);
      if (lblClearCache == null) {
        break missingId;
      }

      id = R.id.lblClearFavorites;
      TextView lblClearFavorites = rootView.findViewById(id);
      if (lblClearFavorites == null) {
        break missingId;
      }

      id = R.id.lblHomeMovie;
      TextView lblHomeMovie = rootView.findViewById(id);
      if (lblHomeMovie == null) {
        break missingId;
      }

      id = R.id.lblLivePlayers;
      TextView lblLivePlayers = rootView.findViewById(id);
      if (lblLivePlayers == null) {
        break missingId;
      }

      id = R.id.lblMenuAutostart;
      TextView lblMenuAutostart = rootView.findViewById(id);
      if (lblMenuAutostart == null) {
        break missingId;
      }

      id = R.id.lblPreviewColor;
      FastPlayerAmazonLight lblPreviewColor = rootView.findViewById(id);
      if (lblPreviewColor == null) {
        break missingId;
      }

      id = R.id.lblPreviewSize;
      FastPlayerAmazonLight lblPreviewSize = rootView.findViewById(id);
      if (lblPreviewSize == null) {
        break missingId;
      }

      id = R.id.lblReset;
      TextView lblReset = rootView.findViewById(id);
      if (lblReset == null) {
        break missingId;
      }

      id = R.id.lblSubtitleColor;
      TextView lblSubtitleColor = rootView.findViewById(id);
      if (lblSubtitleColor == null) {
        break missingId;
      }

      id = R.id.lblSubtitleSize;
      TextView lblSubtitleSize = rootView.findViewById(id);
      if (lblSubtitleSize == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The last lookup; passing this null check means every field for the constructor is
      // non-null.
      id = R.id.txt2;
      FastPlayerAmazonLight txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since many arguments share
      // the same type and a swap would still compile.
      return new ActivityNavSettingsScreenBinding((ConstraintLayout) rootView, bcolorBlue,
          bcolorGreen, bcolorRed, bcolorViolet, bcolorWhite, bcolorYellow, btnAutostart, btnCache,
          btnFavorites, btnLivePlayers, btnReset, containerCategories, font16, font18, font20,
          font22, font24, font26, guideline46, guideline47, guideline49, guideline8, img,
          lblAppVersion, lblCacheSize, lblClearCache, lblClearFavorites, lblHomeMovie,
          lblLivePlayers, lblMenuAutostart, lblPreviewColor, lblPreviewSize, lblReset,
          lblSubtitleColor, lblSubtitleSize, linearLayout, txt2);
    }
    // Only reachable through a break, so id here is always the id of a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException carrying the resource name, so catching other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
