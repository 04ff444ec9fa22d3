/*
 * Holds typed references to the views of the quick_referral_activity layout, so callers can reach
 * each view without searching for it themselves. A caller either inflates the layout through one
 * of the two inflate methods, both of which end in bind, or passes a root it has already inflated
 * straight to bind. bind looks up every required child by resource ID in a fixed order and binds
 * the two included sub-layouts through their own binding classes. Only after all of that does it
 * call the private constructor, so a built instance never holds a null field. If a required view
 * is absent, no instance is made and a NullPointerException names the first missing ID.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.composeview.ComposeChipsView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * assigned exactly once. Each instance holds strong references to its views, so keeping a binding
 * alive also keeps the whole inflated tree alive.
 */
public final class QuickReferralActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. It is the same object as
   * rlCreateConversionMain, because bind passes the cast root for both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Every field below, like this one, is required: if its ID is removed from the layout, bind
   * throws instead of leaving the field null. Code that reads these fields therefore needs no null
   * checks.
   */
  @NonNull
  public final CustomButton btnSend;

  @NonNull
  public final AppCompatCheckBox cbPatientThread;

  /**
   * Looked up like any plain view. If the layout puts a view of another class at this ID, bind
   * fails with a ClassCastException at the assignment, not with the missing-view error.
   */
  @NonNull
  public final ComposeChipsView chipViewProviderPririniaName;

  @NonNull
  public final ComposeChipsView chipViewReferrPririniaName;

  /**
   * First of a long run of CustomEditText fields. Many of them sit side by side with the same
   * type, which matters for the constructor's argument order.
   */
  @NonNull
  public final CustomEditText edPatientDob;

  @NonNull
  public final CustomEditText edPatientEmail;

  @NonNull
  public final CustomEditText edPatientFirstName;

  @NonNull
  public final CustomEditText edPatientHomePhone;

  @NonNull
  public final CustomEditText edPatientLastName;

  @NonNull
  public final CustomEditText edPatientMiddleInitiate;

  @NonNull
  public final CustomEditText edPatientPhone;

  @NonNull
  public final CustomEditText edtBusinessName;

  @NonNull
  public final CustomEditText edtMessage;

  @NonNull
  public final CustomEditText edtPatientCountryCode;

  @NonNull
  public final CustomEditText edtPatientHomeCountryCode;

  @NonNull
  public final CustomEditText edtProviderFirstName;

  @NonNull
  public final CustomEditText edtProviderLastName;

  @NonNull
  public final CustomEditText edtProvidersCountryCode;

  @NonNull
  public final CustomEditText edtProvidersPhoneNumber;

  @NonNull
  public final CustomEditText edtReferreingBusinessName;

  @NonNull
  public final CustomEditText edtReferreingCountryCode;

  @NonNull
  public final CustomEditText edtReferreingFirstName;

  @NonNull
  public final CustomEditText edtReferreingLastName;

  @NonNull
  public final CustomEditText edtReferreingPhoneNumber;

  /**
   * Wraps the included toolbar layout rather than holding a bare view. Its inner views are reached
   * through this nested binding, which bind builds from the view found at R.id.header.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final AppCompatImageView ivAddAttachment;

  @NonNull
  public final AppCompatImageView ivMessageAttachment;

  @NonNull
  public final AppCompatImageView ivRemoveAttachment;

  /**
   * Also a nested binding: bind builds it from the included view found at R.id.layoutPatientInfo.
   * Inner views of that layout are reached through this field, not through fields of this class.
   */
  @NonNull
  public final ViewPatientInfoBinding layoutPatientInfo;

  @NonNull
  public final LinearLayout llCreateConversion;

  @NonNull
  public final LinearLayout llHumanRxInfo;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPatientAzovaname;

  @NonNull
  public final LinearLayout llPatientInfo;

  @NonNull
  public final LinearLayout llPatientInfo2;

  @NonNull
  public final LinearLayout llPersonIs;

  @NonNull
  public final LinearLayout llProviderInfo;

  @NonNull
  public final LinearLayout llProviderReferringInfo;

  @NonNull
  public final LinearLayout llReferrProviderPririniaName;

  @NonNull
  public final LinearLayout llReferringProvider;

  @NonNull
  public final LinearLayout llReferringProviderMob;

  @NonNull
  public final LinearLayout llStaffPrivilegeProvider;

  /**
   * Nothing in this class changes its visibility or progress, so its starting state is whatever
   * the layout file declares.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup rgDesignation;

  /**
   * Not found by ID. bind fills it with the root view itself, so it is always identical to
   * getRoot() and can never trigger the missing-view error.
   */
  @NonNull
  public final RelativeLayout rlCreateConversionMain;

  /**
   * Nothing in this class sets an adapter or a layout manager on it. Code using the binding must
   * attach both before any items appear.
   */
  @NonNull
  public final RecyclerView rvAttachment;

  @NonNull
  public final NestedScrollView scMain;

  /**
   * No adapter is set here, so its entries come only from the layout file or from code that uses
   * this binding.
   */
  @NonNull
  public final Spinner spnGender;

  @NonNull
  public final CustomTextView tvPatientCellPhone;

  @NonNull
  public final CustomTextView tvPatientEmail;

  @NonNull
  public final CustomTextView tvTagPatientFName;

  @NonNull
  public final CustomTextView tvTagPatientLName;

  @NonNull
  public final CustomTextView tvTagProviderFName;

  @NonNull
  public final CustomTextView tvTagProviderLName;

  @NonNull
  public final CustomTextView tvTagReferreingFName;

  @NonNull
  public final CustomTextView tvTagReferreingLName;

  @NonNull
  public final CustomTextView txtPatientInfoTitle;

  @NonNull
  public final CustomTextView txtRefferAzovaname;

  @NonNull
  public final CustomTextView txtSelectBehalfOf;

  private QuickReferralActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnSend,
      @NonNull AppCompatCheckBox cbPatientThread, @NonNull ComposeChipsView chipViewProviderPririniaName,
      @NonNull ComposeChipsView chipViewReferrPririniaName, @NonNull CustomEditText edPatientDob,
      @NonNull CustomEditText edPatientEmail, @NonNull CustomEditText edPatientFirstName,
      @NonNull CustomEditText edPatientHomePhone, @NonNull CustomEditText edPatientLastName,
      @NonNull CustomEditText edPatientMiddleInitiate, @NonNull CustomEditText edPatientPhone,
      @NonNull CustomEditText edtBusinessName, @NonNull CustomEditText edtMessage,
      @NonNull CustomEditText edtPatientCountryCode,
      @NonNull CustomEditText edtPatientHomeCountryCode,
      @NonNull CustomEditText edtProviderFirstName, @NonNull CustomEditText edtProviderLastName,
      @NonNull CustomEditText edtProvidersCountryCode,
      @NonNull CustomEditText edtProvidersPhoneNumber,
      @NonNull CustomEditText edtReferreingBusinessName,
      @NonNull CustomEditText edtReferreingCountryCode,
      @NonNull CustomEditText edtReferreingFirstName,
      @NonNull CustomEditText edtReferreingLastName,
      @NonNull CustomEditText edtReferreingPhoneNumber, @NonNull ToolbarBinding header,
      @NonNull AppCompatImageView ivAddAttachment, @NonNull AppCompatImageView ivMessageAttachment,
      @NonNull AppCompatImageView ivRemoveAttachment,
      @NonNull ViewPatientInfoBinding layoutPatientInfo, @NonNull LinearLayout llCreateConversion,
      @NonNull LinearLayout llHumanRxInfo, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llPatientAzovaname, @NonNull LinearLayout llPatientInfo,
      @NonNull LinearLayout llPatientInfo2, @NonNull LinearLayout llPersonIs,
      @NonNull LinearLayout llProviderInfo, @NonNull LinearLayout llProviderReferringInfo,
      @NonNull LinearLayout llReferrProviderPririniaName, @NonNull LinearLayout llReferringProvider,
      @NonNull LinearLayout llReferringProviderMob,
      @NonNull LinearLayout llStaffPrivilegeProvider, @NonNull ProgressBar progressBar,
      @NonNull RadioGroup rgDesignation, @NonNull RelativeLayout rlCreateConversionMain,
      @NonNull RecyclerView rvAttachment, @NonNull NestedScrollView scMain,
      @NonNull Spinner spnGender, @NonNull CustomTextView tvPatientCellPhone,
      @NonNull CustomTextView tvPatientEmail, @NonNull CustomTextView tvTagPatientFName,
      @NonNull CustomTextView tvTagPatientLName, @NonNull CustomTextView tvTagProviderFName,
      @NonNull CustomTextView tvTagProviderLName, @NonNull CustomTextView tvTagReferreingFName,
      @NonNull CustomTextView tvTagReferreingLName, @NonNull CustomTextView txtPatientInfoTitle,
      @NonNull CustomTextView txtRefferAzovaname, @NonNull CustomTextView txtSelectBehalfOf) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSend = btnSend;
    this.cbPatientThread = cbPatientThread;
    this.chipViewProviderPririniaName = chipViewProviderPririniaName;
    this.chipViewReferrPririniaName = chipViewReferrPririniaName;
    this.edPatientDob = edPatientDob;
    this.edPatientEmail = edPatientEmail;
    this.edPatientFirstName = edPatientFirstName;
    this.edPatientHomePhone = edPatientHomePhone;
    this.edPatientLastName = edPatientLastName;
    this.edPatientMiddleInitiate = edPatientMiddleInitiate;
    this.edPatientPhone = edPatientPhone;
    this.edtBusinessName = edtBusinessName;
    this.edtMessage = edtMessage;
    this.edtPatientCountryCode = edtPatientCountryCode;
    this.edtPatientHomeCountryCode = edtPatientHomeCountryCode;
    this.edtProviderFirstName = edtProviderFirstName;
    this.edtProviderLastName = edtProviderLastName;
    this.edtProvidersCountryCode = edtProvidersCountryCode;
    this.edtProvidersPhoneNumber = edtProvidersPhoneNumber;
    this.edtReferreingBusinessName = edtReferreingBusinessName;
    this.edtReferreingCountryCode = edtReferreingCountryCode;
    this.edtReferreingFirstName = edtReferreingFirstName;
    this.edtReferreingLastName = edtReferreingLastName;
    this.edtReferreingPhoneNumber = edtReferreingPhoneNumber;
    this.header = header;
    this.ivAddAttachment = ivAddAttachment;
    this.ivMessageAttachment = ivMessageAttachment;
    this.ivRemoveAttachment = ivRemoveAttachment;
    this.layoutPatientInfo = layoutPatientInfo;
    this.llCreateConversion = llCreateConversion;
    this.llHumanRxInfo = llHumanRxInfo;
    this.llMain = llMain;
    this.llPatientAzovaname = llPatientAzovaname;
    this.llPatientInfo = llPatientInfo;
    this.llPatientInfo2 = llPatientInfo2;
    this.llPersonIs = llPersonIs;
    this.llProviderInfo = llProviderInfo;
    this.llProviderReferringInfo = llProviderReferringInfo;
    this.llReferrProviderPririniaName = llReferrProviderPririniaName;
    this.llReferringProvider = llReferringProvider;
    this.llReferringProviderMob = llReferringProviderMob;
    this.llStaffPrivilegeProvider = llStaffPrivilegeProvider;
    this.progressBar = progressBar;
    this.rgDesignation = rgDesignation;
    this.rlCreateConversionMain = rlCreateConversionMain;
    this.rvAttachment = rvAttachment;
    this.scMain = scMain;
    this.spnGender = spnGender;
    this.tvPatientCellPhone = tvPatientCellPhone;
    this.tvPatientEmail = tvPatientEmail;
    this.tvTagPatientFName = tvTagPatientFName;
    this.tvTagPatientLName = tvTagPatientLName;
    this.tvTagProviderFName = tvTagProviderFName;
    this.tvTagProviderLName = tvTagProviderLName;
    this.tvTagReferreingFName = tvTagReferreingFName;
    this.tvTagReferreingLName = tvTagReferreingLName;
    this.txtPatientInfoTitle = txtPatientInfoTitle;
    this.txtRefferAzovaname = txtRefferAzovaname;
    this.txtSelectBehalfOf = txtSelectBehalfOf;
  }

  /**
   * Meets the ViewBinding contract with the return type narrowed to RelativeLayout. The narrowing
   * holds because bind has already cast the root to RelativeLayout before building.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes are therefore not resolved against any
   * container, and the root stays detached. The caller must attach getRoot() itself, for example
   * by passing it to an activity's setContentView.
   */
  @NonNull
  public static QuickReferralActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and adds the root itself afterwards. This way the binding is
   * built from the inflated layout root, never from the parent that LayoutInflater.inflate returns
   * when it attaches. If attachToParent is true, parent must be non-null, or the addView call
   * throws.
   */
  @NonNull
  public static QuickReferralActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with attachment off, lets the root's layout_ attributes become
    // LayoutParams of the parent's type. Without that, the size rules from the layout file would
    // be lost.
    View root = inflater.inflate(R.layout.quick_referral_activity, parent, false);
    if (attachToParent) {
      // addView keeps the LayoutParams already set during inflation, so the attached root keeps
      // the width and height declared in the layout file.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating, so it also works on a tree inflated elsewhere. Calling it twice on the same
   * tree gives two bindings that share the same view objects. The root must be a RelativeLayout;
   * otherwise the rlCreateConversionMain step throws a ClassCastException partway through the
   * lookups.
   */
  @NonNull
  public static QuickReferralActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of this block to the error below.
    int id;
    // This labeled block lets each failed check skip the constructor call with a single break,
    // leaving id set to the ID that failed. The success path returns from inside the block, so the
    // code after it runs only on failure.
    missingId: {
      // id is set before each lookup, never after, so at any break it names exactly the view just
      // searched for. Example: if btnSend is absent, id is R.id.btnSend when the break fires, and
      // the message names btnSend, not appBarLayout.
      id = R.id.appBarLayout;
      // The returned type is inferred from the declared type of the local variable. A view of
      // another class at this ID therefore throws a ClassCastException right here instead of
      // yielding null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups run in ASCII order of field name, not in on-screen order. When several views are
      // missing, only the first in this order is reported; once that one is fixed, the next
      // missing view surfaces on the following run.
      id = R.id.btnSend;
      CustomButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cbPatientThread;
      AppCompatCheckBox cbPatientThread = ViewBindings.findChildViewById(rootView, id);
      if (cbPatientThread == null) {
        break missingId;
      }

      id = R.id.chipViewProviderPririniaName;
      ComposeChipsView chipViewProviderPririniaName = ViewBindings.findChildViewById(rootView, id);
      if (chipViewProviderPririniaName == null) {
        break missingId;
      }

      id = R.id.chipViewReferrPririniaName;
      ComposeChipsView chipViewReferrPririniaName = ViewBindings.findChildViewById(rootView, id);
      if (chipViewReferrPririniaName == null) {
        break missingId;
      }

      id = R.id.edPatientDob;
      CustomEditText edPatientDob = ViewBindings.findChildViewById(rootView, id);
      if (edPatientDob == null) {
        break missingId;
      }

      id = R.id.edPatientEmail;
      CustomEditText edPatientEmail = ViewBindings.findChildViewById(rootView, id);
      if (edPatientEmail == null) {
        break missingId;
      }

      id = R.id.edPatientFirstName;
      CustomEditText edPatientFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edPatientFirstName == null) {
        break missingId;
      }

      id = R.id.edPatientHomePhone;
      CustomEditText edPatientHomePhone = ViewBindings.findChildViewById(rootView, id);
      if (edPatientHomePhone == null) {
        break missingId;
      }

      id = R.id.edPatientLastName;
      CustomEditText edPatientLastName = ViewBindings.findChildViewById(rootView, id);
      if (edPatientLastName == null) {
        break missingId;
      }

      id = R.id.edPatientMiddleInitiate;
      CustomEditText edPatientMiddleInitiate = ViewBindings.findChildViewById(rootView, id);
      if (edPatientMiddleInitiate == null) {
        break missingId;
      }

      id = R.id.edPatientPhone;
      CustomEditText edPatientPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPatientPhone == null) {
        break missingId;
      }

      id = R.id.edtBusinessName;
      CustomEditText edtBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (edtBusinessName == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      CustomEditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.edtPatientCountryCode;
      CustomEditText edtPatientCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPatientCountryCode == null) {
        break missingId;
      }

      id = R.id.edtPatientHomeCountryCode;
      CustomEditText edtPatientHomeCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPatientHomeCountryCode == null) {
        break missingId;
      }

      id = R.id.edtProviderFirstName;
      CustomEditText edtProviderFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtProviderFirstName == null) {
        break missingId;
      }

      id = R.id.edtProviderLastName;
      CustomEditText edtProviderLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtProviderLastName == null) {
        break missingId;
      }

      id = R.id.edtProvidersCountryCode;
      CustomEditText edtProvidersCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (edtProvidersCountryCode == null) {
        break missingId;
      }

      id = R.id.edtProvidersPhoneNumber;
      CustomEditText edtProvidersPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtProvidersPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edtReferreingBusinessName;
      CustomEditText edtReferreingBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (edtReferreingBusinessName == null) {
        break missingId;
      }

      id = R.id.edtReferreingCountryCode;
      CustomEditText edtReferreingCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (edtReferreingCountryCode == null) {
        break missingId;
      }

      id = R.id.edtReferreingFirstName;
      CustomEditText edtReferreingFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtReferreingFirstName == null) {
        break missingId;
      }

      id = R.id.edtReferreingLastName;
      CustomEditText edtReferreingLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtReferreingLastName == null) {
        break missingId;
      }

      id = R.id.edtReferreingPhoneNumber;
      CustomEditText edtReferreingPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtReferreingPhoneNumber == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View, because only the root of the included layout is needed to build
      // the nested binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside ToolbarBinding.bind leaves this
      // method at once. In that case none of the later lookups run.
      ToolbarBinding headerBinding = ToolbarBinding.bind(header);

      id = R.id.ivAddAttachment;
      AppCompatImageView ivAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAttachment == null) {
        break missingId;
      }

      id = R.id.ivMessageAttachment;
      AppCompatImageView ivMessageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAttachment == null) {
        break missingId;
      }

      id = R.id.ivRemoveAttachment;
      AppCompatImageView ivRemoveAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAttachment == null) {
        break missingId;
      }

      id = R.id.layoutPatientInfo;
      // The same pattern as the header: the bare included view is found first, so a missing
      // include still reaches the break with id set to R.id.layoutPatientInfo.
      View layoutPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPatientInfo == null) {
        break missingId;
      }
      // Any exception from ViewPatientInfoBinding.bind also goes straight out of this method,
      // ahead of the remaining lookups.
      ViewPatientInfoBinding layoutPatientInfoBinding = ViewPatientInfoBinding.bind(layoutPatientInfo);

      id = R.id.llCreateConversion;
      LinearLayout llCreateConversion = ViewBindings.findChildViewById(rootView, id);
      if (llCreateConversion == null) {
        break missingId;
      }

      id = R.id.llHumanRxInfo;
      LinearLayout llHumanRxInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHumanRxInfo == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llPatientAzovaname;
      LinearLayout llPatientAzovaname = ViewBindings.findChildViewById(rootView, id);
      if (llPatientAzovaname == null) {
        break missingId;
      }

      id = R.id.llPatientInfo;
      LinearLayout llPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPatientInfo == null) {
        break missingId;
      }

      // The resource ID keeps its underscore, llPatientInfo_2, while the local and the field drop
      // it. Renaming either side means updating the other by hand.
      id = R.id.llPatientInfo_2;
      LinearLayout llPatientInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (llPatientInfo2 == null) {
        break missingId;
      }

      id = R.id.llPersonIs;
      LinearLayout llPersonIs = ViewBindings.findChildViewById(rootView, id);
      if (llPersonIs == null) {
        break missingId;
      }

      id = R.id.llProviderInfo;
      LinearLayout llProviderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProviderInfo == null) {
        break missingId;
      }

      id = R.id.llProviderReferringInfo;
      LinearLayout llProviderReferringInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProviderReferringInfo == null) {
        break missingId;
      }

      id = R.id.llReferrProviderPririniaName;
      LinearLayout llReferrProviderPririniaName = ViewBindings.findChildViewById(rootView, id);
      if (llReferrProviderPririniaName == null) {
        break missingId;
      }

      id = R.id.llReferringProvider;
      LinearLayout llReferringProvider = ViewBindings.findChildViewById(rootView, id);
      if (llReferringProvider == null) {
        break missingId;
      }

      id = R.id.llReferringProviderMob;
      LinearLayout llReferringProviderMob = ViewBindings.findChildViewById(rootView, id);
      if (llReferringProviderMob == null) {
        break missingId;
      }

      id = R.id.llStaffPrivilegeProvider;
      LinearLayout llStaffPrivilegeProvider = ViewBindings.findChildViewById(rootView, id);
      if (llStaffPrivilegeProvider == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rgDesignation;
      RadioGroup rgDesignation = ViewBindings.findChildViewById(rootView, id);
      if (rgDesignation == null) {
        break missingId;
      }

      // A cast with no lookup, so the missing-view handling does not cover it. id still holds
      // R.id.rgDesignation at this point. If the root is not a RelativeLayout, the
      // ClassCastException thrown here carries no resource name, and the later lookups never run.
      RelativeLayout rlCreateConversionMain = (RelativeLayout) rootView;

      id = R.id.rvAttachment;
      // Lookups resume after the root cast. A failure from here on again reports its own ID, since
      // id is updated first.
      RecyclerView rvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachment == null) {
        break missingId;
      }

      id = R.id.scMain;
      NestedScrollView scMain = ViewBindings.findChildViewById(rootView, id);
      if (scMain == null) {
        break missingId;
      }

      id = R.id.spnGender;
      Spinner spnGender = ViewBindings.findChildViewById(rootView, id);
      if (spnGender == null) {
        break missingId;
      }

      id = R.id.tvPatientCellPhone;
      CustomTextView tvPatientCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientCellPhone == null) {
        break missingId;
      }

      id = R.id.tvPatientEmail;
      CustomTextView tvPatientEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientEmail == null) {
        break missingId;
      }

      id = R.id.tvTagPatientFName;
      CustomTextView tvTagPatientFName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPatientFName == null) {
        break missingId;
      }

      id = R.id.tvTagPatientLName;
      CustomTextView tvTagPatientLName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPatientLName == null) {
        break missingId;
      }

      id = R.id.tvTagProviderFName;
      CustomTextView tvTagProviderFName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagProviderFName == null) {
        break missingId;
      }

      id = R.id.tvTagProviderLName;
      CustomTextView tvTagProviderLName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagProviderLName == null) {
        break missingId;
      }

      id = R.id.tvTagReferreingFName;
      CustomTextView tvTagReferreingFName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagReferreingFName == null) {
        break missingId;
      }

      id = R.id.tvTagReferreingLName;
      CustomTextView tvTagReferreingLName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagReferreingLName == null) {
        break missingId;
      }

      id = R.id.txtPatientInfoTitle;
      CustomTextView txtPatientInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientInfoTitle == null) {
        break missingId;
      }

      id = R.id.txtRefferAzovaname;
      CustomTextView txtRefferAzovaname = ViewBindings.findChildViewById(rootView, id);
      if (txtRefferAzovaname == null) {
        break missingId;
      }

      id = R.id.txtSelectBehalfOf;
      CustomTextView txtSelectBehalfOf = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectBehalfOf == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for the rootView
      // parameter, so rootView and rlCreateConversionMain end up as the same object.
      return new QuickReferralActivityBinding((RelativeLayout) rootView, appBarLayout, btnSend,
          cbPatientThread, chipViewProviderPririniaName, chipViewReferrPririniaName, edPatientDob,
          edPatientEmail, edPatientFirstName, edPatientHomePhone, edPatientLastName,
          edPatientMiddleInitiate, edPatientPhone, edtBusinessName, edtMessage,
          edtPatientCountryCode, edtPatientHomeCountryCode, edtProviderFirstName,
          edtProviderLastName, edtProvidersCountryCode, edtProvidersPhoneNumber,
          edtReferreingBusinessName, edtReferreingCountryCode, edtReferreingFirstName,
          edtReferreingLastName, edtReferreingPhoneNumber, headerBinding, ivAddAttachment,
          ivMessageAttachment, ivRemoveAttachment, layoutPatientInfoBinding, llCreateConversion,
          llHumanRxInfo, llMain, llPatientAzovaname, llPatientInfo, llPatientInfo2, llPersonIs,
          llProviderInfo, llProviderReferringInfo, llReferrProviderPririniaName, llReferringProvider,
          llReferringProviderMob, llStaffPrivilegeProvider, progressBar, rgDesignation,
          rlCreateConversionMain, rvAttachment, scMain, spnGender, tvPatientCellPhone,
          tvPatientEmail, tvTagPatientFName, tvTagPatientLName, tvTagProviderFName,
          tvTagProviderLName, tvTagReferreingFName, tvTagReferreingLName, txtPatientInfoTitle,
          txtRefferAzovaname, txtSelectBehalfOf);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so the message shows a readable ID such as one ending in id/btnSend instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field is ever returned: callers either get a
    // complete binding or an exception naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
