/*
 * Wraps the add-medication screen's inflated view tree in one object whose final fields point
 * straight at its named child views, so callers reach each widget without repeated lookups. Both
 * inflate methods build the tree from R.layout.add_medication_activity and hand its root to bind.
 * bind finds every child by ID and only then calls the private constructor. Binding is all or
 * nothing: one absent child stops the whole call with a NullPointerException naming that ID, so a
 * returned instance holds a non-null reference in every field. The included toolbar is exposed as
 * its own ToolbarBinding rather than as a plain View.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomClearableAutoCompleteEditText;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomRadioButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.composeview.ComposeChipsView;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances hold only references into one view tree and keep no other state. Each one stays tied
 * to the root it was bound from, and its fields keep returning those same views for as long as the
 * instance lives.
 */
public final class AddMedicationActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it is given to
   * RelativeLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomClearableAutoCompleteEditText acSearchMedication;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnSubmitMedication;

  @NonNull
  public final ComposeChipsView chipViewProviderPririniaName;

  @NonNull
  public final AppCompatCheckBox chkEmail;

  @NonNull
  public final AppCompatCheckBox chkPushNotification;

  @NonNull
  public final CardView cvAddDoesTime;

  @NonNull
  public final CustomEditText edtDirection;

  @NonNull
  public final CustomEditText edtDispense;

  @NonNull
  public final CustomEditText edtDuration;

  @NonNull
  public final CustomEditText edtPrescribedAddedBy;

  @NonNull
  public final CustomEditText edtRefills;

  @NonNull
  public final CustomEditText edtSig;

  @NonNull
  public final CustomEditText edtStartDate;

  @NonNull
  public final CustomEditText edtUpToDate;

  @NonNull
  public final CustomEditText edtWhyIndicated;

  /**
   * Holds a nested binding, not a View: bind finds the include's root by R.id.includetoolbar and
   * wraps it with ToolbarBinding.bind, so the toolbar's own widgets are reached through this
   * field's members.
   */
  @NonNull
  public final ToolbarBinding includetoolbar;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final LinearLayout llEnhance;

  @NonNull
  public final LinearLayout llSimpleOrEnhance;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CustomRadioButton rbCompoundAndCustom;

  @NonNull
  public final CustomRadioButton rbDispenseAsWritten;

  @NonNull
  public final CustomRadioButton rbMedication;

  @NonNull
  public final CustomRadioButton rbSubstitutionPermitted;

  @NonNull
  public final RadioGroup rgDispenseOrSubstitution;

  @NonNull
  public final RadioGroup rgMedicationOrCustom;

  @NonNull
  public final CustomRecyclerView rvDoseTimeList;

  @NonNull
  public final AppCompatSpinner spnDispenseUnit;

  @NonNull
  public final AppCompatSpinner spnDurationUnit;

  @NonNull
  public final AppCompatSpinner spnFrequency;

  @NonNull
  public final AppCompatSpinner spnRoute;

  @NonNull
  public final AppCompatSpinner spnSigUnit;

  @NonNull
  public final AppCompatSpinner spnWithFood;

  @NonNull
  public final CustomTextView tvAddDoseTime;

  @NonNull
  public final CustomTextView tvEnhancedView;

  @NonNull
  public final CustomTextView tvMedication;

  @NonNull
  public final CustomTextView tvSearchMedication;

  @NonNull
  public final CustomTextView tvSimpleView;

  @NonNull
  public final CustomTextView tvStartDate;

  @NonNull
  public final CustomTextView tvUpToDate;

  /**
   * Private so that bind is the only way to create an instance, which keeps the guarantee that
   * each argument was already found and checked against null.
   */
  private AddMedicationActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomClearableAutoCompleteEditText acSearchMedication,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnSubmitMedication,
      @NonNull ComposeChipsView chipViewProviderPririniaName, @NonNull AppCompatCheckBox chkEmail,
      @NonNull AppCompatCheckBox chkPushNotification, @NonNull CardView cvAddDoesTime,
      @NonNull CustomEditText edtDirection, @NonNull CustomEditText edtDispense,
      @NonNull CustomEditText edtDuration, @NonNull CustomEditText edtPrescribedAddedBy,
      @NonNull CustomEditText edtRefills, @NonNull CustomEditText edtSig,
      @NonNull CustomEditText edtStartDate, @NonNull CustomEditText edtUpToDate,
      @NonNull CustomEditText edtWhyIndicated, @NonNull ToolbarBinding includetoolbar,
      @NonNull AppCompatImageView ivAdd, @NonNull LinearLayout llEnhance,
      @NonNull LinearLayout llSimpleOrEnhance, @NonNull NestedScrollView nestedScrollView,
      @NonNull CustomRadioButton rbCompoundAndCustom,
      @NonNull CustomRadioButton rbDispenseAsWritten, @NonNull CustomRadioButton rbMedication,
      @NonNull CustomRadioButton rbSubstitutionPermitted,
      @NonNull RadioGroup rgDispenseOrSubstitution, @NonNull RadioGroup rgMedicationOrCustom,
      @NonNull CustomRecyclerView rvDoseTimeList, @NonNull AppCompatSpinner spnDispenseUnit,
      @NonNull AppCompatSpinner spnDurationUnit, @NonNull AppCompatSpinner spnFrequency,
      @NonNull AppCompatSpinner spnRoute, @NonNull AppCompatSpinner spnSigUnit,
      @NonNull AppCompatSpinner spnWithFood, @NonNull CustomTextView tvAddDoseTime,
      @NonNull CustomTextView tvEnhancedView, @NonNull CustomTextView tvMedication,
      @NonNull CustomTextView tvSearchMedication, @NonNull CustomTextView tvSimpleView,
      @NonNull CustomTextView tvStartDate, @NonNull CustomTextView tvUpToDate) {
    // Plain assignments with no checks of their own; the non-null promise on every field rests on
    // bind having tested each value first.
    this.rootView = rootView;
    this.acSearchMedication = acSearchMedication;
    this.appBarLayout = appBarLayout;
    this.btnSubmitMedication = btnSubmitMedication;
    this.chipViewProviderPririniaName = chipViewProviderPririniaName;
    this.chkEmail = chkEmail;
    this.chkPushNotification = chkPushNotification;
    this.cvAddDoesTime = cvAddDoesTime;
    this.edtDirection = edtDirection;
    this.edtDispense = edtDispense;
    this.edtDuration = edtDuration;
    this.edtPrescribedAddedBy = edtPrescribedAddedBy;
    this.edtRefills = edtRefills;
    this.edtSig = edtSig;
    this.edtStartDate = edtStartDate;
    this.edtUpToDate = edtUpToDate;
    this.edtWhyIndicated = edtWhyIndicated;
    this.includetoolbar = includetoolbar;
    this.ivAdd = ivAdd;
    this.llEnhance = llEnhance;
    this.llSimpleOrEnhance = llSimpleOrEnhance;
    this.nestedScrollView = nestedScrollView;
    this.rbCompoundAndCustom = rbCompoundAndCustom;
    this.rbDispenseAsWritten = rbDispenseAsWritten;
    this.rbMedication = rbMedication;
    this.rbSubstitutionPermitted = rbSubstitutionPermitted;
    this.rgDispenseOrSubstitution = rgDispenseOrSubstitution;
    this.rgMedicationOrCustom = rgMedicationOrCustom;
    this.rvDoseTimeList = rvDoseTimeList;
    this.spnDispenseUnit = spnDispenseUnit;
    this.spnDurationUnit = spnDurationUnit;
    this.spnFrequency = spnFrequency;
    this.spnRoute = spnRoute;
    this.spnSigUnit = spnSigUnit;
    this.spnWithFood = spnWithFood;
    this.tvAddDoseTime = tvAddDoseTime;
    this.tvEnhancedView = tvEnhancedView;
    this.tvMedication = tvMedication;
    this.tvSearchMedication = tvSearchMedication;
    this.tvSimpleView = tvSimpleView;
    this.tvStartDate = tvStartDate;
    this.tvUpToDate = tvUpToDate;
  }

  /**
   * Satisfies ViewBinding; this is the same view object that was given to bind, and it is the one
   * to place on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent, so the root's layout attributes are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static AddMedicationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since the new root is added to it
   * directly.
   */
  @NonNull
  public static AddMedicationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's
    // LayoutParams from the parent's type without attaching it. Attaching is then done explicitly
    // below, so bind always receives the inflated root itself rather than the parent that an
    // attaching inflate call would return.
    View root = inflater.inflate(R.layout.add_medication_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so an incomplete layout fails here with the
    // NullPointerException from bind.
    return bind(root);
  }

  /**
   * Accepts a view that was inflated elsewhere; it must be this layout's RelativeLayout root, or
   * the cast at the end throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static AddMedicationActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Any break out of this labelled block skips the return and falls through to the exception
    // below, with id still holding the ID whose lookup just failed.
    missingId: {
      // id is set before each lookup, not after, so at a break it names the missing view rather
      // than the last one found.
      id = R.id.acSearchMedication;
      // The generic result type is inferred from the variable, so a view of some other class
      // carrying this ID throws ClassCastException on assignment instead of reaching the null
      // check.
      CustomClearableAutoCompleteEditText acSearchMedication = ViewBindings.findChildViewById(rootView, id);
      // A null means no view beneath rootView carries this ID; the break also keeps every later
      // lookup from running.
      if (acSearchMedication == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSubmitMedication;
      CustomButton btnSubmitMedication = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitMedication == null) {
        break missingId;
      }

      id = R.id.chipViewProviderPririniaName;
      ComposeChipsView chipViewProviderPririniaName = ViewBindings.findChildViewById(rootView, id);
      if (chipViewProviderPririniaName == null) {
        break missingId;
      }

      id = R.id.chkEmail;
      AppCompatCheckBox chkEmail = ViewBindings.findChildViewById(rootView, id);
      if (chkEmail == null) {
        break missingId;
      }

      id = R.id.chkPushNotification;
      AppCompatCheckBox chkPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (chkPushNotification == null) {
        break missingId;
      }

      id = R.id.cvAddDoesTime;
      CardView cvAddDoesTime = ViewBindings.findChildViewById(rootView, id);
      if (cvAddDoesTime == null) {
        break missingId;
      }

      id = R.id.edtDirection;
      CustomEditText edtDirection = ViewBindings.findChildViewById(rootView, id);
      if (edtDirection == null) {
        break missingId;
      }

      id = R.id.edtDispense;
      CustomEditText edtDispense = ViewBindings.findChildViewById(rootView, id);
      if (edtDispense == null) {
        break missingId;
      }

      id = R.id.edtDuration;
      CustomEditText edtDuration = ViewBindings.findChildViewById(rootView, id);
      if (edtDuration == null) {
        break missingId;
      }

      id = R.id.edtPrescribedAddedBy;
      CustomEditText edtPrescribedAddedBy = ViewBindings.findChildViewById(rootView, id);
      if (edtPrescribedAddedBy == null) {
        break missingId;
      }

      id = R.id.edtRefills;
      CustomEditText edtRefills = ViewBindings.findChildViewById(rootView, id);
      if (edtRefills == null) {
        break missingId;
      }

      id = R.id.edtSig;
      CustomEditText edtSig = ViewBindings.findChildViewById(rootView, id);
      if (edtSig == null) {
        break missingId;
      }

      id = R.id.edtStartDate;
      CustomEditText edtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (edtStartDate == null) {
        break missingId;
      }

      id = R.id.edtUpToDate;
      CustomEditText edtUpToDate = ViewBindings.findChildViewById(rootView, id);
      if (edtUpToDate == null) {
        break missingId;
      }

      id = R.id.edtWhyIndicated;
      CustomEditText edtWhyIndicated = ViewBindings.findChildViewById(rootView, id);
      if (edtWhyIndicated == null) {
        break missingId;
      }

      id = R.id.includetoolbar;
      // Looked up as a plain View because only the include's root is needed here; its inner
      // widgets are resolved by the nested bind call below.
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      // Any exception thrown inside ToolbarBinding.bind is not caught here and leaves this method
      // directly, without the missing-view message built at the end.
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.llEnhance;
      LinearLayout llEnhance = ViewBindings.findChildViewById(rootView, id);
      if (llEnhance == null) {
        break missingId;
      }

      id = R.id.llSimpleOrEnhance;
      LinearLayout llSimpleOrEnhance = ViewBindings.findChildViewById(rootView, id);
      if (llSimpleOrEnhance == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rbCompoundAndCustom;
      CustomRadioButton rbCompoundAndCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCompoundAndCustom == null) {
        break missingId;
      }

      id = R.id.rbDispenseAsWritten;
      CustomRadioButton rbDispenseAsWritten = ViewBindings.findChildViewById(rootView, id);
      if (rbDispenseAsWritten == null) {
        break missingId;
      }

      id = R.id.rbMedication;
      CustomRadioButton rbMedication = ViewBindings.findChildViewById(rootView, id);
      if (rbMedication == null) {
        break missingId;
      }

      id = R.id.rbSubstitutionPermitted;
      CustomRadioButton rbSubstitutionPermitted = ViewBindings.findChildViewById(rootView, id);
      if (rbSubstitutionPermitted == null) {
        break missingId;
      }

      id = R.id.rgDispenseOrSubstitution;
      RadioGroup rgDispenseOrSubstitution = ViewBindings.findChildViewById(rootView, id);
      if (rgDispenseOrSubstitution == null) {
        break missingId;
      }

      id = R.id.rgMedicationOrCustom;
      RadioGroup rgMedicationOrCustom = ViewBindings.findChildViewById(rootView, id);
      if (rgMedicationOrCustom == null) {
        break missingId;
      }

      id = R.id.rvDoseTimeList;
      CustomRecyclerView rvDoseTimeList = ViewBindings.findChildViewById(rootView, id);
      if (rvDoseTimeList == null) {
        break missingId;
      }

      id = R.id.spnDispenseUnit;
      AppCompatSpinner spnDispenseUnit = ViewBindings.findChildViewById(rootView, id);
      if (spnDispenseUnit == null) {
        break missingId;
      }

      id = R.id.spnDurationUnit;
      AppCompatSpinner spnDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (spnDurationUnit == null) {
        break missingId;
      }

      id = R.id.spnFrequency;
      AppCompatSpinner spnFrequency = ViewBindings.findChildViewById(rootView, id);
      if (spnFrequency == null) {
        break missingId;
      }

      id = R.id.spnRoute;
      AppCompatSpinner spnRoute = ViewBindings.findChildViewById(rootView, id);
      if (spnRoute == null) {
        break missingId;
      }

      id = R.id.spnSigUnit;
      AppCompatSpinner spnSigUnit = ViewBindings.findChildViewById(rootView, id);
      if (spnSigUnit == null) {
        break missingId;
      }

      id = R.id.spnWithFood;
      AppCompatSpinner spnWithFood = ViewBindings.findChildViewById(rootView, id);
      if (spnWithFood == null) {
        break missingId;
      }

      id = R.id.tvAddDoseTime;
      CustomTextView tvAddDoseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDoseTime == null) {
        break missingId;
      }

      id = R.id.tvEnhancedView;
      CustomTextView tvEnhancedView = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhancedView == null) {
        break missingId;
      }

      id = R.id.tvMedication;
      CustomTextView tvMedication = ViewBindings.findChildViewById(rootView, id);
      if (tvMedication == null) {
        break missingId;
      }

      id = R.id.tvSearchMedication;
      CustomTextView tvSearchMedication = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMedication == null) {
        break missingId;
      }

      id = R.id.tvSimpleView;
      CustomTextView tvSimpleView = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleView == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      CustomTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvUpToDate;
      CustomTextView tvUpToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpToDate == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The argument order must match the
      // constructor's parameter order exactly, since many parameters share a type and a swap
      // between two of them would still compile.
      return new AddMedicationActivityBinding((RelativeLayout) rootView, acSearchMedication,
          appBarLayout, btnSubmitMedication, chipViewProviderPririniaName, chkEmail,
          chkPushNotification, cvAddDoesTime, edtDirection, edtDispense, edtDuration,
          edtPrescribedAddedBy, edtRefills, edtSig, edtStartDate, edtUpToDate, edtWhyIndicated,
          binding_includetoolbar, ivAdd, llEnhance, llSimpleOrEnhance, nestedScrollView,
          rbCompoundAndCustom, rbDispenseAsWritten, rbMedication, rbSubstitutionPermitted,
          rgDispenseOrSubstitution, rgMedicationOrCustom, rvDoseTimeList, spnDispenseUnit,
          spnDurationUnit, spnFrequency, spnRoute, spnSigUnit, spnWithFood, tvAddDoseTime,
          tvEnhancedView, tvMedication, tvSearchMedication, tvSimpleView, tvStartDate, tvUpToDate);
    }
    // getResourceName turns the numeric ID into its readable resource name. For example, if only
    // tvUpToDate is absent, every earlier check passes, id equals R.id.tvUpToDate, and the message
    // ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the only report of which view was absent, and IDs after the failing
    // one are never checked, so a layout missing several views reports just the first in this
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
