/*
 * Binds the item_appointment_status_patient layout to an object holding its LinearLayout root and
 * six required descendants: a notes image, an inner row layout, two plain views and two text
 * views. inflate(inflater) delegates to the three-argument overload with no parent, and that
 * overload inflates the layout and hands the tree to bind. bind can also be used on a view
 * inflated elsewhere. It looks the children up one by one and returns a binding only when all six
 * are present; otherwise it throws a NullPointerException naming the first one missing in lookup
 * order.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemAppointmentStatusPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView ivNotes;

  @NonNull
  public final LinearLayout llItemPatient;

  @NonNull
  public final View statusColorView;

  @NonNull
  public final CustomTextView txtProviderNamePatient;

  @NonNull
  public final CustomTextView txtStatusNamePatient;

  @NonNull
  public final View viewBorder;

  private ItemAppointmentStatusPatientBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView ivNotes, @NonNull LinearLayout llItemPatient,
      @NonNull View statusColorView, @NonNull CustomTextView txtProviderNamePatient,
      @NonNull CustomTextView txtStatusNamePatient, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.ivNotes = ivNotes;
    this.llItemPatient = llItemPatient;
    this.statusColorView = statusColorView;
    this.txtProviderNamePatient = txtProviderNamePatient;
    this.txtStatusNamePatient = txtStatusNamePatient;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentStatusPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentStatusPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_appointment_status_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentStatusPatientBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its value survives a break and can be reported
    // below.
    int id;
    missingId: {
      id = R.id.ivNotes;
      CustomImageView ivNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivNotes == null) {
        break missingId;
      }

      id = R.id.llItemPatient;
      LinearLayout llItemPatient = ViewBindings.findChildViewById(rootView, id);
      if (llItemPatient == null) {
        break missingId;
      }

      id = R.id.statusColorView;
      // Typed as a plain View, so any widget with this ID passes. The typed lookups around it
      // throw ClassCastException at assignment if the view they find has another type.
      View statusColorView = ViewBindings.findChildViewById(rootView, id);
      if (statusColorView == null) {
        break missingId;
      }

      id = R.id.txtProviderNamePatient;
      CustomTextView txtProviderNamePatient = ViewBindings.findChildViewById(rootView, id);
      if (txtProviderNamePatient == null) {
        break missingId;
      }

      id = R.id.txtStatusNamePatient;
      CustomTextView txtStatusNamePatient = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusNamePatient == null) {
        break missingId;
      }

      id = R.id.viewBorder;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // Reached only when none of the six lookups broke out, so every argument is non-null.
      return new ItemAppointmentStatusPatientBinding((LinearLayout) rootView, ivNotes,
          llItemPatient, statusColorView, txtProviderNamePatient, txtStatusNamePatient, viewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
