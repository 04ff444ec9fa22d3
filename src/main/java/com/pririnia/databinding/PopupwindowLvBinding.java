/*
 * Binds the popupwindow_lv layout's views. inflate inflates the layout unattached, optionally adds
 * it to a parent, and hands the root to bind. bind looks up the single required child and builds
 * an immutable holder. The root RelativeLayout is exposed twice, through getRoot and through
 * rlPopupWindow.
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
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class PopupwindowLvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlPopupWindow;

  @NonNull
  public final CustomRecyclerView rvPopupwindow;

  private PopupwindowLvBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPopupWindow, @NonNull CustomRecyclerView rvPopupwindow) {
    this.rootView = rootView;
    this.rlPopupWindow = rlPopupWindow;
    this.rvPopupwindow = rvPopupwindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowLvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root rather than parent, which
    // is what bind needs. The parent only supplies layout params. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.popupwindow_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowLvBinding bind(@NonNull View rootView) {
    // The root itself serves as rlPopupWindow, so no lookup is needed. The cast throws
    // ClassCastException if bind gets a view that is not a RelativeLayout.
    RelativeLayout rlPopupWindow = (RelativeLayout) rootView;

    int id = R.id.rvPopupwindow;
    CustomRecyclerView rvPopupwindow = ViewBindings.findChildViewById(rootView, id);
    if (rvPopupwindow == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PopupwindowLvBinding((RelativeLayout) rootView, rlPopupWindow, rvPopupwindow);
  }
}
