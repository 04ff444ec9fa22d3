/*
 * Binds a layout whose root is a RelativeLayout to 49 typed, public, final view references, so
 * callers read fields instead of searching the view tree. Both inflate overloads build the
 * hierarchy from the layout resource, attach it to a parent if asked, and hand the root to bind.
 * bind is the only path to the private constructor. It looks up each child id in a fixed order,
 * stops at the first one that is absent, and throws with that id's resource name. Only when every
 * lookup succeeds does it cast the root and build the binding, and nothing is cached or shared
 * between instances.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class ItemAbMoreInfoBinding implements ViewBinding {
  /**
   * The root is never looked up by id. It is the view passed to bind, cast to RelativeLayout, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbMoreUserProfile;

  @NonNull
  public final FrameLayout flUserImage;

  @NonNull
  public final CustomImageView imgUserProfile;

  @NonNull
  public final CustomImageView ivABMoreMessage;

  @NonNull
  public final CustomImageView ivABMoreVideo;

  @NonNull
  public final CustomImageView ivUserType;

  @NonNull
  public final CustomTextView lblAddress;

  @NonNull
  public final CustomTextView lblEmail;

  @NonNull
  public final CustomTextView lblGender;

  @NonNull
  public final LinearLayout llABMoreActions;

  /**
   * Declared as a RelativeLayout despite its prefix, and bind checks the declared type, not the
   * name. If the layout used another view class for this id, bind would fail with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llAppointments;

  @NonNull
  public final LinearLayout llDesignation;

  @NonNull
  public final LinearLayout llGroups;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final RelativeLayout rlAppointment;

  @NonNull
  public final RelativeLayout rlBusiness;

  @NonNull
  public final RelativeLayout rlDesignation;

  @NonNull
  public final RelativeLayout rlFax;

  @NonNull
  public final RelativeLayout rlGroups;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlInsuranceDetails;

  @NonNull
  public final RelativeLayout rlPersonalInfo;

  /**
   * Declared as a LinearLayout despite its prefix, so code that uses it must treat it as a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rlPhone;

  @NonNull
  public final RelativeLayout rlStaffType;

  /**
   * bind only finds this view and the other CustomRecyclerView. It sets nothing on either of them,
   * so any adapter or layout manager has to be supplied elsewhere.
   */
  @NonNull
  public final CustomRecyclerView rvABInsuranceDetl;

  @NonNull
  public final CustomRecyclerView rvStaffType;

  /**
   * Looked up as a descendant of the root like every other field, so this ScrollView sits
   * somewhere below the RelativeLayout rather than being the root.
   */
  @NonNull
  public final ScrollView svMoreInfo;

  @NonNull
  public final CustomTextView tvApptDetl;

  @NonNull
  public final CustomTextView tvApptSeeAll;

  @NonNull
  public final CustomTextView tvApptTitle;

  @NonNull
  public final CustomTextView tvBizName;

  @NonNull
  public final CustomTextView tvBizTitle;

  @NonNull
  public final CustomTextView tvDesgTitle;

  @NonNull
  public final CustomTextView tvFaxLabel;

  @NonNull
  public final CustomTextView tvGroupTitle;

  @NonNull
  public final CustomTextView tvInsuranceEmptyMsg;

  @NonNull
  public final CustomTextView tvProfilePic;

  @NonNull
  public final CustomTextView tvReceiverPririniaHandle;

  @NonNull
  public final CustomTextView tvReceiverUserName;

  @NonNull
  public final CustomTextView tvStaffTypeTitle;

  @NonNull
  public final CustomTextView txtAddress;

  @NonNull
  public final CustomTextView txtEmail;

  @NonNull
  public final CustomTextView txtEmergencyCall;

  @NonNull
  public final CustomTextView txtFax;

  @NonNull
  public final CustomTextView txtGender;

  @NonNull
  public final CustomTextView txtInfoTitle;

  @NonNull
  public final CustomTextView txtInsuranceTitle;

  @NonNull
  public final CustomTextView txtPhone;

  /**
   * Declared as plain View, so its lookup accepts any view class the layout uses for this id. It
   * can fail only when the id is absent, never on type.
   */
  @NonNull
  public final View vEmergencyCall;

  /**
   * Receives every view already resolved by bind. The argument order must match the order bind
   * passes them in. Many parameters share a type, for example 22 CustomTextView values, so
   * swapping two of them would still compile but would store views in the wrong fields.
   */
  private ItemAbMoreInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbMoreUserProfile, @NonNull FrameLayout flUserImage,
      @NonNull CustomImageView imgUserProfile, @NonNull CustomImageView ivABMoreMessage,
      @NonNull CustomImageView ivABMoreVideo, @NonNull CustomImageView ivUserType,
      @NonNull CustomTextView lblAddress, @NonNull CustomTextView lblEmail,
      @NonNull CustomTextView lblGender, @NonNull LinearLayout llABMoreActions,
      @NonNull RelativeLayout llAppointments, @NonNull LinearLayout llDesignation,
      @NonNull LinearLayout llGroups, @NonNull LinearLayout llUserName,
      @NonNull RelativeLayout rlAppointment, @NonNull RelativeLayout rlBusiness,
      @NonNull RelativeLayout rlDesignation, @NonNull RelativeLayout rlFax,
      @NonNull RelativeLayout rlGroups, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlInsuranceDetails, @NonNull RelativeLayout rlPersonalInfo,
      @NonNull LinearLayout rlPhone, @NonNull RelativeLayout rlStaffType,
      @NonNull CustomRecyclerView rvABInsuranceDetl, @NonNull CustomRecyclerView rvStaffType,
      @NonNull ScrollView svMoreInfo, @NonNull CustomTextView tvApptDetl,
      @NonNull CustomTextView tvApptSeeAll, @NonNull CustomTextView tvApptTitle,
      @NonNull CustomTextView tvBizName, @NonNull CustomTextView tvBizTitle,
      @NonNull CustomTextView tvDesgTitle, @NonNull CustomTextView tvFaxLabel,
      @NonNull CustomTextView tvGroupTitle, @NonNull CustomTextView tvInsuranceEmptyMsg,
      @NonNull CustomTextView tvProfilePic, @NonNull CustomTextView tvReceiverPririniaHandle,
      @NonNull CustomTextView tvReceiverUserName, @NonNull CustomTextView tvStaffTypeTitle,
      @NonNull CustomTextView txtAddress, @NonNull CustomTextView txtEmail,
      @NonNull CustomTextView txtEmergencyCall, @NonNull CustomTextView txtFax,
      @NonNull CustomTextView txtGender, @NonNull CustomTextView txtInfoTitle,
      @NonNull CustomTextView txtInsuranceTitle, @NonNull CustomTextView txtPhone,
      @NonNull View vEmergencyCall) {
    this.rootView = rootView;
    this.cbMoreUserProfile = cbMoreUserProfile;
    this.flUserImage = flUserImage;
    this.imgUserProfile = imgUserProfile;
    this.ivABMoreMessage = ivABMoreMessage;
    this.ivABMoreVideo = ivABMoreVideo;
    this.ivUserType = ivUserType;
    this.lblAddress = lblAddress;
    this.lblEmail = lblEmail;
    this.lblGender = lblGender;
    this.llABMoreActions = llABMoreActions;
    this.llAppointments = llAppointments;
    this.llDesignation = llDesignation;
    this.llGroups = llGroups;
    this.llUserName = llUserName;
    this.rlAppointment = rlAppointment;
    this.rlBusiness = rlBusiness;
    this.rlDesignation = rlDesignation;
    this.rlFax = rlFax;
    this.rlGroups = rlGroups;
    this.rlHeader = rlHeader;
    this.rlInsuranceDetails = rlInsuranceDetails;
    this.rlPersonalInfo = rlPersonalInfo;
    this.rlPhone = rlPhone;
    this.rlStaffType = rlStaffType;
    this.rvABInsuranceDetl = rvABInsuranceDetl;
    this.rvStaffType = rvStaffType;
    this.svMoreInfo = svMoreInfo;
    this.tvApptDetl = tvApptDetl;
    this.tvApptSeeAll = tvApptSeeAll;
    this.tvApptTitle = tvApptTitle;
    this.tvBizName = tvBizName;
    this.tvBizTitle = tvBizTitle;
    this.tvDesgTitle = tvDesgTitle;
    this.tvFaxLabel = tvFaxLabel;
    this.tvGroupTitle = tvGroupTitle;
    this.tvInsuranceEmptyMsg = tvInsuranceEmptyMsg;
    this.tvProfilePic = tvProfilePic;
    this.tvReceiverPririniaHandle = tvReceiverPririniaHandle;
    this.tvReceiverUserName = tvReceiverUserName;
    this.tvStaffTypeTitle = tvStaffTypeTitle;
    this.txtAddress = txtAddress;
    this.txtEmail = txtEmail;
    this.txtEmergencyCall = txtEmergencyCall;
    this.txtFax = txtFax;
    this.txtGender = txtGender;
    this.txtInfoTitle = txtInfoTitle;
    this.txtInsuranceTitle = txtInsuranceTitle;
    this.txtPhone = txtPhone;
    this.vEmergencyCall = vEmergencyCall;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and false. The root is
    // returned detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, then adds the root by hand below. This
    // keeps parent's layout params on the root while making the inflater return the layout root
    // rather than parent. parent must be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_ab_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached. If a required view is missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemAbMoreInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. This is how the single throw after the block reports
    // which view was missing.
    int id;
    // Each lookup breaks out of this labeled block on null and skips the constructor. The block
    // ends in a return, so reaching the code after it always means some lookup returned null.
    missingId: {
      id = R.id.cbMoreUserProfile;
      // findChildViewById is generic, so the cast to CheckBox happens at this assignment. A view
      // of another class with this id throws ClassCastException here instead of the missing-view
      // exception.
      CheckBox cbMoreUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (cbMoreUserProfile == null) {
        break missingId;
      }

      id = R.id.flUserImage;
      FrameLayout flUserImage = ViewBindings.findChildViewById(rootView, id);
      if (flUserImage == null) {
        break missingId;
      }

      id = R.id.imgUserProfile;
      CustomImageView imgUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.ivABMoreMessage;
      CustomImageView ivABMoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivABMoreMessage == null) {
        break missingId;
      }

      id = R.id.ivABMoreVideo;
      CustomImageView ivABMoreVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivABMoreVideo == null) {
        break missingId;
      }

      id = R.id.ivUserType;
      CustomImageView ivUserType = ViewBindings.findChildViewById(rootView, id);
      if (ivUserType == null) {
        break missingId;
      }

      id = R.id.lblAddress;
      CustomTextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      CustomTextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lblGender;
      CustomTextView lblGender = ViewBindings.findChildViewById(rootView, id);
      if (lblGender == null) {
        break missingId;
      }

      // The lookups run in the same order as the constructor parameters, so a new view needs a
      // lookup, a field and a parameter added in matching positions.
      id = R.id.llABMoreActions;
      LinearLayout llABMoreActions = ViewBindings.findChildViewById(rootView, id);
      if (llABMoreActions == null) {
        break missingId;
      }

      id = R.id.llAppointments;
      RelativeLayout llAppointments = ViewBindings.findChildViewById(rootView, id);
      if (llAppointments == null) {
        break missingId;
      }

      id = R.id.llDesignation;
      LinearLayout llDesignation = ViewBindings.findChildViewById(rootView, id);
      if (llDesignation == null) {
        break missingId;
      }

      id = R.id.llGroups;
      LinearLayout llGroups = ViewBindings.findChildViewById(rootView, id);
      if (llGroups == null) {
        break missingId;
      }

      id = R.id.llUserName;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.rlAppointment;
      RelativeLayout rlAppointment = ViewBindings.findChildViewById(rootView, id);
      if (rlAppointment == null) {
        break missingId;
      }

      id = R.id.rlBusiness;
      RelativeLayout rlBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rlBusiness == null) {
        break missingId;
      }

      id = R.id.rlDesignation;
      RelativeLayout rlDesignation = ViewBindings.findChildViewById(rootView, id);
      if (rlDesignation == null) {
        break missingId;
      }

      // If the layout lacks only rlFax, the first 17 lookups succeed and this 18th one returns
      // null. Control breaks out with id equal to R.id.rlFax, the message ends with that id's
      // resource name, and the 31 views after it are never looked up.
      id = R.id.rlFax;
      RelativeLayout rlFax = ViewBindings.findChildViewById(rootView, id);
      if (rlFax == null) {
        break missingId;
      }

      id = R.id.rlGroups;
      RelativeLayout rlGroups = ViewBindings.findChildViewById(rootView, id);
      if (rlGroups == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlInsuranceDetails;
      RelativeLayout rlInsuranceDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlInsuranceDetails == null) {
        break missingId;
      }

      id = R.id.rlPersonalInfo;
      RelativeLayout rlPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalInfo == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      LinearLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rlStaffType;
      RelativeLayout rlStaffType = ViewBindings.findChildViewById(rootView, id);
      if (rlStaffType == null) {
        break missingId;
      }

      // The two CustomRecyclerView lookups rely on the same assignment-time type check as every
      // other lookup.
      id = R.id.rvABInsuranceDetl;
      CustomRecyclerView rvABInsuranceDetl = ViewBindings.findChildViewById(rootView, id);
      if (rvABInsuranceDetl == null) {
        break missingId;
      }

      id = R.id.rvStaffType;
      CustomRecyclerView rvStaffType = ViewBindings.findChildViewById(rootView, id);
      if (rvStaffType == null) {
        break missingId;
      }

      id = R.id.svMoreInfo;
      ScrollView svMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (svMoreInfo == null) {
        break missingId;
      }

      id = R.id.tvApptDetl;
      CustomTextView tvApptDetl = ViewBindings.findChildViewById(rootView, id);
      if (tvApptDetl == null) {
        break missingId;
      }

      id = R.id.tvApptSeeAll;
      CustomTextView tvApptSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvApptSeeAll == null) {
        break missingId;
      }

      id = R.id.tvApptTitle;
      CustomTextView tvApptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApptTitle == null) {
        break missingId;
      }

      id = R.id.tvBizName;
      CustomTextView tvBizName = ViewBindings.findChildViewById(rootView, id);
      if (tvBizName == null) {
        break missingId;
      }

      id = R.id.tvBizTitle;
      CustomTextView tvBizTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBizTitle == null) {
        break missingId;
      }

      id = R.id.tvDesgTitle;
      CustomTextView tvDesgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDesgTitle == null) {
        break missingId;
      }

      id = R.id.tvFaxLabel;
      CustomTextView tvFaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFaxLabel == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      CustomTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvInsuranceEmptyMsg;
      CustomTextView tvInsuranceEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tvProfilePic;
      CustomTextView tvProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePic == null) {
        break missingId;
      }

      id = R.id.tvReceiverPririniaHandle;
      CustomTextView tvReceiverPririniaHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverPririniaHandle == null) {
        break missingId;
      }

      id = R.id.tvReceiverUserName;
      CustomTextView tvReceiverUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverUserName == null) {
        break missingId;
      }

      id = R.id.tvStaffTypeTitle;
      CustomTextView tvStaffTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffTypeTitle == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      CustomTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      CustomTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtEmergencyCall;
      CustomTextView txtEmergencyCall = ViewBindings.findChildViewById(rootView, id);
      if (txtEmergencyCall == null) {
        break missingId;
      }

      id = R.id.txtFax;
      CustomTextView txtFax = ViewBindings.findChildViewById(rootView, id);
      if (txtFax == null) {
        break missingId;
      }

      id = R.id.txtGender;
      CustomTextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txtInfoTitle;
      CustomTextView txtInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoTitle == null) {
        break missingId;
      }

      id = R.id.txtInsuranceTitle;
      CustomTextView txtInsuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInsuranceTitle == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      CustomTextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.vEmergencyCall;
      // This is the last of the 49 lookups. Control reaches the constructor call only if it is
      // non-null as well.
      View vEmergencyCall = ViewBindings.findChildViewById(rootView, id);
      if (vEmergencyCall == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if rootView is some other class, for example a
      // view from a different layout passed straight to bind. The cast runs only after all 49
      // lookups have succeeded.
      return new ItemAbMoreInfoBinding((RelativeLayout) rootView, cbMoreUserProfile, flUserImage,
          imgUserProfile, ivABMoreMessage, ivABMoreVideo, ivUserType, lblAddress, lblEmail,
          lblGender, llABMoreActions, llAppointments, llDesignation, llGroups, llUserName,
          rlAppointment, rlBusiness, rlDesignation, rlFax, rlGroups, rlHeader, rlInsuranceDetails,
          rlPersonalInfo, rlPhone, rlStaffType, rvABInsuranceDetl, rvStaffType, svMoreInfo,
          tvApptDetl, tvApptSeeAll, tvApptTitle, tvBizName, tvBizTitle, tvDesgTitle, tvFaxLabel,
          tvGroupTitle, tvInsuranceEmptyMsg, tvProfilePic, tvReceiverPririniaHandle,
          tvReceiverUserName, tvStaffTypeTitle, txtAddress, txtEmail, txtEmergencyCall, txtFax,
          txtGender, txtInfoTitle, txtInsuranceTitle, txtPhone, vEmergencyCall);
    }
    // getResourceName maps the stored id to its package:type/name string. It throws
    // Resources.NotFoundException if rootView's resources have no name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first missing view, so a layout and binding that disagree fail as
    // soon as bind runs rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
