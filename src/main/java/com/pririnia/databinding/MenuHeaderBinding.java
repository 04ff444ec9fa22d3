/*
 * Turns the menu_header layout into an object with one typed field per required view. Each inflate
 * overload builds the view tree and hands its root to bind. bind looks up the five required
 * children by id and keeps them in final fields, so any instance it returns has no null field. If
 * a child is missing, bind throws instead of returning. The root must be a RelativeLayout, because
 * bind casts it.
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
import com.pririnia.view.CustomTextView;

public final class MenuHeaderBinding implements ViewBinding {
  /**
   * This is the same object bind received. getRoot returns it so the caller can add it to a window
   * or parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView imgMenuUserimage;

  @NonNull
  public final CustomImageView ivCallLog;

  @NonNull
  public final CustomTextView txtMenuUsername;

  @NonNull
  public final CustomTextView txtMenuUsertype;

  @NonNull
  public final View viewCallIndicator;

  private MenuHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView imgMenuUserimage, @NonNull CustomImageView ivCallLog,
      @NonNull CustomTextView txtMenuUsername, @NonNull CustomTextView txtMenuUsertype,
      @NonNull View viewCallIndicator) {
    this.rootView = rootView;
    this.imgMenuUserimage = imgMenuUserimage;
    this.ivCallLog = ivCallLog;
    this.txtMenuUsername = txtMenuUsername;
    this.txtMenuUsertype = txtMenuUsertype;
    this.viewCallIndicator = viewCallIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so layout_*
    // attributes on the layout's root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root. parent is still used to build the root's layout params. A true attachToParent
    // needs a non-null parent, which addView below attaches to by hand.
    View root = inflater.inflate(R.layout.menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_menu_userimage;
      // The lookups run in field order. If several views are absent, the exception names only the
      // first one, for example img_menu_userimage.
      CustomImageView imgMenuUserimage = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuUserimage == null) {
        break missingId;
      }

      id = R.id.ivCallLog;
      CustomImageView ivCallLog = ViewBindings.findChildViewById(rootView, id);
      if (ivCallLog == null) {
        break missingId;
      }

      id = R.id.txt_menu_username;
      CustomTextView txtMenuUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuUsername == null) {
        break missingId;
      }

      id = R.id.txt_menu_usertype;
      CustomTextView txtMenuUsertype = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuUsertype == null) {
        break missingId;
      }

      id = R.id.viewCallIndicator;
      View viewCallIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewCallIndicator == null) {
        break missingId;
      }

      return new MenuHeaderBinding((RelativeLayout) rootView, imgMenuUserimage, ivCallLog,
          txtMenuUsername, txtMenuUsertype, viewCallIndicator);
    }
    // Reached only through a break. If ivCallLog is absent, getResourceName returns a name such as
    // com.pririnia:id/ivCallLog. The message then reads "Missing required view with ID:
    // com.pririnia:id/ivCallLog".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
