/*
 * Binds the item_appt_filter layout, whose root is a CardView, to an object giving direct access
 * to eleven required views. These are the root itself, two check boxes, an image inside a frame, a
 * linear layout, a relative layout and four text views. The inflate overloads inflate the layout
 * and pass the tree to bind, which can also bind an existing view. bind takes the root by cast,
 * then fetches the other ten descendants in turn and throws on the first one missing, so a
 * returned binding has every field set.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemApptFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView; bind assigns both from the one view it is given.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox cbChecked;

  @NonNull
  public final CheckBox cbCheckedStatus;

  @NonNull
  public final FrameLayout flUserImage;

  @NonNull
  public final CustomImageView imgUser;

  @NonNull
  public final LinearLayout llUserIdentity;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final CustomTextView tvUserProfile;

  @NonNull
  public final CustomTextView txtUserEmail;

  @NonNull
  public final CustomTextView txtUserIdentity;

  @NonNull
  public final CustomTextView txtUserName;

  private ItemApptFilterBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CheckBox cbChecked, @NonNull CheckBox cbCheckedStatus,
      @NonNull FrameLayout flUserImage, @NonNull CustomImageView imgUser,
      @NonNull LinearLayout llUserIdentity, @NonNull RelativeLayout rlContainer,
      @NonNull CustomTextView tvUserProfile, @NonNull CustomTextView txtUserEmail,
      @NonNull CustomTextView txtUserIdentity, @NonNull CustomTextView txtUserName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cbChecked = cbChecked;
    this.cbCheckedStatus = cbCheckedStatus;
    this.flUserImage = flUserImage;
    this.imgUser = imgUser;
    this.llUserIdentity = llUserIdentity;
    this.rlContainer = rlContainer;
    this.tvUserProfile = tvUserProfile;
    this.txtUserEmail = txtUserEmail;
    this.txtUserIdentity = txtUserIdentity;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApptFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and the root's layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApptFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_appt_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApptFilterBinding bind(@NonNull View rootView) {
    // Taken by cast because findChildViewById searches only the root's children and below, never
    // the root itself. A root of another type throws ClassCastException before any lookup runs.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.cbChecked;
      // A CheckBox is requested here. If the view under this ID is some other type, the assignment
      // throws ClassCastException instead of breaking out.
      CheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.cbCheckedStatus;
      CheckBox cbCheckedStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckedStatus == null) {
        break missingId;
      }

      id = R.id.flUserImage;
      FrameLayout flUserImage = ViewBindings.findChildViewById(rootView, id);
      if (flUserImage == null) {
        break missingId;
      }

      id = R.id.imgUser;
      CustomImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.llUserIdentity;
      LinearLayout llUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (llUserIdentity == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvUserProfile;
      CustomTextView tvUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfile == null) {
        break missingId;
      }

      id = R.id.txtUserEmail;
      CustomTextView txtUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtUserEmail == null) {
        break missingId;
      }

      id = R.id.txtUserIdentity;
      CustomTextView txtUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (txtUserIdentity == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      CustomTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new ItemApptFilterBinding((CardView) rootView, cardView, cbChecked, cbCheckedStatus,
          flUserImage, imgUser, llUserIdentity, rlContainer, tvUserProfile, txtUserEmail,
          txtUserIdentity, txtUserName);
    }
    // For example, with both check boxes present but flUserImage absent, the block breaks with id
    // set to R.id.flUserImage, and that entry's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
