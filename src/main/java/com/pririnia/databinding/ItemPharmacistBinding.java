/*
 * Binds R.layout.item_pharmacist to public final fields: a CardView root with a checkbox, three
 * image views, a LinearLayout, a RelativeLayout and four text views. Callers get an instance from
 * either inflate overload, which inflates the layout and hands its root to bind, or from bind on
 * an existing view. bind searches the ten children by ID in declaration order and builds the
 * binding only when all are found, so every child field of a returned instance is non-null.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemPharmacistBinding implements ViewBinding {
  /**
   * The root card has no public field of its own and is reached through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox cbFavorite;

  @NonNull
  public final CustomImageView imgBookAppointment;

  @NonNull
  public final CustomImageView ivLink;

  @NonNull
  public final CustomImageView ivProfile;

  @NonNull
  public final LinearLayout llBookAppt;

  @NonNull
  public final RelativeLayout rvPharmacy;

  @NonNull
  public final CustomTextView tvAddress;

  @NonNull
  public final CustomTextView tvCityState;

  @NonNull
  public final CustomTextView tvClinicName;

  @NonNull
  public final CustomTextView tvMobileNo;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private ItemPharmacistBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox cbFavorite, @NonNull CustomImageView imgBookAppointment,
      @NonNull CustomImageView ivLink, @NonNull CustomImageView ivProfile,
      @NonNull LinearLayout llBookAppt, @NonNull RelativeLayout rvPharmacy,
      @NonNull CustomTextView tvAddress, @NonNull CustomTextView tvCityState,
      @NonNull CustomTextView tvClinicName, @NonNull CustomTextView tvMobileNo) {
    this.rootView = rootView;
    this.cbFavorite = cbFavorite;
    this.imgBookAppointment = imgBookAppointment;
    this.ivLink = ivLink;
    this.ivProfile = ivProfile;
    this.llBookAppt = llBookAppt;
    this.rvPharmacy = rvPharmacy;
    this.tvAddress = tvAddress;
    this.tvCityState = tvCityState;
    this.tvClinicName = tvClinicName;
    this.tvMobileNo = tvMobileNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPharmacistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPharmacistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false; the later addView
    // attaches the view, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pharmacist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPharmacistBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cbFavorite;
      // The first null lookup ends the search. If llBookAppt is missing, id equals R.id.llBookAppt
      // at the break; the four views before it were found, and the five after it are never
      // searched.
      AppCompatCheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.imgBookAppointment;
      CustomImageView imgBookAppointment = ViewBindings.findChildViewById(rootView, id);
      if (imgBookAppointment == null) {
        break missingId;
      }

      id = R.id.ivLink;
      CustomImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CustomImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llBookAppt;
      LinearLayout llBookAppt = ViewBindings.findChildViewById(rootView, id);
      if (llBookAppt == null) {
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

      id = R.id.tvCityState;
      CustomTextView tvCityState = ViewBindings.findChildViewById(rootView, id);
      if (tvCityState == null) {
        break missingId;
      }

      id = R.id.tvClinicName;
      CustomTextView tvClinicName = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicName == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      CustomTextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      // The CardView cast happens only after all ten lookups succeed, so a wrong root type shows
      // up as ClassCastException, and only when every child exists.
      return new ItemPharmacistBinding((CardView) rootView, cbFavorite, imgBookAppointment, ivLink,
          ivProfile, llBookAppt, rvPharmacy, tvAddress, tvCityState, tvClinicName, tvMobileNo);
    }
    // The resource name has the form package:id/entry. For example, a missing tvMobileNo gives
    // "Missing required view with ID: com.pririnia:id/tvMobileNo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
