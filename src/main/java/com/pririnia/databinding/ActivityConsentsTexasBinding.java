/*
 * Holds typed references to the views of the activity_consents_texas layout, whose root is a
 * ScrollView, so callers need no id lookups of their own. Both inflate methods inflate the layout
 * and hand its root to bind. bind finds each required view by id in a fixed order, then either
 * passes them all to the private constructor or throws at the first one that is absent. Every
 * field is final and set once from that tree, so a binding stays tied to the views it was built
 * from. The signature area is exposed as a nested binding rather than as a raw view.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

/**
 * ViewBinding class for "R.layout.activity_consents_texas.xml" layout file
 */
public final class ActivityConsentsTexasBinding implements ViewBinding {
  /**
   * The very view passed to bind, cast to ScrollView; getRoot hands back this same object, the top
   * of the tree every other field belongs to.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * CheckBox
   */
  @NonNull
  public final AppCompatCheckBox cbGrantIncludeInfo;

  /**
   * EditTexts
   */
  @NonNull
  public final CustomEditText edtAddress;

  @NonNull
  public final CustomEditText edtApartment;

  @NonNull
  public final CustomEditText edtCity;

  @NonNull
  public final CustomEditText edtDob;

  @NonNull
  public final CustomEditText edtFirstName;

  @NonNull
  public final CustomEditText edtLastName;

  @NonNull
  public final CustomEditText edtMiddleName;

  @NonNull
  public final CustomEditText edtMotherFName;

  @NonNull
  public final CustomEditText edtMotherMaidenName;

  @NonNull
  public final CustomEditText edtPrintedName;

  @NonNull
  public final CustomEditText edtTelephoneNo;

  @NonNull
  public final CustomEditText edtZipCode;

  /**
   * A nested binding, not a raw View: bind finds the included view by id and passes it to
   * IncludeLayoutSmallSignatureBinding.bind, so the signature widgets are reached through this
   * object's own fields.
   */
  @NonNull
  public final IncludeLayoutSmallSignatureBinding includeSignatureView;

  @NonNull
  public final AppCompatImageView ivHelpChildGender;

  @NonNull
  public final CustomImageView ivLogofDepartment;

  /**
   * Both mother-related containers are required like every other field here; a layout without them
   * makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final LinearLayout llMotherFirstName;

  @NonNull
  public final LinearLayout llMotherMaidenName;

  /**
   * RelativeLayout
   */
  @NonNull
  public final RelativeLayout rlPrivacyInformation;

  /**
   * Typed as CustomTextView, unlike the Spinner fields beside it; bind assigns the lookup result
   * to this type, so the view under this id must be a CustomTextView or that assignment fails with
   * a ClassCastException.
   */
  @NonNull
  public final CustomTextView spCountryCode;

  @NonNull
  public final Spinner spCounty;

  @NonNull
  public final Spinner spGender;

  @NonNull
  public final Spinner spLanguage;

  @NonNull
  public final Spinner spState;

  @NonNull
  public final CustomTextView tvAddress;

  @NonNull
  public final CustomTextView tvAgeGroupInfo;

  @NonNull
  public final CustomTextView tvApartment;

  @NonNull
  public final CustomTextView tvBirthDate;

  @NonNull
  public final CustomTextView tvConsentGrantMainInfo1;

  @NonNull
  public final CustomTextView tvConsentGrantMainInfo2;

  @NonNull
  public final CustomTextView tvFirstName;

  @NonNull
  public final CustomTextView tvGender;

  @NonNull
  public final CustomTextView tvHeaderConsentstate;

  @NonNull
  public final CustomTextView tvLastName;

  @NonNull
  public final CustomTextView tvMiddleName;

  @NonNull
  public final CustomTextView tvPrintedNameInfo;

  @NonNull
  public final CustomTextView tvSignNote;

  @NonNull
  public final CustomTextView tvStateConsentNotice;

  @NonNull
  public final CustomTextView txtMotherDetails;

