/*
 * Binds the activity_form_detail_report layout: a RelativeLayout root with an app bar, an included
 * toolbar, eight text fields, a state spinner, four radio buttons, a submit button, a progress bar
 * and a NestedScrollView. inflate builds the view tree and passes it to bind. bind resolves all
 * eighteen child views by id, in the same order as the fields are declared. Either every public
 * field is filled with a non-null view, or a NullPointerException names the first id that was
 * absent, so callers never receive a partly bound object.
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
import com.pririnia.view.CustomRadioButton;
import com.google.android.material.appbar.AppBarLayout;

/**
 * This class holds all view's with ids
 */
public final class ActivityFormDetailReportBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(), which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnSubmit;

  @NonNull
  public final CustomEditText edtCity;

  @NonNull
  public final CustomEditText edtCountryCode;

  @NonNull
  public final CustomEditText edtDifference1;

  @NonNull
  public final CustomEditText edtDifference2;

  @NonNull
  public final CustomEditText edtDifference3;

  @NonNull
  public final CustomEditText edtFormName;

  @NonNull
  public final CustomEditText edtTelephone;

  @NonNull
  public final CustomEditText edtZipCode;

  /**
   * Nested binding for the included toolbar; the included view itself is not stored, only the
   * binding built from it.
   */
  @NonNull
  public final ToolbarBinding includeHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomRadioButton rbManufacturer;

  @NonNull
  public final CustomRadioButton rbOtherRelation;

  @NonNull
  public final CustomRadioButton rbPatientParent;

  @NonNull
  public final CustomRadioButton rbVaccineProvider;

  @NonNull
  public final AppCompatSpinner spState;

  @NonNull
  public final NestedScrollView svForm;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references and does no checking of its own.
   */
  private ActivityFormDetailReportBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnSubmit,
      @NonNull CustomEditText edtCity, @NonNull CustomEditText edtCountryCode,
      @NonNull CustomEditText edtDifference1, @NonNull CustomEditText edtDifference2,
      @NonNull CustomEditText edtDifference3, @NonNull CustomEditText edtFormName,
      @NonNull CustomEditText edtTelephone, @NonNull CustomEditText edtZipCode,
      @NonNull ToolbarBinding includeHeader, @NonNull ProgressBar progressBar,
      @NonNull CustomRadioButton rbManufacturer, @NonNull CustomRadioButton rbOtherRelation,
      @NonNull CustomRadioButton rbPatientParent, @NonNull CustomRadioButton rbVaccineProvider,
      @NonNull AppCompatSpinner spState, @NonNull NestedScrollView svForm) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSubmit = btnSubmit;
    this.edtCity = edtCity;
    this.edtCountryCode = edtCountryCode;
    this.edtDifference1 = edtDifference1;
    this.edtDifference2 = edtDifference2;
    this.edtDifference3 = edtDifference3;
    this.edtFormName = edtFormName;
    this.edtTelephone = edtTelephone;
    this.edtZipCode = edtZipCode;
    this.includeHeader = includeHeader;
    this.progressBar = progressBar;
    this.rbManufacturer = rbManufacturer;
    this.rbOtherRelation = rbOtherRelation;
    this.rbPatientParent = rbPatientParent;
    this.rbVaccineProvider = rbVaccineProvider;
    this.spState = spState;
    this.svForm = svForm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root is inflated detached and its layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; the explicit
    // addView below does the attaching, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_form_detail_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormDetailReportBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed, which the error path below reports.
    int id;
    // Every failed lookup breaks out of this labeled block instead of returning, so all eighteen
    // checks share the single error path after it.
    missingId: {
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

      id = R.id.edtDifference1;
      CustomEditText edtDifference1 = ViewBindings.findChildViewById(rootView, id);
      if (edtDifference1 == null) {
        break missingId;
      }

      id = R.id.edtDifference2;
      CustomEditText edtDifference2 = ViewBindings.findChildViewById(rootView, id);
      if (edtDifference2 == null) {
        break missingId;
      }

      id = R.id.edtDifference3;
      CustomEditText edtDifference3 = ViewBindings.findChildViewById(rootView, id);
      if (edtDifference3 == null) {
        break missingId;
      }

      id = R.id.edtFormName;
      CustomEditText edtFormName = ViewBindings.findChildViewById(rootView, id);
      if (edtFormName == null) {
        break missingId;
      }

      id = R.id.edtTelephone;
      CustomEditText edtTelephone = ViewBindings.findChildViewById(rootView, id);
      if (edtTelephone == null) {
        break missingId;
      }

      id = R.id.edtZipCode;
      CustomEditText edtZipCode = ViewBindings.findChildViewById(rootView, id);
      if (edtZipCode == null) {
        break missingId;
      }

      id = R.id.includeHeader;
      // Looked up as a plain View because only the nested binding, built on the next line, is
      // kept.
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // Anything ToolbarBinding.bind throws leaves this method at once, before progressBar and the
      // remaining views are checked.
      ToolbarBinding binding_includeHeader = ToolbarBinding.bind(includeHeader);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbManufacturer;
      CustomRadioButton rbManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (rbManufacturer == null) {
        break missingId;
      }

      id = R.id.rbOtherRelation;
      CustomRadioButton rbOtherRelation = ViewBindings.findChildViewById(rootView, id);
      if (rbOtherRelation == null) {
        break missingId;
      }

      id = R.id.rbPatientParent;
      CustomRadioButton rbPatientParent = ViewBindings.findChildViewById(rootView, id);
      if (rbPatientParent == null) {
        break missingId;
      }

      id = R.id.rbVaccineProvider;
      CustomRadioButton rbVaccineProvider = ViewBindings.findChildViewById(rootView, id);
      if (rbVaccineProvider == null) {
        break missingId;
      }

      id = R.id.spState;
      AppCompatSpinner spState = ViewBindings.findChildViewById(rootView, id);
      if (spState == null) {
        break missingId;
      }

      // svForm is the last lookup, so a missing svForm is reported only when all seventeen earlier
      // views exist.
      id = R.id.svForm;
      NestedScrollView svForm = ViewBindings.findChildViewById(rootView, id);
      if (svForm == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout root is a
      // RelativeLayout.
      return new ActivityFormDetailReportBinding((RelativeLayout) rootView, appBarLayout, btnSubmit,
          edtCity, edtCountryCode, edtDifference1, edtDifference2, edtDifference3, edtFormName,
          edtTelephone, edtZipCode, binding_includeHeader, progressBar, rbManufacturer,
          rbOtherRelation, rbPatientParent, rbVaccineProvider, spState, svForm);
    }
    // For instance, if the first ten views are found but includeHeader is not, id holds
    // R.id.includeHeader, and getResourceName turns it into the package:id/includeHeader form
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
