/*
 * Binds the item_search_pharmacist layout: a CardView root containing a RelativeLayout with an
 * icon, a verification badge image, and texts for name, pharmacy type, address, city and a user
 * name identifier. The cardview field and getRoot return the same CardView, because bind takes it
 * from the root rather than by lookup. Either inflate overload builds the tree and ends in bind.
 * bind checks eight child IDs in turn and constructs the binding only when every one of them is
 * found.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemSearchPharmacistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind sets it from the root itself.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final CustomImageView ivPharmaIcon;

  @NonNull
  public final CustomImageView ivVerifiedByPririnia;

  @NonNull
  public final RelativeLayout rvPharmacy;

  @NonNull
  public final CustomTextView tvAddress;

  @NonNull
  public final CustomTextView tvCity;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvPharmacyType;

  @NonNull
  public final CustomTextView tvUserNameIdentifier;

  private ItemSearchPharmacistBinding(@NonNull CardView rootView, @NonNull CardView cardview,
      @NonNull CustomImageView ivPharmaIcon, @NonNull CustomImageView ivVerifiedByPririnia,
      @NonNull RelativeLayout rvPharmacy, @NonNull CustomTextView tvAddress,
      @NonNull CustomTextView tvCity, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvPharmacyType, @NonNull CustomTextView tvUserNameIdentifier) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.ivPharmaIcon = ivPharmaIcon;
    this.ivVerifiedByPririnia = ivVerifiedByPririnia;
    this.rvPharmacy = rvPharmacy;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.tvPharmacyType = tvPharmacyType;
    this.tvUserNameIdentifier = tvUserNameIdentifier;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPharmacistBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that uses no parent and no attachment, leaving placement of the card to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPharmacistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation. Attachment happens through
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_search_pharmacist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPharmacistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast to CardView before any ID is assigned. If the root is not a CardView, a
      // ClassCastException is thrown instead of the missing-view NullPointerException.
      CardView cardview = (CardView) rootView;

      // From here, id is set before each lookup and a null result breaks out immediately. If
      // ivVerifiedByPririnia and tvCity are both missing, only ivVerifiedByPririnia is reported,
      // because later IDs are not checked.
      id = R.id.ivPharmaIcon;
      CustomImageView ivPharmaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPharmaIcon == null) {
        break missingId;
      }

      id = R.id.ivVerifiedByPririnia;
      CustomImageView ivVerifiedByPririnia = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifiedByPririnia == null) {
        break missingId;
      }

      id = R.id.rvPharmacy;
      RelativeLayout rvPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (rvPharmacy == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      CustomTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCity;
      CustomTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPharmacyType;
      CustomTextView tvPharmacyType = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyType == null) {
        break missingId;
      }

      id = R.id.tvUserNameIdentifier;
      CustomTextView tvUserNameIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameIdentifier == null) {
        break missingId;
      }

      // The second cast repeats the one above on the same object, so it cannot fail once that one
      // has succeeded.
      return new ItemSearchPharmacistBinding((CardView) rootView, cardview, ivPharmaIcon,
          ivVerifiedByPririnia, rvPharmacy, tvAddress, tvCity, tvName, tvPharmacyType,
          tvUserNameIdentifier);
    }
    // Runs only after a break. getResourceName turns the ID left in id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
