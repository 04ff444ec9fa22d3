/*
 * Holds typed, final references to the views of the activity_vaxigo_cdc_fda layout so callers need
 * no id lookups of their own. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child by id in a fixed order and wraps the included header in
 * its own binding. It builds the holder only when every lookup succeeds; otherwise it throws,
 * naming the first id it could not find.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomTextView;

public final class ActivityVaxigoCdcFdaBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to RelativeLayout to fill it, so the
   * layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText edtDateReceived;

  @NonNull
  public final CustomEditText edtVaersNumber;

  /**
   * Holds a binding for the included sub-layout rather than the included view itself, so that
   * layout's children are reached through this field's own members.
   */
  @NonNull
  public final ToolbarBinding includeHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlDateReceived;

  @NonNull
  public final RelativeLayout rlVaccineName;

  @NonNull
  public final CustomTextView txtDateReceived;

  @NonNull
  public final CustomTextView txtRequireDate;

  @NonNull
  public final CustomTextView txtRequireVaers;

  @NonNull
  public final CustomTextView txtVaersNumber;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityVaxigoCdcFdaBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText edtDateReceived, @NonNull CustomEditText edtVaersNumber,
      @NonNull ToolbarBinding includeHeader, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlDateReceived, @NonNull RelativeLayout rlVaccineName,
      @NonNull CustomTextView txtDateReceived, @NonNull CustomTextView txtRequireDate,
      @NonNull CustomTextView txtRequireVaers, @NonNull CustomTextView txtVaersNumber) {
    this.rootView = rootView;
    this.edtDateReceived = edtDateReceived;
    this.edtVaersNumber = edtVaersNumber;
    this.includeHeader = includeHeader;
    this.progressBar = progressBar;
    this.rlDateReceived = rlDateReceived;
    this.rlVaccineName = rlVaccineName;
    this.txtDateReceived = txtDateReceived;
    this.txtRequireDate = txtRequireDate;
    this.txtRequireVaers = txtRequireVaers;
    this.txtVaersNumber = txtVaersNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVaxigoCdcFdaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVaxigoCdcFdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root, not the parent,
    // which is what bind needs. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_vaxigo_cdc_fda, parent, false);
    // A null parent with attachToParent true fails on addView with a NullPointerException, so
    // callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVaxigoCdcFdaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edtDateReceived;
      // findChildViewById returns null when no descendant has this id. The result is cast to the
      // declared type on assignment, so a view of another class throws ClassCastException instead
      // of reaching the missing-view path.
      CustomEditText edtDateReceived = ViewBindings.findChildViewById(rootView, id);
      if (edtDateReceived == null) {
        break missingId;
      }

      id = R.id.edtVaersNumber;
      CustomEditText edtVaersNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtVaersNumber == null) {
        break missingId;
      }

      id = R.id.includeHeader;
      // The include is found as a plain View and wrapped by ToolbarBinding.bind only after it is
      // known to exist.
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      ToolbarBinding binding_includeHeader = ToolbarBinding.bind(includeHeader);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlDateReceived;
      RelativeLayout rlDateReceived = ViewBindings.findChildViewById(rootView, id);
      if (rlDateReceived == null) {
        break missingId;
      }

      id = R.id.rlVaccineName;
      RelativeLayout rlVaccineName = ViewBindings.findChildViewById(rootView, id);
      if (rlVaccineName == null) {
        break missingId;
      }

      id = R.id.txtDateReceived;
      CustomTextView txtDateReceived = ViewBindings.findChildViewById(rootView, id);
      if (txtDateReceived == null) {
        break missingId;
      }

      id = R.id.txtRequireDate;
      CustomTextView txtRequireDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRequireDate == null) {
        break missingId;
      }

      id = R.id.txtRequireVaers;
      CustomTextView txtRequireVaers = ViewBindings.findChildViewById(rootView, id);
      if (txtRequireVaers == null) {
        break missingId;
      }

      id = R.id.txtVaersNumber;
      CustomTextView txtVaersNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtVaersNumber == null) {
        break missingId;
      }

      return new ActivityVaxigoCdcFdaBinding((RelativeLayout) rootView, edtDateReceived,
          edtVaersNumber, binding_includeHeader, progressBar, rlDateReceived, rlVaccineName,
          txtDateReceived, txtRequireDate, txtRequireVaers, txtVaersNumber);
    }
    // Turns the numeric id left by the block into its resource name in package:type/entry form.
    // For example, if only edtVaersNumber is absent, the message ends in id/edtVaersNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
