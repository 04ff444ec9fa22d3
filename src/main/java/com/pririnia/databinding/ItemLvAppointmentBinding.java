/*
 * Wraps the inflated item_lv_appointment layout in one object with a public typed field for each
 * view: a CardView root holding buttons, image views, text views, several layout containers and
 * plain indicator views. The two inflate overloads build the view tree and pass its root to bind.
 * bind searches for each required child by id in a fixed order and stops at the first one that is
 * absent. It then either builds the binding through the private constructor or throws, naming that
 * id. Every field is final and set once, so calling bind again on the same root gives a new object
 * over the same views.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemLvAppointmentBinding implements ViewBinding {
  /**
   * The CardView returned by getRoot. bind passes the root both here and as cardViewApptContainer,
   * so the two fields refer to one object.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The first child bind looks up. If it is absent, the error names btnClaimAppointment before any
   * other id is checked.
   */
  @NonNull
  public final CustomButton btnClaimAppointment;

  /**
   * Not found by id but taken from the root by a cast, so it is never null once bind returns.
   * Changes made through it show up on getRoot() too.
   */
  @NonNull
  public final CardView cardViewApptContainer;

  @NonNull
  public final ConstraintLayout clOnline;

  @NonNull
  public final ConstraintLayout clPaymentOption;

  /**
   * Declared as a plain View, so any widget the layout places under this id passes the lookup.
   * Only View methods are available without a further cast.
   */
  @NonNull
  public final View itemIndicator;

  @NonNull
  public final CustomImageView ivAudioCall;

  @NonNull
  public final CustomImageView ivConversation;

  @NonNull
  public final CustomImageView ivExpand;

  @NonNull
  public final CustomImageView ivPhoneCall;

  /**
   * Typed AppCompatImageView, unlike the CustomImageView fields. The view under this id must be an
   * AppCompatImageView or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivSignature;

  @NonNull
  public final CustomImageView ivUserPatientProfile;

  @NonNull
  public final CustomImageView ivUserProviderProfile;

  @NonNull
  public final CustomImageView ivVideoCall;

  @NonNull
  public final CustomImageView ivViewApptDetl;

  @NonNull
  public final CustomTextView lblAppointmentVisitType;

  @NonNull
  public final CustomTextView lblAptScheduledDate;

  @NonNull
  public final CustomTextView lblBookingDate;

  @NonNull
  public final CustomTextView lblIntakeFormStatus;

  @NonNull
  public final CustomTextView lblOnDemand;

  @NonNull
  public final CustomTextView lblOnDemandPatient;

  @NonNull
  public final CustomTextView lblPatient;

  @NonNull
  public final CustomTextView lblProvider;

  @NonNull
  public final LinearLayout llConversation;

  @NonNull
  public final LinearLayout llExpandView;

  @NonNull
  public final LinearLayout llPatientInfo;

  @NonNull
  public final LinearLayout llPhoneCall;

  @NonNull
  public final LinearLayout llProviderInfo;

  /**
   * Held as a ConstraintLayout, not a LinearLayout, so LinearLayout-only calls such as
   * setOrientation are not available on it.
   */
  @NonNull
  public final ConstraintLayout llReason;

  @NonNull
  public final LinearLayout llVideoCall;

  @NonNull
  public final LinearLayout lvBookingDate;

  @NonNull
  public final RelativeLayout rlApptStatusBar;

  /**
   * Found under the id tv_item_appointment_reason_icon, so a missing-view error for it shows that
   * underscored name, not the field name.
   */
  @NonNull
  public final CustomTextView tvItemAppointmentReasonIcon;

  @NonNull
  public final CustomTextView tvPaymentOption;

  @NonNull
  public final CustomTextView tvPaymentOptionPrice;

  @NonNull
  public final CustomTextView tvStatusLabel;

  @NonNull
  public final CustomTextView txtAppointmentVisitType;

  @NonNull
  public final CustomTextView txtAptScheduledDate;

  @NonNull
  public final CustomTextView txtBookingDate;

  @NonNull
  public final CustomTextView txtChange;

  @NonNull
  public final CustomTextView txtIntakeFormStatus;

  @NonNull
  public final CustomTextView txtPatient;

  @NonNull
  public final CustomTextView txtProvider;

  @NonNull
  public final CustomTextView txtReasonForVisit;

  @NonNull
  public final CustomTextView txtStatus;

  @NonNull
  public final CustomTextView txtStatusCount;

  /**
   * Plain View, like itemIndicator; its id is the last one bind checks.
   */
  @NonNull
  public final View viewApptUnreadIndicator;

  /**
   * Private, so instances come only from bind. The arguments are positional and many share the
   * type CustomTextView, so reordering parameters here without matching the call in bind still
   * compiles but wires text into the wrong views.
   */
  private ItemLvAppointmentBinding(@NonNull CardView rootView,
      @NonNull CustomButton btnClaimAppointment, @NonNull CardView cardViewApptContainer,
      @NonNull ConstraintLayout clOnline, @NonNull ConstraintLayout clPaymentOption,
      @NonNull View itemIndicator, @NonNull CustomImageView ivAudioCall,
      @NonNull CustomImageView ivConversation, @NonNull CustomImageView ivExpand,
      @NonNull CustomImageView ivPhoneCall, @NonNull AppCompatImageView ivSignature,
      @NonNull CustomImageView ivUserPatientProfile, @NonNull CustomImageView ivUserProviderProfile,
      @NonNull CustomImageView ivVideoCall, @NonNull CustomImageView ivViewApptDetl,
      @NonNull CustomTextView lblAppointmentVisitType, @NonNull CustomTextView lblAptScheduledDate,
      @NonNull CustomTextView lblBookingDate, @NonNull CustomTextView lblIntakeFormStatus,
      @NonNull CustomTextView lblOnDemand, @NonNull CustomTextView lblOnDemandPatient,
      @NonNull CustomTextView lblPatient, @NonNull CustomTextView lblProvider,
      @NonNull LinearLayout llConversation, @NonNull LinearLayout llExpandView,
      @NonNull LinearLayout llPatientInfo, @NonNull LinearLayout llPhoneCall,
      @NonNull LinearLayout llProviderInfo, @NonNull ConstraintLayout llReason,
      @NonNull LinearLayout llVideoCall, @NonNull LinearLayout lvBookingDate,
      @NonNull RelativeLayout rlApptStatusBar, @NonNull CustomTextView tvItemAppointmentReasonIcon,
      @NonNull CustomTextView tvPaymentOption, @NonNull CustomTextView tvPaymentOptionPrice,
      @NonNull CustomTextView tvStatusLabel, @NonNull CustomTextView txtAppointmentVisitType,
      @NonNull CustomTextView txtAptScheduledDate, @NonNull CustomTextView txtBookingDate,
      @NonNull CustomTextView txtChange, @NonNull CustomTextView txtIntakeFormStatus,
      @NonNull CustomTextView txtPatient, @NonNull CustomTextView txtProvider,
      @NonNull CustomTextView txtReasonForVisit, @NonNull CustomTextView txtStatus,
      @NonNull CustomTextView txtStatusCount, @NonNull View viewApptUnreadIndicator) {
    this.rootView = rootView;
    this.btnClaimAppointment = btnClaimAppointment;
    this.cardViewApptContainer = cardViewApptContainer;
    this.clOnline = clOnline;
    this.clPaymentOption = clPaymentOption;
    this.itemIndicator = itemIndicator;
    this.ivAudioCall = ivAudioCall;
    this.ivConversation = ivConversation;
    this.ivExpand = ivExpand;
    this.ivPhoneCall = ivPhoneCall;
    this.ivSignature = ivSignature;
    this.ivUserPatientProfile = ivUserPatientProfile;
    this.ivUserProviderProfile = ivUserProviderProfile;
    this.ivVideoCall = ivVideoCall;
    this.ivViewApptDetl = ivViewApptDetl;
    this.lblAppointmentVisitType = lblAppointmentVisitType;
    this.lblAptScheduledDate = lblAptScheduledDate;
    this.lblBookingDate = lblBookingDate;
    this.lblIntakeFormStatus = lblIntakeFormStatus;
    this.lblOnDemand = lblOnDemand;
    this.lblOnDemandPatient = lblOnDemandPatient;
    this.lblPatient = lblPatient;
    this.lblProvider = lblProvider;
    this.llConversation = llConversation;
    this.llExpandView = llExpandView;
    this.llPatientInfo = llPatientInfo;
    this.llPhoneCall = llPhoneCall;
    this.llProviderInfo = llProviderInfo;
    this.llReason = llReason;
    this.llVideoCall = llVideoCall;
    this.lvBookingDate = lvBookingDate;
    this.rlApptStatusBar = rlApptStatusBar;
    this.tvItemAppointmentReasonIcon = tvItemAppointmentReasonIcon;
    this.tvPaymentOption = tvPaymentOption;
    this.tvPaymentOptionPrice = tvPaymentOptionPrice;
    this.tvStatusLabel = tvStatusLabel;
    this.txtAppointmentVisitType = txtAppointmentVisitType;
    this.txtAptScheduledDate = txtAptScheduledDate;
    this.txtBookingDate = txtBookingDate;
    this.txtChange = txtChange;
    this.txtIntakeFormStatus = txtIntakeFormStatus;
    this.txtPatient = txtPatient;
    this.txtProvider = txtProvider;
    this.txtReasonForVisit = txtReasonForVisit;
    this.txtStatus = txtStatus;
    this.txtStatusCount = txtStatusCount;
    this.viewApptUnreadIndicator = viewApptUnreadIndicator;
  }

  /**
   * Returns the same CardView object that cardViewApptContainer holds, not a wrapper around it.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-generated layout params and is not
   * attached; the caller must add it to a container.
   */
  @NonNull
  public static ItemLvAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach set to false makes it build the root's layout
    // params from that parent but return the root itself, which bind needs. Attaching is then done
    // by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_lv_appointment, parent, false);
    // The root is added with the layout params the inflater already set from parent, matching what
    // attach-on-inflate would produce.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so when attachToParent is true and a required id is missing,
    // the root is already in parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any View but returns only for a CardView root whose subtree holds every required id
   * with a compatible widget type. Otherwise it throws NullPointerException for an absent id or
   * ClassCastException for a wrong type.
   */
  @NonNull
  public static ItemLvAppointmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Each lookup sets id before searching, so after a break, id still holds the failing
      // lookup's id for the message at the end.
      id = R.id.btnClaimAppointment;
      CustomButton btnClaimAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimAppointment == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a CardView throws
      // ClassCastException here, but only after btnClaimAppointment was found; if that button is
      // missing, the missing-view error comes first.
      CardView cardViewApptContainer = (CardView) rootView;

      id = R.id.clOnline;
      // The generic lookup's result is cast to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException here instead of being reported as
      // missing.
      ConstraintLayout clOnline = ViewBindings.findChildViewById(rootView, id);
      if (clOnline == null) {
        break missingId;
      }

      id = R.id.clPaymentOption;
      ConstraintLayout clPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentOption == null) {
        break missingId;
      }

      id = R.id.itemIndicator;
      View itemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemIndicator == null) {
        break missingId;
      }

      id = R.id.ivAudioCall;
      CustomImageView ivAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCall == null) {
        break missingId;
      }

      id = R.id.ivConversation;
      CustomImageView ivConversation = ViewBindings.findChildViewById(rootView, id);
      if (ivConversation == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      CustomImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivPhoneCall;
      CustomImageView ivPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneCall == null) {
        break missingId;
      }

      id = R.id.ivSignature;
      // The only lookup typed AppCompatImageView; a CustomImageView under this id passes only if
      // it extends AppCompatImageView.
      AppCompatImageView ivSignature = ViewBindings.findChildViewById(rootView, id);
      if (ivSignature == null) {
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

      id = R.id.ivVideoCall;
      CustomImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.ivViewApptDetl;
      CustomImageView ivViewApptDetl = ViewBindings.findChildViewById(rootView, id);
      if (ivViewApptDetl == null) {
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

      id = R.id.lblOnDemand;
      CustomTextView lblOnDemand = ViewBindings.findChildViewById(rootView, id);
      if (lblOnDemand == null) {
        break missingId;
      }

      id = R.id.lblOnDemandPatient;
      CustomTextView lblOnDemandPatient = ViewBindings.findChildViewById(rootView, id);
      if (lblOnDemandPatient == null) {
        break missingId;
      }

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

      id = R.id.llConversation;
      LinearLayout llConversation = ViewBindings.findChildViewById(rootView, id);
      if (llConversation == null) {
        break missingId;
      }

      id = R.id.llExpandView;
      LinearLayout llExpandView = ViewBindings.findChildViewById(rootView, id);
      if (llExpandView == null) {
        break missingId;
      }

      id = R.id.llPatientInfo;
      LinearLayout llPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPatientInfo == null) {
        break missingId;
      }

      id = R.id.llPhoneCall;
      LinearLayout llPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneCall == null) {
        break missingId;
      }

      id = R.id.llProviderInfo;
      LinearLayout llProviderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProviderInfo == null) {
        break missingId;
      }

      id = R.id.llReason;
      // Requires a ConstraintLayout even though the neighbouring ll lookups require LinearLayout;
      // swapping the layout's container type for this id breaks bind.
      ConstraintLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.llVideoCall;
      LinearLayout llVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCall == null) {
        break missingId;
      }

      id = R.id.lvBookingDate;
      LinearLayout lvBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (lvBookingDate == null) {
        break missingId;
      }

      id = R.id.rlApptStatusBar;
      RelativeLayout rlApptStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (rlApptStatusBar == null) {
        break missingId;
      }

      // Uses the underscored resource id while the field is camel-cased. Renaming the id in the
      // layout means updating this constant, not the field.
      id = R.id.tv_item_appointment_reason_icon;
      CustomTextView tvItemAppointmentReasonIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAppointmentReasonIcon == null) {
        break missingId;
      }

      id = R.id.tvPaymentOption;
      CustomTextView tvPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOption == null) {
        break missingId;
      }

      id = R.id.tvPaymentOptionPrice;
      CustomTextView tvPaymentOptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOptionPrice == null) {
        break missingId;
      }

      id = R.id.tvStatusLabel;
      CustomTextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLabel == null) {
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

      id = R.id.txtChange;
      CustomTextView txtChange = ViewBindings.findChildViewById(rootView, id);
      if (txtChange == null) {
        break missingId;
      }

      id = R.id.txtIntakeFormStatus;
      CustomTextView txtIntakeFormStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtIntakeFormStatus == null) {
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

      id = R.id.txtReasonForVisit;
      CustomTextView txtReasonForVisit = ViewBindings.findChildViewById(rootView, id);
      if (txtReasonForVisit == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      CustomTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtStatusCount;
      CustomTextView txtStatusCount = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusCount == null) {
        break missingId;
      }

      id = R.id.viewApptUnreadIndicator;
      // Last required lookup; getting past this check means every searched id was found.
      View viewApptUnreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewApptUnreadIndicator == null) {
        break missingId;
      }

      // The root is cast to CardView a second time, so rootView and cardViewApptContainer end up
      // as the same object. The order here must match the constructor's parameter list exactly.
      return new ItemLvAppointmentBinding((CardView) rootView, btnClaimAppointment,
          cardViewApptContainer, clOnline, clPaymentOption, itemIndicator, ivAudioCall,
          ivConversation, ivExpand, ivPhoneCall, ivSignature, ivUserPatientProfile,
          ivUserProviderProfile, ivVideoCall, ivViewApptDetl, lblAppointmentVisitType,
          lblAptScheduledDate, lblBookingDate, lblIntakeFormStatus, lblOnDemand, lblOnDemandPatient,
          lblPatient, lblProvider, llConversation, llExpandView, llPatientInfo, llPhoneCall,
          llProviderInfo, llReason, llVideoCall, lvBookingDate, rlApptStatusBar,
          tvItemAppointmentReasonIcon, tvPaymentOption, tvPaymentOptionPrice, tvStatusLabel,
          txtAppointmentVisitType, txtAptScheduledDate, txtBookingDate, txtChange,
          txtIntakeFormStatus, txtPatient, txtProvider, txtReasonForVisit, txtStatus,
          txtStatusCount, viewApptUnreadIndicator);
    }
    // The name has the form package:id/entry. Checks run top to bottom, so if both txtChange and
    // txtStatus are absent, the message names only txtChange, which comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
