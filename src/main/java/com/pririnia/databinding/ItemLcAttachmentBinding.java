/*
 * Wraps the inflated item_lc_attachment layout in one object that gives typed access to its
 * FrameLayout root, a CardView, an image view, two text views and two plain views. The inflate
 * overloads build the view tree and pass its root to bind. bind finds each required child by id
 * and then either builds the binding or throws, naming the first id it could not find.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemLcAttachmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvGroup;

  /**
   * Refers to the same FrameLayout object as rootView, because bind casts the root itself instead
   * of searching for a child.
   */
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final CustomImageView ivIndicator;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvReadStatus;

  @NonNull
  public final View vDummy1;

  @NonNull
  public final View vUnread;

  private ItemLcAttachmentBinding(@NonNull FrameLayout rootView, @NonNull CardView cvGroup,
      @NonNull FrameLayout flMain, @NonNull CustomImageView ivIndicator,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvReadStatus, @NonNull View vDummy1,
      @NonNull View vUnread) {
    this.rootView = rootView;
    this.cvGroup = cvGroup;
    this.flMain = flMain;
    this.ivIndicator = ivIndicator;
    this.tvName = tvName;
    this.tvReadStatus = tvReadStatus;
    this.vDummy1 = vDummy1;
    this.vUnread = vUnread;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLcAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLcAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach set to false lets it build the root's layout
    // params from that parent while still returning the root itself, which bind needs. Attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_lc_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLcAttachmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.cvGroup;
      CardView cvGroup = ViewBindings.findChildViewById(rootView, id);
      if (cvGroup == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException, not the
      // missing-view error.
      FrameLayout flMain = (FrameLayout) rootView;

      id = R.id.ivIndicator;
      CustomImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReadStatus;
      CustomTextView tvReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReadStatus == null) {
        break missingId;
      }

      id = R.id.vDummy1;
      View vDummy1 = ViewBindings.findChildViewById(rootView, id);
      if (vDummy1 == null) {
        break missingId;
      }

      id = R.id.vUnread;
      View vUnread = ViewBindings.findChildViewById(rootView, id);
      if (vUnread == null) {
        break missingId;
      }

      return new ItemLcAttachmentBinding((FrameLayout) rootView, cvGroup, flMain, ivIndicator,
          tvName, tvReadStatus, vDummy1, vUnread);
    }
    // getResourceName gives a name of the form package:id/tvName. The checks run top to bottom, so
    // if both tvName and vUnread are absent, only tvName is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
