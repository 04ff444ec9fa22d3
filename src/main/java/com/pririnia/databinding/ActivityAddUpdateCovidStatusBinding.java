/*
 * Binds the views of the activity_add_update_covid_status layout to typed, final fields, so
 * callers can reach each widget without their own findViewById calls. Control enters through
 * either inflate overload, which inflates the layout and may attach it to a parent, and then
 * always goes through bind. bind can also be called directly on a root that is already inflated.
 * bind looks up 76 child IDs in a fixed order and stops at the first one that is absent; otherwise
 * it hands every found view to the private constructor. The result holds only those references and
 * the root, and the included toolbar is kept as a nested ToolbarBinding rather than as a view.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomRadioButton;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances come only from bind, because the constructor is private, and bind calls it only after
 * every lookup has succeeded. So every public field of a returned binding is non-null, and because
 * the fields are final, each keeps pointing at the same widget for the object's lifetime. Callers
 * read widgets straight from the public fields; there are no getters apart from getRoot.
 */
public final class ActivityAddUpdateCovidStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout. That
   * type is guaranteed by the cast bind applies just before construction.
   */
  private final RelativeLayout rootView;
  /**
   * Each public field below holds the view that bind found under the R.id entry of the same name.
   * Field and ID are paired only inside bind, so adding or removing a widget means changing the
   * field, the constructor parameter, the assignment, the lookup and the argument in the
   * constructor call together.
   */
  public final AppBarLayout appBarLayout;
  public final CustomButton btnChooseFile;
  public final CustomButton btnSubmit;
  public final CustomButton btnVaccineCard;
  public final AppCompatCheckBox chbVerifyRecord;
  public final ConstraintLayout clConfirmed;
  public final ConstraintLayout clVerified;
  /**
   * The edit texts are typed as CustomEditText, so the layout must use that class or a subclass
   * under each of these IDs. Any other view class under one of these IDs fails at bind's
   * assignment with a ClassCastException rather than being reported as missing.
   */
  public final CustomEditText edtDate;
  public final CustomEditText edtOther1;
  public final CustomEditText edtOther2;
  public final CustomEditText edtPatientAddLine1;
  public final CustomEditText edtPatientAddLine2;
  public final CustomEditText edtPatientCity;
  public final CustomEditText edtPatientCountryName;
  public final CustomEditText edtPatientZip;
  public final CustomEditText edtRecordTitle;
  public final CustomEditText edtTemperature;
  public final CustomEditText edtVaccineName;
  /**
   * Unlike the other fields, this holds a ToolbarBinding object, not a view. bind wraps the
   * included view with ToolbarBinding.bind and stores the result, so whatever ToolbarBinding
   * exposes is reached through this field.
   */
  public final ToolbarBinding includetoolbar;
  public final AppCompatImageView ivAddPhoto;
  public final AppCompatImageView ivConfirmed;
  public final AppCompatImageView ivPhoto;
  public final AppCompatImageView ivValidated;
  /**
   * The LinearLayout fields are only references; showing, hiding or filling these containers is
   * left to callers. A container that is hidden still has to exist in the layout for bind to
   * succeed, because the lookup does not depend on visibility.
   */
  public final LinearLayout llAddressInfo;
  public final LinearLayout llAdministeredType;
  public final LinearLayout llDate;
  public final LinearLayout llMainLayout;
  public final LinearLayout llMedicalRecord;
  public final LinearLayout llOtherData;
  public final LinearLayout llOtherType;
  public final LinearLayout llPatientCity;
  public final LinearLayout llPatientCityCountry;
  public final LinearLayout llPatientCountry;
  public final LinearLayout llPatientState;
  public final LinearLayout llPatientZip;
  public final LinearLayout llPatientZipState;
  public final LinearLayout llRadioButton;
  public final LinearLayout llSubPatientAddress;
  public final LinearLayout llTemperature;
  public final LinearLayout llTestType;
  public final NestedScrollView nestedScrollView;
  public final ProgressBar progressBar;
  public final ProgressBar progressBarImage;
  /**
   * The three radio buttons and rgCovidTest are looked up independently, each by its own ID. The
   * binding stores no relation between the buttons and the group, so any checked-state handling
   * works with these references directly.
   */
  public final CustomRadioButton rbIndeterminate;
  public final CustomRadioButton rbNo;
  public final CustomRadioButton rbYes;
  public final RadioGroup rgCovidTest;
  public final RelativeLayout rlPhoto;
  public final RelativeLayout rlVaccineCard;
  /**
   * Spinners are stored as AppCompatSpinner with no adapter or listener set here. Each one holds
   * only what the layout declares until a caller configures it.
   */
  public final AppCompatSpinner spAdministeredType;
  public final AppCompatSpinner spPatientState;
  public final AppCompatSpinner spTemperatureType;
  public final AppCompatSpinner spTestType;
  public final AppCompatSpinner spTestType2;
  /**
   * All 22 CustomTextView fields are required like every other view. A label missing from some
   * variant of the layout makes bind fail even if no code reads that field.
   */
  public final CustomTextView tvConfirmed;
  public final CustomTextView tvConfirmedDetail;
  public final CustomTextView tvDeleteTest;
  public final CustomTextView tvLabelPatientAddress;
  public final CustomTextView tvLabelPatientCity;
  public final CustomTextView tvLabelPatientCountry;
  public final CustomTextView tvLabelPatientState;
  public final CustomTextView tvLabelPatientZip;
  public final CustomTextView tvLblFile;
  public final CustomTextView tvOtherTag1;
  public final CustomTextView tvOtherTag2;
  public final CustomTextView tvSampleDate;
  public final CustomTextView tvTagAdministeredType;
  public final CustomTextView tvTagDate;
  public final CustomTextView tvTagEgOtherTag1;
  public final CustomTextView tvTagRadio;
  public final CustomTextView tvTagTemperature;
  public final CustomTextView tvTagTemperatureType;
  public final CustomTextView tvTagTestType;
  public final CustomTextView tvTagTestType2;
  public final CustomTextView tvVerified;
  public final CustomTextView tvVerifiedDetail;

  /**
   * Private, so bind is the only caller. The parameters are positional and many share a type, for
   * example eleven CustomEditText and twenty-two CustomTextView. The argument list in bind must
   * therefore follow this exact order: swapping two arguments of the same type still compiles but
   * wires a field to the wrong widget.
   */
  private ActivityAddUpdateCovidStatusBinding(RelativeLayout rootView, AppBarLayout appBarLayout,
      CustomButton btnChooseFile, CustomButton btnSubmit, CustomButton btnVaccineCard,
      AppCompatCheckBox chbVerifyRecord, ConstraintLayout clConfirmed, ConstraintLayout clVerified,
      CustomEditText edtDate, CustomEditText edtOther1, CustomEditText edtOther2,
      CustomEditText edtPatientAddLine1, CustomEditText edtPatientAddLine2, CustomEditText edtPatientCity,
      CustomEditText edtPatientCountryName, CustomEditText edtPatientZip, CustomEditText edtRecordTitle,
      CustomEditText edtTemperature, CustomEditText edtVaccineName, ToolbarBinding includetoolbar,
      AppCompatImageView ivAddPhoto, AppCompatImageView ivConfirmed, AppCompatImageView ivPhoto,
      AppCompatImageView ivValidated, LinearLayout llAddressInfo, LinearLayout llAdministeredType,
      LinearLayout llDate, LinearLayout llMainLayout, LinearLayout llMedicalRecord, LinearLayout llOtherData,
      LinearLayout llOtherType, LinearLayout llPatientCity, LinearLayout llPatientCityCountry,
      LinearLayout llPatientCountry, LinearLayout llPatientState, LinearLayout llPatientZip,
      LinearLayout llPatientZipState, LinearLayout llRadioButton, LinearLayout llSubPatientAddress,
      LinearLayout llTemperature, LinearLayout llTestType, NestedScrollView nestedScrollView,
      ProgressBar progressBar, ProgressBar progressBarImage, CustomRadioButton rbIndeterminate,
      CustomRadioButton rbNo, CustomRadioButton rbYes, RadioGroup rgCovidTest, RelativeLayout rlPhoto,
      RelativeLayout rlVaccineCard, AppCompatSpinner spAdministeredType, AppCompatSpinner spPatientState,
      AppCompatSpinner spTemperatureType, AppCompatSpinner spTestType, AppCompatSpinner spTestType2,
      CustomTextView tvConfirmed, CustomTextView tvConfirmedDetail, CustomTextView tvDeleteTest,
      CustomTextView tvLabelPatientAddress, CustomTextView tvLabelPatientCity,
      CustomTextView tvLabelPatientCountry, CustomTextView tvLabelPatientState, CustomTextView tvLabelPatientZip,
      CustomTextView tvLblFile, CustomTextView tvOtherTag1, CustomTextView tvOtherTag2,
      CustomTextView tvSampleDate, CustomTextView tvTagAdministeredType, CustomTextView tvTagDate,
      CustomTextView tvTagEgOtherTag1, CustomTextView tvTagRadio, CustomTextView tvTagTemperature,
      CustomTextView tvTagTemperatureType, CustomTextView tvTagTestType, CustomTextView tvTagTestType2,
      CustomTextView tvVerified, CustomTextView tvVerifiedDetail) {
    // Plain assignments with no checks. Non-null values are guaranteed only because bind, the sole
    // source of arguments, null-checks each one before calling.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnChooseFile = btnChooseFile;
    this.btnSubmit = btnSubmit;
    this.btnVaccineCard = btnVaccineCard;
    this.chbVerifyRecord = chbVerifyRecord;
    this.clConfirmed = clConfirmed;
    this.clVerified = clVerified;
    this.edtDate = edtDate;
    this.edtOther1 = edtOther1;
    this.edtOther2 = edtOther2;
    this.edtPatientAddLine1 = edtPatientAddLine1;
    this.edtPatientAddLine2 = edtPatientAddLine2;
    this.edtPatientCity = edtPatientCity;
    this.edtPatientCountryName = edtPatientCountryName;
    this.edtPatientZip = edtPatientZip;
    this.edtRecordTitle = edtRecordTitle;
    this.edtTemperature = edtTemperature;
    this.edtVaccineName = edtVaccineName;
    // Receives the nested binding built in bind, not the included view itself.
    this.includetoolbar = includetoolbar;
    this.ivAddPhoto = ivAddPhoto;
    this.ivConfirmed = ivConfirmed;
    this.ivPhoto = ivPhoto;
    this.ivValidated = ivValidated;
    this.llAddressInfo = llAddressInfo;
    this.llAdministeredType = llAdministeredType;
    this.llDate = llDate;
    this.llMainLayout = llMainLayout;
    this.llMedicalRecord = llMedicalRecord;
    this.llOtherData = llOtherData;
    this.llOtherType = llOtherType;
    this.llPatientCity = llPatientCity;
    this.llPatientCityCountry = llPatientCityCountry;
    this.llPatientCountry = llPatientCountry;
    this.llPatientState = llPatientState;
    this.llPatientZip = llPatientZip;
    this.llPatientZipState = llPatientZipState;
    this.llRadioButton = llRadioButton;
    this.llSubPatientAddress = llSubPatientAddress;
    this.llTemperature = llTemperature;
    this.llTestType = llTestType;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.progressBarImage = progressBarImage;
    this.rbIndeterminate = rbIndeterminate;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgCovidTest = rgCovidTest;
    this.rlPhoto = rlPhoto;
    this.rlVaccineCard = rlVaccineCard;
    this.spAdministeredType = spAdministeredType;
    this.spPatientState = spPatientState;
    this.spTemperatureType = spTemperatureType;
    this.spTestType = spTestType;
    this.spTestType2 = spTestType2;
    this.tvConfirmed = tvConfirmed;
    this.tvConfirmedDetail = tvConfirmedDetail;
    this.tvDeleteTest = tvDeleteTest;
    this.tvLabelPatientAddress = tvLabelPatientAddress;
    this.tvLabelPatientCity = tvLabelPatientCity;
    this.tvLabelPatientCountry = tvLabelPatientCountry;
    this.tvLabelPatientState = tvLabelPatientState;
    this.tvLabelPatientZip = tvLabelPatientZip;
    this.tvLblFile = tvLblFile;
    this.tvOtherTag1 = tvOtherTag1;
    this.tvOtherTag2 = tvOtherTag2;
    this.tvSampleDate = tvSampleDate;
    this.tvTagAdministeredType = tvTagAdministeredType;
    this.tvTagDate = tvTagDate;
    this.tvTagEgOtherTag1 = tvTagEgOtherTag1;
    this.tvTagRadio = tvTagRadio;
    this.tvTagTemperature = tvTagTemperature;
    this.tvTagTemperatureType = tvTagTemperatureType;
    this.tvTagTestType = tvTagTestType;
    this.tvTagTestType2 = tvTagTestType2;
    this.tvVerified = tvVerified;
    this.tvVerifiedDetail = tvVerifiedDetail;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, which Java permits
   * for an override. Callers that hold this class get the layout root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The returned root is free-standing, and the caller
   * decides where it is placed.
   */
  @NonNull
  public static ActivityAddUpdateCovidStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds the root to parent, and then binds. When attachToParent
   * is true, parent must be non-null, because it is dereferenced to add the root.
   */
  @NonNull
  public static ActivityAddUpdateCovidStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate would return parent
    // instead of the layout's own root, and bind needs the layout root. A non-null parent is still
    // passed so that the inflater can build layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_add_update_covid_status, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs. If bind then throws for a missing view, the root
      // stays added to parent.
      parent.addView(root);
    }
    // Because of the false flag above, bind receives the inflated layout root, never parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in the fixed order of the statements below and builds
   * the binding from the results. rootView must itself be a RelativeLayout, since it is cast
   * before construction. Lookups use ViewBindings.findChildViewById, which searches the root's
   * children rather than the root itself. For example, a layout missing both edtDate and
   * tvVerified fails at edtDate, because that check comes first, and tvVerified is never looked
   * up.
   */
  @NonNull
  public static ActivityAddUpdateCovidStatusBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one ends the lookup and is reported by name.
    int id;
    // Labeled block: each break jumps to the code after its closing brace, while the success path
    // returns from inside it. So the statements after the block run only when some lookup returned
    // null.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still names the view that
      // failed. Moving an assignment after its lookup would make the error message name the
      // previously checked view instead.
      id = R.id.appBarLayout;
      // findChildViewById returns a generic type inferred from this assignment. A view of a
      // different class under this ID therefore throws ClassCastException here instead of taking
      // the missing-view path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // From here on each block repeats the same pattern: set a new ID, do one lookup, then one
      // null check. All 76 views are required and none is treated as optional.
      id = R.id.btnChooseFile;
      CustomButton btnChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFile == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      CustomButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnVaccineCard;
      CustomButton btnVaccineCard = ViewBindings.findChildViewById(rootView, id);
      if (btnVaccineCard == null) {
        break missingId;
      }

      id = R.id.chbVerifyRecord;
      AppCompatCheckBox chbVerifyRecord = ViewBindings.findChildViewById(rootView, id);
      if (chbVerifyRecord == null) {
        break missingId;
      }

      id = R.id.clConfirmed;
      ConstraintLayout clConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (clConfirmed == null) {
        break missingId;
      }

      id = R.id.clVerified;
      ConstraintLayout clVerified = ViewBindings.findChildViewById(rootView, id);
      if (clVerified == null) {
        break missingId;
      }

      id = R.id.edtDate;
      CustomEditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edtOther1;
      CustomEditText edtOther1 = ViewBindings.findChildViewById(rootView, id);
      if (edtOther1 == null) {
        break missingId;
      }

      id = R.id.edtOther2;
      CustomEditText edtOther2 = ViewBindings.findChildViewById(rootView, id);
      if (edtOther2 == null) {
        break missingId;
      }

      id = R.id.edtPatientAddLine1;
      CustomEditText edtPatientAddLine1 = ViewBindings.findChildViewById(rootView, id);
      if (edtPatientAddLine1 == null) {
        break missingId;
      }

      id = R.id.edtPatientAddLine2;
      CustomEditText edtPatientAddLine2 = ViewBindings.findChildViewById(rootView, id);
      if (edtPatientAddLine2 == null) {
        break missingId;
      }

      id = R.id.edtPatientCity;
      CustomEditText edtPatientCity = ViewBindings.findChildViewById(rootView, id);
      if (edtPatientCity == null) {
        break missingId;
      }

      id = R.id.edtPatientCountryName;
      CustomEditText edtPatientCountryName = ViewBindings.findChildViewById(rootView, id);
      if (edtPatientCountryName == null) {
        break missingId;
      }

      id = R.id.edtPatientZip;
      CustomEditText edtPatientZip = ViewBindings.findChildViewById(rootView, id);
      if (edtPatientZip == null) {
        break missingId;
      }

      id = R.id.edtRecordTitle;
      CustomEditText edtRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtRecordTitle == null) {
        break missingId;
      }

      id = R.id.edtTemperature;
      CustomEditText edtTemperature = ViewBindings.findChildViewById(rootView, id);
      if (edtTemperature == null) {
        break missingId;
      }

      id = R.id.edtVaccineName;
      CustomEditText edtVaccineName = ViewBindings.findChildViewById(rootView, id);
      if (edtVaccineName == null) {
        break missingId;
      }

      // The include is found as a plain View because only its ID matters at this level; its
      // contents are bound separately below.
      id = R.id.includetoolbar;
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      // Called only after the null check above, so this call never passes null to
      // ToolbarBinding.bind.
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.ivAddPhoto;
      AppCompatImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.ivConfirmed;
      AppCompatImageView ivConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmed == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivValidated;
      AppCompatImageView ivValidated = ViewBindings.findChildViewById(rootView, id);
      if (ivValidated == null) {
        break missingId;
      }

      id = R.id.llAddressInfo;
      LinearLayout llAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAddressInfo == null) {
        break missingId;
      }

      id = R.id.llAdministeredType;
      LinearLayout llAdministeredType = ViewBindings.findChildViewById(rootView, id);
      if (llAdministeredType == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llMainLayout;
      LinearLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.llMedicalRecord;
      LinearLayout llMedicalRecord = ViewBindings.findChildViewById(rootView, id);
      if (llMedicalRecord == null) {
        break missingId;
      }

      id = R.id.llOtherData;
      LinearLayout llOtherData = ViewBindings.findChildViewById(rootView, id);
      if (llOtherData == null) {
        break missingId;
      }

      id = R.id.llOtherType;
      LinearLayout llOtherType = ViewBindings.findChildViewById(rootView, id);
      if (llOtherType == null) {
        break missingId;
      }

      id = R.id.llPatientCity;
      LinearLayout llPatientCity = ViewBindings.findChildViewById(rootView, id);
      if (llPatientCity == null) {
        break missingId;
      }

      id = R.id.llPatientCityCountry;
      LinearLayout llPatientCityCountry = ViewBindings.findChildViewById(rootView, id);
      if (llPatientCityCountry == null) {
        break missingId;
      }

      id = R.id.llPatientCountry;
      LinearLayout llPatientCountry = ViewBindings.findChildViewById(rootView, id);
      if (llPatientCountry == null) {
        break missingId;
      }

      id = R.id.llPatientState;
      LinearLayout llPatientState = ViewBindings.findChildViewById(rootView, id);
      if (llPatientState == null) {
        break missingId;
      }

      id = R.id.llPatientZip;
      LinearLayout llPatientZip = ViewBindings.findChildViewById(rootView, id);
      if (llPatientZip == null) {
        break missingId;
      }

      id = R.id.llPatientZipState;
      LinearLayout llPatientZipState = ViewBindings.findChildViewById(rootView, id);
      if (llPatientZipState == null) {
        break missingId;
      }

      id = R.id.llRadioButton;
      LinearLayout llRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (llRadioButton == null) {
        break missingId;
      }

      id = R.id.llSubPatientAddress;
      LinearLayout llSubPatientAddress = ViewBindings.findChildViewById(rootView, id);
      if (llSubPatientAddress == null) {
        break missingId;
      }

      id = R.id.llTemperature;
      LinearLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llTemperature == null) {
        break missingId;
      }

      id = R.id.llTestType;
      LinearLayout llTestType = ViewBindings.findChildViewById(rootView, id);
      if (llTestType == null) {
        break missingId;
      }

      // Children are searched with findViewById, which descends through nested containers. Views
      // at any depth below rootView are therefore found directly, without first looking up the
      // containers that hold them.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarImage;
      ProgressBar progressBarImage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImage == null) {
        break missingId;
      }

      // The radio buttons are checked before rgCovidTest only because of this statement order.
      // Reordering changes which ID is reported when several are missing, not whether bind
      // succeeds.
      id = R.id.rbIndeterminate;
      CustomRadioButton rbIndeterminate = ViewBindings.findChildViewById(rootView, id);
      if (rbIndeterminate == null) {
        break missingId;
      }

      id = R.id.rbNo;
      CustomRadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      CustomRadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      // The group is required on its own; finding its buttons does not imply the group was found.
      id = R.id.rgCovidTest;
      RadioGroup rgCovidTest = ViewBindings.findChildViewById(rootView, id);
      if (rgCovidTest == null) {
        break missingId;
      }

      id = R.id.rlPhoto;
      RelativeLayout rlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rlVaccineCard;
      RelativeLayout rlVaccineCard = ViewBindings.findChildViewById(rootView, id);
      if (rlVaccineCard == null) {
        break missingId;
      }

      id = R.id.spAdministeredType;
      AppCompatSpinner spAdministeredType = ViewBindings.findChildViewById(rootView, id);
      if (spAdministeredType == null) {
        break missingId;
      }

      id = R.id.spPatientState;
      AppCompatSpinner spPatientState = ViewBindings.findChildViewById(rootView, id);
      if (spPatientState == null) {
        break missingId;
      }

      id = R.id.spTemperatureType;
      AppCompatSpinner spTemperatureType = ViewBindings.findChildViewById(rootView, id);
      if (spTemperatureType == null) {
        break missingId;
      }

      id = R.id.spTestType;
      AppCompatSpinner spTestType = ViewBindings.findChildViewById(rootView, id);
      if (spTestType == null) {
        break missingId;
      }

      id = R.id.spTestType2;
      AppCompatSpinner spTestType2 = ViewBindings.findChildViewById(rootView, id);
      if (spTestType2 == null) {
        break missingId;
      }

      id = R.id.tvConfirmed;
      CustomTextView tvConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmed == null) {
        break missingId;
      }

      id = R.id.tvConfirmedDetail;
      CustomTextView tvConfirmedDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmedDetail == null) {
        break missingId;
      }

      id = R.id.tvDeleteTest;
      CustomTextView tvDeleteTest = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTest == null) {
        break missingId;
      }

      id = R.id.tvLabelPatientAddress;
      CustomTextView tvLabelPatientAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPatientAddress == null) {
        break missingId;
      }

      id = R.id.tvLabelPatientCity;
      CustomTextView tvLabelPatientCity = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPatientCity == null) {
        break missingId;
      }

      id = R.id.tvLabelPatientCountry;
      CustomTextView tvLabelPatientCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPatientCountry == null) {
        break missingId;
      }

      id = R.id.tvLabelPatientState;
      CustomTextView tvLabelPatientState = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPatientState == null) {
        break missingId;
      }

      id = R.id.tvLabelPatientZip;
      CustomTextView tvLabelPatientZip = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPatientZip == null) {
        break missingId;
      }

      id = R.id.tvLblFile;
      CustomTextView tvLblFile = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFile == null) {
        break missingId;
      }

      id = R.id.tvOtherTag1;
      CustomTextView tvOtherTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTag1 == null) {
        break missingId;
      }

      id = R.id.tvOtherTag2;
      CustomTextView tvOtherTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTag2 == null) {
        break missingId;
      }

      id = R.id.tvSampleDate;
      CustomTextView tvSampleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleDate == null) {
        break missingId;
      }

      id = R.id.tvTagAdministeredType;
      CustomTextView tvTagAdministeredType = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAdministeredType == null) {
        break missingId;
      }

      id = R.id.tvTagDate;
      CustomTextView tvTagDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDate == null) {
        break missingId;
      }

      id = R.id.tvTagEgOtherTag1;
      CustomTextView tvTagEgOtherTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTagEgOtherTag1 == null) {
        break missingId;
      }

      id = R.id.tvTagRadio;
      CustomTextView tvTagRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvTagRadio == null) {
        break missingId;
      }

      id = R.id.tvTagTemperature;
      CustomTextView tvTagTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTemperature == null) {
        break missingId;
      }

      id = R.id.tvTagTemperatureType;
      CustomTextView tvTagTemperatureType = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTemperatureType == null) {
        break missingId;
      }

      id = R.id.tvTagTestType;
      CustomTextView tvTagTestType = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTestType == null) {
        break missingId;
      }

      id = R.id.tvTagTestType2;
      CustomTextView tvTagTestType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTestType2 == null) {
        break missingId;
      }

      id = R.id.tvVerified;
      CustomTextView tvVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }

      // Last required view; reaching the next statement means all 76 lookups succeeded.
      id = R.id.tvVerifiedDetail;
      CustomTextView tvVerifiedDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedDetail == null) {
        break missingId;
      }

      // Every local passed here is non-null. The cast of rootView throws ClassCastException if the
      // root is not a RelativeLayout, and that happens only after all lookups have run. The
      // arguments must follow the constructor's parameter order.
      return new ActivityAddUpdateCovidStatusBinding((RelativeLayout) rootView, appBarLayout,
          btnChooseFile, btnSubmit, btnVaccineCard, chbVerifyRecord, clConfirmed, clVerified,
          edtDate, edtOther1, edtOther2, edtPatientAddLine1, edtPatientAddLine2, edtPatientCity,
          edtPatientCountryName, edtPatientZip, edtRecordTitle, edtTemperature, edtVaccineName,
          binding_includetoolbar, ivAddPhoto, ivConfirmed, ivPhoto, ivValidated, llAddressInfo,
          llAdministeredType, llDate, llMainLayout, llMedicalRecord, llOtherData, llOtherType,
          llPatientCity, llPatientCityCountry, llPatientCountry, llPatientState, llPatientZip,
          llPatientZipState, llRadioButton, llSubPatientAddress, llTemperature, llTestType,
          nestedScrollView, progressBar, progressBarImage, rbIndeterminate, rbNo, rbYes,
          rgCovidTest, rlPhoto, rlVaccineCard, spAdministeredType, spPatientState,
          spTemperatureType, spTestType, spTestType2, tvConfirmed, tvConfirmedDetail,
          tvDeleteTest, tvLabelPatientAddress, tvLabelPatientCity, tvLabelPatientCountry,
          tvLabelPatientState, tvLabelPatientZip, tvLblFile, tvOtherTag1, tvOtherTag2, tvSampleDate,
          tvTagAdministeredType, tvTagDate, tvTagEgOtherTag1, tvTagRadio, tvTagTemperature,
          tvTagTemperatureType, tvTagTestType, tvTagTestType2, tvVerified, tvVerifiedDetail);
    }
    // Only reached through a break out of the labeled block. At this point id still holds the ID
    // of the first view that was not found. getResourceName turns it into its full
    // package:type/entry name for the message. For example, a layout without btnSubmit would
    // report "com.pririnia:id/btnSubmit".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown directly with the resolved name, and nothing here catches it,
    // so it leaves bind and any inflate overload that called it. The local missingId shares its
    // name with the block label; Java allows this because labels and variables live in separate
    // namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
