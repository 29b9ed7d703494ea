/*
 * Binds the custom image card layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate attaches the layout's content to that
 * parent and then binds the parent itself, so getRoot returns the parent. bind collects six
 * children by id (two text views, three image views and a RelativeLayout) and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;

/**
 * A view binding for the layout R.layout.layout_custom_image_card.
 */
public final class LayoutCustomImageCardBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind, which in the inflate path
   * is the caller's parent; no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView extraBadge;

  @NonNull
  public final ImageView fadeMask;

  @NonNull
  public final RelativeLayout infoField;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView titleText;

  private LayoutCustomImageCardBinding(@NonNull View rootView, @NonNull TextView contentText,
      @NonNull ImageView extraBadge, @NonNull ImageView fadeMask,
      @NonNull RelativeLayout infoField, @NonNull ImageView mainImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.extraBadge = extraBadge;
    this.fadeMask = fadeMask;
    this.infoField = infoField;
    this.mainImage = mainImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload: a parent is required because the inflated content is added to
   * it, and a null parent fails here with the message "parent".
   */
  @NonNull
  public static LayoutCustomImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so after this call the card's views are
    // descendants of parent, which bind then searches.
    inflater.inflate(R.layout.layout_custom_image_card, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCustomImageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.extra_badge;
      ImageView extraBadge = rootView.findViewById(id);
      if (extraBadge == null) {
        break missingId;
      }

      id = R.id.fade_mask;
      ImageView fadeMask = rootView.findViewById(id);
      if (fadeMask == null) {
        break missingId;
      }

      id = R.id.info_field;
      RelativeLayout infoField = rootView.findViewById(id);
      if (infoField == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = rootView.findViewById(id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutCustomImageCardBinding(rootView, contentText, extraBadge, fadeMask,
          infoField, mainImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
