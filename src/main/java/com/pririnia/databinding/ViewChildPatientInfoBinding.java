/*
 * Gives callers typed, non-null references to every view with an id in the view_child_patient_info
 * layout, so they need no findViewById calls of their own. Either inflate overload creates the
 * layout and passes its root to bind, while bind alone can wrap a hierarchy inflated elsewhere.
 * bind looks up each id in a fixed order and calls the private constructor only once all of them
 * have been found. The resulting object keeps those views in final fields and shares no other
 * state, so one instance belongs to exactly one inflated hierarchy. If an id is absent, bind
 * throws instead of returning a partly filled binding.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and set once by the constructor, so the references stay fixed for the life of the object.
 */
public final class ViewChildPatientInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it was given to ConstraintLayout, so a root
   * of any other class fails with a ClassCastException before this field can be set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first id bind checks, so when this view is missing its id is the one named in the error,
   * even if later views are absent too.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView acParentEmailAddress;

  @NonNull
  public final AppCompatAutoCompleteTextView acParentFirstName;

  @NonNull
  public final AppCompatAutoCompleteTextView acParentLastName;

  @NonNull
  public final CustomEditText edParentDob;

  @NonNull
  public final CustomEditText edtParentCellCountryCode;

  @NonNull
  public final CustomEditText edtParentCellPhone;

  @NonNull
  public final CustomEditText edtParentMiddleName;

  @NonNull
  public final AppCompatImageView ivHelpGender;

  @NonNull
  public final LinearLayout llChildPatientName;

  @NonNull
  public final LinearLayout llChildRelationShip;

  @NonNull
  public final LinearLayout llParentCellNumber;

  @NonNull
  public final LinearLayout llParentDob;

  @NonNull
  public final LinearLayout llParentDobGender;

  @NonNull
  public final LinearLayout llParentEmailAddress;

  @NonNull
  public final LinearLayout llParentFirstName;

  @NonNull
  public final LinearLayout llParentGender;

  @NonNull
  public final LinearLayout llParentLastName;

  @NonNull
  public final LinearLayout llParentMiddleName;

  @NonNull
  public final LinearLayout llParentPatient;

  @NonNull
  public final LinearLayout llParentPatient2;

  /**
   * Declared as a framework Spinner while spnParentGender is an AppCompatSpinner, so the view
   * classes in the layout must fit these two different declared types.
   */
  @NonNull
  public final Spinner spParentRelation;

  @NonNull
  public final AppCompatSpinner spnParentGender;

  @NonNull
  public final CustomTextView tvParenRelation;

  @NonNull
  public final CustomTextView tvParentCellPhone;

  @NonNull
  public final CustomTextView tvParentDOB;

  @NonNull
  public final CustomTextView tvParentEmailAddress;

  @NonNull
  public final CustomTextView tvParentFirstName;

  @NonNull
  public final CustomTextView tvParentGender;

  @NonNull
  public final CustomTextView tvParentGuardian;

  @NonNull
  public final CustomTextView tvParentLastName;

  @NonNull
  public final CustomTextView tvParentMiddleName;

  /**
   * Typed as a plain View, so any view class in the layout fits; it is also the last id bind
   * checks.
   */
  @NonNull
  public final View vVerticalLineParentPatient;

  /**
   * Private so that instances come only from bind, which has already found every argument
   * non-null; the values are stored as given, with no further checks.
   */
  private ViewChildPatientInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView acParentEmailAddress,
      @NonNull AppCompatAutoCompleteTextView acParentFirstName,
      @NonNull AppCompatAutoCompleteTextView acParentLastName,
      @NonNull CustomEditText edParentDob, @NonNull CustomEditText edtParentCellCountryCode,
      @NonNull CustomEditText edtParentCellPhone, @NonNull CustomEditText edtParentMiddleName,
      @NonNull AppCompatImageView ivHelpGender, @NonNull LinearLayout llChildPatientName,
      @NonNull LinearLayout llChildRelationShip, @NonNull LinearLayout llParentCellNumber,
      @NonNull LinearLayout llParentDob, @NonNull LinearLayout llParentDobGender,
      @NonNull LinearLayout llParentEmailAddress, @NonNull LinearLayout llParentFirstName,
      @NonNull LinearLayout llParentGender, @NonNull LinearLayout llParentLastName,
      @NonNull LinearLayout llParentMiddleName, @NonNull LinearLayout llParentPatient,
      @NonNull LinearLayout llParentPatient2, @NonNull Spinner spParentRelation,
      @NonNull AppCompatSpinner spnParentGender, @NonNull CustomTextView tvParenRelation,
      @NonNull CustomTextView tvParentCellPhone, @NonNull CustomTextView tvParentDOB,
      @NonNull CustomTextView tvParentEmailAddress, @NonNull CustomTextView tvParentFirstName,
      @NonNull CustomTextView tvParentGender, @NonNull CustomTextView tvParentGuardian,
      @NonNull CustomTextView tvParentLastName, @NonNull CustomTextView tvParentMiddleName,
      @NonNull View vVerticalLineParentPatient) {
    this.rootView = rootView;
    this.acParentEmailAddress = acParentEmailAddress;
    this.acParentFirstName = acParentFirstName;
    this.acParentLastName = acParentLastName;
    this.edParentDob = edParentDob;
    this.edtParentCellCountryCode = edtParentCellCountryCode;
    this.edtParentCellPhone = edtParentCellPhone;
    this.edtParentMiddleName = edtParentMiddleName;
    this.ivHelpGender = ivHelpGender;
    this.llChildPatientName = llChildPatientName;
    this.llChildRelationShip = llChildRelationShip;
    this.llParentCellNumber = llParentCellNumber;
    this.llParentDob = llParentDob;
    this.llParentDobGender = llParentDobGender;
    this.llParentEmailAddress = llParentEmailAddress;
    this.llParentFirstName = llParentFirstName;
    this.llParentGender = llParentGender;
    this.llParentLastName = llParentLastName;
    this.llParentMiddleName = llParentMiddleName;
    this.llParentPatient = llParentPatient;
    this.llParentPatient2 = llParentPatient2;
    this.spParentRelation = spParentRelation;
    this.spnParentGender = spnParentGender;
    this.tvParenRelation = tvParenRelation;
    this.tvParentCellPhone = tvParentCellPhone;
    this.tvParentDOB = tvParentDOB;
    this.tvParentEmailAddress = tvParentEmailAddress;
    this.tvParentFirstName = tvParentFirstName;
    this.tvParentGender = tvParentGender;
    this.tvParentGuardian = tvParentGuardian;
    this.tvParentLastName = tvParentLastName;
    this.tvParentMiddleName = tvParentMiddleName;
    this.vVerticalLineParentPatient = vVerticalLineParentPatient;
  }

  /**
   * Returns the same ConstraintLayout that bind received, with a narrower type than the View
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewChildPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * with false, a parent only supplies layout params for the root.
   */
  @NonNull
  public static ViewChildPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself rather than
    // the parent, which is what bind expects, while a non-null parent still lets the inflater
    // build the root's layout params.
    View root = inflater.inflate(R.layout.view_child_patient_info, parent, false);
    // Attachment is done by hand after inflation, so the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a layout that lacks a view throws here while its root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Wraps an already inflated hierarchy by searching the views beneath rootView for each id in
   * turn, and the first id not found ends the search. For example, if both tvParentGender and
   * tvParentMiddleName were missing, only tvParentGender would be reported, because it is checked
   * earlier.
   */
  @NonNull
  public static ViewChildPatientInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.acParentEmailAddress;
      // findChildViewById returns whatever type the assignment asks for, so a found view of a
      // different class fails with a ClassCastException at this assignment instead of reaching the
      // null check.
      AppCompatAutoCompleteTextView acParentEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (acParentEmailAddress == null) {
        break missingId;
      }

      id = R.id.acParentFirstName;
      AppCompatAutoCompleteTextView acParentFirstName = ViewBindings.findChildViewById(rootView, id);
      if (acParentFirstName == null) {
        break missingId;
      }

      id = R.id.acParentLastName;
      AppCompatAutoCompleteTextView acParentLastName = ViewBindings.findChildViewById(rootView, id);
      if (acParentLastName == null) {
        break missingId;
      }

      id = R.id.edParentDob;
      CustomEditText edParentDob = ViewBindings.findChildViewById(rootView, id);
      if (edParentDob == null) {
        break missingId;
      }

      id = R.id.edtParentCellCountryCode;
      CustomEditText edtParentCellCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (edtParentCellCountryCode == null) {
        break missingId;
      }

      id = R.id.edtParentCellPhone;
      CustomEditText edtParentCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtParentCellPhone == null) {
        break missingId;
      }

      id = R.id.edtParentMiddleName;
      CustomEditText edtParentMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (edtParentMiddleName == null) {
        break missingId;
      }

      id = R.id.ivHelpGender;
      AppCompatImageView ivHelpGender = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpGender == null) {
        break missingId;
      }

      id = R.id.llChildPatientName;
      LinearLayout llChildPatientName = ViewBindings.findChildViewById(rootView, id);
      if (llChildPatientName == null) {
        break missingId;
      }

      id = R.id.llChildRelationShip;
      LinearLayout llChildRelationShip = ViewBindings.findChildViewById(rootView, id);
      if (llChildRelationShip == null) {
        break missingId;
      }

      id = R.id.llParentCellNumber;
      LinearLayout llParentCellNumber = ViewBindings.findChildViewById(rootView, id);
      if (llParentCellNumber == null) {
        break missingId;
      }

      id = R.id.llParentDob;
      LinearLayout llParentDob = ViewBindings.findChildViewById(rootView, id);
      if (llParentDob == null) {
        break missingId;
      }

      id = R.id.llParentDobGender;
      LinearLayout llParentDobGender = ViewBindings.findChildViewById(rootView, id);
      if (llParentDobGender == null) {
        break missingId;
      }

      id = R.id.llParentEmailAddress;
      LinearLayout llParentEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (llParentEmailAddress == null) {
        break missingId;
      }

      id = R.id.llParentFirstName;
      LinearLayout llParentFirstName = ViewBindings.findChildViewById(rootView, id);
      if (llParentFirstName == null) {
        break missingId;
      }

      id = R.id.llParentGender;
      LinearLayout llParentGender = ViewBindings.findChildViewById(rootView, id);
      if (llParentGender == null) {
        break missingId;
      }

      id = R.id.llParentLastName;
      LinearLayout llParentLastName = ViewBindings.findChildViewById(rootView, id);
      if (llParentLastName == null) {
        break missingId;
      }

      id = R.id.llParentMiddleName;
      LinearLayout llParentMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (llParentMiddleName == null) {
        break missingId;
      }

      id = R.id.llParentPatient;
      LinearLayout llParentPatient = ViewBindings.findChildViewById(rootView, id);
      if (llParentPatient == null) {
        break missingId;
      }

      id = R.id.llParentPatient2;
      LinearLayout llParentPatient2 = ViewBindings.findChildViewById(rootView, id);
      if (llParentPatient2 == null) {
        break missingId;
      }

      id = R.id.spParentRelation;
      Spinner spParentRelation = ViewBindings.findChildViewById(rootView, id);
      if (spParentRelation == null) {
        break missingId;
      }

      id = R.id.spnParentGender;
      AppCompatSpinner spnParentGender = ViewBindings.findChildViewById(rootView, id);
      if (spnParentGender == null) {
        break missingId;
      }

      id = R.id.tvParenRelation;
      CustomTextView tvParenRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvParenRelation == null) {
        break missingId;
      }

      id = R.id.tvParentCellPhone;
      CustomTextView tvParentCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvParentCellPhone == null) {
        break missingId;
      }

      id = R.id.tvParentDOB;
      CustomTextView tvParentDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvParentDOB == null) {
        break missingId;
      }

      id = R.id.tvParentEmailAddress;
      CustomTextView tvParentEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvParentEmailAddress == null) {
        break missingId;
      }

      id = R.id.tvParentFirstName;
      CustomTextView tvParentFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentFirstName == null) {
        break missingId;
      }

      id = R.id.tvParentGender;
      CustomTextView tvParentGender = ViewBindings.findChildViewById(rootView, id);
      if (tvParentGender == null) {
        break missingId;
      }

      id = R.id.tvParentGuardian;
      CustomTextView tvParentGuardian = ViewBindings.findChildViewById(rootView, id);
      if (tvParentGuardian == null) {
        break missingId;
      }

      id = R.id.tvParentLastName;
      CustomTextView tvParentLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentLastName == null) {
        break missingId;
      }

      id = R.id.tvParentMiddleName;
      CustomTextView tvParentMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentMiddleName == null) {
        break missingId;
      }

      // Last of the lookups; only when it passes does control reach the constructor call below.
      id = R.id.vVerticalLineParentPatient;
      View vVerticalLineParentPatient = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalLineParentPatient == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child was found, so a root of
      // the wrong type surfaces as a ClassCastException rather than as the missing-view error.
      return new ViewChildPatientInfoBinding((ConstraintLayout) rootView, acParentEmailAddress,
          acParentFirstName, acParentLastName, edParentDob, edtParentCellCountryCode,
          edtParentCellPhone, edtParentMiddleName, ivHelpGender, llChildPatientName,
          llChildRelationShip, llParentCellNumber, llParentDob, llParentDobGender,
          llParentEmailAddress, llParentFirstName, llParentGender, llParentLastName,
          llParentMiddleName, llParentPatient, llParentPatient2, spParentRelation, spnParentGender,
          tvParenRelation, tvParentCellPhone, tvParentDOB, tvParentEmailAddress, tvParentFirstName,
          tvParentGender, tvParentGuardian, tvParentLastName, tvParentMiddleName,
          vVerticalLineParentPatient);
    }
    // Reached only through a break, with id still holding the value whose lookup failed;
    // getResourceName turns that number into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name, so callers can see which view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
