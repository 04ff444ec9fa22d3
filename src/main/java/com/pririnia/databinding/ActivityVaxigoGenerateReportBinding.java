/*
 * Binds the views of the activity_vaxigo_generate_report layout into a holder whose public final
 * fields give typed access to each one. Callers either inflate the layout through one of the two
 * inflate overloads or pass an existing root to bind. bind resolves every required id in
 * declaration order, wrapping the included header in a ToolbarBinding. It then creates the holder
 * through the private constructor. If any id cannot be found, no holder is made and a
 * NullPointerException names that id.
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
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityVaxigoGenerateReportBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind fills it by casting the passed view to RelativeLayout, so the
   * layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnAdministeredBy;

  @NonNull
  public final CustomButton btnCDCFDA;

  @NonNull
  public final CustomButton btnCompletedBy;

  @NonNull
  public final CustomButton btnPatientDetail;

  @NonNull
  public final CustomButton btnSubmit;

  /**
   * A binding for the included sub-layout rather than the included view, so its inner views are
   * read through this object.
   */
  @NonNull
  public final ToolbarBinding header;

  /**
   * ivNext through ivNext3 are distinct ids, each looked up and required separately.
   */
  @NonNull
  public final CustomImageView ivNext;

  @NonNull
  public final CustomImageView ivNext1;

  @NonNull
  public final CustomImageView ivNext2;

  @NonNull
  public final CustomImageView ivNext3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlCDCFDA;

  @NonNull
  public final RelativeLayout rlFormComplete;

  @NonNull
  public final RelativeLayout rlPatientDetail;

  @NonNull
  public final RelativeLayout rlVaccineDetail;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvViewMoreReportForm;

  /**
   * Private, so the only way in is bind, which checks every view for null first.
   */
  private ActivityVaxigoGenerateReportBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnAdministeredBy,
      @NonNull CustomButton btnCDCFDA, @NonNull CustomButton btnCompletedBy,
      @NonNull CustomButton btnPatientDetail, @NonNull CustomButton btnSubmit,
      @NonNull ToolbarBinding header, @NonNull CustomImageView ivNext,
      @NonNull CustomImageView ivNext1, @NonNull CustomImageView ivNext2,
      @NonNull CustomImageView ivNext3, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlCDCFDA, @NonNull RelativeLayout rlFormComplete,
      @NonNull RelativeLayout rlPatientDetail, @NonNull RelativeLayout rlVaccineDetail,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvViewMoreReportForm) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAdministeredBy = btnAdministeredBy;
    this.btnCDCFDA = btnCDCFDA;
    this.btnCompletedBy = btnCompletedBy;
    this.btnPatientDetail = btnPatientDetail;
    this.btnSubmit = btnSubmit;
    this.header = header;
    this.ivNext = ivNext;
    this.ivNext1 = ivNext1;
    this.ivNext2 = ivNext2;
    this.ivNext3 = ivNext3;
    this.progressBar = progressBar;
    this.rlCDCFDA = rlCDCFDA;
    this.rlFormComplete = rlFormComplete;
    this.rlPatientDetail = rlPatientDetail;
    this.rlVaccineDetail = rlVaccineDetail;
    this.tvDesc = tvDesc;
    this.tvViewMoreReportForm = tvViewMoreReportForm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVaxigoGenerateReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVaxigoGenerateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than the parent.
    // The parent contributes only layout params, and attaching is done manually just below.
    View root = inflater.inflate(R.layout.activity_vaxigo_generate_report, parent, false);
    // addView throws a NullPointerException if attachToParent is true while parent is null, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVaxigoGenerateReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById yields null when no descendant has the id. The assignment casts a found
      // view to the declared type, so a mismatched class throws ClassCastException instead of
      // breaking out of the block.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAdministeredBy;
      // The five button lookups run in field order. If several buttons are missing, only the first
      // of them in this order is reported.
      CustomButton btnAdministeredBy = ViewBindings.findChildViewById(rootView, id);
      if (btnAdministeredBy == null) {
        break missingId;
      }

      id = R.id.btnCDCFDA;
      CustomButton btnCDCFDA = ViewBindings.findChildViewById(rootView, id);
      if (btnCDCFDA == null) {
        break missingId;
      }

      id = R.id.btnCompletedBy;
      CustomButton btnCompletedBy = ViewBindings.findChildViewById(rootView, id);
      if (btnCompletedBy == null) {
        break missingId;
      }

      id = R.id.btnPatientDetail;
      CustomButton btnPatientDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnPatientDetail == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      CustomButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.header;
      // The include is found as a plain View and wrapped by ToolbarBinding.bind only after the
      // null check passes.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.ivNext;
      CustomImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivNext1;
      CustomImageView ivNext1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext1 == null) {
        break missingId;
      }

      id = R.id.ivNext2;
      CustomImageView ivNext2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext2 == null) {
        break missingId;
      }

      id = R.id.ivNext3;
      CustomImageView ivNext3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext3 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlCDCFDA;
      RelativeLayout rlCDCFDA = ViewBindings.findChildViewById(rootView, id);
      if (rlCDCFDA == null) {
        break missingId;
      }

      id = R.id.rlFormComplete;
      RelativeLayout rlFormComplete = ViewBindings.findChildViewById(rootView, id);
      if (rlFormComplete == null) {
        break missingId;
      }

      id = R.id.rlPatientDetail;
      RelativeLayout rlPatientDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlPatientDetail == null) {
        break missingId;
      }

      id = R.id.rlVaccineDetail;
      RelativeLayout rlVaccineDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlVaccineDetail == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvViewMoreReportForm;
      CustomTextView tvViewMoreReportForm = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreReportForm == null) {
        break missingId;
      }

      // Reached only when all lookups above returned a view. The argument order must match the
      // constructor's parameter order, since many neighbouring parameters share a type.
      return new ActivityVaxigoGenerateReportBinding((RelativeLayout) rootView, appBarLayout,
          btnAdministeredBy, btnCDCFDA, btnCompletedBy, btnPatientDetail, btnSubmit,
          binding_header, ivNext, ivNext1, ivNext2, ivNext3, progressBar, rlCDCFDA,
          rlFormComplete, rlPatientDetail, rlVaccineDetail, tvDesc, tvViewMoreReportForm);
    }
    // id holds the first id whose lookup failed. For example, if only tvDesc is absent, every
    // earlier view was found and the message ends in id/tvDesc in the resource's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
