/*
 * Binds the signup screen layout, exposing its LinearLayout root and thirty-one public fields, one
 * a nested ToolbarBinding and one, parent, the root itself. Both inflate methods create the tree
 * from the signup layout and pass it to bind. Bind fetches every required view by id in a fixed
 * order and builds the instance only if all are found. The references are fixed at construction
 * and keep pointing at the tree that was passed to bind.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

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
import com.pririnia.view.CustomClearableEditText;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomRadioButton;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class SignupActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same LinearLayout object as the public parent field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btSignupConfirm;

  @NonNull
  public final AppCompatCheckBox cbSignupConfirm;

  @NonNull
  public final AppCompatCheckBox cbSignupMarketing;

  @NonNull
  public final CustomEditText edtCountry;

  @NonNull
  public final CustomClearableEditText etPririniaHandle;

  @NonNull
  public final CustomClearableEditText etConfirmPassword;

  @NonNull
  public final CustomClearableEditText etEmail;

  @NonNull
  public final CustomEditText etFirstName;

  @NonNull
  public final CustomEditText etLastname;

  @NonNull
  public final CustomEditText etMobileNumber;

  @NonNull
  public final CustomClearableEditText etPassword;

  @NonNull
  public final CustomEditText etSignupDob;

  @NonNull
  public final AppCompatImageView ivHelpGender;

  @NonNull
  public final CustomImageView ivPhoto;

  /**
   * Holds a ToolbarBinding built from the view with id layoutToolbar, not that view itself.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llTimeZone;

  /**
   * Same object as rootView; bind sets it by cast, so it is never searched for and never reported
   * missing.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final CustomRadioButton rbSignupFemale;

  @NonNull
  public final CustomRadioButton rbSignupMale;

  @NonNull
  public final CustomRadioButton rbSignupOther;

  @NonNull
  public final CustomRadioButton rbSignupOtherGender;

  @NonNull
  public final CustomRadioButton rbSignupPatient;

  @NonNull
  public final RadioGroup rgSignupAs;

  @NonNull
  public final RadioGroup rgSignupGender;

  @NonNull
  public final CustomEditText spCountryCode;

  @NonNull
  public final AppCompatSpinner spnTimeZone;

  @NonNull
  public final NestedScrollView svSingup;

  @NonNull
  public final CustomTextView tvSignup;

  @NonNull
  public final CustomTextView tvSignupAs;

  @NonNull
  public final CustomTextView tvSignupGender;

  /**
   * Private, so bind is the only way to create an instance. Argument order must match the call in
   * bind exactly, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private SignupActivityBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CustomButton btSignupConfirm, @NonNull AppCompatCheckBox cbSignupConfirm,
      @NonNull AppCompatCheckBox cbSignupMarketing, @NonNull CustomEditText edtCountry,
      @NonNull CustomClearableEditText etPririniaHandle,
      @NonNull CustomClearableEditText etConfirmPassword, @NonNull CustomClearableEditText etEmail,
      @NonNull CustomEditText etFirstName, @NonNull CustomEditText etLastname,
      @NonNull CustomEditText etMobileNumber, @NonNull CustomClearableEditText etPassword,
      @NonNull CustomEditText etSignupDob, @NonNull AppCompatImageView ivHelpGender,
      @NonNull CustomImageView ivPhoto, @NonNull ToolbarBinding layoutToolbar,
      @NonNull LinearLayout llTimeZone, @NonNull LinearLayout parent,
      @NonNull CustomRadioButton rbSignupFemale, @NonNull CustomRadioButton rbSignupMale,
      @NonNull CustomRadioButton rbSignupOther, @NonNull CustomRadioButton rbSignupOtherGender,
      @NonNull CustomRadioButton rbSignupPatient, @NonNull RadioGroup rgSignupAs,
      @NonNull RadioGroup rgSignupGender, @NonNull CustomEditText spCountryCode,
      @NonNull AppCompatSpinner spnTimeZone, @NonNull NestedScrollView svSingup,
      @NonNull CustomTextView tvSignup, @NonNull CustomTextView tvSignupAs,
      @NonNull CustomTextView tvSignupGender) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btSignupConfirm = btSignupConfirm;
    this.cbSignupConfirm = cbSignupConfirm;
    this.cbSignupMarketing = cbSignupMarketing;
    this.edtCountry = edtCountry;
    this.etPririniaHandle = etPririniaHandle;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastname = etLastname;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.etSignupDob = etSignupDob;
    this.ivHelpGender = ivHelpGender;
    this.ivPhoto = ivPhoto;
    this.layoutToolbar = layoutToolbar;
    this.llTimeZone = llTimeZone;
    this.parent = parent;
    this.rbSignupFemale = rbSignupFemale;
    this.rbSignupMale = rbSignupMale;
    this.rbSignupOther = rbSignupOther;
    this.rbSignupOtherGender = rbSignupOtherGender;
    this.rbSignupPatient = rbSignupPatient;
    this.rgSignupAs = rgSignupAs;
    this.rgSignupGender = rgSignupGender;
    this.spCountryCode = spCountryCode;
    this.spnTimeZone = spnTimeZone;
    this.svSingup = svSingup;
    this.tvSignup = tvSignup;
    this.tvSignupAs = tvSignupAs;
    this.tvSignupGender = tvSignupGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, which after inflate is the freshly inflated tree whether or
    // not it was attached.
    return rootView;
  }

  @NonNull
  public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout parameters for the root, so those come
    // from whatever container the caller later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to that parent
    // without attaching; attaching happens just below, and only when asked.
    View root = inflater.inflate(R.layout.signup_activity, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // Bind then runs on root, not on parent, so lookups stay inside the new tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupActivityBinding bind(@NonNull View rootView) {
    // Each step assigns the id before searching, which lets the exception after the block name the
    // view that was absent.
    int id;
    // Breaking out of this labelled block skips the return and falls to the throw below; the block
    // cannot finish normally because it ends in a return.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns its result typed by the receiving variable, so a view with this
      // id of an incompatible class raises ClassCastException here rather than being reported as
      // missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btSignupConfirm;
      CustomButton btSignupConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btSignupConfirm == null) {
        break missingId;
      }

      id = R.id.cbSignupConfirm;
      AppCompatCheckBox cbSignupConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbSignupConfirm == null) {
        break missingId;
      }

      id = R.id.cbSignupMarketing;
      AppCompatCheckBox cbSignupMarketing = ViewBindings.findChildViewById(rootView, id);
      if (cbSignupMarketing == null) {
        break missingId;
      }

      id = R.id.edtCountry;
      CustomEditText edtCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtCountry == null) {
        break missingId;
      }

      id = R.id.etPririniaHandle;
      CustomClearableEditText etPririniaHandle = ViewBindings.findChildViewById(rootView, id);
      if (etPririniaHandle == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      CustomClearableEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etEmail;
      // Only the first missing view in lookup order is reported: with both etEmail and etPassword
      // absent, the break here leaves id as R.id.etEmail, and etPassword is never searched.
      CustomClearableEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      CustomEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastname;
      CustomEditText etLastname = ViewBindings.findChildViewById(rootView, id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      CustomEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etPassword;
      CustomClearableEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etSignupDob;
      CustomEditText etSignupDob = ViewBindings.findChildViewById(rootView, id);
      if (etSignupDob == null) {
        break missingId;
      }

      id = R.id.ivHelpGender;
      AppCompatImageView ivHelpGender = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpGender == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      CustomImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; the typed binding
      // comes from ToolbarBinding.bind on the next statement.
      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // An exception thrown inside ToolbarBinding.bind is not caught, so it leaves this method in
      // place of the missing-id message below.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.llTimeZone;
      LinearLayout llTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (llTimeZone == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is the value, and a root that is not a
      // LinearLayout fails this cast with ClassCastException before the later lookups run.
      LinearLayout parent = (LinearLayout) rootView;

      // The search goes through each child of rootView and its descendants, so radio buttons
      // nested inside their groups are still found directly by id.
      id = R.id.rbSignupFemale;
      CustomRadioButton rbSignupFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbSignupFemale == null) {
        break missingId;
      }

      id = R.id.rbSignupMale;
      CustomRadioButton rbSignupMale = ViewBindings.findChildViewById(rootView, id);
      if (rbSignupMale == null) {
        break missingId;
      }

      id = R.id.rbSignupOther;
      CustomRadioButton rbSignupOther = ViewBindings.findChildViewById(rootView, id);
      if (rbSignupOther == null) {
        break missingId;
      }

      id = R.id.rbSignupOtherGender;
      CustomRadioButton rbSignupOtherGender = ViewBindings.findChildViewById(rootView, id);
      if (rbSignupOtherGender == null) {
        break missingId;
      }

      id = R.id.rbSignupPatient;
      CustomRadioButton rbSignupPatient = ViewBindings.findChildViewById(rootView, id);
      if (rbSignupPatient == null) {
        break missingId;
      }

      id = R.id.rgSignupAs;
      RadioGroup rgSignupAs = ViewBindings.findChildViewById(rootView, id);
      if (rgSignupAs == null) {
        break missingId;
      }

      id = R.id.rgSignupGender;
      RadioGroup rgSignupGender = ViewBindings.findChildViewById(rootView, id);
      if (rgSignupGender == null) {
        break missingId;
      }

      id = R.id.spCountryCode;
      CustomEditText spCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spCountryCode == null) {
        break missingId;
      }

      id = R.id.spnTimeZone;
      AppCompatSpinner spnTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (spnTimeZone == null) {
        break missingId;
      }

      id = R.id.svSingup;
      NestedScrollView svSingup = ViewBindings.findChildViewById(rootView, id);
      if (svSingup == null) {
        break missingId;
      }

      id = R.id.tvSignup;
      CustomTextView tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }

      id = R.id.tvSignupAs;
      CustomTextView tvSignupAs = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupAs == null) {
        break missingId;
      }

      // Last lookup; passing it means every required view exists and no looked-up argument to the
      // constructor is null.
      id = R.id.tvSignupGender;
      CustomTextView tvSignupGender = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupGender == null) {
        break missingId;
      }

      // The root is cast again here for rootView, and was already cast once above for parent, so
      // both fields end up holding the same object.
      return new SignupActivityBinding((LinearLayout) rootView, appBarLayout, btSignupConfirm,
          cbSignupConfirm, cbSignupMarketing, edtCountry, etPririniaHandle, etConfirmPassword, etEmail,
          etFirstName, etLastname, etMobileNumber, etPassword, etSignupDob, ivHelpGender, ivPhoto,
          binding_layoutToolbar, llTimeZone, parent, rbSignupFemale, rbSignupMale, rbSignupOther,
          rbSignupOtherGender, rbSignupPatient, rgSignupAs, rgSignupGender, spCountryCode,
          spnTimeZone, svSingup, tvSignup, tvSignupAs, tvSignupGender);
    }
    // This is reached only by a break. getResourceName gives a qualified name such as
    // "com.pririnia:id/etEmail". The failure surfaces as NullPointerException, so a catch for that
    // type is what intercepts a layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
