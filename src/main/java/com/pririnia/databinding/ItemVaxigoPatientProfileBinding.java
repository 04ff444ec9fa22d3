/*
 * Binds the patient-profile card, giving typed access to its delete button, action row, five image
 * views and three text views, with the CardView root also exposed as cardABItemContainer. The
 * inflate overloads build the layout and delegate to bind. bind resolves each child id in
 * declaration order and either builds the holder or throws naming the first missing view. This
 * class sets no content or listeners; it only stores the views.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemVaxigoPatientProfileBinding implements ViewBinding {
  /**
   * Same object as cardABItemContainer; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomButton btnDelete;

  @NonNull
  public final CardView cardABItemContainer;

  @NonNull
  public final CustomImageView ivEdit;

  @NonNull
  public final CustomImageView ivIndicator;

  @NonNull
  public final CustomImageView ivProfile;

  @NonNull
  public final CustomImageView ivProfilePic;

  @NonNull
  public final CustomImageView ivSelect;

  @NonNull
  public final LinearLayout linearAction;

  @NonNull
  public final CustomTextView tvRegistryStatus;

  @NonNull
  public final CustomTextView tvUnreadCount;

  @NonNull
  public final CustomTextView txtPatientName;

  /**
   * Private, so instances come only from bind, after every argument was checked for null.
   */
  private ItemVaxigoPatientProfileBinding(@NonNull CardView rootView,
      @NonNull CustomButton btnDelete, @NonNull CardView cardABItemContainer,
      @NonNull CustomImageView ivEdit, @NonNull CustomImageView ivIndicator,
      @NonNull CustomImageView ivProfile, @NonNull CustomImageView ivProfilePic,
      @NonNull CustomImageView ivSelect, @NonNull LinearLayout linearAction,
      @NonNull CustomTextView tvRegistryStatus, @NonNull CustomTextView tvUnreadCount,
      @NonNull CustomTextView txtPatientName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cardABItemContainer = cardABItemContainer;
    this.ivEdit = ivEdit;
    this.ivIndicator = ivIndicator;
    this.ivProfile = ivProfile;
    this.ivProfilePic = ivProfilePic;
    this.ivSelect = ivSelect;
    this.linearAction = linearAction;
    this.tvRegistryStatus = tvRegistryStatus;
    this.tvUnreadCount = tvUnreadCount;
    this.txtPatientName = txtPatientName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVaxigoPatientProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card's layout_ attributes produce no LayoutParams, so this form suits
    // views added later with their own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVaxigoPatientProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the card itself, with parent used only for
    // LayoutParams; attaching, if requested, happens on the next lines and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_vaxigo_patient_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVaxigoPatientProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order decides which id is reported: with both ivEdit and tvUnreadCount missing,
    // ivEdit is checked first and is the one named.
    missingId: {
      id = R.id.btnDelete;
      CustomButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The card is the root itself, cast without a lookup; a root that is not a CardView throws
      // ClassCastException here, after btnDelete was found.
      CardView cardABItemContainer = (CardView) rootView;

      id = R.id.ivEdit;
      CustomImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      CustomImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CustomImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      CustomImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      CustomImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.linearAction;
      // The generic lookup result is cast to LinearLayout on assignment, so a view of another
      // class with this id throws ClassCastException rather than coming back as null.
      LinearLayout linearAction = ViewBindings.findChildViewById(rootView, id);
      if (linearAction == null) {
        break missingId;
      }

      id = R.id.tvRegistryStatus;
      CustomTextView tvRegistryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistryStatus == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      CustomTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.txtPatientName;
      CustomTextView txtPatientName = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientName == null) {
        break missingId;
      }

      // Runs only once all lookups succeeded; the root is cast again for rootView, so it matches
      // cardABItemContainer.
      return new ItemVaxigoPatientProfileBinding((CardView) rootView, btnDelete, cardABItemContainer,
          ivEdit, ivIndicator, ivProfile, ivProfilePic, ivSelect, linearAction, tvRegistryStatus,
          tvUnreadCount, txtPatientName);
    }
    // id still holds the lookup that failed, so the message names that view, such as
    // "com.pririnia:id/ivEdit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
