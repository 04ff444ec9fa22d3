/*
 * Gives an activity typed, non-null access to the widgets of the
 * activity_vaxigo_report_patient_detail layout: text inputs, checkboxes, radio buttons and groups,
 * spinners, lists, labels, a progress bar, a scroll view and an included toolbar under an app bar.
 * Control enters through one of the inflate methods, which inflate the layout and hand its root to
 * bind, or goes straight to bind when the view tree already exists. bind looks up every required
 * id beneath the root in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. Otherwise it passes all found views to the private
 * constructor. The resulting object only stores references in final fields; the widgets keep their
 * own state and are changed by whoever holds the binding.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomRadioButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances can only be made by bind, since the constructor is private, so every instance has
 * passed the full id check and no field is ever null. getRoot fulfils the ViewBinding contract and
 * returns the same RelativeLayout that bind received.
 */
public final class ActivityVaxigoReportPatientDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the exact view passed to bind, cast to
   * RelativeLayout, so a layout whose top element is another type fails with a ClassCastException
   * during bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here on holds the view whose R.id has the same name as the field, as
   * found by bind. The reference is final, but the view it points to is a live widget that callers
   * read and change directly.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Only the button itself is held here; no click listener is attached by this class, so whatever
   * submitting does must be wired up by the code that uses the binding.
   */
  @NonNull
  public final CustomButton btnSubmit;

  /**
   * The checkbox fields are independent AppCompatCheckBox views. Nothing in this class links their
   * checked states, so any rule between boxes, such as one box clearing the others, has to be set
   * up by the calling code.
   */
  @NonNull
  public final AppCompatCheckBox cbBrotherSister;

  @NonNull
  public final AppCompatCheckBox cbDisability;

  @NonNull
  public final AppCompatCheckBox cbEmergencyRoom;

  @NonNull
  public final AppCompatCheckBox cbIllness;

  @NonNull
  public final AppCompatCheckBox cbInPatient;

  @NonNull
  public final AppCompatCheckBox cbNone;

  @NonNull
  public final AppCompatCheckBox cbPatientDied;

  @NonNull
  public final AppCompatCheckBox cbProlongation;

  @NonNull
  public final AppCompatCheckBox cbRequiredHospitalize;

  /**
   * Text entry fields are exposed only as CustomEditText references. Reading, validating or
   * parsing what the user typed, for instance turning a date entry into a date value, is left to
   * the caller.
   */
  @NonNull
  public final CustomEditText edtAddLine1;

  @NonNull
  public final CustomEditText edtAddLine2;

  @NonNull
  public final CustomEditText edtAddLine3;

  @NonNull
  public final CustomEditText edtAdverseEventDate;

  @NonNull
  public final CustomEditText edtAdverseEventTime;

  @NonNull
  public final CustomEditText edtCity;

  @NonNull
  public final CustomEditText edtCountryCode;

  @NonNull
  public final CustomEditText edtCountyName;

  @NonNull
  public final CustomEditText edtDateFormCompleted;

  @NonNull
  public final CustomEditText edtDateReceivedBy;

  @NonNull
  public final CustomEditText edtDescribeEvents;

  @NonNull
  public final CustomEditText edtDiagnosticTest;

  /**
   * Inputs and their labels are separate fields with parallel names, such as edtDob here and
   * txtDob further down; changing the text or visibility of one has no effect on the other.
   */
  @NonNull
  public final CustomEditText edtDob;

  @NonNull
  public final CustomEditText edtExistingPhysician;

  @NonNull
  public final CustomEditText edtFirstName;

  @NonNull
  public final CustomEditText edtIllnessAtTime;

  @NonNull
  public final CustomEditText edtLastName;

  @NonNull
  public final CustomEditText edtLb;

  @NonNull
  public final CustomEditText edtMiddleName;

  @NonNull
  public final CustomEditText edtNoOfBrotherSister;

  @NonNull
  public final CustomEditText edtOtherMedications;

  @NonNull
  public final CustomEditText edtOz;

  @NonNull
  public final CustomEditText edtPatientAge;

  @NonNull
  public final CustomEditText edtPatientDiedDate;

  @NonNull
  public final CustomEditText edtProjectReportNo;

  @NonNull
  public final CustomEditText edtRequiredDays;

  /**
   * edtState and the spState spinner are separate required views with separate ids. bind fails if
   * either is absent from the layout, so keeping the two consistent is up to the layout and the
   * calling code.
   */
  @NonNull
  public final CustomEditText edtState;

  @NonNull
  public final CustomEditText edtTelephone;

  @NonNull
  public final CustomEditText edtVaccineDate;

  @NonNull
  public final CustomEditText edtVaccineTime;

  @NonNull
  public final CustomEditText edtZipCode;

  /**
   * Unlike the other fields this is a nested ToolbarBinding, built in bind from the included view
   * with id includeHeader. Views inside the included toolbar layout are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ToolbarBinding includeHeader;

  @NonNull
  public final AppCompatImageView ivHelpGender;

  /**
   * The bar's visibility is not touched here; the value declared in the layout applies until
   * calling code changes it.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Radio buttons are stored separately from the four RadioGroup fields. Which group a button
   * belongs to, and so which buttons exclude each other, comes from how the layout nests them; a
   * button read through its own field reports only its own checked state.
   */
  @NonNull
  public final CustomRadioButton rbDayReportNo;

  @NonNull
  public final CustomRadioButton rbDayReportYes;

  @NonNull
  public final CustomRadioButton rbFemale;

  @NonNull
  public final CustomRadioButton rbFollowUp;

  @NonNull
  public final CustomRadioButton rbHealthDepartment;

  @NonNull
  public final CustomRadioButton rbInitial;

  @NonNull
  public final CustomRadioButton rbMale;

  @NonNull
  public final CustomRadioButton rbMilitaryClinic;

  @NonNull
  public final CustomRadioButton rbMilitaryFund;

  @NonNull
  public final CustomRadioButton rbOther;

  @NonNull
  public final CustomRadioButton rbPrivateDoctor;

  @NonNull
  public final CustomRadioButton rbPrivateFund;

  @NonNull
  public final CustomRadioButton rbPublicFund;

  @NonNull
  public final CustomRadioButton rbPublicHealth;

  @NonNull
  public final CustomRadioButton rbPurchasedOther;

  @NonNull
  public final CustomRadioButton rbRecoveredNo;

  @NonNull
  public final CustomRadioButton rbRecoveredYes;

  @NonNull
  public final CustomRadioButton rbReportedNo;

  @NonNull
  public final CustomRadioButton rbToDoctor;

  @NonNull
  public final CustomRadioButton rbToManufacturer;

  @NonNull
  public final CustomRadioButton rbUnknown;

  @NonNull
  public final CustomRadioButton rbVaccinatedAtOther;

  /**
   * Calling getCheckedRadioButtonId on a group returns the R.id of its checked button, or -1 when
   * none is checked, and that value can be compared with the ids of the button fields above to
   * tell which choice is made.
   */
  @NonNull
  public final RadioGroup rgDayReport;

  @NonNull
  public final RadioGroup rgPatientRecovered;

  @NonNull
  public final RadioGroup rgReportType;

  @NonNull
  public final RadioGroup rgSex;

  /**
   * This class assigns no adapter or layout manager to the four recycler views; rows appear only
   * once the calling code or the layout provides both.
   */
  @NonNull
  public final CustomRecyclerView rvAllVaccine;

  @NonNull
  public final CustomRecyclerView rvBrotherSister;

  @NonNull
  public final CustomRecyclerView rvOldVaccine;

  @NonNull
  public final CustomRecyclerView rvPatient;

  /**
   * The three spinners get no entries, adapter or selection listener here; their items and
   * selection handling come from the layout or the caller.
   */
  @NonNull
  public final AppCompatSpinner spAdverseEventMeridiem;

  @NonNull
  public final AppCompatSpinner spState;

  @NonNull
  public final AppCompatSpinner spVaccineDTMeridiem;

  @NonNull
  public final NestedScrollView svPatientDetail;

  /**
   * The CustomTextView fields are found and checked exactly like the inputs, so they are required
   * too; removing a label from the layout while leaving its field here makes bind throw.
   */
  @NonNull
  public final CustomTextView txtAdverseEvent;

  @NonNull
  public final CustomTextView txtAdverseEventPrior;

  @NonNull
  public final CustomTextView txtAllVaccine;

  @NonNull
  public final CustomTextView txtBirthWeight;

  @NonNull
  public final CustomTextView txtCheckAll;

  @NonNull
  public final CustomTextView txtCountyName;

  @NonNull
  public final CustomTextView txtDTVaccine;

  @NonNull
  public final CustomTextView txtDateFormCompleted;

  @NonNull
  public final CustomTextView txtDateReceivedBy;

  @NonNull
  public final CustomTextView txtDayReport;

  @NonNull
  public final CustomTextView txtDescribeEvent;

  @NonNull
  public final CustomTextView txtDiagnosticTest;

  @NonNull
  public final CustomTextView txtDob;

  @NonNull
  public final CustomTextView txtExistingPhysician;

  @NonNull
  public final CustomTextView txtHaveYouReported;

  @NonNull
  public final CustomTextView txtIllnessAtTime;

  @NonNull
  public final CustomTextView txtNoOfBrotherSister;

  @NonNull
  public final CustomTextView txtOtherMedications;

  @NonNull
  public final CustomTextView txtOtherVaccine;

  @NonNull
  public final CustomTextView txtPatientAge;

  @NonNull
  public final CustomTextView txtPatientRecovered;

  @NonNull
  public final CustomTextView txtProjectReportNo;

  @NonNull
  public final CustomTextView txtReportType;

  @NonNull
  public final CustomTextView txtSex;

  @NonNull
  public final CustomTextView txtState;

  @NonNull
  public final CustomTextView txtVaccinatedAt;

  @NonNull
  public final CustomTextView txtVaccinePurchase;

  private ActivityVaxigoReportPatientDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnSubmit,
      @NonNull AppCompatCheckBox cbBrotherSister, @NonNull AppCompatCheckBox cbDisability,
      @NonNull AppCompatCheckBox cbEmergencyRoom, @NonNull AppCompatCheckBox cbIllness,
      @NonNull AppCompatCheckBox cbInPatient, @NonNull AppCompatCheckBox cbNone,
      @NonNull AppCompatCheckBox cbPatientDied, @NonNull AppCompatCheckBox cbProlongation,
      @NonNull AppCompatCheckBox cbRequiredHospitalize, @NonNull CustomEditText edtAddLine1,
      @NonNull CustomEditText edtAddLine2, @NonNull CustomEditText edtAddLine3,
      @NonNull CustomEditText edtAdverseEventDate, @NonNull CustomEditText edtAdverseEventTime,
      @NonNull CustomEditText edtCity, @NonNull CustomEditText edtCountryCode,
      @NonNull CustomEditText edtCountyName, @NonNull CustomEditText edtDateFormCompleted,
      @NonNull CustomEditText edtDateReceivedBy, @NonNull CustomEditText edtDescribeEvents,
      @NonNull CustomEditText edtDiagnosticTest, @NonNull CustomEditText edtDob,
      @NonNull CustomEditText edtExistingPhysician, @NonNull CustomEditText edtFirstName,
      @NonNull CustomEditText edtIllnessAtTime, @NonNull CustomEditText edtLastName,
      @NonNull CustomEditText edtLb, @NonNull CustomEditText edtMiddleName,
      @NonNull CustomEditText edtNoOfBrotherSister, @NonNull CustomEditText edtOtherMedications,
      @NonNull CustomEditText edtOz, @NonNull CustomEditText edtPatientAge,
      @NonNull CustomEditText edtPatientDiedDate, @NonNull CustomEditText edtProjectReportNo,
      @NonNull CustomEditText edtRequiredDays, @NonNull CustomEditText edtState,
      @NonNull CustomEditText edtTelephone, @NonNull CustomEditText edtVaccineDate,
      @NonNull CustomEditText edtVaccineTime, @NonNull CustomEditText edtZipCode,
      @NonNull ToolbarBinding includeHeader, @NonNull AppCompatImageView ivHelpGender,
      @NonNull ProgressBar progressBar, @NonNull CustomRadioButton rbDayReportNo,
      @NonNull CustomRadioButton rbDayReportYes, @NonNull CustomRadioButton rbFemale,
      @NonNull CustomRadioButton rbFollowUp, @NonNull CustomRadioButton rbHealthDepartment,
      @NonNull CustomRadioButton rbInitial, @NonNull CustomRadioButton rbMale,
      @NonNull CustomRadioButton rbMilitaryClinic, @NonNull CustomRadioButton rbMilitaryFund,
      @NonNull CustomRadioButton rbOther, @NonNull CustomRadioButton rbPrivateDoctor,
      @NonNull CustomRadioButton rbPrivateFund, @NonNull CustomRadioButton rbPublicFund,
      @NonNull CustomRadioButton rbPublicHealth, @NonNull CustomRadioButton rbPurchasedOther,
      @NonNull CustomRadioButton rbRecoveredNo, @NonNull CustomRadioButton rbRecoveredYes,
      @NonNull CustomRadioButton rbReportedNo, @NonNull CustomRadioButton rbToDoctor,
      @NonNull CustomRadioButton rbToManufacturer, @NonNull CustomRadioButton rbUnknown,
      @NonNull CustomRadioButton rbVaccinatedAtOther, @NonNull RadioGroup rgDayReport,
      @NonNull RadioGroup rgPatientRecovered, @NonNull RadioGroup rgReportType,
      @NonNull RadioGroup rgSex, @NonNull CustomRecyclerView rvAllVaccine,
      @NonNull CustomRecyclerView rvBrotherSister, @NonNull CustomRecyclerView rvOldVaccine,
      @NonNull CustomRecyclerView rvPatient, @NonNull AppCompatSpinner spAdverseEventMeridiem,
      @NonNull AppCompatSpinner spState, @NonNull AppCompatSpinner spVaccineDTMeridiem,
      @NonNull NestedScrollView svPatientDetail, @NonNull CustomTextView txtAdverseEvent,
      @NonNull CustomTextView txtAdverseEventPrior, @NonNull CustomTextView txtAllVaccine,
      @NonNull CustomTextView txtBirthWeight, @NonNull CustomTextView txtCheckAll,
      @NonNull CustomTextView txtCountyName, @NonNull CustomTextView txtDTVaccine,
      @NonNull CustomTextView txtDateFormCompleted, @NonNull CustomTextView txtDateReceivedBy,
      @NonNull CustomTextView txtDayReport, @NonNull CustomTextView txtDescribeEvent,
      @NonNull CustomTextView txtDiagnosticTest, @NonNull CustomTextView txtDob,
      @NonNull CustomTextView txtExistingPhysician, @NonNull CustomTextView txtHaveYouReported,
      @NonNull CustomTextView txtIllnessAtTime, @NonNull CustomTextView txtNoOfBrotherSister,
      @NonNull CustomTextView txtOtherMedications, @NonNull CustomTextView txtOtherVaccine,
      @NonNull CustomTextView txtPatientAge, @NonNull CustomTextView txtPatientRecovered,
      @NonNull CustomTextView txtProjectReportNo, @NonNull CustomTextView txtReportType,
      @NonNull CustomTextView txtSex, @NonNull CustomTextView txtState,
      @NonNull CustomTextView txtVaccinatedAt, @NonNull CustomTextView txtVaccinePurchase) {
    // The root is stored first and returned unchanged by getRoot; each assignment after it copies
    // the matching argument into its final field, exactly once.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSubmit = btnSubmit;
    this.cbBrotherSister = cbBrotherSister;
    this.cbDisability = cbDisability;
    this.cbEmergencyRoom = cbEmergencyRoom;
    this.cbIllness = cbIllness;
    this.cbInPatient = cbInPatient;
    this.cbNone = cbNone;
    this.cbPatientDied = cbPatientDied;
    this.cbProlongation = cbProlongation;
    this.cbRequiredHospitalize = cbRequiredHospitalize;
    this.edtAddLine1 = edtAddLine1;
    this.edtAddLine2 = edtAddLine2;
    this.edtAddLine3 = edtAddLine3;
    this.edtAdverseEventDate = edtAdverseEventDate;
    this.edtAdverseEventTime = edtAdverseEventTime;
    this.edtCity = edtCity;
    this.edtCountryCode = edtCountryCode;
    this.edtCountyName = edtCountyName;
    this.edtDateFormCompleted = edtDateFormCompleted;
    this.edtDateReceivedBy = edtDateReceivedBy;
    this.edtDescribeEvents = edtDescribeEvents;
    this.edtDiagnosticTest = edtDiagnosticTest;
    this.edtDob = edtDob;
    this.edtExistingPhysician = edtExistingPhysician;
    this.edtFirstName = edtFirstName;
    this.edtIllnessAtTime = edtIllnessAtTime;
    this.edtLastName = edtLastName;
    this.edtLb = edtLb;
    this.edtMiddleName = edtMiddleName;
    this.edtNoOfBrotherSister = edtNoOfBrotherSister;
    this.edtOtherMedications = edtOtherMedications;
    this.edtOz = edtOz;
    this.edtPatientAge = edtPatientAge;
    this.edtPatientDiedDate = edtPatientDiedDate;
    this.edtProjectReportNo = edtProjectReportNo;
    this.edtRequiredDays = edtRequiredDays;
    this.edtState = edtState;
    this.edtTelephone = edtTelephone;
    this.edtVaccineDate = edtVaccineDate;
    this.edtVaccineTime = edtVaccineTime;
    this.edtZipCode = edtZipCode;
    // The nested binding object built in bind is stored here, not the raw included view.
    this.includeHeader = includeHeader;
    this.ivHelpGender = ivHelpGender;
    this.progressBar = progressBar;
    this.rbDayReportNo = rbDayReportNo;
    this.rbDayReportYes = rbDayReportYes;
    this.rbFemale = rbFemale;
    this.rbFollowUp = rbFollowUp;
    this.rbHealthDepartment = rbHealthDepartment;
    this.rbInitial = rbInitial;
    this.rbMale = rbMale;
    this.rbMilitaryClinic = rbMilitaryClinic;
    this.rbMilitaryFund = rbMilitaryFund;
    this.rbOther = rbOther;
    this.rbPrivateDoctor = rbPrivateDoctor;
    this.rbPrivateFund = rbPrivateFund;
    this.rbPublicFund = rbPublicFund;
    this.rbPublicHealth = rbPublicHealth;
    this.rbPurchasedOther = rbPurchasedOther;
    this.rbRecoveredNo = rbRecoveredNo;
    this.rbRecoveredYes = rbRecoveredYes;
    this.rbReportedNo = rbReportedNo;
    this.rbToDoctor = rbToDoctor;
    this.rbToManufacturer = rbToManufacturer;
    this.rbUnknown = rbUnknown;
    this.rbVaccinatedAtOther = rbVaccinatedAtOther;
    this.rgDayReport = rgDayReport;
    this.rgPatientRecovered = rgPatientRecovered;
    this.rgReportType = rgReportType;
    this.rgSex = rgSex;
    this.rvAllVaccine = rvAllVaccine;
    this.rvBrotherSister = rvBrotherSister;
    this.rvOldVaccine = rvOldVaccine;
    this.rvPatient = rvPatient;
    this.spAdverseEventMeridiem = spAdverseEventMeridiem;
    this.spState = spState;
    this.spVaccineDTMeridiem = spVaccineDTMeridiem;
    this.svPatientDetail = svPatientDetail;
    this.txtAdverseEvent = txtAdverseEvent;
    this.txtAdverseEventPrior = txtAdverseEventPrior;
    this.txtAllVaccine = txtAllVaccine;
    this.txtBirthWeight = txtBirthWeight;
    this.txtCheckAll = txtCheckAll;
    this.txtCountyName = txtCountyName;
    this.txtDTVaccine = txtDTVaccine;
    this.txtDateFormCompleted = txtDateFormCompleted;
    this.txtDateReceivedBy = txtDateReceivedBy;
    this.txtDayReport = txtDayReport;
    this.txtDescribeEvent = txtDescribeEvent;
    this.txtDiagnosticTest = txtDiagnosticTest;
    this.txtDob = txtDob;
    this.txtExistingPhysician = txtExistingPhysician;
    this.txtHaveYouReported = txtHaveYouReported;
    this.txtIllnessAtTime = txtIllnessAtTime;
    this.txtNoOfBrotherSister = txtNoOfBrotherSister;
    this.txtOtherMedications = txtOtherMedications;
    this.txtOtherVaccine = txtOtherVaccine;
    this.txtPatientAge = txtPatientAge;
    this.txtPatientRecovered = txtPatientRecovered;
    this.txtProjectReportNo = txtProjectReportNo;
    this.txtReportType = txtReportType;
    this.txtSex = txtSex;
    this.txtState = txtState;
    this.txtVaccinatedAt = txtVaccinatedAt;
    this.txtVaccinePurchase = txtVaccinePurchase;
  }

  /**
   * Declares RelativeLayout as the return type rather than plain View, so callers get the narrower
   * type without a cast; for an activity this is the view to pass to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Always the instance captured in bind, so repeated calls return the same view.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. Because the inflater then has no
   * parent, layout parameters declared on the root element of the layout are not applied to the
   * returned root until it is added to a container.
   */
  @NonNull
  public static ActivityVaxigoReportPatientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. The parent may be null only when attachToParent is false; a
   * non-null parent lets the root's declared layout parameters be applied even when it is not
   * attached.
   */
  @NonNull
  public static ActivityVaxigoReportPatientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so it uses parent only to build layout parameters
    // and returns the layout's own root rather than the parent; attaching, when asked for, is done
    // explicitly by the next step.
    View root = inflater.inflate(R.layout.activity_vaxigo_report_patient_detail, parent, false);
    if (attachToParent) {
      // addView keeps the layout parameters the inflater generated from parent, so the root is
      // sized within parent as declared in the layout.
      parent.addView(root);
    }
    // Binding runs after any attach and searches the same inflated subtree either way, so the
    // result does not depend on whether the root was added to parent.
    return bind(root);
  }

  /**
   * Works on an already inflated tree, such as the one produced by inflate; it inflates nothing
   * itself and performs exactly one lookup per required view before creating the binding.
   */
  @NonNull
  public static ActivityVaxigoReportPatientDetailBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup and never reset afterwards. When a lookup fails and
    // control breaks out of the block, it still holds the id that could not be found, which the
    // error message then uses.
    int id;
    // The labeled block sends every failed check to the same error code after it. The success path
    // leaves only through the return inside the block, so the code after the block runs only when
    // some required view is missing.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id. Its generic result is cast to the declared local type on assignment, so a view of
      // a different class under that id fails with a ClassCastException rather than the missing-id
      // error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // If the layout has appBarLayout but lacks btnSubmit, this lookup returns null, id still
      // holds R.id.btnSubmit, and the break skips every later lookup. The thrown message then ends
      // with the resource name of btnSubmit, a string of the form package:id/btnSubmit.
      id = R.id.btnSubmit;
      CustomButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Checks run in the same order as the fields, so when several views are missing only the
      // first in this order is reported; once it is restored, the next run reports the following
      // one.
      id = R.id.cbBrotherSister;
      AppCompatCheckBox cbBrotherSister = ViewBindings.findChildViewById(rootView, id);
      if (cbBrotherSister == null) {
        break missingId;
      }

      id = R.id.cbDisability;
      AppCompatCheckBox cbDisability = ViewBindings.findChildViewById(rootView, id);
      if (cbDisability == null) {
        break missingId;
      }

      id = R.id.cbEmergencyRoom;
      AppCompatCheckBox cbEmergencyRoom = ViewBindings.findChildViewById(rootView, id);
      if (cbEmergencyRoom == null) {
        break missingId;
      }

      id = R.id.cbIllness;
      AppCompatCheckBox cbIllness = ViewBindings.findChildViewById(rootView, id);
      if (cbIllness == null) {
        break missingId;
      }

      id = R.id.cbInPatient;
      AppCompatCheckBox cbInPatient = ViewBindings.findChildViewById(rootView, id);
      if (cbInPatient == null) {
        break missingId;
      }

      id = R.id.cbNone;
      AppCompatCheckBox cbNone = ViewBindings.findChildViewById(rootView, id);
      if (cbNone == null) {
        break missingId;
      }

      id = R.id.cbPatientDied;
      AppCompatCheckBox cbPatientDied = ViewBindings.findChildViewById(rootView, id);
      if (cbPatientDied == null) {
        break missingId;
      }

      id = R.id.cbProlongation;
      AppCompatCheckBox cbProlongation = ViewBindings.findChildViewById(rootView, id);
      if (cbProlongation == null) {
        break missingId;
      }

      id = R.id.cbRequiredHospitalize;
      AppCompatCheckBox cbRequiredHospitalize = ViewBindings.findChildViewById(rootView, id);
      if (cbRequiredHospitalize == null) {
        break missingId;
      }

      // Every text entry is required. A layout variant that leaves out even one of them cannot be
      // bound by this class and makes the screen fail at bind time.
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

      id = R.id.edtAdverseEventDate;
      CustomEditText edtAdverseEventDate = ViewBindings.findChildViewById(rootView, id);
      if (edtAdverseEventDate == null) {
        break missingId;
      }

      id = R.id.edtAdverseEventTime;
      CustomEditText edtAdverseEventTime = ViewBindings.findChildViewById(rootView, id);
      if (edtAdverseEventTime == null) {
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

      id = R.id.edtCountyName;
      CustomEditText edtCountyName = ViewBindings.findChildViewById(rootView, id);
      if (edtCountyName == null) {
        break missingId;
      }

      id = R.id.edtDateFormCompleted;
      CustomEditText edtDateFormCompleted = ViewBindings.findChildViewById(rootView, id);
      if (edtDateFormCompleted == null) {
        break missingId;
      }

      id = R.id.edtDateReceivedBy;
      CustomEditText edtDateReceivedBy = ViewBindings.findChildViewById(rootView, id);
      if (edtDateReceivedBy == null) {
        break missingId;
      }

      id = R.id.edtDescribeEvents;
      CustomEditText edtDescribeEvents = ViewBindings.findChildViewById(rootView, id);
      if (edtDescribeEvents == null) {
        break missingId;
      }

      id = R.id.edtDiagnosticTest;
      CustomEditText edtDiagnosticTest = ViewBindings.findChildViewById(rootView, id);
      if (edtDiagnosticTest == null) {
        break missingId;
      }

      id = R.id.edtDob;
      CustomEditText edtDob = ViewBindings.findChildViewById(rootView, id);
      if (edtDob == null) {
        break missingId;
      }

      id = R.id.edtExistingPhysician;
      CustomEditText edtExistingPhysician = ViewBindings.findChildViewById(rootView, id);
      if (edtExistingPhysician == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      CustomEditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtIllnessAtTime;
      CustomEditText edtIllnessAtTime = ViewBindings.findChildViewById(rootView, id);
      if (edtIllnessAtTime == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      CustomEditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edtLb;
      CustomEditText edtLb = ViewBindings.findChildViewById(rootView, id);
      if (edtLb == null) {
        break missingId;
      }

      id = R.id.edtMiddleName;
      CustomEditText edtMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (edtMiddleName == null) {
        break missingId;
      }

      id = R.id.edtNoOfBrotherSister;
      CustomEditText edtNoOfBrotherSister = ViewBindings.findChildViewById(rootView, id);
      if (edtNoOfBrotherSister == null) {
        break missingId;
      }

      id = R.id.edtOtherMedications;
      CustomEditText edtOtherMedications = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherMedications == null) {
        break missingId;
      }

      id = R.id.edtOz;
      CustomEditText edtOz = ViewBindings.findChildViewById(rootView, id);
      if (edtOz == null) {
        break missingId;
      }

      id = R.id.edtPatientAge;
      CustomEditText edtPatientAge = ViewBindings.findChildViewById(rootView, id);
      if (edtPatientAge == null) {
        break missingId;
      }

      id = R.id.edtPatientDiedDate;
      CustomEditText edtPatientDiedDate = ViewBindings.findChildViewById(rootView, id);
      if (edtPatientDiedDate == null) {
        break missingId;
      }

      id = R.id.edtProjectReportNo;
      CustomEditText edtProjectReportNo = ViewBindings.findChildViewById(rootView, id);
      if (edtProjectReportNo == null) {
        break missingId;
      }

      id = R.id.edtRequiredDays;
      CustomEditText edtRequiredDays = ViewBindings.findChildViewById(rootView, id);
      if (edtRequiredDays == null) {
        break missingId;
      }

      id = R.id.edtState;
      CustomEditText edtState = ViewBindings.findChildViewById(rootView, id);
      if (edtState == null) {
        break missingId;
      }

      id = R.id.edtTelephone;
      CustomEditText edtTelephone = ViewBindings.findChildViewById(rootView, id);
      if (edtTelephone == null) {
        break missingId;
      }

      id = R.id.edtVaccineDate;
      CustomEditText edtVaccineDate = ViewBindings.findChildViewById(rootView, id);
      if (edtVaccineDate == null) {
        break missingId;
      }

      id = R.id.edtVaccineTime;
      CustomEditText edtVaccineTime = ViewBindings.findChildViewById(rootView, id);
      if (edtVaccineTime == null) {
        break missingId;
      }

      id = R.id.edtZipCode;
      CustomEditText edtZipCode = ViewBindings.findChildViewById(rootView, id);
      if (edtZipCode == null) {
        break missingId;
      }

      // The include is looked up as a plain View because its widgets belong to a separate binding
      // class; only the include's own id is checked at this point.
      id = R.id.includeHeader;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // ToolbarBinding.bind receives only the included view, so its own lookups stay inside the
      // toolbar subtree. The toolbar's children are not covered by the id checks in this method;
      // how missing ones are handled is up to that class.
      ToolbarBinding binding_includeHeader = ToolbarBinding.bind(includeHeader);

      id = R.id.ivHelpGender;
      AppCompatImageView ivHelpGender = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpGender == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Radio buttons are looked up by their own ids even when they sit inside groups or other
      // containers, because the search covers the whole subtree below the root and nesting depth
      // does not matter.
      id = R.id.rbDayReportNo;
      CustomRadioButton rbDayReportNo = ViewBindings.findChildViewById(rootView, id);
      if (rbDayReportNo == null) {
        break missingId;
      }

      id = R.id.rbDayReportYes;
      CustomRadioButton rbDayReportYes = ViewBindings.findChildViewById(rootView, id);
      if (rbDayReportYes == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      CustomRadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbFollowUp;
      CustomRadioButton rbFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (rbFollowUp == null) {
        break missingId;
      }

      id = R.id.rbHealthDepartment;
      CustomRadioButton rbHealthDepartment = ViewBindings.findChildViewById(rootView, id);
      if (rbHealthDepartment == null) {
        break missingId;
      }

      id = R.id.rbInitial;
      CustomRadioButton rbInitial = ViewBindings.findChildViewById(rootView, id);
      if (rbInitial == null) {
        break missingId;
      }

      id = R.id.rbMale;
      CustomRadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rbMilitaryClinic;
      CustomRadioButton rbMilitaryClinic = ViewBindings.findChildViewById(rootView, id);
      if (rbMilitaryClinic == null) {
        break missingId;
      }

      id = R.id.rbMilitaryFund;
      CustomRadioButton rbMilitaryFund = ViewBindings.findChildViewById(rootView, id);
      if (rbMilitaryFund == null) {
        break missingId;
      }

      id = R.id.rbOther;
      CustomRadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbPrivateDoctor;
      CustomRadioButton rbPrivateDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rbPrivateDoctor == null) {
        break missingId;
      }

      id = R.id.rbPrivateFund;
      CustomRadioButton rbPrivateFund = ViewBindings.findChildViewById(rootView, id);
      if (rbPrivateFund == null) {
        break missingId;
      }

      id = R.id.rbPublicFund;
      CustomRadioButton rbPublicFund = ViewBindings.findChildViewById(rootView, id);
      if (rbPublicFund == null) {
        break missingId;
      }

      id = R.id.rbPublicHealth;
      CustomRadioButton rbPublicHealth = ViewBindings.findChildViewById(rootView, id);
      if (rbPublicHealth == null) {
        break missingId;
      }

      id = R.id.rbPurchasedOther;
      CustomRadioButton rbPurchasedOther = ViewBindings.findChildViewById(rootView, id);
      if (rbPurchasedOther == null) {
        break missingId;
      }

      id = R.id.rbRecoveredNo;
      CustomRadioButton rbRecoveredNo = ViewBindings.findChildViewById(rootView, id);
      if (rbRecoveredNo == null) {
        break missingId;
      }

      id = R.id.rbRecoveredYes;
      CustomRadioButton rbRecoveredYes = ViewBindings.findChildViewById(rootView, id);
      if (rbRecoveredYes == null) {
        break missingId;
      }

      id = R.id.rbReportedNo;
      CustomRadioButton rbReportedNo = ViewBindings.findChildViewById(rootView, id);
      if (rbReportedNo == null) {
        break missingId;
      }

      id = R.id.rbToDoctor;
      CustomRadioButton rbToDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rbToDoctor == null) {
        break missingId;
      }

      id = R.id.rbToManufacturer;
      CustomRadioButton rbToManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (rbToManufacturer == null) {
        break missingId;
      }

      id = R.id.rbUnknown;
      CustomRadioButton rbUnknown = ViewBindings.findChildViewById(rootView, id);
      if (rbUnknown == null) {
        break missingId;
      }

      id = R.id.rbVaccinatedAtOther;
      CustomRadioButton rbVaccinatedAtOther = ViewBindings.findChildViewById(rootView, id);
      if (rbVaccinatedAtOther == null) {
        break missingId;
      }

      // Groups are looked up after the buttons, but each lookup is independent, so this order only
      // affects which missing id is reported first.
      id = R.id.rgDayReport;
      RadioGroup rgDayReport = ViewBindings.findChildViewById(rootView, id);
      if (rgDayReport == null) {
        break missingId;
      }

      id = R.id.rgPatientRecovered;
      RadioGroup rgPatientRecovered = ViewBindings.findChildViewById(rootView, id);
      if (rgPatientRecovered == null) {
        break missingId;
      }

      id = R.id.rgReportType;
      RadioGroup rgReportType = ViewBindings.findChildViewById(rootView, id);
      if (rgReportType == null) {
        break missingId;
      }

      id = R.id.rgSex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      // The lists are required as views even when they will show no rows at runtime; an empty list
      // is a matter of its adapter, not a missing view.
      id = R.id.rvAllVaccine;
      CustomRecyclerView rvAllVaccine = ViewBindings.findChildViewById(rootView, id);
      if (rvAllVaccine == null) {
        break missingId;
      }

      id = R.id.rvBrotherSister;
      CustomRecyclerView rvBrotherSister = ViewBindings.findChildViewById(rootView, id);
      if (rvBrotherSister == null) {
        break missingId;
      }

      id = R.id.rvOldVaccine;
      CustomRecyclerView rvOldVaccine = ViewBindings.findChildViewById(rootView, id);
      if (rvOldVaccine == null) {
        break missingId;
      }

      id = R.id.rvPatient;
      CustomRecyclerView rvPatient = ViewBindings.findChildViewById(rootView, id);
      if (rvPatient == null) {
        break missingId;
      }

      id = R.id.spAdverseEventMeridiem;
      AppCompatSpinner spAdverseEventMeridiem = ViewBindings.findChildViewById(rootView, id);
      if (spAdverseEventMeridiem == null) {
        break missingId;
      }

      id = R.id.spState;
      AppCompatSpinner spState = ViewBindings.findChildViewById(rootView, id);
      if (spState == null) {
        break missingId;
      }

      id = R.id.spVaccineDTMeridiem;
      AppCompatSpinner spVaccineDTMeridiem = ViewBindings.findChildViewById(rootView, id);
      if (spVaccineDTMeridiem == null) {
        break missingId;
      }

      // The scroll view is checked like any other view. The widgets inside it are found by the
      // same search from the root, not through this reference.
      id = R.id.svPatientDetail;
      NestedScrollView svPatientDetail = ViewBindings.findChildViewById(rootView, id);
      if (svPatientDetail == null) {
        break missingId;
      }

      // Labels are checked after all inputs, checkboxes, radio buttons, spinners and lists, so a
      // layout missing both an input and a label reports the input.
      id = R.id.txtAdverseEvent;
      CustomTextView txtAdverseEvent = ViewBindings.findChildViewById(rootView, id);
      if (txtAdverseEvent == null) {
        break missingId;
      }

      id = R.id.txtAdverseEventPrior;
      CustomTextView txtAdverseEventPrior = ViewBindings.findChildViewById(rootView, id);
      if (txtAdverseEventPrior == null) {
        break missingId;
      }

      id = R.id.txtAllVaccine;
      CustomTextView txtAllVaccine = ViewBindings.findChildViewById(rootView, id);
      if (txtAllVaccine == null) {
        break missingId;
      }

      id = R.id.txtBirthWeight;
      CustomTextView txtBirthWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthWeight == null) {
        break missingId;
      }

      id = R.id.txtCheckAll;
      CustomTextView txtCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckAll == null) {
        break missingId;
      }

      id = R.id.txtCountyName;
      CustomTextView txtCountyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCountyName == null) {
        break missingId;
      }

      id = R.id.txtDTVaccine;
      CustomTextView txtDTVaccine = ViewBindings.findChildViewById(rootView, id);
      if (txtDTVaccine == null) {
        break missingId;
      }

      id = R.id.txtDateFormCompleted;
      CustomTextView txtDateFormCompleted = ViewBindings.findChildViewById(rootView, id);
      if (txtDateFormCompleted == null) {
        break missingId;
      }

      id = R.id.txtDateReceivedBy;
      CustomTextView txtDateReceivedBy = ViewBindings.findChildViewById(rootView, id);
      if (txtDateReceivedBy == null) {
        break missingId;
      }

      id = R.id.txtDayReport;
      CustomTextView txtDayReport = ViewBindings.findChildViewById(rootView, id);
      if (txtDayReport == null) {
        break missingId;
      }

      id = R.id.txtDescribeEvent;
      CustomTextView txtDescribeEvent = ViewBindings.findChildViewById(rootView, id);
      if (txtDescribeEvent == null) {
        break missingId;
      }

      id = R.id.txtDiagnosticTest;
      CustomTextView txtDiagnosticTest = ViewBindings.findChildViewById(rootView, id);
      if (txtDiagnosticTest == null) {
        break missingId;
      }

      id = R.id.txtDob;
      CustomTextView txtDob = ViewBindings.findChildViewById(rootView, id);
      if (txtDob == null) {
        break missingId;
      }

      id = R.id.txtExistingPhysician;
      CustomTextView txtExistingPhysician = ViewBindings.findChildViewById(rootView, id);
      if (txtExistingPhysician == null) {
        break missingId;
      }

      id = R.id.txtHaveYouReported;
      CustomTextView txtHaveYouReported = ViewBindings.findChildViewById(rootView, id);
      if (txtHaveYouReported == null) {
        break missingId;
      }

      id = R.id.txtIllnessAtTime;
      CustomTextView txtIllnessAtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtIllnessAtTime == null) {
        break missingId;
      }

      id = R.id.txtNoOfBrotherSister;
      CustomTextView txtNoOfBrotherSister = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfBrotherSister == null) {
        break missingId;
      }

      id = R.id.txtOtherMedications;
      CustomTextView txtOtherMedications = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherMedications == null) {
        break missingId;
      }

      id = R.id.txtOtherVaccine;
      CustomTextView txtOtherVaccine = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherVaccine == null) {
        break missingId;
      }

      id = R.id.txtPatientAge;
      CustomTextView txtPatientAge = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientAge == null) {
        break missingId;
      }

      id = R.id.txtPatientRecovered;
      CustomTextView txtPatientRecovered = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientRecovered == null) {
        break missingId;
      }

      id = R.id.txtProjectReportNo;
      CustomTextView txtProjectReportNo = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectReportNo == null) {
        break missingId;
      }

      id = R.id.txtReportType;
      CustomTextView txtReportType = ViewBindings.findChildViewById(rootView, id);
      if (txtReportType == null) {
        break missingId;
      }

      id = R.id.txtSex;
      CustomTextView txtSex = ViewBindings.findChildViewById(rootView, id);
      if (txtSex == null) {
        break missingId;
      }

      id = R.id.txtState;
      CustomTextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtVaccinatedAt;
      CustomTextView txtVaccinatedAt = ViewBindings.findChildViewById(rootView, id);
      if (txtVaccinatedAt == null) {
        break missingId;
      }

      // Last lookup. Reaching the constructor call below means every required id was found and
      // every local holds a non-null view.
      id = R.id.txtVaccinePurchase;
      CustomTextView txtVaccinePurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtVaccinePurchase == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all lookups succeeded, so a root of the
      // wrong type fails with a ClassCastException instead of the missing-id message.
      // binding_includeHeader is passed where the ToolbarBinding is expected, not the raw include
      // view, and the remaining arguments must follow the constructor's order exactly.
      return new ActivityVaxigoReportPatientDetailBinding((RelativeLayout) rootView, appBarLayout,
          btnSubmit, cbBrotherSister, cbDisability, cbEmergencyRoom, cbIllness, cbInPatient, cbNone,
          cbPatientDied, cbProlongation, cbRequiredHospitalize, edtAddLine1, edtAddLine2, edtAddLine3,
          edtAdverseEventDate, edtAdverseEventTime, edtCity, edtCountryCode, edtCountyName,
          edtDateFormCompleted, edtDateReceivedBy, edtDescribeEvents, edtDiagnosticTest, edtDob,
          edtExistingPhysician, edtFirstName, edtIllnessAtTime, edtLastName, edtLb, edtMiddleName,
          edtNoOfBrotherSister, edtOtherMedications, edtOz, edtPatientAge, edtPatientDiedDate,
          edtProjectReportNo, edtRequiredDays, edtState, edtTelephone, edtVaccineDate, edtVaccineTime,
          edtZipCode, binding_includeHeader, ivHelpGender, progressBar, rbDayReportNo, rbDayReportYes,
          rbFemale, rbFollowUp, rbHealthDepartment, rbInitial, rbMale, rbMilitaryClinic,
          rbMilitaryFund, rbOther, rbPrivateDoctor, rbPrivateFund, rbPublicFund, rbPublicHealth,
          rbPurchasedOther, rbRecoveredNo, rbRecoveredYes, rbReportedNo, rbToDoctor, rbToManufacturer,
          rbUnknown, rbVaccinatedAtOther, rgDayReport, rgPatientRecovered, rgReportType, rgSex,
          rvAllVaccine, rvBrotherSister, rvOldVaccine, rvPatient, spAdverseEventMeridiem, spState,
          spVaccineDTMeridiem, svPatientDetail, txtAdverseEvent, txtAdverseEventPrior, txtAllVaccine,
          txtBirthWeight, txtCheckAll, txtCountyName, txtDTVaccine, txtDateFormCompleted,
          txtDateReceivedBy, txtDayReport, txtDescribeEvent, txtDiagnosticTest, txtDob,
          txtExistingPhysician, txtHaveYouReported, txtIllnessAtTime, txtNoOfBrotherSister,
          txtOtherMedications, txtOtherVaccine, txtPatientAge, txtPatientRecovered, txtProjectReportNo,
          txtReportType, txtSex, txtState, txtVaccinatedAt, txtVaccinePurchase);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:type/entry, so the message identifies the missing view without anyone
    // having to look up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // methods, which pass the exception on unchanged to the code that tried to build the screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
