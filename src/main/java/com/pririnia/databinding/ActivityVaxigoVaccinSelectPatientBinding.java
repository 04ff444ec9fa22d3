/*
 * Gives typed access to the root and eighteen views of the activity_vaxigo_vaccin_select_patient
 * layout. The inflate overloads build the tree from the layout and pass its root to bind. bind
 * resolves each view by id in field order, wraps the included header in a ToolbarBinding and calls
 * the private constructor once every lookup has succeeded. If any id is absent, bind stops there
 * and throws a NullPointerException naming it, so no instance holds a null view. The fields are
 * final and point at the views found when bind ran.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomRadioButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class ActivityVaxigoVaccinSelectPatientBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout and set from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnContinue;

  @NonNull
  public final CustomEditText etFirstName;

  @NonNull
  public final CustomEditText etLastName;

  /**
   * Binding object for the included header rather than its raw root view.
   */
  @NonNull
  public final ToolbarBinding includeHeader;

  @NonNull
  public final AppCompatImageView ivHelpGender;

  @NonNull
  public final LinearLayout llDependent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * rbAccHolder and rbAddDependent are bound independently of rgSelectOne; bind does not check
   * that they sit inside that group.
   */
  @NonNull
  public final CustomRadioButton rbAccHolder;

  @NonNull
  public final CustomRadioButton rbAddDependent;

  @NonNull
  public final RadioGroup rgSelectOne;

  @NonNull
  public final CustomRecyclerView rvPatient;

  @NonNull
  public final AppCompatSpinner spRelation;

  @NonNull
  public final AppCompatSpinner spnGender;

  @NonNull
  public final CustomTextView tvDependentDOB;

  @NonNull
  public final CustomTextView tvDoThatLater;

  @NonNull
  public final CustomTextView tvGender;

  @NonNull
  public final CustomTextView tvHeaderLabel;

  @NonNull
  public final CustomTextView tvSubHeader;

  /**
   * Private, so the only way to build an instance is through bind, after every argument has passed
   * its null check.
   */
  private ActivityVaxigoVaccinSelectPatientBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnContinue, @NonNull CustomEditText etFirstName,
      @NonNull CustomEditText etLastName, @NonNull ToolbarBinding includeHeader,
      @NonNull AppCompatImageView ivHelpGender, @NonNull LinearLayout llDependent,
      @NonNull ProgressBar progressBar, @NonNull CustomRadioButton rbAccHolder,
      @NonNull CustomRadioButton rbAddDependent, @NonNull RadioGroup rgSelectOne,
      @NonNull CustomRecyclerView rvPatient, @NonNull AppCompatSpinner spRelation,
      @NonNull AppCompatSpinner spnGender, @NonNull CustomTextView tvDependentDOB,
      @NonNull CustomTextView tvDoThatLater, @NonNull CustomTextView tvGender,
      @NonNull CustomTextView tvHeaderLabel, @NonNull CustomTextView tvSubHeader) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.includeHeader = includeHeader;
    this.ivHelpGender = ivHelpGender;
    this.llDependent = llDependent;
    this.progressBar = progressBar;
    this.rbAccHolder = rbAccHolder;
    this.rbAddDependent = rbAddDependent;
    this.rgSelectOne = rgSelectOne;
    this.rvPatient = rvPatient;
    this.spRelation = spRelation;
    this.spnGender = spnGender;
    this.tvDependentDOB = tvDependentDOB;
    this.tvDoThatLater = tvDoThatLater;
    this.tvGender = tvGender;
    this.tvHeaderLabel = tvHeaderLabel;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVaxigoVaccinSelectPatientBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVaxigoVaccinSelectPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater uses parent only for
    // layout parameters and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_vaxigo_vaccin_select_patient, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise this call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing id, or ClassCastException when rootView is
   * not a RelativeLayout.
   */
  @NonNull
  public static ActivityVaxigoVaccinSelectPatientBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If btnContinue is absent, the block is left at once and the other seventeen ids are never
      // checked.
      id = R.id.btnContinue;
      // Each declared type must match the view class in the layout; the generic result is cast on
      // assignment, so a mismatch throws ClassCastException instead of breaking out.
      CustomButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      CustomEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      CustomEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View and converted by ToolbarBinding.bind only
      // after the null check, so that call never gets null.
      id = R.id.includeHeader;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      ToolbarBinding binding_includeHeader = ToolbarBinding.bind(includeHeader);

      id = R.id.ivHelpGender;
      AppCompatImageView ivHelpGender = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpGender == null) {
        break missingId;
      }

      id = R.id.llDependent;
      LinearLayout llDependent = ViewBindings.findChildViewById(rootView, id);
      if (llDependent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbAccHolder;
      CustomRadioButton rbAccHolder = ViewBindings.findChildViewById(rootView, id);
      if (rbAccHolder == null) {
        break missingId;
      }

      id = R.id.rbAddDependent;
      CustomRadioButton rbAddDependent = ViewBindings.findChildViewById(rootView, id);
      if (rbAddDependent == null) {
        break missingId;
      }

      id = R.id.rgSelectOne;
      RadioGroup rgSelectOne = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectOne == null) {
        break missingId;
      }

      id = R.id.rvPatient;
      CustomRecyclerView rvPatient = ViewBindings.findChildViewById(rootView, id);
      if (rvPatient == null) {
        break missingId;
      }

      id = R.id.spRelation;
      AppCompatSpinner spRelation = ViewBindings.findChildViewById(rootView, id);
      if (spRelation == null) {
        break missingId;
      }

      id = R.id.spnGender;
      AppCompatSpinner spnGender = ViewBindings.findChildViewById(rootView, id);
      if (spnGender == null) {
        break missingId;
      }

      id = R.id.tvDependentDOB;
      CustomTextView tvDependentDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDependentDOB == null) {
        break missingId;
      }

      id = R.id.tvDoThatLater;
      CustomTextView tvDoThatLater = ViewBindings.findChildViewById(rootView, id);
      if (tvDoThatLater == null) {
        break missingId;
      }

      id = R.id.tvGender;
      CustomTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvHeaderLabel;
      CustomTextView tvHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLabel == null) {
        break missingId;
      }

      id = R.id.tvSubHeader;
      CustomTextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast assumes the inflated root is a
      // RelativeLayout.
      return new ActivityVaxigoVaccinSelectPatientBinding((RelativeLayout) rootView, btnContinue,
          etFirstName, etLastName, binding_includeHeader, ivHelpGender, llDependent, progressBar,
          rbAccHolder, rbAddDependent, rgSelectOne, rvPatient, spRelation, spnGender,
          tvDependentDOB, tvDoThatLater, tvGender, tvHeaderLabel, tvSubHeader);
    }
    // If only tvSubHeader is missing, the seventeen earlier lookups succeed and id ends as
    // R.id.tvSubHeader, which getResourceName expands into the package-qualified name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
