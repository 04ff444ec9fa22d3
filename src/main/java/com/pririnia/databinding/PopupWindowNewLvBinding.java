/*
 * Binds the popup_window_new_lv layout, a RelativeLayout root with an arrow image and a recycler
 * view. bind looks up those two ids, treats the root itself as rlPopupWindow, and throws naming
 * the first id it cannot find. The inflate overloads only parse the layout and optionally attach
 * it first.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class PopupWindowNewLvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView ivTopArrow;

  /**
   * Refers to the root view, filled by cast in bind rather than by lookup, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlPopupWindow;

  @NonNull
  public final CustomRecyclerView rvPopupwindow;

  private PopupWindowNewLvBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView ivTopArrow, @NonNull RelativeLayout rlPopupWindow,
      @NonNull CustomRecyclerView rvPopupwindow) {
    this.rootView = rootView;
    this.ivTopArrow = ivTopArrow;
    this.rlPopupWindow = rlPopupWindow;
    this.rvPopupwindow = rvPopupwindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowNewLvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowNewLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_new_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowNewLvBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivTopArrow;
      CustomImageView ivTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopArrow == null) {
        break missingId;
      }

      // No lookup and no null check, since this is the rootView argument itself; a root of another
      // type throws ClassCastException here.
      RelativeLayout rlPopupWindow = (RelativeLayout) rootView;

      id = R.id.rvPopupwindow;
      CustomRecyclerView rvPopupwindow = ViewBindings.findChildViewById(rootView, id);
      if (rvPopupwindow == null) {
        break missingId;
      }

      // Reached only after both lookups returned views.
      return new PopupWindowNewLvBinding((RelativeLayout) rootView, ivTopArrow, rlPopupWindow,
          rvPopupwindow);
    }
    // If ivTopArrow is absent the break happens with id at R.id.ivTopArrow, and rvPopupwindow is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
