/*
 * Binds the views of the secure_rx_setting_data layout to typed public fields: three
 * CustomEditText fields, three spinners, a submit button, a progress bar, a scroll container and
 * two included sub-layouts. inflate creates the tree from the layout resource and passes its root
 * to bind. bind resolves every required id in turn and constructs the binding only once all of
 * them are found. The first id that cannot be found stops the search and is reported by resource
 * name in a NullPointerException. The root view must be a RelativeLayout, because bind casts it
 * and also stores it as rlPharmacyDetailView.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class SecureRxSettingDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnSubmit;

  /**
   * Looked up with R.id.default_message, whose spelling differs from this field's name, so a
   * layout id change must be matched by that lookup in bind.
   */
  @NonNull
  public final CustomTextView defaultMessage;

  @NonNull
  public final CustomEditText edtDea;

  @NonNull
  public final CustomEditText edtLicenseNumber;

  @NonNull
  public final CustomEditText edtNpi;

  /**
   * Wraps the included view through IncludeLayoutSmallSignatureBinding.bind, run during this
   * class's bind.
   */
  @NonNull
  public final IncludeLayoutSmallSignatureBinding includeSignatureView;

  @NonNull
  public final ToolbarBinding includetoolbar;

  @NonNull
  public final LinearLayout llDea;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llNpi;

  @NonNull
  public final LinearLayout llPatientInfo;

  @NonNull
  public final LinearLayout llSignatureView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ProgressBar pbSecureRx;

  /**
   * Not resolved by id: bind stores the root view here, so this field and getRoot() refer to one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlPharmacyDetailView;

  @NonNull
  public final RelativeLayout rlSelectedDegree;

  @NonNull
  public final NestedScrollView scPharmacyDetail;

  @NonNull
  public final AppCompatSpinner spDegree;

  @NonNull
  public final AppCompatSpinner spSpecilization;

  @NonNull
  public final AppCompatSpinner spState;

  @NonNull
  public final CustomTextView tvSelectedDegree;

  /**
   * Private, so bind is the only shown caller, and every argument has passed its null check before
   * arriving.
   */
  private SecureRxSettingDataBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnSubmit,
      @NonNull CustomTextView defaultMessage, @NonNull CustomEditText edtDea,
      @NonNull CustomEditText edtLicenseNumber, @NonNull CustomEditText edtNpi,
      @NonNull IncludeLayoutSmallSignatureBinding includeSignatureView,
      @NonNull ToolbarBinding includetoolbar, @NonNull LinearLayout llDea,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llNpi,
      @NonNull LinearLayout llPatientInfo, @NonNull LinearLayout llSignatureView,
      @NonNull LinearLayout llTop, @NonNull ProgressBar pbSecureRx,
      @NonNull RelativeLayout rlPharmacyDetailView, @NonNull RelativeLayout rlSelectedDegree,
      @NonNull NestedScrollView scPharmacyDetail, @NonNull AppCompatSpinner spDegree,
      @NonNull AppCompatSpinner spSpecilization, @NonNull AppCompatSpinner spState,
      @NonNull CustomTextView tvSelectedDegree) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSubmit = btnSubmit;
    this.defaultMessage = defaultMessage;
    this.edtDea = edtDea;
    this.edtLicenseNumber = edtLicenseNumber;
    this.edtNpi = edtNpi;
    this.includeSignatureView = includeSignatureView;
    this.includetoolbar = includetoolbar;
    this.llDea = llDea;
    this.llMain = llMain;
    this.llNpi = llNpi;
    this.llPatientInfo = llPatientInfo;
    this.llSignatureView = llSignatureView;
    this.llTop = llTop;
    this.pbSecureRx = pbSecureRx;
    this.rlPharmacyDetailView = rlPharmacyDetailView;
    this.rlSelectedDegree = rlSelectedDegree;
    this.scPharmacyDetail = scPharmacyDetail;
    this.spDegree = spDegree;
    this.spSpecilization = spSpecilization;
    this.spState = spState;
    this.tvSelectedDegree = tvSelectedDegree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecureRxSettingDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot() into a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecureRxSettingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches (third argument false), so the inflater returns the layout root
    // itself, which bind needs. The parent still supplies layout params. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.secure_rx_setting_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecureRxSettingDataBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which names it in the exception.
    int id;
    // Lookups follow a fixed order from appBarLayout to tvSelectedDegree. The first null ends the
    // block with id still holding that view's id, and no later view is checked.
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

      id = R.id.default_message;
      CustomTextView defaultMessage = ViewBindings.findChildViewById(rootView, id);
      if (defaultMessage == null) {
        break missingId;
      }

      id = R.id.edtDea;
      CustomEditText edtDea = ViewBindings.findChildViewById(rootView, id);
      if (edtDea == null) {
        break missingId;
      }

      id = R.id.edtLicenseNumber;
      CustomEditText edtLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtLicenseNumber == null) {
        break missingId;
      }

      id = R.id.edtNpi;
      CustomEditText edtNpi = ViewBindings.findChildViewById(rootView, id);
      if (edtNpi == null) {
        break missingId;
      }

      id = R.id.includeSignatureView;
      // Included layouts are found as plain Views and then wrapped; an exception from the nested
      // bind leaves this method uncaught.
      View includeSignatureView = ViewBindings.findChildViewById(rootView, id);
      if (includeSignatureView == null) {
        break missingId;
      }
      IncludeLayoutSmallSignatureBinding binding_includeSignatureView = IncludeLayoutSmallSignatureBinding.bind(includeSignatureView);

      id = R.id.includetoolbar;
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.llDea;
      LinearLayout llDea = ViewBindings.findChildViewById(rootView, id);
      if (llDea == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llNpi;
      LinearLayout llNpi = ViewBindings.findChildViewById(rootView, id);
      if (llNpi == null) {
        break missingId;
      }

      id = R.id.llPatientInfo;
      LinearLayout llPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPatientInfo == null) {
        break missingId;
      }

      id = R.id.llSignatureView;
      LinearLayout llSignatureView = ViewBindings.findChildViewById(rootView, id);
      if (llSignatureView == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pbSecureRx;
      ProgressBar pbSecureRx = ViewBindings.findChildViewById(rootView, id);
      if (pbSecureRx == null) {
        break missingId;
      }

      // The cast needs no null check because rootView is non-null. A root of another type throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout rlPharmacyDetailView = (RelativeLayout) rootView;

      id = R.id.rlSelectedDegree;
      RelativeLayout rlSelectedDegree = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedDegree == null) {
        break missingId;
      }

      id = R.id.scPharmacyDetail;
      NestedScrollView scPharmacyDetail = ViewBindings.findChildViewById(rootView, id);
      if (scPharmacyDetail == null) {
        break missingId;
      }

      id = R.id.spDegree;
      AppCompatSpinner spDegree = ViewBindings.findChildViewById(rootView, id);
      if (spDegree == null) {
        break missingId;
      }

      id = R.id.spSpecilization;
      AppCompatSpinner spSpecilization = ViewBindings.findChildViewById(rootView, id);
      if (spSpecilization == null) {
        break missingId;
      }

      id = R.id.spState;
      AppCompatSpinner spState = ViewBindings.findChildViewById(rootView, id);
      if (spState == null) {
        break missingId;
      }

      id = R.id.tvSelectedDegree;
      CustomTextView tvSelectedDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDegree == null) {
        break missingId;
      }

      // Arguments must stay in constructor order. Many share the LinearLayout, AppCompatSpinner or
      // CustomEditText types, so a misordered list still compiles and silently swaps fields.
      return new SecureRxSettingDataBinding((RelativeLayout) rootView, appBarLayout, btnSubmit,
          defaultMessage, edtDea, edtLicenseNumber, edtNpi, binding_includeSignatureView,
          binding_includetoolbar, llDea, llMain, llNpi, llPatientInfo, llSignatureView, llTop,
          pbSecureRx, rlPharmacyDetailView, rlSelectedDegree, scPharmacyDetail, spDegree,
          spSpecilization, spState, tvSelectedDegree);
    }
    // If spState is missing, for example, id still equals R.id.spState, and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
