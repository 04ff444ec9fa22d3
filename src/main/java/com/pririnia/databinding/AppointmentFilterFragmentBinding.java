/*
 * Binds the appointment_filter_fragment layout into a holder of twenty-one child views plus the
 * root. The children are two buttons, four chip views, two date edit texts, a type spinner, a
 * scroll view, six text labels and the layout containers. Both inflate overloads end in bind,
 * which checks each id in a fixed order and breaks to a single error path on the first view not
 * found. That path throws a NullPointerException with the id's resource name. rlApptFilterMain is
 * not looked up; it is the root view itself, so the holder stores the same object twice. Fields
 * are final and set once in the private constructor, so callers get views only through inflate or
 * bind.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.composeview.ComposeChipsView;

public final class AppointmentFilterFragmentBinding implements ViewBinding {
  /**
   * Same object as rlApptFilterMain; getRoot returns it to meet the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnApply;

  @NonNull
  public final CustomButton btnClear;

  @NonNull
  public final ComposeChipsView chipViewPatient;

  @NonNull
  public final ComposeChipsView chipViewProvider;

  @NonNull
  public final ComposeChipsView chipViewStatus;

  @NonNull
  public final ComposeChipsView chipViewType;

  @NonNull
  public final CustomEditText edtEndDate;

  @NonNull
  public final CustomEditText edtStartDate;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Not a child: bind fills it with the root view cast to RelativeLayout. Changes made through
   * this field or through getRoot affect the same view.
   */
  @NonNull
  public final RelativeLayout rlApptFilterMain;

  @NonNull
  public final RelativeLayout rlChipStatus;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final LinearLayout rllBottom;

  @NonNull
  public final Spinner spnType;

  @NonNull
  public final ScrollView svApptFilter;

  @NonNull
  public final CustomTextView txtApptDate;

  @NonNull
  public final CustomTextView txtPatientName;

  @NonNull
  public final CustomTextView txtProviderName;

  @NonNull
  public final CustomTextView txtSelectStatus;

  @NonNull
  public final CustomTextView txtStatus;

  @NonNull
  public final CustomTextView txtType;

  /**
   * Private, so instances come only from bind, after every looked-up argument has passed its null
   * check. The parameter order must match the call at the end of bind.
   */
  private AppointmentFilterFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnApply, @NonNull CustomButton btnClear,
      @NonNull ComposeChipsView chipViewPatient, @NonNull ComposeChipsView chipViewProvider,
      @NonNull ComposeChipsView chipViewStatus, @NonNull ComposeChipsView chipViewType,
      @NonNull CustomEditText edtEndDate, @NonNull CustomEditText edtStartDate,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llHeader,
      @NonNull RelativeLayout rlApptFilterMain, @NonNull RelativeLayout rlChipStatus,
      @NonNull RelativeLayout rlType, @NonNull LinearLayout rllBottom, @NonNull Spinner spnType,
      @NonNull ScrollView svApptFilter, @NonNull CustomTextView txtApptDate,
      @NonNull CustomTextView txtPatientName, @NonNull CustomTextView txtProviderName,
      @NonNull CustomTextView txtSelectStatus, @NonNull CustomTextView txtStatus,
      @NonNull CustomTextView txtType) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.chipViewPatient = chipViewPatient;
    this.chipViewProvider = chipViewProvider;
    this.chipViewStatus = chipViewStatus;
    this.chipViewType = chipViewType;
    this.edtEndDate = edtEndDate;
    this.edtStartDate = edtStartDate;
    this.llDate = llDate;
    this.llHeader = llHeader;
    this.rlApptFilterMain = rlApptFilterMain;
    this.rlChipStatus = rlChipStatus;
    this.rlType = rlType;
    this.rllBottom = rllBottom;
    this.spnType = spnType;
    this.svApptFilter = svApptFilter;
    this.txtApptDate = txtApptDate;
    this.txtPatientName = txtPatientName;
    this.txtProviderName = txtProviderName;
    this.txtSelectStatus = txtSelectStatus;
    this.txtStatus = txtStatus;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the result as the layout root for bind. A given
    // parent only shapes layout parameters, and attaching is then done by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.appointment_filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentFilterFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a shared exit: each lookup sets id before searching, so when a
    // check breaks out, id still holds the id of the missing view. For example, if spnType is
    // absent, every view up to rllBottom is found, id is left at R.id.spnType, and the message
    // names that resource.
    missingId: {
      id = R.id.btnApply;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but a different class raises ClassCastException instead of taking the
      // null path.
      CustomButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClear;
      CustomButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.chipViewPatient;
      ComposeChipsView chipViewPatient = ViewBindings.findChildViewById(rootView, id);
      if (chipViewPatient == null) {
        break missingId;
      }

      id = R.id.chipViewProvider;
      ComposeChipsView chipViewProvider = ViewBindings.findChildViewById(rootView, id);
      if (chipViewProvider == null) {
        break missingId;
      }

      id = R.id.chipViewStatus;
      ComposeChipsView chipViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipViewStatus == null) {
        break missingId;
      }

      id = R.id.chipViewType;
      ComposeChipsView chipViewType = ViewBindings.findChildViewById(rootView, id);
      if (chipViewType == null) {
        break missingId;
      }

      id = R.id.edtEndDate;
      CustomEditText edtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (edtEndDate == null) {
        break missingId;
      }

      id = R.id.edtStartDate;
      CustomEditText edtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (edtStartDate == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // The root serves as this view, so there is no lookup or null check. Only the cast can fail,
      // with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlApptFilterMain = (RelativeLayout) rootView;

      id = R.id.rlChipStatus;
      RelativeLayout rlChipStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlChipStatus == null) {
        break missingId;
      }

      id = R.id.rlType;
      RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.rllBottom;
      LinearLayout rllBottom = ViewBindings.findChildViewById(rootView, id);
      if (rllBottom == null) {
        break missingId;
      }

      id = R.id.spnType;
      Spinner spnType = ViewBindings.findChildViewById(rootView, id);
      if (spnType == null) {
        break missingId;
      }

      id = R.id.svApptFilter;
      ScrollView svApptFilter = ViewBindings.findChildViewById(rootView, id);
      if (svApptFilter == null) {
        break missingId;
      }

      id = R.id.txtApptDate;
      CustomTextView txtApptDate = ViewBindings.findChildViewById(rootView, id);
      if (txtApptDate == null) {
        break missingId;
      }

      id = R.id.txtPatientName;
      CustomTextView txtPatientName = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientName == null) {
        break missingId;
      }

      id = R.id.txtProviderName;
      CustomTextView txtProviderName = ViewBindings.findChildViewById(rootView, id);
      if (txtProviderName == null) {
        break missingId;
      }

      id = R.id.txtSelectStatus;
      CustomTextView txtSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectStatus == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      CustomTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // This is the last check; reaching the return means all twenty-one lookups succeeded.
      id = R.id.txtType;
      CustomTextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through rlApptFilterMain, as a named field. The
      // argument order mirrors the constructor's parameters one for one.
      return new AppointmentFilterFragmentBinding((RelativeLayout) rootView, btnApply, btnClear,
          chipViewPatient, chipViewProvider, chipViewStatus, chipViewType, edtEndDate, edtStartDate,
          llDate, llHeader, rlApptFilterMain, rlChipStatus, rlType, rllBottom, spnType, svApptFilter,
          txtApptDate, txtPatientName, txtProviderName, txtSelectStatus, txtStatus, txtType);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
