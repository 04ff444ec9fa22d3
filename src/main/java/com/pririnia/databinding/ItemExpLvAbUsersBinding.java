/*
 * Holds direct references to the root FrameLayout and eleven child views of the
 * item_exp_lv_ab_users layout. Callers either inflate the layout through one of the inflate
 * overloads or hand an already inflated view to bind. Both paths end in bind, which resolves every
 * child by id and fails on the first one it cannot find. The private constructor is reached only
 * from bind, after all lookups pass, so each public field is non-null and, being final, points at
 * the same view for the binding's lifetime.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemExpLvAbUsersBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the interface's View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardABItemContainer;

  @NonNull
  public final FrameLayout flProfilePic;

  @NonNull
  public final CustomImageView ivItemSelect;

  @NonNull
  public final CustomImageView ivMoreOption;

  @NonNull
  public final CustomImageView ivUserProfile;

  @NonNull
  public final CustomImageView ivUserType;

  @NonNull
  public final RelativeLayout rlAbUser;

  @NonNull
  public final CustomTextView tvPririniaName;

  @NonNull
  public final CustomTextView tvProfilePic;

  @NonNull
  public final CustomTextView tvUserDesg;

  @NonNull
  public final CustomTextView tvUserName;

  private ItemExpLvAbUsersBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardABItemContainer, @NonNull FrameLayout flProfilePic,
      @NonNull CustomImageView ivItemSelect, @NonNull CustomImageView ivMoreOption,
      @NonNull CustomImageView ivUserProfile, @NonNull CustomImageView ivUserType,
      @NonNull RelativeLayout rlAbUser, @NonNull CustomTextView tvPririniaName,
      @NonNull CustomTextView tvProfilePic, @NonNull CustomTextView tvUserDesg,
      @NonNull CustomTextView tvUserName) {
    this.rootView = rootView;
    this.cardABItemContainer = cardABItemContainer;
    this.flProfilePic = flProfilePic;
    this.ivItemSelect = ivItemSelect;
    this.ivMoreOption = ivMoreOption;
    this.ivUserProfile = ivUserProfile;
    this.ivUserType = ivUserType;
    this.rlAbUser = rlAbUser;
    this.tvPririniaName = tvPririniaName;
    this.tvProfilePic = tvProfilePic;
    this.tvUserDesg = tvUserDesg;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpLvAbUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpLvAbUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards yields the layout root
    // itself in both cases, so bind always receives the FrameLayout rather than the parent.
    View root = inflater.inflate(R.layout.item_exp_lv_ab_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpLvAbUsersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names the
      // earliest one. For example, if both tvProfilePic and tvUserName are absent, the first eight
      // lookups succeed, the ninth breaks out with id equal to R.id.tvProfilePic, and tvUserName
      // is never searched.
      id = R.id.cardABItemContainer;
      // findChildViewById returns a generic type, so a view with this id that is not a CardView
      // fails here with ClassCastException rather than returning null.
      CardView cardABItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardABItemContainer == null) {
        break missingId;
      }

      id = R.id.flProfilePic;
      FrameLayout flProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (flProfilePic == null) {
        break missingId;
      }

      id = R.id.ivItemSelect;
      CustomImageView ivItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelect == null) {
        break missingId;
      }

      id = R.id.ivMoreOption;
      CustomImageView ivMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOption == null) {
        break missingId;
      }

      id = R.id.ivUserProfile;
      CustomImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.ivUserType;
      CustomImageView ivUserType = ViewBindings.findChildViewById(rootView, id);
      if (ivUserType == null) {
        break missingId;
      }

      id = R.id.rlAbUser;
      RelativeLayout rlAbUser = ViewBindings.findChildViewById(rootView, id);
      if (rlAbUser == null) {
        break missingId;
      }

      id = R.id.tvPririniaName;
      CustomTextView tvPririniaName = ViewBindings.findChildViewById(rootView, id);
      if (tvPririniaName == null) {
        break missingId;
      }

      id = R.id.tvProfilePic;
      CustomTextView tvProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePic == null) {
        break missingId;
      }

      id = R.id.tvUserDesg;
      CustomTextView tvUserDesg = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDesg == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemExpLvAbUsersBinding((FrameLayout) rootView, cardABItemContainer, flProfilePic,
          ivItemSelect, ivMoreOption, ivUserProfile, ivUserType, rlAbUser, tvPririniaName,
          tvProfilePic, tvUserDesg, tvUserName);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so in the
    // example above the message ends in id/tvProfilePic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
