/*
 * Binds a header item whose root is a leanback NonOverlappingLinearLayout holding an icon
 * ImageView and a TextView label. inflate creates the tree and calls bind, which looks up
 * header_icon and then header_label, and throws a NullPointerException naming the first one
 * absent.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.NonOverlappingLinearLayout;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;

/**
 * A view binding for the layout R.layout.icon_header_items.
 */
public final class IconHeaderItemsBinding implements ViewBinding {
  /**
   * Root view; bind casts its argument to NonOverlappingLinearLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final NonOverlappingLinearLayout rootView;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerLabel;

  private IconHeaderItemsBinding(@NonNull NonOverlappingLinearLayout rootView,
      @NonNull ImageView headerIcon, @NonNull TextView headerLabel) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.headerLabel = headerLabel;
  }

  @Override
  @NonNull
  public NonOverlappingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconHeaderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconHeaderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.icon_header_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconHeaderItemsBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break the error path can name it; for a missing
    // label the message ends in "com.torsanix:id/header_label".
    int id;
    missingId: {
      id = R.id.header_icon;
      ImageView headerIcon = rootView.findViewById(id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_label;
      TextView headerLabel = rootView.findViewById(id);
      if (headerLabel == null) {
        break missingId;
      }

      return new IconHeaderItemsBinding((NonOverlappingLinearLayout) rootView, headerIcon,
          headerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
