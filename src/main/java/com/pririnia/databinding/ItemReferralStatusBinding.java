/*
 * Binds the item_referral_status layout: a status image and a status label under a RelativeLayout
 * root. bind also exposes the root as rlReferralStatus, so that field and getRoot return the same
 * object. Any absent child makes bind throw with that child's resource name.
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

public final class ItemReferralStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView ivStatus;

  @NonNull
  public final RelativeLayout rlReferralStatus;

  @NonNull
  public final CustomTextView tvStatus;

  private ItemReferralStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView ivStatus, @NonNull RelativeLayout rlReferralStatus,
      @NonNull CustomTextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.rlReferralStatus = rlReferralStatus;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds to parent only on request; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.item_referral_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralStatusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivStatus;
      CustomImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast rather than looked up; a root of another
      // type throws a ClassCastException here.
      RelativeLayout rlReferralStatus = (RelativeLayout) rootView;

      id = R.id.tvStatus;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when both ivStatus and tvStatus were found non-null.
      return new ItemReferralStatusBinding((RelativeLayout) rootView, ivStatus, rlReferralStatus,
          tvStatus);
    }
    // Produces a name such as package:id/tvStatus from the id saved before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
