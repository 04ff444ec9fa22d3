/*
 * Gives typed, final references to the views of one list row built from
 * R.layout.item_lv_collaboration_review, whose root is a CardView. The two inflate methods build
 * the row and pass it to bind. bind looks up each required child by id, in a fixed order. If a
 * child is absent it throws a NullPointerException naming that child; otherwise it passes every
 * view it found to the private constructor. After that, the binding never changes, and every field
 * points into the same tree that getRoot returns.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

/**
 * The constructor is private, so instances come only from bind; both inflate overloads end in a
 * call to bind.
 */
public final class ItemLvCollaborationReviewBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns. bind casts it to CardView, so a layout with any other
   * root type fails with a ClassCastException, not the missing-view exception.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the root. bind takes it from the root view itself, not from a child lookup,
   * so anything done to cvRowMain also applies to getRoot().
   */
  @NonNull
  public final CardView cvRowMain;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View itemIndicator;

  @NonNull
  public final CustomImageView ivUserPatientProfile;

  @NonNull
  public final CustomImageView ivUserProviderProfile;

  @NonNull
  public final CustomTextView lblAppointmentVisitType;

  @NonNull
  public final CustomTextView lblAptScheduledDate;

  @NonNull
  public final CustomTextView lblBookingDate;

  @NonNull
  public final CustomTextView lblIntakeFormStatus;

  @NonNull
  public final CustomTextView lblOnDemandPatient;

  @NonNull
  public final CustomTextView lblPatient;

  @NonNull
  public final CustomTextView lblProvider;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llPatientInfo;

  @NonNull
  public final LinearLayout llProviderInfo;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout lvBookingDate;

  @NonNull
  public final CustomTextView txtAppointmentVisitType;

  @NonNull
  public final CustomTextView txtAptScheduledDate;

  @NonNull
  public final CustomTextView txtBookingDate;

  @NonNull
  public final TextView txtIndicator;

  @NonNull
  public final CustomTextView txtPatient;

  @NonNull
  public final CustomTextView txtProvider;

  @NonNull
  public final CustomTextView txtStateCode;

  private ItemLvCollaborationReviewBinding(@NonNull CardView rootView, @NonNull CardView cvRowMain,
      @NonNull View itemIndicator, @NonNull CustomImageView ivUserPatientProfile,
      @NonNull CustomImageView ivUserProviderProfile,
      @NonNull CustomTextView lblAppointmentVisitType,
      @NonNull CustomTextView lblAptScheduledDate, @NonNull CustomTextView lblBookingDate,
      @NonNull CustomTextView lblIntakeFormStatus, @NonNull CustomTextView lblOnDemandPatient,
      @NonNull CustomTextView lblPatient, @NonNull CustomTextView lblProvider,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llPatientInfo,
      @NonNull LinearLayout llProviderInfo, @NonNull LinearLayout llState,
      @NonNull LinearLayout lvBookingDate, @NonNull CustomTextView txtAppointmentVisitType,
      @NonNull CustomTextView txtAptScheduledDate, @NonNull CustomTextView txtBookingDate,
      @NonNull TextView txtIndicator, @NonNull CustomTextView txtPatient,
      @NonNull CustomTextView txtProvider, @NonNull CustomTextView txtStateCode) {
    this.rootView = rootView;
    this.cvRowMain = cvRowMain;
    this.itemIndicator = itemIndicator;
    this.ivUserPatientProfile = ivUserPatientProfile;
    this.ivUserProviderProfile = ivUserProviderProfile;
    this.lblAppointmentVisitType = lblAppointmentVisitType;
    this.lblAptScheduledDate = lblAptScheduledDate;
    this.lblBookingDate = lblBookingDate;
    this.lblIntakeFormStatus = lblIntakeFormStatus;
    this.lblOnDemandPatient = lblOnDemandPatient;
    this.lblPatient = lblPatient;
    this.lblProvider = lblProvider;
    this.linearLayout = linearLayout;
    this.llPatientInfo = llPatientInfo;
    this.llProviderInfo = llProviderInfo;
    this.llState = llState;
    this.lvBookingDate = lvBookingDate;
    this.txtAppointmentVisitType = txtAppointmentVisitType;
    this.txtAptScheduledDate = txtAptScheduledDate;
    this.txtBookingDate = txtBookingDate;
    this.txtIndicator = txtIndicator;
    this.txtPatient = txtPatient;
    this.txtProvider = txtProvider;
    this.txtStateCode = txtStateCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The inflater gets no parent here, so the root view receives no layout params generated from a
   * parent during inflation.
   */
  @NonNull
  public static ItemLvCollaborationReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvCollaborationReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only supplies layout params here, and any
    // attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.item_lv_collaboration_review, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. So if a view is missing, the exception is thrown with the row
    // already added to parent.
    return bind(root);
  }

  /**
   * bind accepts a tree inflated elsewhere. It only reads that tree and never adds or changes
   * views.
   */
  @NonNull
  public static ItemLvCollaborationReviewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id set.
    int id;
    missingId: {
      // Declared before the lookups but assigned only after every child is found. It comes from
      // the root and needs no search.
      final CardView rootcvRowMain;
      id = R.id.itemIndicator;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. Its generic result is cast to the declared type, so a view of another class under this
      // id raises ClassCastException.
      View itemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemIndicator == null) {
        break missingId;
      }

      id = R.id.ivUserPatientProfile;
      CustomImageView ivUserPatientProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPatientProfile == null) {
        break missingId;
      }

      id = R.id.ivUserProviderProfile;
      CustomImageView ivUserProviderProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProviderProfile == null) {
        break missingId;
      }

      id = R.id.lblAppointmentVisitType;
      CustomTextView lblAppointmentVisitType = ViewBindings.findChildViewById(rootView, id);
      if (lblAppointmentVisitType == null) {
        break missingId;
      }

      id = R.id.lblAptScheduledDate;
      CustomTextView lblAptScheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (lblAptScheduledDate == null) {
        break missingId;
      }

      id = R.id.lblBookingDate;
      CustomTextView lblBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (lblBookingDate == null) {
        break missingId;
      }

      id = R.id.lblIntakeFormStatus;
      CustomTextView lblIntakeFormStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblIntakeFormStatus == null) {
        break missingId;
      }

      id = R.id.lblOnDemandPatient;
      CustomTextView lblOnDemandPatient = ViewBindings.findChildViewById(rootView, id);
      if (lblOnDemandPatient == null) {
        break missingId;
      }

      // The order of the lookups decides what the error reports. For example, if both lblPatient
      // and txtStateCode are absent, the break happens here, and the message names lblPatient
      // only.
      id = R.id.lblPatient;
      CustomTextView lblPatient = ViewBindings.findChildViewById(rootView, id);
      if (lblPatient == null) {
        break missingId;
      }

      id = R.id.lblProvider;
      CustomTextView lblProvider = ViewBindings.findChildViewById(rootView, id);
      if (lblProvider == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llPatientInfo;
      LinearLayout llPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPatientInfo == null) {
        break missingId;
      }

      id = R.id.llProviderInfo;
      LinearLayout llProviderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProviderInfo == null) {
        break missingId;
      }

      id = R.id.llState;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.lvBookingDate;
      LinearLayout lvBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (lvBookingDate == null) {
        break missingId;
      }

      id = R.id.txtAppointmentVisitType;
      CustomTextView txtAppointmentVisitType = ViewBindings.findChildViewById(rootView, id);
      if (txtAppointmentVisitType == null) {
        break missingId;
      }

      id = R.id.txtAptScheduledDate;
      CustomTextView txtAptScheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAptScheduledDate == null) {
        break missingId;
      }

      id = R.id.txtBookingDate;
      CustomTextView txtBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBookingDate == null) {
        break missingId;
      }

      id = R.id.txtIndicator;
      TextView txtIndicator = ViewBindings.findChildViewById(rootView, id);
      if (txtIndicator == null) {
        break missingId;
      }

      id = R.id.txtPatient;
      CustomTextView txtPatient = ViewBindings.findChildViewById(rootView, id);
      if (txtPatient == null) {
        break missingId;
      }

      id = R.id.txtProvider;
      CustomTextView txtProvider = ViewBindings.findChildViewById(rootView, id);
      if (txtProvider == null) {
        break missingId;
      }

      id = R.id.txtStateCode;
      CustomTextView txtStateCode = ViewBindings.findChildViewById(rootView, id);
      if (txtStateCode == null) {
        break missingId;
      }

      // This cast cannot fail if the one below succeeds. Both convert the same rootView.
      rootcvRowMain = (CardView) rootView;

      // The root is passed twice, once as rootView and once as cvRowMain.
      return new ItemLvCollaborationReviewBinding((CardView) rootView, rootcvRowMain, itemIndicator,
          ivUserPatientProfile, ivUserProviderProfile, lblAppointmentVisitType,
          lblAptScheduledDate, lblBookingDate, lblIntakeFormStatus, lblOnDemandPatient,
          lblPatient, lblProvider, linearLayout, llPatientInfo, llProviderInfo, llState,
          lvBookingDate, txtAppointmentVisitType, txtAptScheduledDate, txtBookingDate, txtIndicator,
          txtPatient, txtProvider, txtStateCode);
    }
    // This line is reached only through a break, so id still holds the lookup that failed.
    // getResourceName turns that id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
