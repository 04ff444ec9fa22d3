/*
 * Holds typed references to the children of the view_patient_info layout, so callers can reach
 * each view without their own lookups. The two inflate methods build the view tree from that
 * layout and pass its root to bind. bind finds every required child by id in a fixed order and,
 * only when all are present, hands them to the private constructor. On the way it builds a nested
 * binding for the parent-info section. If any id is absent, bind throws rather than returning a
 * partly filled object, so every public field of a returned instance is non-null.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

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
import com.pririnia.view.CustomRadioButton;
import com.pririnia.view.CustomTextView;

public final class ViewPatientInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to ConstraintLayout in bind; it is kept private and reached
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView acPatientFirstName;

  @NonNull
  public final AppCompatAutoCompleteTextView acPatientLastName;

  @NonNull
  public final CustomEditText edtPatientDob;

  @NonNull
  public final CustomEditText edtPatientMiddleName;

  @NonNull
  public final AppCompatImageView ivHelpPatientGender;

  /**
   * Holds a binding object rather than a bare View: bind wraps the child found under
   * R.id.layoutParentPatientInfo, so that section's inner views are reached through this field.
   */
  @NonNull
  public final ViewParentPatientInfoBinding layoutParentPatientInfo;

  @NonNull
  public final LinearLayout llDependent;

  @NonNull
  public final LinearLayout llDob;

  @NonNull
  public final LinearLayout llDobGender;

  @NonNull
  public final LinearLayout llFirstName;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llLastMiddleName;

  @NonNull
  public final LinearLayout llLastName;

  @NonNull
  public final LinearLayout llMiddleName;

  @NonNull
  public final LinearLayout llPatientInfoPage;

  @NonNull
  public final CustomRadioButton rbDependent;

  @NonNull
  public final CustomRadioButton rbNotDependent;

  @NonNull
  public final RadioGroup rgDependent;

  @NonNull
  public final AppCompatSpinner spnPatientGender;

  @NonNull
  public final CustomTextView tvDOB;

  @NonNull
  public final CustomTextView tvFirstName;

  @NonNull
  public final CustomTextView tvGender;

  @NonNull
  public final CustomTextView tvLastName;

  @NonNull
  public final CustomTextView tvMiddleName;

  /**
   * Private, so instances come only from bind, which passes each argument after its null check;
   * the constructor just stores the references in the final fields.
   */
  private ViewPatientInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView acPatientFirstName,
      @NonNull AppCompatAutoCompleteTextView acPatientLastName,
      @NonNull CustomEditText edtPatientDob,
      @NonNull CustomEditText edtPatientMiddleName,
      @NonNull AppCompatImageView ivHelpPatientGender,
      @NonNull ViewParentPatientInfoBinding layoutParentPatientInfo,
      @NonNull LinearLayout llDependent, @NonNull LinearLayout llDob,
      @NonNull LinearLayout llDobGender, @NonNull LinearLayout llFirstName,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llLastMiddleName,
      @NonNull LinearLayout llLastName, @NonNull LinearLayout llMiddleName,
      @NonNull LinearLayout llPatientInfoPage, @NonNull CustomRadioButton rbDependent,
      @NonNull CustomRadioButton rbNotDependent, @NonNull RadioGroup rgDependent,
      @NonNull AppCompatSpinner spnPatientGender, @NonNull CustomTextView tvDOB,
      @NonNull CustomTextView tvFirstName, @NonNull CustomTextView tvGender,
      @NonNull CustomTextView tvLastName, @NonNull CustomTextView tvMiddleName) {
    this.rootView = rootView;
    this.acPatientFirstName = acPatientFirstName;
    this.acPatientLastName = acPatientLastName;
    this.edtPatientDob = edtPatientDob;
    this.edtPatientMiddleName = edtPatientMiddleName;
    this.ivHelpPatientGender = ivHelpPatientGender;
    this.layoutParentPatientInfo = layoutParentPatientInfo;
    this.llDependent = llDependent;
    this.llDob = llDob;
    this.llDobGender = llDobGender;
    this.llFirstName = llFirstName;
    this.llGender = llGender;
    this.llLastMiddleName = llLastMiddleName;
    this.llLastName = llLastName;
    this.llMiddleName = llMiddleName;
    this.llPatientInfoPage = llPatientInfoPage;
    this.rbDependent = rbDependent;
    this.rbNotDependent = rbNotDependent;
    this.rgDependent = rgDependent;
    this.spnPatientGender = spnPatientGender;
    this.tvDOB = tvDOB;
    this.tvFirstName = tvFirstName;
    this.tvGender = tvGender;
    this.tvLastName = tvLastName;
    this.tvMiddleName = tvMiddleName;
  }

  /**
   * Returns the same view that was handed to bind, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ViewPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
   * layout params while inflating. Attaching is done afterwards by addView, which is called on
   * parent directly and so needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ViewPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_patient_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as a view passed to bind directly,
    // so both paths fail the same way on a missing id.
    return bind(root);
  }

  /**
   * Walks the required ids one by one through ViewBindings.findChildViewById, which searches
   * beneath rootView. Each step sets id before its lookup, so when a lookup returns null, the
   * break leaves id holding that view's id. The first missing view ends the walk, so only that one
   * is reported even if several are absent. If the root is not a ConstraintLayout, the cast in the
   * final return throws ClassCastException, but only after every lookup has passed.
   */
  @NonNull
  public static ViewPatientInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each break jumps past the return to the code after the block, and the block
    // can only be left normally through its return.
    missingId: {
      id = R.id.acPatientFirstName;
      AppCompatAutoCompleteTextView acPatientFirstName = ViewBindings.findChildViewById(rootView, id);
      if (acPatientFirstName == null) {
        break missingId;
      }

      id = R.id.acPatientLastName;
      AppCompatAutoCompleteTextView acPatientLastName = ViewBindings.findChildViewById(rootView, id);
      if (acPatientLastName == null) {
        break missingId;
      }

      id = R.id.edtPatientDob;
      CustomEditText edtPatientDob = ViewBindings.findChildViewById(rootView, id);
      if (edtPatientDob == null) {
        break missingId;
      }

      id = R.id.edtPatientMiddleName;
      CustomEditText edtPatientMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (edtPatientMiddleName == null) {
        break missingId;
      }

      id = R.id.ivHelpPatientGender;
      AppCompatImageView ivHelpPatientGender = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpPatientGender == null) {
        break missingId;
      }

      // Found as a plain View and turned into ViewParentPatientInfoBinding right after its null
      // check, before the remaining lookups run.
      id = R.id.layoutParentPatientInfo;
      View layoutParentPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentPatientInfo == null) {
        break missingId;
      }
      ViewParentPatientInfoBinding binding_layoutParentPatientInfo = ViewParentPatientInfoBinding.bind(layoutParentPatientInfo);

      id = R.id.llDependent;
      LinearLayout llDependent = ViewBindings.findChildViewById(rootView, id);
      if (llDependent == null) {
        break missingId;
      }

      id = R.id.llDob;
      LinearLayout llDob = ViewBindings.findChildViewById(rootView, id);
      if (llDob == null) {
        break missingId;
      }

      id = R.id.llDobGender;
      LinearLayout llDobGender = ViewBindings.findChildViewById(rootView, id);
      if (llDobGender == null) {
        break missingId;
      }

      id = R.id.llFirstName;
      LinearLayout llFirstName = ViewBindings.findChildViewById(rootView, id);
      if (llFirstName == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llLastMiddleName;
      LinearLayout llLastMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (llLastMiddleName == null) {
        break missingId;
      }

      id = R.id.llLastName;
      LinearLayout llLastName = ViewBindings.findChildViewById(rootView, id);
      if (llLastName == null) {
        break missingId;
      }

      id = R.id.llMiddleName;
      LinearLayout llMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleName == null) {
        break missingId;
      }

      id = R.id.llPatientInfoPage;
      LinearLayout llPatientInfoPage = ViewBindings.findChildViewById(rootView, id);
      if (llPatientInfoPage == null) {
        break missingId;
      }

      id = R.id.rbDependent;
      CustomRadioButton rbDependent = ViewBindings.findChildViewById(rootView, id);
      if (rbDependent == null) {
        break missingId;
      }

      id = R.id.rbNotDependent;
      CustomRadioButton rbNotDependent = ViewBindings.findChildViewById(rootView, id);
      if (rbNotDependent == null) {
        break missingId;
      }

      id = R.id.rgDependent;
      RadioGroup rgDependent = ViewBindings.findChildViewById(rootView, id);
      if (rgDependent == null) {
        break missingId;
      }

      id = R.id.spnPatientGender;
      AppCompatSpinner spnPatientGender = ViewBindings.findChildViewById(rootView, id);
      if (spnPatientGender == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      CustomTextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      CustomTextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvGender;
      CustomTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      CustomTextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvMiddleName;
      CustomTextView tvMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleName == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The arguments must follow the constructor's
      // parameter order, because many neighbouring parameters share a type (nine LinearLayouts,
      // five CustomTextViews), so a swap would still compile.
      return new ViewPatientInfoBinding((ConstraintLayout) rootView, acPatientFirstName,
          acPatientLastName, edtPatientDob, edtPatientMiddleName, ivHelpPatientGender,
          binding_layoutParentPatientInfo, llDependent, llDob, llDobGender, llFirstName, llGender,
          llLastMiddleName, llLastName, llMiddleName, llPatientInfoPage, rbDependent,
          rbNotDependent, rgDependent, spnPatientGender, tvDOB, tvFirstName, tvGender, tvLastName,
          tvMiddleName);
    }
    // Turns the numeric id into its resource name, such as "com.pririnia:id/tvGender", so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException carrying the resource name instead of a null binding, and
    // nothing built so far is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
