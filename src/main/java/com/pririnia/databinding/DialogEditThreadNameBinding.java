/*
 * Binds the dialog_edit_thread_name layout: a text field and an icon under a RelativeLayout root.
 * inflate loads it and bind finds the two children by id. If either is absent, bind throws with
 * that id's resource name.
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
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;

public final class DialogEditThreadNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText etThreadName;

  @NonNull
  public final CustomImageView ivRename;

  /**
   * Filled with the root itself rather than a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlPopupWindow;

  private DialogEditThreadNameBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText etThreadName, @NonNull CustomImageView ivRename,
      @NonNull RelativeLayout rlPopupWindow) {
    this.rootView = rootView;
    this.etThreadName = etThreadName;
    this.ivRename = ivRename;
    this.rlPopupWindow = rlPopupWindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditThreadNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so that bind receives the root and not the parent. When
   * attachToParent is true, addView attaches the root afterwards, which needs a non-null parent.
   */
  @NonNull
  public static DialogEditThreadNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_thread_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout because of the casts below. etThreadName is checked before
   * ivRename, so when both are absent the message names etThreadName.
   */
  @NonNull
  public static DialogEditThreadNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.etThreadName;
      CustomEditText etThreadName = ViewBindings.findChildViewById(rootView, id);
      if (etThreadName == null) {
        break missingId;
      }

      id = R.id.ivRename;
      CustomImageView ivRename = ViewBindings.findChildViewById(rootView, id);
      if (ivRename == null) {
        break missingId;
      }

      // Taken from the root once both lookups have passed, so it adds no failure case.
      RelativeLayout rlPopupWindow = (RelativeLayout) rootView;

      return new DialogEditThreadNameBinding((RelativeLayout) rootView, etThreadName, ivRename,
          rlPopupWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
