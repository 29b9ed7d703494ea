/*
 * Binds a layout made of one leanback RowHeaderView; bind casts the root and stores it twice, as
 * rootView and as rowHeader. inflate produces the view and defers to bind.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.RowHeaderView;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;

/**
 * A view binding for the layout R.layout.lb_row_header.
 */
public final class LbRowHeaderBinding implements ViewBinding {
  @NonNull
  private final RowHeaderView rootView;

  /**
   * Alias of the root view, not a separate child.
   */
  @NonNull
  public final RowHeaderView rowHeader;

  private LbRowHeaderBinding(@NonNull RowHeaderView rootView, @NonNull RowHeaderView rowHeader) {
    this.rootView = rootView;
    this.rowHeader = rowHeader;
  }

  @Override
  @NonNull
  public RowHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static LbRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attaching is explicit and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lb_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbRowHeaderBinding bind(@NonNull View rootView) {
    // The explicit null check gives the message "rootView"; a root of another type then fails the
    // cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RowHeaderView rowHeader = (RowHeaderView) rootView;

    return new LbRowHeaderBinding((RowHeaderView) rootView, rowHeader);
  }
}
