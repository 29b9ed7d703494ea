/*
 * Binds a keyboard key layout with a RelativeLayout root, an icon, and two labels using a custom
 * bold font class. inflate builds the tree and hands it to bind, which looks up keyIcon, keyLabel
 * and keySupportLabel by id and throws a NullPointerException naming the first missing one.
 * keyLayout is not looked up: it is the root itself, so rootView and keyLayout are the same
 * object.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonBold;

/**
 * A view binding for the layout R.layout.layout_key.
 */
public final class LayoutKeyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView keyIcon;

  @NonNull
  public final FastPlayerAmazonBold keyLabel;

  /**
   * Refers to the same RelativeLayout as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout keyLayout;

  @NonNull
  public final FastPlayerAmazonBold keySupportLabel;

  private LayoutKeyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView keyIcon,
      @NonNull FastPlayerAmazonBold keyLabel, @NonNull RelativeLayout keyLayout,
      @NonNull FastPlayerAmazonBold keySupportLabel) {
    this.rootView = rootView;
    this.keyIcon = keyIcon;
    this.keyLabel = keyLabel;
    this.keyLayout = keyLayout;
    this.keySupportLabel = keySupportLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a true attachToParent adds the root explicitly and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.keyIcon;
      ImageView keyIcon = rootView.findViewById(id);
      if (keyIcon == null) {
        break missingId;
      }

      id = R.id.keyLabel;
      FastPlayerAmazonBold keyLabel = rootView.findViewById(id);
      if (keyLabel == null) {
        break missingId;
      }

      // There is no findViewById for keyLayout because the root is that view; id is left unchanged
      // here, and the cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout keyLayout = (RelativeLayout) rootView;

      id = R.id.keySupportLabel;
      FastPlayerAmazonBold keySupportLabel = rootView.findViewById(id);
      if (keySupportLabel == null) {
        break missingId;
      }

      return new LayoutKeyBinding((RelativeLayout) rootView, keyIcon, keyLabel, keyLayout,
          keySupportLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
