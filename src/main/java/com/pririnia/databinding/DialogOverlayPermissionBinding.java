/*
 * Binds the views of layout dialog_overlay_permission, exposing the LinearLayout root and three
 * CustomTextView children as public final fields. inflate inflates the layout and passes its root
 * to bind. bind checks the children in order and throws a NullPointerException naming the first
 * one that is missing.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class DialogOverlayPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the same object as rootView, because the root of this layout carries this id.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final CustomTextView tvLater;

  @NonNull
  public final CustomTextView tvOpenSetting;

  @NonNull
  public final CustomTextView txtPermissionMessage;

  private DialogOverlayPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialog, @NonNull CustomTextView tvLater,
      @NonNull CustomTextView tvOpenSetting, @NonNull CustomTextView txtPermissionMessage) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.tvLater = tvLater;
    this.tvOpenSetting = tvOpenSetting;
    this.txtPermissionMessage = txtPermissionMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params, and inflate returns the layout's root;
    // attaching happens on the next line.
    View root = inflater.inflate(R.layout.dialog_overlay_permission, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverlayPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself carries the llDialog id, so it is cast from rootView instead of being
      // looked up, and it can never be the missing view. A root of another type throws
      // ClassCastException here.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.tvLater;
      // id is assigned before each lookup so the throw below can name the failing view.
      CustomTextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tvOpenSetting;
      CustomTextView tvOpenSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSetting == null) {
        break missingId;
      }

      id = R.id.txtPermissionMessage;
      CustomTextView txtPermissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionMessage == null) {
        break missingId;
      }

      return new DialogOverlayPermissionBinding((LinearLayout) rootView, llDialog, tvLater,
          tvOpenSetting, txtPermissionMessage);
    }
    // id holds whichever of tvLater, tvOpenSetting or txtPermissionMessage failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
