/*
 * Binds a hint row made of an icon and a message text view under a RelativeLayout root. The
 * inflate overloads build the tree from the layout resource and defer to bind. bind resolves each
 * child by ID in a fixed order and stops at the first absent one, throwing with that view's
 * resource name. Instances come only from these static factories.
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

/**
 * Its a individual hint Layout for a Hint
 */

public final class HintItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView imgHintIcon;

  /**
   * Holds the root view itself rather than a separate child, so it and getRoot refer to the same
   * layout.
   */
  @NonNull
  public final RelativeLayout rlHint;

  @NonNull
  public final CustomTextView txtHintMessage;

  private HintItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView imgHintIcon, @NonNull RelativeLayout rlHint,
      @NonNull CustomTextView txtHintMessage) {
    this.rootView = rootView;
    this.imgHintIcon = imgHintIcon;
    this.rlHint = rlHint;
    this.txtHintMessage = txtHintMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hint_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // inflater itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.imgHintIcon;
      CustomImageView imgHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgHintIcon == null) {
        break missingId;
      }

      // No lookup happens here, so this view can never be the one named in the error, but a root
      // of another type fails on this cast.
      RelativeLayout rlHint = (RelativeLayout) rootView;

      id = R.id.txtHintMessage;
      CustomTextView txtHintMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtHintMessage == null) {
        break missingId;
      }

      return new HintItemBinding((RelativeLayout) rootView, imgHintIcon, rlHint, txtHintMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
