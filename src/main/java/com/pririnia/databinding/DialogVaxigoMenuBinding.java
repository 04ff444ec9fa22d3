/*
 * Binds the views of the dialog_vaxigo_menu layout to final fields: a LinearLayout root, a
 * CardView, two CustomImageView icons, ten RelativeLayout rows and three CustomTextView labels.
 * inflate turns the layout into a tree and hands its root to bind. bind resolves each child id in
 * a fixed order and constructs the binding only when all are present; otherwise it throws, naming
 * the first absent id. rlVaxigoMenu is not looked up at all but taken from the root itself, so
 * getRoot and rlVaxigoMenu return the same object.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogVaxigoMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final CustomImageView ivCall;

  @NonNull
  public final CustomImageView ivMessaging;

  @NonNull
  public final RelativeLayout rlBookVaccineAppointments;

  @NonNull
  public final RelativeLayout rlGetVaccine;

  @NonNull
  public final RelativeLayout rlMakeaCall;

  @NonNull
  public final RelativeLayout rlRegistryConsent;

  @NonNull
  public final RelativeLayout rlScheduleFollowup;

  @NonNull
  public final RelativeLayout rlSendaMessage;

  @NonNull
  public final RelativeLayout rlSharing;

  @NonNull
  public final RelativeLayout rlUploadViewRecord;

  /**
   * Always the same object as rootView, because bind assigns it by casting the root rather than by
   * searching for an id.
   */
  @NonNull
  public final LinearLayout rlVaxigoMenu;

  @NonNull
  public final RelativeLayout rlViewAppointments;

  @NonNull
  public final RelativeLayout rlViewProfile;

  @NonNull
  public final CustomTextView tvMakeCall;

  @NonNull
  public final CustomTextView txtGetVaccine;

  @NonNull
  public final CustomTextView txtRecords;

  /**
   * Receives the root twice, as rootView and as rlVaxigoMenu; bind passes the same instance for
   * both, which keeps getRoot and rlVaxigoMenu in agreement.
   */
  private DialogVaxigoMenuBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview,
      @NonNull CustomImageView ivCall, @NonNull CustomImageView ivMessaging,
      @NonNull RelativeLayout rlBookVaccineAppointments, @NonNull RelativeLayout rlGetVaccine,
      @NonNull RelativeLayout rlMakeaCall, @NonNull RelativeLayout rlRegistryConsent,
      @NonNull RelativeLayout rlScheduleFollowup, @NonNull RelativeLayout rlSendaMessage,
      @NonNull RelativeLayout rlSharing, @NonNull RelativeLayout rlUploadViewRecord,
      @NonNull LinearLayout rlVaxigoMenu, @NonNull RelativeLayout rlViewAppointments,
      @NonNull RelativeLayout rlViewProfile, @NonNull CustomTextView tvMakeCall,
      @NonNull CustomTextView txtGetVaccine, @NonNull CustomTextView txtRecords) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.ivCall = ivCall;
    this.ivMessaging = ivMessaging;
    this.rlBookVaccineAppointments = rlBookVaccineAppointments;
    this.rlGetVaccine = rlGetVaccine;
    this.rlMakeaCall = rlMakeaCall;
    this.rlRegistryConsent = rlRegistryConsent;
    this.rlScheduleFollowup = rlScheduleFollowup;
    this.rlSendaMessage = rlSendaMessage;
    this.rlSharing = rlSharing;
    this.rlUploadViewRecord = rlUploadViewRecord;
    this.rlVaxigoMenu = rlVaxigoMenu;
    this.rlViewAppointments = rlViewAppointments;
    this.rlViewProfile = rlViewProfile;
    this.tvMakeCall = tvMakeCall;
    this.txtGetVaccine = txtGetVaccine;
    this.txtRecords = txtRecords;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument, the top of the whole menu tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not applied until the caller
   * adds it somewhere.
   */
  @NonNull
  public static DialogVaxigoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVaxigoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; the optional addView below is
    // what actually attaches it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vaxigo_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view holding these ids; it either returns a binding with all fields non-null or
   * throws.
   */
  @NonNull
  public static DialogVaxigoMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing: cardview is
      // checked first, so its absence hides any later gap.
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.ivCall;
      CustomImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivMessaging;
      CustomImageView ivMessaging = ViewBindings.findChildViewById(rootView, id);
      if (ivMessaging == null) {
        break missingId;
      }

      id = R.id.rlBookVaccineAppointments;
      RelativeLayout rlBookVaccineAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rlBookVaccineAppointments == null) {
        break missingId;
      }

      id = R.id.rlGetVaccine;
      RelativeLayout rlGetVaccine = ViewBindings.findChildViewById(rootView, id);
      if (rlGetVaccine == null) {
        break missingId;
      }

      id = R.id.rlMakeaCall;
      RelativeLayout rlMakeaCall = ViewBindings.findChildViewById(rootView, id);
      if (rlMakeaCall == null) {
        break missingId;
      }

      id = R.id.rlRegistryConsent;
      RelativeLayout rlRegistryConsent = ViewBindings.findChildViewById(rootView, id);
      if (rlRegistryConsent == null) {
        break missingId;
      }

      id = R.id.rlScheduleFollowup;
      RelativeLayout rlScheduleFollowup = ViewBindings.findChildViewById(rootView, id);
      if (rlScheduleFollowup == null) {
        break missingId;
      }

      id = R.id.rlSendaMessage;
      RelativeLayout rlSendaMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlSendaMessage == null) {
        break missingId;
      }

      id = R.id.rlSharing;
      RelativeLayout rlSharing = ViewBindings.findChildViewById(rootView, id);
      if (rlSharing == null) {
        break missingId;
      }

      id = R.id.rlUploadViewRecord;
      RelativeLayout rlUploadViewRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadViewRecord == null) {
        break missingId;
      }

      // No lookup and no null check: findChildViewById skips the view it is called on, so the root
      // must be taken directly. The cast throws ClassCastException for a non-LinearLayout root,
      // and because it runs before the remaining lookups, that happens even if rlViewAppointments
      // or later views are also missing.
      LinearLayout rlVaxigoMenu = (LinearLayout) rootView;

      id = R.id.rlViewAppointments;
      RelativeLayout rlViewAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rlViewAppointments == null) {
        break missingId;
      }

      id = R.id.rlViewProfile;
      RelativeLayout rlViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlViewProfile == null) {
        break missingId;
      }

      id = R.id.tvMakeCall;
      CustomTextView tvMakeCall = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeCall == null) {
        break missingId;
      }

      id = R.id.txtGetVaccine;
      CustomTextView txtGetVaccine = ViewBindings.findChildViewById(rootView, id);
      if (txtGetVaccine == null) {
        break missingId;
      }

      id = R.id.txtRecords;
      CustomTextView txtRecords = ViewBindings.findChildViewById(rootView, id);
      if (txtRecords == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both casts yield the same instance.
      return new DialogVaxigoMenuBinding((LinearLayout) rootView, cardview, ivCall, ivMessaging,
          rlBookVaccineAppointments, rlGetVaccine, rlMakeaCall, rlRegistryConsent,
          rlScheduleFollowup, rlSendaMessage, rlSharing, rlUploadViewRecord, rlVaxigoMenu,
          rlViewAppointments, rlViewProfile, tvMakeCall, txtGetVaccine, txtRecords);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the package:type/entry form carried in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
