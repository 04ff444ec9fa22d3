/*
 * Binds the dialog_appointment_status_update layout, giving typed access to its status, note,
 * checkbox and action views. Callers either inflate the layout through one of the two inflate
 * methods or pass an inflated view to bind. bind looks up twelve required children one after
 * another in a fixed order. It stops at the first missing one with a NullPointerException that
 * names it. Otherwise it returns an immutable holder whose root is the LinearLayout at the top of
 * the layout.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomTextView;

public final class DialogAppointmentStatusUpdateBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnClose;

  @NonNull
  public final AppCompatCheckBox cbPririniaTriage;

  @NonNull
  public final CustomEditText edNote;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final View statusColorView;

  @NonNull
  public final CustomTextView tvOptional;

  @NonNull
  public final CustomTextView tvStatusName;

  @NonNull
  public final CustomTextView tvUpdate;

  @NonNull
  public final CustomTextView txtCancel;

  @NonNull
  public final CustomTextView txtCancelStatus;

  @NonNull
  public final CustomTextView txtEdit;

  @NonNull
  public final CustomTextView txtNote;

  private DialogAppointmentStatusUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnClose, @NonNull AppCompatCheckBox cbPririniaTriage,
      @NonNull CustomEditText edNote, @NonNull LinearLayout llButtons,
      @NonNull View statusColorView, @NonNull CustomTextView tvOptional,
      @NonNull CustomTextView tvStatusName, @NonNull CustomTextView tvUpdate,
      @NonNull CustomTextView txtCancel, @NonNull CustomTextView txtCancelStatus,
      @NonNull CustomTextView txtEdit, @NonNull CustomTextView txtNote) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cbPririniaTriage = cbPririniaTriage;
    this.edNote = edNote;
    this.llButtons = llButtons;
    this.statusColorView = statusColorView;
    this.tvOptional = tvOptional;
    this.tvStatusName = tvStatusName;
    this.tvUpdate = tvUpdate;
    this.txtCancel = txtCancel;
    this.txtCancelStatus = txtCancelStatus;
    this.txtEdit = txtEdit;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppointmentStatusUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root's own layout attributes
    // get no container to apply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentStatusUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout parameters. attachToParent is applied separately
    // through addView, which fails if the parent is null.
    View root = inflater.inflate(R.layout.dialog_appointment_status_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointmentStatusUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any failed lookup into a jump to the error path, skipping the
    // constructor call. Because id is reassigned before each lookup, it always names the view that
    // failed. For example, a missing edNote leaves id equal to R.id.edNote.
    missingId: {
      id = R.id.btnClose;
      CustomButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cbPririniaTriage;
      AppCompatCheckBox cbPririniaTriage = ViewBindings.findChildViewById(rootView, id);
      if (cbPririniaTriage == null) {
        break missingId;
      }

      id = R.id.edNote;
      CustomEditText edNote = ViewBindings.findChildViewById(rootView, id);
      if (edNote == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.statusColorView;
      // Typed as plain View, so a view of any class with this ID satisfies the lookup.
      View statusColorView = ViewBindings.findChildViewById(rootView, id);
      if (statusColorView == null) {
        break missingId;
      }

      id = R.id.tvOptional;
      CustomTextView tvOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvOptional == null) {
        break missingId;
      }

      id = R.id.tvStatusName;
      CustomTextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      CustomTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      CustomTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtCancelStatus;
      CustomTextView txtCancelStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelStatus == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      CustomTextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtNote;
      CustomTextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // twelve lookups have passed.
      return new DialogAppointmentStatusUpdateBinding((LinearLayout) rootView, btnClose,
          cbPririniaTriage, edNote, llButtons, statusColorView, tvOptional, tvStatusName, tvUpdate,
          txtCancel, txtCancelStatus, txtEdit, txtNote);
    }
    // Only the first missing view is named, even if views checked after it are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
