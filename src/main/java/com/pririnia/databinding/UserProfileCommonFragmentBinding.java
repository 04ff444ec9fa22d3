/*
 * Holds typed references to the views of the user profile layout, including a nested binding for
 * an included frame layout. inflate creates the layout from R.layout.user_profile_common_fragment,
 * optionally attaches it to a parent, and passes the root to bind. bind finds each required child
 * by id in field order. The root of the included layout is found like any other view and then
 * passed to FrameLayoutBinding.bind, so its own views are reached through includeFrameLayout.
 * Either every reference is set, or bind throws with the name of the first id it did not find.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class UserProfileCommonFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the supplied view to RelativeLayout,
   * so only layouts whose top view is a RelativeLayout can be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbMoreUserProfile;

  @NonNull
  public final FrameLayout flUserImage;

  /**
   * A binding rather than a view. bind builds it from the view found under
   * R.id.includeFrameLayout, and the views inside that included layout are reached through this
   * object instead of through fields of this class.
   */
  @NonNull
  public final FrameLayoutBinding includeFrameLayout;

  @NonNull
  public final CustomImageView ivABMoreMessage;

  @NonNull
  public final CustomImageView ivNextArrowHint;

  @NonNull
  public final CustomImageView ivPhoneCall;

  @NonNull
  public final CustomImageView ivProfilePic;

  @NonNull
  public final CustomImageView ivUserType;

  @NonNull
  public final CustomImageView ivVideoCall;

  @NonNull
  public final LinearLayout llABMoreActions;

  @NonNull
  public final RelativeLayout llAppointments;

  @NonNull
  public final LinearLayout llChildUserDetails;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final RelativeLayout rlAppointment;

  @NonNull
  public final RelativeLayout rlMainInsuranceInfo;

  @NonNull
  public final RelativeLayout rlMainUserInfo;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final RecyclerView rvChildUserDetails;

  @NonNull
  public final RecyclerView rvUserDetails;

  @NonNull
  public final CustomTextView tvApptDetl;

  @NonNull
  public final CustomTextView tvApptSeeAll;

  @NonNull
  public final CustomTextView tvApptTitle;

  @NonNull
  public final CustomTextView tvChildHeader;

  @NonNull
  public final CustomTextView tvProfilePic;

  @NonNull
  public final CustomTextView tvUserName;

  @NonNull
  public final CustomTextView tvUserType;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check; the
   * body just stores each argument in the field of the same name.
   */
  private UserProfileCommonFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbMoreUserProfile, @NonNull FrameLayout flUserImage,
      @NonNull FrameLayoutBinding includeFrameLayout, @NonNull CustomImageView ivABMoreMessage,
      @NonNull CustomImageView ivNextArrowHint, @NonNull CustomImageView ivPhoneCall,
      @NonNull CustomImageView ivProfilePic, @NonNull CustomImageView ivUserType,
      @NonNull CustomImageView ivVideoCall, @NonNull LinearLayout llABMoreActions,
      @NonNull RelativeLayout llAppointments, @NonNull LinearLayout llChildUserDetails,
      @NonNull LinearLayout llUserName, @NonNull RelativeLayout rlAppointment,
      @NonNull RelativeLayout rlMainInsuranceInfo, @NonNull RelativeLayout rlMainUserInfo,
      @NonNull RelativeLayout rlUserInfo, @NonNull RecyclerView rvChildUserDetails,
      @NonNull RecyclerView rvUserDetails, @NonNull CustomTextView tvApptDetl,
      @NonNull CustomTextView tvApptSeeAll, @NonNull CustomTextView tvApptTitle,
      @NonNull CustomTextView tvChildHeader, @NonNull CustomTextView tvProfilePic,
      @NonNull CustomTextView tvUserName, @NonNull CustomTextView tvUserType) {
    this.rootView = rootView;
    this.cbMoreUserProfile = cbMoreUserProfile;
    this.flUserImage = flUserImage;
    this.includeFrameLayout = includeFrameLayout;
    this.ivABMoreMessage = ivABMoreMessage;
    this.ivNextArrowHint = ivNextArrowHint;
    this.ivPhoneCall = ivPhoneCall;
    this.ivProfilePic = ivProfilePic;
    this.ivUserType = ivUserType;
    this.ivVideoCall = ivVideoCall;
    this.llABMoreActions = llABMoreActions;
    this.llAppointments = llAppointments;
    this.llChildUserDetails = llChildUserDetails;
    this.llUserName = llUserName;
    this.rlAppointment = rlAppointment;
    this.rlMainInsuranceInfo = rlMainInsuranceInfo;
    this.rlMainUserInfo = rlMainUserInfo;
    this.rlUserInfo = rlUserInfo;
    this.rvChildUserDetails = rvChildUserDetails;
    this.rvUserDetails = rvUserDetails;
    this.tvApptDetl = tvApptDetl;
    this.tvApptSeeAll = tvApptSeeAll;
    this.tvApptTitle = tvApptTitle;
    this.tvChildHeader = tvChildHeader;
    this.tvProfilePic = tvProfilePic;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind. This is what a fragment or activity places on screen, or
    // what the caller attaches when inflate did not attach it.
    return rootView;
  }

  @NonNull
  public static UserProfileCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Passing false
    // makes inflate return the layout's own root instead of the parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.user_profile_common_fragment, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly. The root is added before the binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileCommonFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the id being searched.
    // Example: if cbMoreUserProfile and flUserImage are found but includeFrameLayout is not, id
    // holds R.id.includeFrameLayout when control reaches the code after the block, and the
    // exception names that id.
    missingId: {
      id = R.id.cbMoreUserProfile;
      CheckBox cbMoreUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (cbMoreUserProfile == null) {
        break missingId;
      }

      id = R.id.flUserImage;
      FrameLayout flUserImage = ViewBindings.findChildViewById(rootView, id);
      if (flUserImage == null) {
        break missingId;
      }

      id = R.id.includeFrameLayout;
      // Looked up as a plain View because only its presence matters here; typed access to its
      // contents comes from the binding made just after.
      View includeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeFrameLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so FrameLayoutBinding.bind always receives a view.
      // Lookups made inside that call do not change the local id used for the message below.
      FrameLayoutBinding binding_includeFrameLayout = FrameLayoutBinding.bind(includeFrameLayout);

      id = R.id.ivABMoreMessage;
      CustomImageView ivABMoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivABMoreMessage == null) {
        break missingId;
      }

      id = R.id.ivNextArrowHint;
      CustomImageView ivNextArrowHint = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrowHint == null) {
        break missingId;
      }

      id = R.id.ivPhoneCall;
      CustomImageView ivPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneCall == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      CustomImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ivUserType;
      CustomImageView ivUserType = ViewBindings.findChildViewById(rootView, id);
      if (ivUserType == null) {
        break missingId;
      }

      id = R.id.ivVideoCall;
      CustomImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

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

      id = R.id.llChildUserDetails;
      LinearLayout llChildUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (llChildUserDetails == null) {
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

      id = R.id.rlMainInsuranceInfo;
      RelativeLayout rlMainInsuranceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlMainInsuranceInfo == null) {
        break missingId;
      }

      id = R.id.rlMainUserInfo;
      RelativeLayout rlMainUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlMainUserInfo == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.rvChildUserDetails;
      RecyclerView rvChildUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvChildUserDetails == null) {
        break missingId;
      }

      id = R.id.rvUserDetails;
      RecyclerView rvUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvUserDetails == null) {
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

      id = R.id.tvChildHeader;
      CustomTextView tvChildHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvChildHeader == null) {
        break missingId;
      }

      id = R.id.tvProfilePic;
      CustomTextView tvProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePic == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      CustomTextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to RelativeLayout here, after
      // all the lookups, so a root of another type fails at this point with ClassCastException and
      // not with the missing-view message.
      return new UserProfileCommonFragmentBinding((RelativeLayout) rootView, cbMoreUserProfile,
          flUserImage, binding_includeFrameLayout, ivABMoreMessage, ivNextArrowHint, ivPhoneCall,
          ivProfilePic, ivUserType, ivVideoCall, llABMoreActions, llAppointments,
          llChildUserDetails, llUserName, rlAppointment, rlMainInsuranceInfo, rlMainUserInfo,
          rlUserInfo, rvChildUserDetails, rvUserDetails, tvApptDetl, tvApptSeeAll, tvApptTitle,
          tvChildHeader, tvProfilePic, tvUserName, tvUserType);
    }
    // Turns the numeric id left by the break into its resource name, so the failure names the view
    // that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; bind never returns a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
