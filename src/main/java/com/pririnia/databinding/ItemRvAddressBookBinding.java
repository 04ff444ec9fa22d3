/*
 * Binds the item_rv_address_book layout, whose root is a CardView that also serves as
 * cardABItemContainer. bind casts the root first and then looks up each required child by id in a
 * fixed order, throwing with the resource name of the first one missing. The private constructor
 * stores the found views in final fields, so a binding stays tied to the tree it was built from.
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

public final class ItemRvAddressBookBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind takes it from the root by a cast instead of a lookup.
   */
  @NonNull
  public final CardView cardABItemContainer;

  @NonNull
  public final FrameLayout flConversionUserimage;

  /**
   * Typed as a plain View, so any view class in the layout satisfies the lookup.
   */
  @NonNull
  public final View itemIndicator;

  @NonNull
  public final CustomImageView ivItemSelect;

  @NonNull
  public final CustomImageView ivMoreOption;

  @NonNull
  public final CustomImageView ivUserProfile;

  @NonNull
  public final CustomImageView ivUserType;

  @NonNull
  public final RelativeLayout rlABResizeTopContent;

  @NonNull
  public final RelativeLayout rlAddressbookListItem;

  @NonNull
  public final CustomTextView tvHeader;

  @NonNull
  public final CustomTextView tvUserBizName;

  @NonNull
  public final CustomTextView tvUserName;

  @NonNull
  public final CustomTextView tvUserProfile;

  private ItemRvAddressBookBinding(@NonNull CardView rootView,
      @NonNull CardView cardABItemContainer, @NonNull FrameLayout flConversionUserimage,
      @NonNull View itemIndicator, @NonNull CustomImageView ivItemSelect,
      @NonNull CustomImageView ivMoreOption, @NonNull CustomImageView ivUserProfile,
      @NonNull CustomImageView ivUserType, @NonNull RelativeLayout rlABResizeTopContent,
      @NonNull RelativeLayout rlAddressbookListItem, @NonNull CustomTextView tvHeader,
      @NonNull CustomTextView tvUserBizName, @NonNull CustomTextView tvUserName,
      @NonNull CustomTextView tvUserProfile) {
    this.rootView = rootView;
    this.cardABItemContainer = cardABItemContainer;
    this.flConversionUserimage = flConversionUserimage;
    this.itemIndicator = itemIndicator;
    this.ivItemSelect = ivItemSelect;
    this.ivMoreOption = ivMoreOption;
    this.ivUserProfile = ivUserProfile;
    this.ivUserType = ivUserType;
    this.rlABResizeTopContent = rlABResizeTopContent;
    this.rlAddressbookListItem = rlAddressbookListItem;
    this.tvHeader = tvHeader;
    this.tvUserBizName = tvUserBizName;
    this.tvUserName = tvUserName;
    this.tvUserProfile = tvUserProfile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does it on request, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rv_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because the root cast runs before any lookup, a wrongly typed root fails at once with a
   * ClassCastException, before any child is searched.
   */
  @NonNull
  public static ItemRvAddressBookBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // No null check is needed for the root itself; only the children below it can be missing.
      CardView cardABItemContainer = (CardView) rootView;
      // The field name flConversionUserimage does not match this resource id's spelling, so an
      // error message for this view shows the underscored name fl_conversion_userimage.
      id = R.id.fl_conversion_userimage;
      FrameLayout flConversionUserimage = ViewBindings.findChildViewById(rootView, id);
      if (flConversionUserimage == null) {
        break missingId;
      }

      id = R.id.itemIndicator;
      // findChildViewById returns a View here without any narrower cast, since the field type is
      // View.
      View itemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemIndicator == null) {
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

      id = R.id.rlABResizeTopContent;
      RelativeLayout rlABResizeTopContent = ViewBindings.findChildViewById(rootView, id);
      if (rlABResizeTopContent == null) {
        break missingId;
      }

      id = R.id.rlAddressbookListItem;
      RelativeLayout rlAddressbookListItem = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressbookListItem == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      CustomTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvUserBizName;
      CustomTextView tvUserBizName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBizName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserProfile;
      CustomTextView tvUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfile == null) {
        break missingId;
      }

      // Reached only after every one of the twelve lookups returned non-null; rootView is cast
      // again and passed as both the root and cardABItemContainer.
      return new ItemRvAddressBookBinding((CardView) rootView, cardABItemContainer,
          flConversionUserimage, itemIndicator, ivItemSelect, ivMoreOption, ivUserProfile,
          ivUserType, rlABResizeTopContent, rlAddressbookListItem, tvHeader, tvUserBizName,
          tvUserName, tvUserProfile);
    }
    // id holds the last id tried, so if ivMoreOption is absent after ivItemSelect was found, the
    // message names ivMoreOption and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers never hold a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
