/*
 * Holds a typed reference to each view the video call screen needs from
 * R.layout.fragment_video_call, so callers never look views up by id themselves. Both inflate
 * overloads build the view tree and pass its root to bind. Bind finds each required child by id,
 * wraps four included sub-layouts in their own binding objects, and hands everything to the
 * private constructor. Because bind is the only way to build an instance, it either returns an
 * object whose public fields are all set or throws. The root must be a RelativeLayout, because
 * bind casts it to one.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.slideuplayout.SlidingUpLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * All fields are final and set once in the constructor, so an instance cannot change which views
 * it points to after bind returns.
 */
public final class FragmentVideoCallBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnTakePhotoResult;

  @NonNull
  public final CoordinatorLayout cdlContainer;

  @NonNull
  public final ConstraintLayout clHoldTimer;

  @NonNull
  public final ConstraintLayout clIntro;

  @NonNull
  public final ConstraintLayout clIntroTestResult;

  @NonNull
  public final FloatingActionButton fbLeftCall2;

  @NonNull
  public final FrameLayout fragmentAddPhoto;

  @NonNull
  public final CustomImageView ivActionView;

  @NonNull
  public final CustomImageView ivCloseTestResult;

  @NonNull
  public final CustomImageView ivDrugObserveMin;

  @NonNull
  public final CustomImageView ivDrugObserveMinMax;

  @NonNull
  public final ImageView ivMinimize;

  @NonNull
  public final ImageView ivScreenShare;

  @NonNull
  public final CustomImageView ivStaffIcon;

  @NonNull
  public final CustomImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivSwitchView;

  @NonNull
  public final CustomImageView ivTestResultInfo;

  @NonNull
  public final CustomImageView ivVideoQuality;

  /**
   * Holds a nested binding, not a view: its children were resolved relative to the included layout
   * found under this id, not relative to this root.
   */
  @NonNull
  public final CallingActionViewBinding layoutCallingAction;

  @NonNull
  public final LinearLayout llActionView;

  @NonNull
  public final RelativeLayout rlSwitchView;

  @NonNull
  public final ConstraintLayout rlVideoActionContainer;

  @NonNull
  public final RelativeLayout rlVideoContainer;

  @NonNull
  public final RelativeLayout rlVydioSdk;

  @NonNull
  public final SlidingUpLayout slideUpActionView;

  /**
   * Another nested binding whose root is the included view found under the tokboxLayout id.
   */
  @NonNull
  public final LayoutTokboxViewBinding tokboxLayout;

  @NonNull
  public final CustomTextView tvCallTimer;

  @NonNull
  public final CustomTextView tvHoldTimer;

  @NonNull
  public final CustomButton tvObservationHideShow;

  @NonNull
  public final CustomTextView tvTagHoldTimer;

  /**
   * The desktop and grid video frames are two separate nested bindings, and bind resolves both
   * even though a caller may show only one.
   */
  @NonNull
  public final LayoutTokboxDesktopViewBinding videoFrameDesktopLayout;

  @NonNull
  public final LayoutVideoGridViewBinding videoFrameGridLayout;

  /**
   * The parameters follow the same order as the arguments in bind. Adding a view therefore means
   * adding a field, a parameter, an assignment here and a lookup in bind, all kept in step.
   */
  private FragmentVideoCallBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnTakePhotoResult, @NonNull CoordinatorLayout cdlContainer,
      @NonNull ConstraintLayout clHoldTimer, @NonNull ConstraintLayout clIntro,
      @NonNull ConstraintLayout clIntroTestResult, @NonNull FloatingActionButton fbLeftCall2,
      @NonNull FrameLayout fragmentAddPhoto, @NonNull CustomImageView ivActionView,
      @NonNull CustomImageView ivCloseTestResult, @NonNull CustomImageView ivDrugObserveMin,
      @NonNull CustomImageView ivDrugObserveMinMax, @NonNull ImageView ivMinimize,
      @NonNull ImageView ivScreenShare,
      @NonNull CustomImageView ivStaffIcon, @NonNull CustomImageView ivSwitchCamera,
      @NonNull ImageView ivSwitchView, @NonNull CustomImageView ivTestResultInfo,
      @NonNull CustomImageView ivVideoQuality,
      @NonNull CallingActionViewBinding layoutCallingAction, @NonNull LinearLayout llActionView,
      @NonNull RelativeLayout rlSwitchView, @NonNull ConstraintLayout rlVideoActionContainer,
      @NonNull RelativeLayout rlVideoContainer, @NonNull RelativeLayout rlVydioSdk,
      @NonNull SlidingUpLayout slideUpActionView, @NonNull LayoutTokboxViewBinding tokboxLayout,
      @NonNull CustomTextView tvCallTimer, @NonNull CustomTextView tvHoldTimer,
      @NonNull CustomButton tvObservationHideShow, @NonNull CustomTextView tvTagHoldTimer,
      @NonNull LayoutTokboxDesktopViewBinding videoFrameDesktopLayout,
      @NonNull LayoutVideoGridViewBinding videoFrameGridLayout) {
    // Nothing is checked here, because bind has already broken out on every null lookup before it
    // calls this constructor.
    this.rootView = rootView;
    this.btnTakePhotoResult = btnTakePhotoResult;
    this.cdlContainer = cdlContainer;
    this.clHoldTimer = clHoldTimer;
    this.clIntro = clIntro;
    this.clIntroTestResult = clIntroTestResult;
    this.fbLeftCall2 = fbLeftCall2;
    this.fragmentAddPhoto = fragmentAddPhoto;
    this.ivActionView = ivActionView;
    this.ivCloseTestResult = ivCloseTestResult;
    this.ivDrugObserveMin = ivDrugObserveMin;
    this.ivDrugObserveMinMax = ivDrugObserveMinMax;
    this.ivMinimize = ivMinimize;
    this.ivScreenShare = ivScreenShare;
    this.ivStaffIcon = ivStaffIcon;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivSwitchView = ivSwitchView;
    this.ivTestResultInfo = ivTestResultInfo;
    this.ivVideoQuality = ivVideoQuality;
    this.layoutCallingAction = layoutCallingAction;
    this.llActionView = llActionView;
    this.rlSwitchView = rlSwitchView;
    this.rlVideoActionContainer = rlVideoActionContainer;
    this.rlVideoContainer = rlVideoContainer;
    this.rlVydioSdk = rlVydioSdk;
    this.slideUpActionView = slideUpActionView;
    this.tokboxLayout = tokboxLayout;
    this.tvCallTimer = tvCallTimer;
    this.tvHoldTimer = tvHoldTimer;
    this.tvObservationHideShow = tvObservationHideShow;
    this.tvTagHoldTimer = tvTagHoldTimer;
    this.videoFrameDesktopLayout = videoFrameDesktopLayout;
    this.videoFrameGridLayout = videoFrameGridLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that was passed to bind, already typed as RelativeLayout, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the layout_* attributes on the layout's root get no
    // LayoutParams from a parent. Callers that care about the root's size should use the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that it returns the layout's own root, not the
    // parent. The parent is still used here to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_video_call, parent, false);
    // Attaching is done by hand. A caller that passes true must also pass a non-null parent, or
    // addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflate and bind share one lookup path, so a layout that is missing a view fails the same
    // way whichever entry point is used.
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCallBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that is missing.
    int id;
    // The id is reassigned before each lookup, so at a break it holds the id that failed. Lookups
    // run in a fixed order, so if both cdlContainer and clIntro are missing, the message names
    // cdlContainer.
    missingId: {
      id = R.id.btnTakePhotoResult;
      // findChildViewById returns null when no descendant has the id. Its generic result is cast
      // to the declared type on assignment, so a view with the right id but the wrong class throws
      // ClassCastException here.
      CustomButton btnTakePhotoResult = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhotoResult == null) {
        break missingId;
      }

      id = R.id.cdlContainer;
      CoordinatorLayout cdlContainer = ViewBindings.findChildViewById(rootView, id);
      if (cdlContainer == null) {
        break missingId;
      }

      id = R.id.clHoldTimer;
      ConstraintLayout clHoldTimer = ViewBindings.findChildViewById(rootView, id);
      if (clHoldTimer == null) {
        break missingId;
      }

      id = R.id.clIntro;
      ConstraintLayout clIntro = ViewBindings.findChildViewById(rootView, id);
      if (clIntro == null) {
        break missingId;
      }

      id = R.id.clIntroTestResult;
      ConstraintLayout clIntroTestResult = ViewBindings.findChildViewById(rootView, id);
      if (clIntroTestResult == null) {
        break missingId;
      }

      id = R.id.fbLeftCall2;
      FloatingActionButton fbLeftCall2 = ViewBindings.findChildViewById(rootView, id);
      if (fbLeftCall2 == null) {
        break missingId;
      }

      id = R.id.fragmentAddPhoto;
      FrameLayout fragmentAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddPhoto == null) {
        break missingId;
      }

      id = R.id.ivActionView;
      CustomImageView ivActionView = ViewBindings.findChildViewById(rootView, id);
      if (ivActionView == null) {
        break missingId;
      }

      id = R.id.ivCloseTestResult;
      CustomImageView ivCloseTestResult = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTestResult == null) {
        break missingId;
      }

      id = R.id.ivDrugObserveMin;
      CustomImageView ivDrugObserveMin = ViewBindings.findChildViewById(rootView, id);
      if (ivDrugObserveMin == null) {
        break missingId;
      }

      id = R.id.ivDrugObserveMinMax;
      CustomImageView ivDrugObserveMinMax = ViewBindings.findChildViewById(rootView, id);
      if (ivDrugObserveMinMax == null) {
        break missingId;
      }

      id = R.id.ivMinimize;
      ImageView ivMinimize = ViewBindings.findChildViewById(rootView, id);
      if (ivMinimize == null) {
        break missingId;
      }

      id = R.id.ivScreenShare;
      ImageView ivScreenShare = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenShare == null) {
        break missingId;
      }

      id = R.id.ivStaffIcon;
      CustomImageView ivStaffIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffIcon == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      CustomImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ivSwitchView;
      ImageView ivSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchView == null) {
        break missingId;
      }

      id = R.id.ivTestResultInfo;
      CustomImageView ivTestResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivTestResultInfo == null) {
        break missingId;
      }

      id = R.id.ivVideoQuality;
      CustomImageView ivVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoQuality == null) {
        break missingId;
      }

      id = R.id.layoutCallingAction;
      // An included layout is found as a plain View and then handed to its own binding class to
      // resolve its children.
      View layoutCallingAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallingAction == null) {
        break missingId;
      }
      // The nested bind runs on the included view before the lookups for llActionView and the
      // views after it.
      CallingActionViewBinding binding_layoutCallingAction = CallingActionViewBinding.bind(layoutCallingAction);

      id = R.id.llActionView;
      LinearLayout llActionView = ViewBindings.findChildViewById(rootView, id);
      if (llActionView == null) {
        break missingId;
      }

      id = R.id.rlSwitchView;
      RelativeLayout rlSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchView == null) {
        break missingId;
      }

      id = R.id.rlVideoActionContainer;
      ConstraintLayout rlVideoActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoActionContainer == null) {
        break missingId;
      }

      id = R.id.rlVideoContainer;
      RelativeLayout rlVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoContainer == null) {
        break missingId;
      }

      id = R.id.rlVydioSdk;
      RelativeLayout rlVydioSdk = ViewBindings.findChildViewById(rootView, id);
      if (rlVydioSdk == null) {
        break missingId;
      }

      id = R.id.slideUpActionView;
      SlidingUpLayout slideUpActionView = ViewBindings.findChildViewById(rootView, id);
      if (slideUpActionView == null) {
        break missingId;
      }

      id = R.id.tokboxLayout;
      View tokboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokboxLayout == null) {
        break missingId;
      }
      // Binds the included tokbox layout as soon as its root is found, in the same way as
      // layoutCallingAction.
      LayoutTokboxViewBinding binding_tokboxLayout = LayoutTokboxViewBinding.bind(tokboxLayout);

      id = R.id.tvCallTimer;
      CustomTextView tvCallTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTimer == null) {
        break missingId;
      }

      id = R.id.tvHoldTimer;
      CustomTextView tvHoldTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldTimer == null) {
        break missingId;
      }

      id = R.id.tvObservationHideShow;
      CustomButton tvObservationHideShow = ViewBindings.findChildViewById(rootView, id);
      if (tvObservationHideShow == null) {
        break missingId;
      }

      id = R.id.tvTagHoldTimer;
      CustomTextView tvTagHoldTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTagHoldTimer == null) {
        break missingId;
      }

      id = R.id.videoFrameDesktopLayout;
      View videoFrameDesktopLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameDesktopLayout == null) {
        break missingId;
      }
      // The desktop video frame is wrapped in its own binding before the grid frame is looked up.
      LayoutTokboxDesktopViewBinding binding_videoFrameDesktopLayout = LayoutTokboxDesktopViewBinding.bind(videoFrameDesktopLayout);

      id = R.id.videoFrameGridLayout;
      View videoFrameGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameGridLayout == null) {
        break missingId;
      }
      // This is the last lookup; reaching the next statement means every required view and include
      // was found.
      LayoutVideoGridViewBinding binding_videoFrameGridLayout = LayoutVideoGridViewBinding.bind(videoFrameGridLayout);

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // when every child is present. The arguments must stay in constructor order: swapping two
      // views of the same type, such as tvCallTimer and tvHoldTimer, would still compile but wire
      // the wrong views.
      return new FragmentVideoCallBinding((RelativeLayout) rootView, btnTakePhotoResult,
          cdlContainer, clHoldTimer, clIntro, clIntroTestResult, fbLeftCall2, fragmentAddPhoto,
          ivActionView, ivCloseTestResult, ivDrugObserveMin, ivDrugObserveMinMax, ivMinimize,
          ivScreenShare, ivStaffIcon, ivSwitchCamera, ivSwitchView, ivTestResultInfo,
          ivVideoQuality, binding_layoutCallingAction, llActionView, rlSwitchView,
          rlVideoActionContainer, rlVideoContainer, rlVydioSdk, slideUpActionView,
          binding_tokboxLayout, tvCallTimer, tvHoldTimer, tvObservationHideShow, tvTagHoldTimer,
          binding_videoFrameDesktopLayout, binding_videoFrameGridLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException at bind time instead of as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
