/*
 * Holds typed references to the views of the activity_vaxigo_report_completed_by_detail layout, so
 * callers reach them without repeated id lookups. Either inflate method builds the view tree from
 * that layout and hands its root to bind. bind looks up all fifteen child views by id, wraps the
 * included header view in a ToolbarBinding and passes everything to the private constructor. The
 * lookups stop at the first absent id and bind then throws, so an instance exists only when every
 * view was found.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityVaxigoReportCompletedByDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so the root is reached only through the ViewBinding
   * interface method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnSubmit;

  @NonNull
  public final CustomEditText edtAddLine1;

  @NonNull
  public final CustomEditText edtAddLine2;

  @NonNull
  public final CustomEditText edtAddLine3;

  @NonNull
  public final CustomEditText edtAdministeredName;

  @NonNull
  public final CustomEditText edtCity;

  @NonNull
  public final CustomEditText edtCountryCode;

  @NonNull
  public final CustomEditText edtPhysicianName;

  @NonNull
  public final CustomEditText edtTelephone;

  @NonNull
  public final CustomEditText edtZip;

  /**
   * Holds the binding for the included toolbar layout rather than the raw view, so that layout's
   * own children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding includeHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatSpinner spState;

  @NonNull
  public final NestedScrollView svVaccineDetail;

  private ActivityVaxigoReportCompletedByDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnSubmit,
      @NonNull CustomEditText edtAddLine1, @NonNull CustomEditText edtAddLine2,
      @NonNull CustomEditText edtAddLine3, @NonNull CustomEditText edtAdministeredName,
      @NonNull CustomEditText edtCity, @NonNull CustomEditText edtCountryCode,
      @NonNull CustomEditText edtPhysicianName, @NonNull CustomEditText edtTelephone,
      @NonNull CustomEditText edtZip, @NonNull ToolbarBinding includeHeader,
      @NonNull ProgressBar progressBar, @NonNull AppCompatSpinner spState,
      @NonNull NestedScrollView svVaccineDetail) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSubmit = btnSubmit;
    this.edtAddLine1 = edtAddLine1;
    this.edtAddLine2 = edtAddLine2;
    this.edtAddLine3 = edtAddLine3;
    this.edtAdministeredName = edtAdministeredName;
    this.edtCity = edtCity;
    this.edtCountryCode = edtCountryCode;
    this.edtPhysicianName = edtPhysicianName;
    this.edtTelephone = edtTelephone;
    this.edtZip = edtZip;
    this.includeHeader = includeHeader;
    this.progressBar = progressBar;
    this.spState = spState;
    this.svVaccineDetail = svVaccineDetail;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, matching the cast made
   * in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVaxigoReportCompletedByDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVaxigoReportCompletedByDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false here, even when attachToParent is true, so parent only
    // supplies layout parameters and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_vaxigo_report_completed_by_detail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a RelativeLayout.
   */
  @NonNull
  public static ActivityVaxigoReportCompletedByDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in field order, so if both edtCity and edtZip are absent only edtCity is
      // reported, because the block is left at the first failure.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      CustomButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtAddLine1;
      CustomEditText edtAddLine1 = ViewBindings.findChildViewById(rootView, id);
      if (edtAddLine1 == null) {
        break missingId;
      }

      id = R.id.edtAddLine2;
      CustomEditText edtAddLine2 = ViewBindings.findChildViewById(rootView, id);
      if (edtAddLine2 == null) {
        break missingId;
      }

      id = R.id.edtAddLine3;
      CustomEditText edtAddLine3 = ViewBindings.findChildViewById(rootView, id);
      if (edtAddLine3 == null) {
        break missingId;
      }

      id = R.id.edtAdministeredName;
      CustomEditText edtAdministeredName = ViewBindings.findChildViewById(rootView, id);
      if (edtAdministeredName == null) {
        break missingId;
      }

      id = R.id.edtCity;
      CustomEditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtCountryCode;
      CustomEditText edtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCountryCode == null) {
        break missingId;
      }

      id = R.id.edtPhysicianName;
      CustomEditText edtPhysicianName = ViewBindings.findChildViewById(rootView, id);
      if (edtPhysicianName == null) {
        break missingId;
      }

      id = R.id.edtTelephone;
      CustomEditText edtTelephone = ViewBindings.findChildViewById(rootView, id);
      if (edtTelephone == null) {
        break missingId;
      }

      id = R.id.edtZip;
      CustomEditText edtZip = ViewBindings.findChildViewById(rootView, id);
      if (edtZip == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View and handed to ToolbarBinding.bind only
      // after the null check, so that call never receives null.
      id = R.id.includeHeader;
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

      id = R.id.spState;
      AppCompatSpinner spState = ViewBindings.findChildViewById(rootView, id);
      if (spState == null) {
        break missingId;
      }

      id = R.id.svVaccineDetail;
      NestedScrollView svVaccineDetail = ViewBindings.findChildViewById(rootView, id);
      if (svVaccineDetail == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the inflated root to be
      // a RelativeLayout.
      return new ActivityVaxigoReportCompletedByDetailBinding((RelativeLayout) rootView,
          appBarLayout, btnSubmit, edtAddLine1, edtAddLine2, edtAddLine3, edtAdministeredName,
          edtCity, edtCountryCode, edtPhysicianName, edtTelephone, edtZip, binding_includeHeader,
          progressBar, spState, svVaccineDetail);
    }
    // Reached only through a break, so id still holds the constant of the failed lookup;
    // getResourceName turns it into a package:type/entry name, for example one ending in
    // id/edtCity when the city field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
