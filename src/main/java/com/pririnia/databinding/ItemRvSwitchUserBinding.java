/*
 * Binds the item_rv_switch_user layout to final typed fields: a RelativeLayout root holding an
 * image view, a nested RelativeLayout and two text views. inflate creates the views and hands the
 * root to bind. bind resolves the four children by id in declaration order and builds the binding
 * only if all of them exist. Otherwise it throws a NullPointerException carrying the resource name
 * of the first missing id.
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

public final class ItemRvSwitchUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView ivProfilePic;

  /**
   * Found by id below the root, so it is a separate view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlSwitchUserContainer;

  @NonNull
  public final CustomTextView tvUserName;

  @NonNull
  public final CustomTextView tvUserType;

  private ItemRvSwitchUserBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView ivProfilePic, @NonNull RelativeLayout rlSwitchUserContainer,
      @NonNull CustomTextView tvUserName, @NonNull CustomTextView tvUserType) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.rlSwitchUserContainer = rlSwitchUserContainer;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvSwitchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvSwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only. addView below attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_rv_switch_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvSwitchUserBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivProfilePic;
      CustomImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.rlSwitchUserContainer;
      RelativeLayout rlSwitchUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchUserContainer == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      CustomTextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound view is a RelativeLayout.
      return new ItemRvSwitchUserBinding((RelativeLayout) rootView, ivProfilePic,
          rlSwitchUserContainer, tvUserName, tvUserType);
    }
    // For example, a layout missing only tvUserType passes three lookups, and the message ends
    // with the tvUserType entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
