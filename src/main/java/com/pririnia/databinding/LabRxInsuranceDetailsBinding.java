/*
 * Holds direct references to the views of the lab_rx_insurance_details layout, so callers can
 * reach the insurance form's fields, photo images, labels and save button without their own
 * findViewById calls. Callers get an instance in one of two ways: through one of the two inflate
 * overloads, which inflate the layout and hand its root to bind, or by calling bind directly on a
 * view tree that already exists. bind looks up each required child by id in a fixed order and
 * stops at the first one it cannot find, throwing with that id's resource name. Only when every
 * lookup succeeds does it call the private constructor, which stores the views in final fields.
 * getRoot returns the same RelativeLayout that is also exposed as rlLabRxInsuranceDetails.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomClearableEditText;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomTextView;

/**
 * Every view field is final and set once by the private constructor, so an instance always refers
 * to the view tree it was bound to; a different tree needs a new instance from bind or inflate.
 */
public final class LabRxInsuranceDetailsBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot to satisfy ViewBinding; it is the same object
   * stored in rlLabRxInsuranceDetails, so either reference may be used.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnSaveInsurance;

  @NonNull
  public final CustomEditText edtInsAddressCity;

  @NonNull
  public final CustomEditText edtInsAddressCountry;

  @NonNull
  public final CustomEditText edtInsAddressCounty;

  /**
   * The two address lines use CustomClearableEditText, unlike the other address fields, so the
   * layout must declare those two ids with that class for bind to succeed.
   */
  @NonNull
  public final CustomClearableEditText edtInsAddressLine1;

  @NonNull
  public final CustomClearableEditText edtInsAddressLine2;

  @NonNull
  public final CustomEditText edtInsAddressState;

  @NonNull
  public final CustomEditText edtInsAddressZip;

  @NonNull
  public final CustomEditText etInsClaimsAddr;

  @NonNull
  public final CustomEditText etInsCompanyPhNo;

  @NonNull
  public final CustomEditText etInsFirstName;

  @NonNull
  public final CustomEditText etInsHolderDOB;

  @NonNull
  public final CustomEditText etInsInsuranceID;

  @NonNull
  public final CustomEditText etInsLastName;

  @NonNull
  public final CustomEditText etInsMiddleName;

  @NonNull
  public final CustomEditText etInsPlanName;

  @NonNull
  public final AppCompatImageView ivBackPhoto;

  @NonNull
  public final AppCompatImageView ivBackPin;

  @NonNull
  public final AppCompatImageView ivFrontPhoto;

  @NonNull
  public final AppCompatImageView ivFrontPin;

  @NonNull
  public final AppCompatImageView ivHelpClaimsAddr;

  @NonNull
  public final AppCompatImageView ivHelpCompanyPhNo;

  @NonNull
  public final AppCompatImageView ivHelpInsGender;

  @NonNull
  public final LinearLayout llInsAddressCity;

  @NonNull
  public final LinearLayout llInsAddressCityCountry;

  @NonNull
  public final LinearLayout llInsAddressCountry;

  @NonNull
  public final LinearLayout llInsAddressCounty;

  @NonNull
  public final LinearLayout llInsAddressState;

  @NonNull
  public final LinearLayout llInsAddressStateCounty;

  @NonNull
  public final LinearLayout llInsAddressZip;

  @NonNull
  public final LinearLayout llInsDob;

  @NonNull
  public final LinearLayout llInsDobGender;

  /**
   * Declared as RelativeLayout despite its prefix; bind looks it up with this type, so changing
   * the layout's class for this id means changing this field, the constructor parameter and the
   * lookup together.
   */
  @NonNull
  public final RelativeLayout llInsGender;

  @NonNull
  public final LinearLayout llInsuranceAddress;

  @NonNull
  public final RelativeLayout rlInsClaimsAddress;

  @NonNull
  public final RelativeLayout rlInsCompanyPhNo;

  @NonNull
  public final RelativeLayout rlInsImageUpload;

  /**
   * Not found by id: bind fills this by casting the root itself, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout rlLabRxInsuranceDetails;

  @NonNull
  public final AppCompatSpinner spnInsGender;

  @NonNull
  public final CustomTextView tvCompanyName;

  @NonNull
  public final CustomTextView tvInsGender;

  @NonNull
  public final CustomTextView tvLabelInsAddressCountry;

  @NonNull
  public final CustomTextView tvLabelInsAddressCounty;

  @NonNull
  public final CustomTextView tvTagBack;

  @NonNull
  public final CustomTextView tvTagClaimsAddr;

  @NonNull
  public final CustomTextView tvTagCompanyPhNo;

  @NonNull
  public final CustomTextView tvTagFront;

  @NonNull
  public final CustomTextView tvTagInsAddressCity;

  @NonNull
  public final CustomTextView tvTagInsAddressState;

  @NonNull
  public final CustomTextView tvTagInsAddressZip;

  @NonNull
  public final CustomTextView tvTagUploadPhoto;

  /**
   * Typed as plain View, so any view class declared under this id satisfies bind.
   */
  @NonNull
  public final View vLine1;

  /**
   * Only bind calls this, after checking that every argument is non-null. The parameter order must
   * match the argument order in bind's final call exactly, because many parameters share a type
   * and a swap would still compile while wiring the wrong views to the fields.
   */
  private LabRxInsuranceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnSaveInsurance, @NonNull CustomEditText edtInsAddressCity,
      @NonNull CustomEditText edtInsAddressCountry, @NonNull CustomEditText edtInsAddressCounty,
      @NonNull CustomClearableEditText edtInsAddressLine1,
      @NonNull CustomClearableEditText edtInsAddressLine2,
      @NonNull CustomEditText edtInsAddressState, @NonNull CustomEditText edtInsAddressZip,
      @NonNull CustomEditText etInsClaimsAddr, @NonNull CustomEditText etInsCompanyPhNo,
      @NonNull CustomEditText etInsFirstName, @NonNull CustomEditText etInsHolderDOB,
      @NonNull CustomEditText etInsInsuranceID, @NonNull CustomEditText etInsLastName,
      @NonNull CustomEditText etInsMiddleName, @NonNull CustomEditText etInsPlanName,
      @NonNull AppCompatImageView ivBackPhoto, @NonNull AppCompatImageView ivBackPin,
      @NonNull AppCompatImageView ivFrontPhoto, @NonNull AppCompatImageView ivFrontPin,
      @NonNull AppCompatImageView ivHelpClaimsAddr,
      @NonNull AppCompatImageView ivHelpCompanyPhNo,
      @NonNull AppCompatImageView ivHelpInsGender, @NonNull LinearLayout llInsAddressCity,
      @NonNull LinearLayout llInsAddressCityCountry, @NonNull LinearLayout llInsAddressCountry,
      @NonNull LinearLayout llInsAddressCounty, @NonNull LinearLayout llInsAddressState,
      @NonNull LinearLayout llInsAddressStateCounty, @NonNull LinearLayout llInsAddressZip,
      @NonNull LinearLayout llInsDob, @NonNull LinearLayout llInsDobGender,
      @NonNull RelativeLayout llInsGender, @NonNull LinearLayout llInsuranceAddress,
      @NonNull RelativeLayout rlInsClaimsAddress, @NonNull RelativeLayout rlInsCompanyPhNo,
      @NonNull RelativeLayout rlInsImageUpload,
      @NonNull RelativeLayout rlLabRxInsuranceDetails,
      @NonNull AppCompatSpinner spnInsGender, @NonNull CustomTextView tvCompanyName,
      @NonNull CustomTextView tvInsGender, @NonNull CustomTextView tvLabelInsAddressCountry,
      @NonNull CustomTextView tvLabelInsAddressCounty, @NonNull CustomTextView tvTagBack,
      @NonNull CustomTextView tvTagClaimsAddr, @NonNull CustomTextView tvTagCompanyPhNo,
      @NonNull CustomTextView tvTagFront, @NonNull CustomTextView tvTagInsAddressCity,
      @NonNull CustomTextView tvTagInsAddressState, @NonNull CustomTextView tvTagInsAddressZip,
      @NonNull CustomTextView tvTagUploadPhoto, @NonNull View vLine1) {
    // Stores each argument as given, with no checks; the non-null guarantee comes from bind.
    this.rootView = rootView;
    this.btnSaveInsurance = btnSaveInsurance;
    this.edtInsAddressCity = edtInsAddressCity;
    this.edtInsAddressCountry = edtInsAddressCountry;
    this.edtInsAddressCounty = edtInsAddressCounty;
    this.edtInsAddressLine1 = edtInsAddressLine1;
    this.edtInsAddressLine2 = edtInsAddressLine2;
    this.edtInsAddressState = edtInsAddressState;
    this.edtInsAddressZip = edtInsAddressZip;
    this.etInsClaimsAddr = etInsClaimsAddr;
    this.etInsCompanyPhNo = etInsCompanyPhNo;
    this.etInsFirstName = etInsFirstName;
    this.etInsHolderDOB = etInsHolderDOB;
    this.etInsInsuranceID = etInsInsuranceID;
    this.etInsLastName = etInsLastName;
    this.etInsMiddleName = etInsMiddleName;
    this.etInsPlanName = etInsPlanName;
    this.ivBackPhoto = ivBackPhoto;
    this.ivBackPin = ivBackPin;
    this.ivFrontPhoto = ivFrontPhoto;
    this.ivFrontPin = ivFrontPin;
    this.ivHelpClaimsAddr = ivHelpClaimsAddr;
    this.ivHelpCompanyPhNo = ivHelpCompanyPhNo;
    this.ivHelpInsGender = ivHelpInsGender;
    this.llInsAddressCity = llInsAddressCity;
    this.llInsAddressCityCountry = llInsAddressCityCountry;
    this.llInsAddressCountry = llInsAddressCountry;
    this.llInsAddressCounty = llInsAddressCounty;
    this.llInsAddressState = llInsAddressState;
    this.llInsAddressStateCounty = llInsAddressStateCounty;
    this.llInsAddressZip = llInsAddressZip;
    this.llInsDob = llInsDob;
    this.llInsDobGender = llInsDobGender;
    this.llInsGender = llInsGender;
    this.llInsuranceAddress = llInsuranceAddress;
    this.rlInsClaimsAddress = rlInsClaimsAddress;
    this.rlInsCompanyPhNo = rlInsCompanyPhNo;
    this.rlInsImageUpload = rlInsImageUpload;
    this.rlLabRxInsuranceDetails = rlLabRxInsuranceDetails;
    this.spnInsGender = spnInsGender;
    this.tvCompanyName = tvCompanyName;
    this.tvInsGender = tvInsGender;
    this.tvLabelInsAddressCountry = tvLabelInsAddressCountry;
    this.tvLabelInsAddressCounty = tvLabelInsAddressCounty;
    this.tvTagBack = tvTagBack;
    this.tvTagClaimsAddr = tvTagClaimsAddr;
    this.tvTagCompanyPhNo = tvTagCompanyPhNo;
    this.tvTagFront = tvTagFront;
    this.tvTagInsAddressCity = tvTagInsAddressCity;
    this.tvTagInsAddressState = tvTagInsAddressState;
    this.tvTagInsAddressZip = tvTagInsAddressZip;
    this.tvTagUploadPhoto = tvTagUploadPhoto;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Use this when no parent is known: it behaves as inflate(inflater, null, false), so the root
   * gets no layout params from a parent and stays detached for the caller to add.
   */
  @NonNull
  public static LabRxInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static LabRxInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // parent. parent is still passed so that the root receives layout params generated by it.
    // Attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.lab_rx_insurance_details, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent, using the layout params set during inflation.
      parent.addView(root);
    }
    // bind throws if the inflated tree lacks any required id; in the attach case, root has already
    // been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, as long as rootView is a RelativeLayout
   * and every required id exists among its descendants. The root itself is never matched by id. On
   * success, the returned binding holds the same view objects that are in the tree, not copies.
   */
  @NonNull
  public static LabRxInsuranceDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // A labeled block used as the single exit for every failed lookup. Each break skips the
    // constructor call and lands on the error code below, with id still naming the view that was
    // missing.
    missingId: {
      // id is assigned before each lookup, so when a break happens it holds exactly the id of the
      // lookup that failed. For example, if btnSaveInsurance and edtInsAddressCity are found but
      // edtInsAddressCountry is not, the break leaves id equal to R.id.edtInsAddressCountry.
      id = R.id.btnSaveInsurance;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id. The result is assigned to the declared type, so a view of a different
      // class under this id causes a ClassCastException rather than a null.
      CustomButton btnSaveInsurance = ViewBindings.findChildViewById(rootView, id);
      // Lookups are checked in this order, so only the first missing id is reported even when
      // several are absent.
      if (btnSaveInsurance == null) {
        break missingId;
      }

      id = R.id.edtInsAddressCity;
      CustomEditText edtInsAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (edtInsAddressCity == null) {
        break missingId;
      }

      id = R.id.edtInsAddressCountry;
      CustomEditText edtInsAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtInsAddressCountry == null) {
        break missingId;
      }

      id = R.id.edtInsAddressCounty;
      CustomEditText edtInsAddressCounty = ViewBindings.findChildViewById(rootView, id);
      if (edtInsAddressCounty == null) {
        break missingId;
      }

      id = R.id.edtInsAddressLine1;
      CustomClearableEditText edtInsAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (edtInsAddressLine1 == null) {
        break missingId;
      }

      id = R.id.edtInsAddressLine2;
      CustomClearableEditText edtInsAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (edtInsAddressLine2 == null) {
        break missingId;
      }

      id = R.id.edtInsAddressState;
      CustomEditText edtInsAddressState = ViewBindings.findChildViewById(rootView, id);
      if (edtInsAddressState == null) {
        break missingId;
      }

      id = R.id.edtInsAddressZip;
      CustomEditText edtInsAddressZip = ViewBindings.findChildViewById(rootView, id);
      if (edtInsAddressZip == null) {
        break missingId;
      }

      id = R.id.etInsClaimsAddr;
      CustomEditText etInsClaimsAddr = ViewBindings.findChildViewById(rootView, id);
      if (etInsClaimsAddr == null) {
        break missingId;
      }

      id = R.id.etInsCompanyPhNo;
      CustomEditText etInsCompanyPhNo = ViewBindings.findChildViewById(rootView, id);
      if (etInsCompanyPhNo == null) {
        break missingId;
      }

      id = R.id.etInsFirstName;
      CustomEditText etInsFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etInsFirstName == null) {
        break missingId;
      }

      id = R.id.etInsHolderDOB;
      CustomEditText etInsHolderDOB = ViewBindings.findChildViewById(rootView, id);
      if (etInsHolderDOB == null) {
        break missingId;
      }

      id = R.id.etInsInsuranceID;
      CustomEditText etInsInsuranceID = ViewBindings.findChildViewById(rootView, id);
      if (etInsInsuranceID == null) {
        break missingId;
      }

      id = R.id.etInsLastName;
      CustomEditText etInsLastName = ViewBindings.findChildViewById(rootView, id);
      if (etInsLastName == null) {
        break missingId;
      }

      id = R.id.etInsMiddleName;
      CustomEditText etInsMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (etInsMiddleName == null) {
        break missingId;
      }

      id = R.id.etInsPlanName;
      CustomEditText etInsPlanName = ViewBindings.findChildViewById(rootView, id);
      if (etInsPlanName == null) {
        break missingId;
      }

      // The front and back photo and pin images are required like every other field; none of these
      // lookups is optional.
      id = R.id.ivBackPhoto;
      AppCompatImageView ivBackPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPhoto == null) {
        break missingId;
      }

      id = R.id.ivBackPin;
      AppCompatImageView ivBackPin = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPin == null) {
        break missingId;
      }

      id = R.id.ivFrontPhoto;
      AppCompatImageView ivFrontPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontPhoto == null) {
        break missingId;
      }

      id = R.id.ivFrontPin;
      AppCompatImageView ivFrontPin = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontPin == null) {
        break missingId;
      }

      id = R.id.ivHelpClaimsAddr;
      AppCompatImageView ivHelpClaimsAddr = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpClaimsAddr == null) {
        break missingId;
      }

      id = R.id.ivHelpCompanyPhNo;
      AppCompatImageView ivHelpCompanyPhNo = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpCompanyPhNo == null) {
        break missingId;
      }

      id = R.id.ivHelpInsGender;
      AppCompatImageView ivHelpInsGender = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpInsGender == null) {
        break missingId;
      }

      // Container layouts are looked up as well, even though the fields inside them are found
      // directly from rootView, so how deeply the fields are nested in the layout does not affect
      // their lookup.
      id = R.id.llInsAddressCity;
      LinearLayout llInsAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (llInsAddressCity == null) {
        break missingId;
      }

      id = R.id.llInsAddressCityCountry;
      LinearLayout llInsAddressCityCountry = ViewBindings.findChildViewById(rootView, id);
      if (llInsAddressCityCountry == null) {
        break missingId;
      }

      id = R.id.llInsAddressCountry;
      LinearLayout llInsAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (llInsAddressCountry == null) {
        break missingId;
      }

      id = R.id.llInsAddressCounty;
      LinearLayout llInsAddressCounty = ViewBindings.findChildViewById(rootView, id);
      if (llInsAddressCounty == null) {
        break missingId;
      }

      id = R.id.llInsAddressState;
      LinearLayout llInsAddressState = ViewBindings.findChildViewById(rootView, id);
      if (llInsAddressState == null) {
        break missingId;
      }

      id = R.id.llInsAddressStateCounty;
      LinearLayout llInsAddressStateCounty = ViewBindings.findChildViewById(rootView, id);
      if (llInsAddressStateCounty == null) {
        break missingId;
      }

      id = R.id.llInsAddressZip;
      LinearLayout llInsAddressZip = ViewBindings.findChildViewById(rootView, id);
      if (llInsAddressZip == null) {
        break missingId;
      }

      id = R.id.llInsDob;
      LinearLayout llInsDob = ViewBindings.findChildViewById(rootView, id);
      if (llInsDob == null) {
        break missingId;
      }

      id = R.id.llInsDobGender;
      LinearLayout llInsDobGender = ViewBindings.findChildViewById(rootView, id);
      if (llInsDobGender == null) {
        break missingId;
      }

      id = R.id.llInsGender;
      // Looked up as RelativeLayout to match the field's declared type.
      RelativeLayout llInsGender = ViewBindings.findChildViewById(rootView, id);
      if (llInsGender == null) {
        break missingId;
      }

      id = R.id.llInsuranceAddress;
      LinearLayout llInsuranceAddress = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceAddress == null) {
        break missingId;
      }

      id = R.id.rlInsClaimsAddress;
      RelativeLayout rlInsClaimsAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlInsClaimsAddress == null) {
        break missingId;
      }

      id = R.id.rlInsCompanyPhNo;
      RelativeLayout rlInsCompanyPhNo = ViewBindings.findChildViewById(rootView, id);
      if (rlInsCompanyPhNo == null) {
        break missingId;
      }

      id = R.id.rlInsImageUpload;
      RelativeLayout rlInsImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlInsImageUpload == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the search only covers its children. A
      // root that is not a RelativeLayout throws ClassCastException here, after all the earlier
      // lookups have already succeeded.
      RelativeLayout rlLabRxInsuranceDetails = (RelativeLayout) rootView;

      id = R.id.spnInsGender;
      AppCompatSpinner spnInsGender = ViewBindings.findChildViewById(rootView, id);
      if (spnInsGender == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      CustomTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvInsGender;
      CustomTextView tvInsGender = ViewBindings.findChildViewById(rootView, id);
      if (tvInsGender == null) {
        break missingId;
      }

      id = R.id.tvLabelInsAddressCountry;
      CustomTextView tvLabelInsAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInsAddressCountry == null) {
        break missingId;
      }

      id = R.id.tvLabelInsAddressCounty;
      CustomTextView tvLabelInsAddressCounty = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInsAddressCounty == null) {
        break missingId;
      }

      id = R.id.tvTagBack;
      CustomTextView tvTagBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTagBack == null) {
        break missingId;
      }

      id = R.id.tvTagClaimsAddr;
      CustomTextView tvTagClaimsAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvTagClaimsAddr == null) {
        break missingId;
      }

      id = R.id.tvTagCompanyPhNo;
      CustomTextView tvTagCompanyPhNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCompanyPhNo == null) {
        break missingId;
      }

      id = R.id.tvTagFront;
      CustomTextView tvTagFront = ViewBindings.findChildViewById(rootView, id);
      if (tvTagFront == null) {
        break missingId;
      }

      id = R.id.tvTagInsAddressCity;
      CustomTextView tvTagInsAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTagInsAddressCity == null) {
        break missingId;
      }

      id = R.id.tvTagInsAddressState;
      CustomTextView tvTagInsAddressState = ViewBindings.findChildViewById(rootView, id);
      if (tvTagInsAddressState == null) {
        break missingId;
      }

      id = R.id.tvTagInsAddressZip;
      CustomTextView tvTagInsAddressZip = ViewBindings.findChildViewById(rootView, id);
      if (tvTagInsAddressZip == null) {
        break missingId;
      }

      id = R.id.tvTagUploadPhoto;
      CustomTextView tvTagUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTagUploadPhoto == null) {
        break missingId;
      }

      id = R.id.vLine1;
      // Any View class satisfies this lookup; only an absent id breaks out.
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument here is non-null, which matches
      // the constructor's @NonNull parameters.
      return new LabRxInsuranceDetailsBinding((RelativeLayout) rootView, btnSaveInsurance,
          edtInsAddressCity, edtInsAddressCountry, edtInsAddressCounty, edtInsAddressLine1,
          edtInsAddressLine2, edtInsAddressState, edtInsAddressZip, etInsClaimsAddr,
          etInsCompanyPhNo, etInsFirstName, etInsHolderDOB, etInsInsuranceID, etInsLastName,
          etInsMiddleName, etInsPlanName, ivBackPhoto, ivBackPin, ivFrontPhoto, ivFrontPin,
          ivHelpClaimsAddr, ivHelpCompanyPhNo, ivHelpInsGender, llInsAddressCity,
          llInsAddressCityCountry, llInsAddressCountry, llInsAddressCounty, llInsAddressState,
          llInsAddressStateCounty, llInsAddressZip, llInsDob, llInsDobGender, llInsGender,
          llInsuranceAddress, rlInsClaimsAddress, rlInsCompanyPhNo, rlInsImageUpload,
          rlLabRxInsuranceDetails, spnInsGender, tvCompanyName, tvInsGender,
          tvLabelInsAddressCountry, tvLabelInsAddressCounty, tvTagBack, tvTagClaimsAddr,
          tvTagCompanyPhNo, tvTagFront, tvTagInsAddressCity, tvTagInsAddressState,
          tvTagInsAddressZip, tvTagUploadPhoto, vLine1);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as a name ending
    // in id/tvTagBack, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and of both inflate methods see this exception when the layout and this
    // class disagree on any required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
