/*
 * Binds the item_receiver_waiting_list layout, a RelativeLayout root holding a profile image, a
 * RippleBackground and a name label. inflate passes the built tree to bind, which requires all
 * three children and reports the first one it cannot find. No child shares the root's id here, so
 * the root appears only through getRoot.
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
import com.pririnia.view.RippleBackground;

public final class ItemReceiverWaitingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView ivUserProfilePic;

  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final CustomTextView tvUserName;

  private ItemReceiverWaitingListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView ivUserProfilePic, @NonNull RippleBackground rippleBackground,
      @NonNull CustomTextView tvUserName) {
    this.rootView = rootView;
    this.ivUserProfilePic = ivUserProfilePic;
    this.rippleBackground = rippleBackground;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiverWaitingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiverWaitingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false at inflation and done afterwards by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_receiver_waiting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiverWaitingListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // Checks ivUserProfilePic, then rippleBackground, then tvUserName; id keeps the last one
    // tried, so a break reports exactly the view that was null.
    missingId: {
      id = R.id.ivUserProfilePic;
      CustomImageView ivUserProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfilePic == null) {
        break missingId;
      }

      id = R.id.rippleBackground;
      RippleBackground rippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (rippleBackground == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a non-RelativeLayout root
      // surfaces as a ClassCastException rather than a missing-view error.
      return new ItemReceiverWaitingListBinding((RelativeLayout) rootView, ivUserProfilePic,
          rippleBackground, tvUserName);
    }
    // Converts the stored id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