  /**
   * Only bind calls this constructor, passing arguments by position; adding or removing a view
   * means changing the field, this parameter list, the assignments and the argument order in bind
   * together, and because many parameters share a type, a swapped pair would still compile.
   */
  private ActivityConsentsTexasBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatCheckBox cbGrantIncludeInfo, @NonNull CustomEditText edtAddress,
      @NonNull CustomEditText edtApartment, @NonNull CustomEditText edtCity,
      @NonNull CustomEditText edtDob, @NonNull CustomEditText edtFirstName,
      @NonNull CustomEditText edtLastName, @NonNull CustomEditText edtMiddleName,
      @NonNull CustomEditText edtMotherFName, @NonNull CustomEditText edtMotherMaidenName,
      @NonNull CustomEditText edtPrintedName, @NonNull CustomEditText edtTelephoneNo,
      @NonNull CustomEditText edtZipCode,
      @NonNull IncludeLayoutSmallSignatureBinding includeSignatureView,
      @NonNull AppCompatImageView ivHelpChildGender,
      @NonNull CustomImageView ivLogofDepartment, @NonNull LinearLayout llMotherFirstName,
      @NonNull LinearLayout llMotherMaidenName, @NonNull RelativeLayout rlPrivacyInformation,
      @NonNull CustomTextView spCountryCode, @NonNull Spinner spCounty, @NonNull Spinner spGender,
      @NonNull Spinner spLanguage, @NonNull Spinner spState, @NonNull CustomTextView tvAddress,
      @NonNull CustomTextView tvAgeGroupInfo, @NonNull CustomTextView tvApartment,
      @NonNull CustomTextView tvBirthDate, @NonNull CustomTextView tvConsentGrantMainInfo1,
      @NonNull CustomTextView tvConsentGrantMainInfo2, @NonNull CustomTextView tvFirstName,
      @NonNull CustomTextView tvGender, @NonNull CustomTextView tvHeaderConsentstate,
      @NonNull CustomTextView tvLastName, @NonNull CustomTextView tvMiddleName,
      @NonNull CustomTextView tvPrintedNameInfo, @NonNull CustomTextView tvSignNote,
      @NonNull CustomTextView tvStateConsentNotice, @NonNull CustomTextView txtMotherDetails) {
    // Plain assignments with no checks; non-nullness rests on bind, which reaches this constructor
    // only after every lookup returned a view.
    this.rootView = rootView;
    this.cbGrantIncludeInfo = cbGrantIncludeInfo;
    this.edtAddress = edtAddress;
    this.edtApartment = edtApartment;
    this.edtCity = edtCity;
    this.edtDob = edtDob;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtMiddleName = edtMiddleName;
    this.edtMotherFName = edtMotherFName;
    this.edtMotherMaidenName = edtMotherMaidenName;
    this.edtPrintedName = edtPrintedName;
    this.edtTelephoneNo = edtTelephoneNo;
    this.edtZipCode = edtZipCode;
    this.includeSignatureView = includeSignatureView;
    this.ivHelpChildGender = ivHelpChildGender;
    this.ivLogofDepartment = ivLogofDepartment;
    this.llMotherFirstName = llMotherFirstName;
    this.llMotherMaidenName = llMotherMaidenName;
    this.rlPrivacyInformation = rlPrivacyInformation;
    this.spCountryCode = spCountryCode;
    this.spCounty = spCounty;
    this.spGender = spGender;
    this.spLanguage = spLanguage;
    this.spState = spState;
    this.tvAddress = tvAddress;
    this.tvAgeGroupInfo = tvAgeGroupInfo;
    this.tvApartment = tvApartment;
    this.tvBirthDate = tvBirthDate;
    this.tvConsentGrantMainInfo1 = tvConsentGrantMainInfo1;
    this.tvConsentGrantMainInfo2 = tvConsentGrantMainInfo2;
    this.tvFirstName = tvFirstName;
    this.tvGender = tvGender;
    this.tvHeaderConsentstate = tvHeaderConsentstate;
    this.tvLastName = tvLastName;
    this.tvMiddleName = tvMiddleName;
    this.tvPrintedNameInfo = tvPrintedNameInfo;
    this.tvSignNote = tvSignNote;
    this.tvStateConsentNotice = tvStateConsentNotice;
    this.txtMotherDetails = txtMotherDetails;
  }

  /**
   * Returns the same ScrollView on every call, the view a caller attaches to the screen or a
   * container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not resolved
   * against a container and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityConsentsTexasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityConsentsTexasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent; parent still supplies layout params, and the view is added separately below.
    View root = inflater.inflate(R.layout.activity_consents_texas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so lookup and the missing-view check are shared with callers
    // that inflate the tree themselves.
    return bind(root);
  }

  /**
   * Accepts any view but needs it to be a ScrollView containing every id below; otherwise it
   * throws NullPointerException for the first absent id, or ClassCastException for a root of
   * another type.
   */
  @NonNull
  public static ActivityConsentsTexasBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // The labelled block lets any failed lookup leave with break, skipping the return; id is set
    // before each lookup so that on exit it holds the view that was not found.
    missingId: {
      id = R.id.cbGrantIncludeInfo;
      // findChildViewById returns null instead of throwing when the id is not found, which is what
      // each null check relies on.
      AppCompatCheckBox cbGrantIncludeInfo = ViewBindings.findChildViewById(rootView, id);
      if (cbGrantIncludeInfo == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      CustomEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtApartment;
      CustomEditText edtApartment = ViewBindings.findChildViewById(rootView, id);
      if (edtApartment == null) {
        break missingId;
      }

      id = R.id.edtCity;
      CustomEditText edtCity = ViewBindings.findChildViewById(rootView, id);
      // Example: if cbGrantIncludeInfo through edtApartment are found but edtCity is not, id ends
      // as R.id.edtCity, no later lookup runs, and the thrown message ends with id/edtCity.
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtDob;
      CustomEditText edtDob = ViewBindings.findChildViewById(rootView, id);
      if (edtDob == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      CustomEditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      CustomEditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edtMiddleName;
      CustomEditText edtMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (edtMiddleName == null) {
        break missingId;
      }

      id = R.id.edtMotherFName;
      CustomEditText edtMotherFName = ViewBindings.findChildViewById(rootView, id);
      if (edtMotherFName == null) {
        break missingId;
      }

      id = R.id.edtMotherMaidenName;
      CustomEditText edtMotherMaidenName = ViewBindings.findChildViewById(rootView, id);
      if (edtMotherMaidenName == null) {
        break missingId;
      }

      id = R.id.edtPrintedName;
      CustomEditText edtPrintedName = ViewBindings.findChildViewById(rootView, id);
      if (edtPrintedName == null) {
        break missingId;
      }

      id = R.id.edtTelephoneNo;
      CustomEditText edtTelephoneNo = ViewBindings.findChildViewById(rootView, id);
      if (edtTelephoneNo == null) {
        break missingId;
      }

      id = R.id.edtZipCode;
      CustomEditText edtZipCode = ViewBindings.findChildViewById(rootView, id);
      if (edtZipCode == null) {
        break missingId;
      }

      id = R.id.includeSignatureView;
      // Found as a plain View and only checked for presence here; it is turned into a typed
      // binding just below.
      View includeSignatureView = ViewBindings.findChildViewById(rootView, id);
      if (includeSignatureView == null) {
        break missingId;
      }
      // If this nested bind throws, the exception propagates unchanged, and the lookups after it
      // never run.
      IncludeLayoutSmallSignatureBinding binding_includeSignatureView = IncludeLayoutSmallSignatureBinding.bind(includeSignatureView);

      id = R.id.ivHelpChildGender;
      AppCompatImageView ivHelpChildGender = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpChildGender == null) {
        break missingId;
      }

      id = R.id.ivLogofDepartment;
      CustomImageView ivLogofDepartment = ViewBindings.findChildViewById(rootView, id);
      if (ivLogofDepartment == null) {
        break missingId;
      }

      id = R.id.llMotherFirstName;
      LinearLayout llMotherFirstName = ViewBindings.findChildViewById(rootView, id);
      if (llMotherFirstName == null) {
        break missingId;
      }

      id = R.id.llMotherMaidenName;
      LinearLayout llMotherMaidenName = ViewBindings.findChildViewById(rootView, id);
      if (llMotherMaidenName == null) {
        break missingId;
      }

      id = R.id.rlPrivacyInformation;
      RelativeLayout rlPrivacyInformation = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyInformation == null) {
        break missingId;
      }

      id = R.id.spCountryCode;
      CustomTextView spCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spCountryCode == null) {
        break missingId;
      }

      id = R.id.spCounty;
      Spinner spCounty = ViewBindings.findChildViewById(rootView, id);
      if (spCounty == null) {
        break missingId;
      }

      id = R.id.spGender;
      Spinner spGender = ViewBindings.findChildViewById(rootView, id);
      if (spGender == null) {
        break missingId;
      }

      id = R.id.spLanguage;
      Spinner spLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spLanguage == null) {
        break missingId;
      }

      id = R.id.spState;
      Spinner spState = ViewBindings.findChildViewById(rootView, id);
      if (spState == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      CustomTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAgeGroupInfo;
      CustomTextView tvAgeGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeGroupInfo == null) {
        break missingId;
      }

      id = R.id.tvApartment;
      CustomTextView tvApartment = ViewBindings.findChildViewById(rootView, id);
      if (tvApartment == null) {
        break missingId;
      }

      id = R.id.tvBirthDate;
      CustomTextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvConsentGrantMainInfo1;
      CustomTextView tvConsentGrantMainInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentGrantMainInfo1 == null) {
        break missingId;
      }

      id = R.id.tvConsentGrantMainInfo2;
      CustomTextView tvConsentGrantMainInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentGrantMainInfo2 == null) {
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

      id = R.id.tvHeaderConsentstate;
      CustomTextView tvHeaderConsentstate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderConsentstate == null) {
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

      id = R.id.tvPrintedNameInfo;
      CustomTextView tvPrintedNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintedNameInfo == null) {
        break missingId;
      }

      id = R.id.tvSignNote;
      CustomTextView tvSignNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNote == null) {
        break missingId;
      }

      id = R.id.tvStateConsentNotice;
      CustomTextView tvStateConsentNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvStateConsentNotice == null) {
        break missingId;
      }

      id = R.id.txtMotherDetails;
      // The last lookup; only after it succeeds does control reach the return below.
      CustomTextView txtMotherDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtMotherDetails == null) {
        break missingId;
      }

      // The ScrollView cast is made only here, so a root of another type passes all lookups and
      // then fails with ClassCastException rather than the missing-view message.
      return new ActivityConsentsTexasBinding((ScrollView) rootView, cbGrantIncludeInfo, edtAddress,
          edtApartment, edtCity, edtDob, edtFirstName, edtLastName, edtMiddleName, edtMotherFName,
          edtMotherMaidenName, edtPrintedName, edtTelephoneNo, edtZipCode,
          binding_includeSignatureView, ivHelpChildGender, ivLogofDepartment, llMotherFirstName,
          llMotherMaidenName, rlPrivacyInformation, spCountryCode, spCounty, spGender, spLanguage,
          spState, tvAddress, tvAgeGroupInfo, tvApartment, tvBirthDate, tvConsentGrantMainInfo1,
          tvConsentGrantMainInfo2, tvFirstName, tvGender, tvHeaderConsentstate, tvLastName,
          tvMiddleName, tvPrintedNameInfo, tvSignNote, tvStateConsentNotice, txtMotherDetails);
    }
    // Reached only through break; getResourceName turns the numeric id left in id into its
    // package:type/entry name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view produces this same exception type; only the appended name differs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
