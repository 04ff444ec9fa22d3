/*
 * Wraps one inflated dose-list row and gives callers typed references to its child views plus the
 * root card, so adapter code never calls findViewById itself. Callers either go through one of the
 * two inflate overloads, which both end in bind, or pass an already-inflated root straight to
 * bind. bind resolves each required id in a fixed order and either builds a holder whose final
 * fields are set once in the constructor or throws naming the first id it could not find. The
 * holder sets no text, images or listeners; it only stores the views.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemVaxigoDoseListDataBinding implements ViewBinding {
  /**
   * Same object as cardABItemContainerDises; it is kept private and handed out through getRoot so
   * the ViewBinding contract returns the CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomButton btnClear;

  @NonNull
  public final CustomButton btnUndoData;

  /**
   * Not looked up by id: bind casts the root itself into this field, so this field and getRoot()
   * return the same CardView.
   */
  @NonNull
  public final CardView cardABItemContainerDises;

  @NonNull
  public final CustomImageView ivValidate;

  @NonNull
  public final ImageView ivViewEdit;

  @NonNull
  public final LinearLayout llValidated;

  @NonNull
  public final RelativeLayout rlClearDose;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlItemHeader;

  @NonNull
  public final RelativeLayout rlMainData;

  @NonNull
  public final RelativeLayout rlUndo;

  @NonNull
  public final RelativeLayout rlVaccineInfo;

  @NonNull
  public final RelativeLayout rlValidateNow;

  @NonNull
  public final CustomTextView tvConfirmed;

  @NonNull
  public final CustomTextView tvValidated;

  @NonNull
  public final CustomTextView txtDate;

  @NonNull
  public final CustomTextView txtDoseNumberData;

  @NonNull
  public final CustomTextView txtFacility;

  @NonNull
  public final CustomTextView txtInfo;

  @NonNull
  public final CustomTextView txtRecommendedAgeData;

  @NonNull
  public final CustomTextView txtReport;

  @NonNull
  public final CustomTextView txtVaccineName;

  @NonNull
  public final CustomTextView txtValidation;

  @NonNull
  public final View verticalView;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewInfo;

  @NonNull
  public final View viewReport;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before calling here.
   */
  private ItemVaxigoDoseListDataBinding(@NonNull CardView rootView, @NonNull CustomButton btnClear,
      @NonNull CustomButton btnUndoData, @NonNull CardView cardABItemContainerDises,
      @NonNull CustomImageView ivValidate, @NonNull ImageView ivViewEdit,
      @NonNull LinearLayout llValidated, @NonNull RelativeLayout rlClearDose,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlItemHeader,
      @NonNull RelativeLayout rlMainData, @NonNull RelativeLayout rlUndo,
      @NonNull RelativeLayout rlVaccineInfo, @NonNull RelativeLayout rlValidateNow,
      @NonNull CustomTextView tvConfirmed, @NonNull CustomTextView tvValidated,
      @NonNull CustomTextView txtDate, @NonNull CustomTextView txtDoseNumberData,
      @NonNull CustomTextView txtFacility, @NonNull CustomTextView txtInfo,
      @NonNull CustomTextView txtRecommendedAgeData, @NonNull CustomTextView txtReport,
      @NonNull CustomTextView txtVaccineName, @NonNull CustomTextView txtValidation,
      @NonNull View verticalView, @NonNull View view, @NonNull View view1, @NonNull View viewInfo,
      @NonNull View viewReport) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnUndoData = btnUndoData;
    this.cardABItemContainerDises = cardABItemContainerDises;
    this.ivValidate = ivValidate;
    this.ivViewEdit = ivViewEdit;
    this.llValidated = llValidated;
    this.rlClearDose = rlClearDose;
    this.rlDate = rlDate;
    this.rlItemHeader = rlItemHeader;
    this.rlMainData = rlMainData;
    this.rlUndo = rlUndo;
    this.rlVaccineInfo = rlVaccineInfo;
    this.rlValidateNow = rlValidateNow;
    this.tvConfirmed = tvConfirmed;
    this.tvValidated = tvValidated;
    this.txtDate = txtDate;
    this.txtDoseNumberData = txtDoseNumberData;
    this.txtFacility = txtFacility;
    this.txtInfo = txtInfo;
    this.txtRecommendedAgeData = txtRecommendedAgeData;
    this.txtReport = txtReport;
    this.txtVaccineName = txtVaccineName;
    this.txtValidation = txtValidation;
    this.verticalView = verticalView;
    this.view = view;
    this.view1 = view1;
    this.viewInfo = viewInfo;
    this.viewReport = viewReport;
  }

  /**
   * Narrows ViewBinding's View return type to CardView, so callers can use card methods without a
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams, so the three-argument
   * form fits better when the row will sit inside a ViewGroup.
   */
  @NonNull
  public static ItemVaxigoDoseListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVaxigoDoseListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false while still passing parent, so the parent supplies
    // the root's LayoutParams but the returned view is the layout root itself; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_vaxigo_dose_list_data, parent, false);
    // With parent null and attachToParent true, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVaxigoDoseListDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in this fixed order and stop at the first null, so if both txtDate and txtInfo
    // are absent the exception names only txtDate, which is checked first.
    missingId: {
      id = R.id.btnClear;
      // findChildViewById returns null when no view with this id is found; its generic result is
      // cast to CustomButton on assignment, so a view of another class with this id throws
      // ClassCastException instead of being reported as missing.
      CustomButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnUndoData;
      CustomButton btnUndoData = ViewBindings.findChildViewById(rootView, id);
      if (btnUndoData == null) {
        break missingId;
      }

      // The root itself is the card container, so no id lookup happens and this field can never
      // cause the missing-view error; a root that is not a CardView throws ClassCastException
      // here, after btnClear and btnUndoData were already found.
      CardView cardABItemContainerDises = (CardView) rootView;

      id = R.id.ivValidate;
      CustomImageView ivValidate = ViewBindings.findChildViewById(rootView, id);
      if (ivValidate == null) {
        break missingId;
      }

      id = R.id.ivViewEdit;
      ImageView ivViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivViewEdit == null) {
        break missingId;
      }

      id = R.id.llValidated;
      LinearLayout llValidated = ViewBindings.findChildViewById(rootView, id);
      if (llValidated == null) {
        break missingId;
      }

      id = R.id.rlClearDose;
      RelativeLayout rlClearDose = ViewBindings.findChildViewById(rootView, id);
      if (rlClearDose == null) {
        break missingId;
      }

      id = R.id.rlDate;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rlItemHeader;
      RelativeLayout rlItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlItemHeader == null) {
        break missingId;
      }

      id = R.id.rlMainData;
      RelativeLayout rlMainData = ViewBindings.findChildViewById(rootView, id);
      if (rlMainData == null) {
        break missingId;
      }

      id = R.id.rlUndo;
      RelativeLayout rlUndo = ViewBindings.findChildViewById(rootView, id);
      if (rlUndo == null) {
        break missingId;
      }

      id = R.id.rlVaccineInfo;
      RelativeLayout rlVaccineInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlVaccineInfo == null) {
        break missingId;
      }

      id = R.id.rlValidateNow;
      RelativeLayout rlValidateNow = ViewBindings.findChildViewById(rootView, id);
      if (rlValidateNow == null) {
        break missingId;
      }

      id = R.id.tvConfirmed;
      CustomTextView tvConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmed == null) {
        break missingId;
      }

      id = R.id.tvValidated;
      CustomTextView tvValidated = ViewBindings.findChildViewById(rootView, id);
      if (tvValidated == null) {
        break missingId;
      }

      id = R.id.txtDate;
      CustomTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDoseNumberData;
      CustomTextView txtDoseNumberData = ViewBindings.findChildViewById(rootView, id);
      if (txtDoseNumberData == null) {
        break missingId;
      }

      id = R.id.txtFacility;
      CustomTextView txtFacility = ViewBindings.findChildViewById(rootView, id);
      if (txtFacility == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      CustomTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtRecommendedAgeData;
      CustomTextView txtRecommendedAgeData = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommendedAgeData == null) {
        break missingId;
      }

      id = R.id.txtReport;
      CustomTextView txtReport = ViewBindings.findChildViewById(rootView, id);
      if (txtReport == null) {
        break missingId;
      }

      id = R.id.txtVaccineName;
      CustomTextView txtVaccineName = ViewBindings.findChildViewById(rootView, id);
      if (txtVaccineName == null) {
        break missingId;
      }

      id = R.id.txtValidation;
      CustomTextView txtValidation = ViewBindings.findChildViewById(rootView, id);
      if (txtValidation == null) {
        break missingId;
      }

      id = R.id.verticalView;
      View verticalView = ViewBindings.findChildViewById(rootView, id);
      if (verticalView == null) {
        break missingId;
      }

      // view, view1 and the other plain View fields are typed as View, so any widget class
      // carrying these ids is accepted without a class-cast failure.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      View viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.viewReport;
      View viewReport = ViewBindings.findChildViewById(rootView, id);
      if (viewReport == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again for the
      // rootView field, so rootView and cardABItemContainerDises refer to the same card.
      return new ItemVaxigoDoseListDataBinding((CardView) rootView, btnClear, btnUndoData,
          cardABItemContainerDises, ivValidate, ivViewEdit, llValidated, rlClearDose, rlDate,
          rlItemHeader, rlMainData, rlUndo, rlVaccineInfo, rlValidateNow, tvConfirmed, tvValidated,
          txtDate, txtDoseNumberData, txtFacility, txtInfo, txtRecommendedAgeData, txtReport,
          txtVaccineName, txtValidation, verticalView, view, view1, viewInfo, viewReport);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, such
    // as "com.pririnia:id/txtDate".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required id therefore fails at bind time, rather than leaving a null
    // field for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
