/*
 * Binds the popup_call_count layout, whose root is a PopupViewLayout, to two image views, a
 * container and a message text view. bind checks the four child ids in a fixed order and takes the
 * root itself as popupParentCallCount. It throws naming the first id it cannot find. The inflate
 * overloads only parse the layout and optionally attach it before calling bind.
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
import com.pririnia.view.popuplayout.PopupViewLayout;

public final class PopupCallCountBinding implements ViewBinding {
  @NonNull
  private final PopupViewLayout rootView;

  @NonNull
  public final CustomImageView ivCall;

  @NonNull
  public final CustomImageView ivClose;

  /**
   * Refers to the root view; it is filled by a cast in bind, not by a lookup, and equals what
   * getRoot returns.
   */
  @NonNull
  public final PopupViewLayout popupParentCallCount;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final CustomTextView tvMessage;

  private PopupCallCountBinding(@NonNull PopupViewLayout rootView, @NonNull CustomImageView ivCall,
      @NonNull CustomImageView ivClose, @NonNull PopupViewLayout popupParentCallCount,
      @NonNull RelativeLayout rlContainer, @NonNull CustomTextView tvMessage) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivClose = ivClose;
    this.popupParentCallCount = popupParentCallCount;
    this.rlContainer = rlContainer;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public PopupViewLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCallCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCallCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_call_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCallCountBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivCall;
      CustomImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivClose;
      CustomImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Placed between lookups but involves no search, so nothing here can trigger the break; a
      // root that is not a PopupViewLayout throws ClassCastException instead.
      PopupViewLayout popupParentCallCount = (PopupViewLayout) rootView;

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, giving the same object as
      // popupParentCallCount.
      return new PopupCallCountBinding((PopupViewLayout) rootView, ivCall, ivClose,
          popupParentCallCount, rlContainer, tvMessage);
    }
    // For example, if ivCall is absent the break happens while id is R.id.ivCall, and ivClose,
    // rlContainer and tvMessage are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
