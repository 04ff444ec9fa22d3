/*
 * Binds a row of two image views built from R.layout.item_multiple_attachment, whose root is a
 * RelativeLayout. inflate builds the row and calls bind. bind finds ivMessageAttachment and then
 * ivRemoveAttachment by id. It throws a NullPointerException naming the first one that is missing;
 * otherwise it stores both in final fields.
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

public final class ItemMultipleAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView ivMessageAttachment;

  @NonNull
  public final CustomImageView ivRemoveAttachment;

  /**
   * The constructor only stores references. bind has already checked both views for null.
   */
  private ItemMultipleAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView ivMessageAttachment, @NonNull CustomImageView ivRemoveAttachment) {
    this.rootView = rootView;
    this.ivMessageAttachment = ivMessageAttachment;
    this.ivRemoveAttachment = ivRemoveAttachment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the row; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_multiple_attachment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleAttachmentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id set.
    int id;
    // If both views are missing, the break happens at ivMessageAttachment, because it is looked up
    // first.
    missingId: {
      id = R.id.ivMessageAttachment;
      CustomImageView ivMessageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAttachment == null) {
        break missingId;
      }

      id = R.id.ivRemoveAttachment;
      CustomImageView ivRemoveAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAttachment == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type raises
      // ClassCastException here.
      return new ItemMultipleAttachmentBinding((RelativeLayout) rootView, ivMessageAttachment,
          ivRemoveAttachment);
    }
    // id still holds the lookup that failed, because only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
