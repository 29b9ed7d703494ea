/*
 * Binds a layout that is a single RecyclerView; inflate builds it and bind casts it, exposing it
 * both as the root and as keyboardRow.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;

/**
 * A view binding for the layout R.layout.layout_keyboard_row.
 */
public final class LayoutKeyboardRowBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final RecyclerView keyboardRow;

  private LayoutKeyboardRowBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView keyboardRow) {
    this.rootView = rootView;
    this.keyboardRow = keyboardRow;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attachment is done next and needs a non-null parent if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_keyboard_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardRowBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly with the message "rootView"; there are no child lookups, so this
    // check and the cast are the only failure points.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView keyboardRow = (RecyclerView) rootView;

    return new LayoutKeyboardRowBinding((RecyclerView) rootView, keyboardRow);
  }
}
