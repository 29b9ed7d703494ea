/*
 * Binds the home menu layout: a ConstraintLayout root holding one guideline and ten ImageView
 * icons, each exposed as a public final field. inflate creates the tree and delegates to bind,
 * which looks up every child by id in a fixed order and builds the binding only if all are found.
 * Any missing child ends the lookup and raises a NullPointerException naming that id, so callers
 * get either a fully populated binding or an exception.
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

/**
 * A view binding for the layout R.layout.home_menu_fragment.
 */
public final class HomeMenuFragmentBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView iconAccount;

  @NonNull
  public final ImageView iconApplication;

  @NonNull
  public final ImageView iconFavorites;

  @NonNull
  public final ImageView iconLiveTv;

  @NonNull
  public final ImageView iconLogout;

  @NonNull
  public final ImageView iconMovie;

  @NonNull
  public final ImageView iconRadio;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView iconSeettings;

  @NonNull
  public final ImageView iconSeries;

  /**
   * Private so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private HomeMenuFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline7,
      @NonNull ImageView iconAccount, @NonNull ImageView iconApplication,
      @NonNull ImageView iconFavorites, @NonNull ImageView iconLiveTv,
      @NonNull ImageView iconLogout, @NonNull ImageView iconMovie, @NonNull ImageView iconRadio,
      @NonNull ImageView iconSearch, @NonNull ImageView iconSeettings,
      @NonNull ImageView iconSeries) {
    this.rootView = rootView;
    this.guideline7 = guideline7;
    this.iconAccount = iconAccount;
    this.iconApplication = iconApplication;
    this.iconFavorites = iconFavorites;
    this.iconLiveTv = iconLiveTv;
    this.iconLogout = iconLogout;
    this.iconMovie = iconMovie;
    this.iconRadio = iconRadio;
    this.iconSearch = iconSearch;
    this.iconSeettings = iconSeettings;
    this.iconSeries = iconSeries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static HomeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater build layout params from parent;
    // attaching happens next, and with attachToParent true parent must be non-null since addView
    // is called on it.
    View root = inflater.inflate(R.layout.home_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a lookup comes back null and
    // breaks out, the code after the block knows which view was missing.
    int id;
    // The labeled block replaces nested ifs: break missingId jumps straight to the error path, and
    // the return inside is reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.iconAccount;
      ImageView iconAccount = rootView.findViewById(id);
      if (iconAccount == null) {
        break missingId;
      }

      id = R.id.iconApplication;
      ImageView iconApplication = rootView.findViewById(id);
      if (iconApplication == null) {
        break missingId;
      }

      id = R.id.iconFavorites;
      ImageView iconFavorites = rootView.findViewById(id);
      if (iconFavorites == null) {
        break missingId;
      }

      id = R.id.iconLiveTv;
      ImageView iconLiveTv = rootView.findViewById(id);
      if (iconLiveTv == null) {
        break missingId;
      }

      id = R.id.iconLogout;
      ImageView iconLogout = rootView.findViewById(id);
      if (iconLogout == null) {
        break missingId;
      }

      id = R.id.iconMovie;
      ImageView iconMovie = rootView.findViewById(id);
      if (iconMovie == null) {
        break missingId;
      }

      id = R.id.iconRadio;
      ImageView iconRadio = rootView.findViewById(id);
      if (iconRadio == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = rootView.findViewById(id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.iconSeettings;
      ImageView iconSeettings = rootView.findViewById(id);
      if (iconSeettings == null) {
        break missingId;
      }

      id = R.id.iconSeries;
      ImageView iconSeries = rootView.findViewById(id);
      if (iconSeries == null) {
        break missingId;
      }

      return new HomeMenuFragmentBinding((ConstraintLayout) rootView, guideline7, iconAccount,
          iconApplication, iconFavorites, iconLiveTv, iconLogout, iconMovie, iconRadio, iconSearch,
          iconSeettings, iconSeries);
    }
    // getResourceName turns the numeric id into its full name; for example, a missing iconRadio
    // yields a message ending in "com.torsanix:id/iconRadio".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
