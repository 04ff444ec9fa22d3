/*
 * Binds the vexigo_toolbar layout, a LinearLayout root holding a Toolbar with title, subtitle,
 * info and login texts, a save button, close, print and logo images, a membership row and two
 * running-call rows. Callers inflate through either inflate method or pass an existing view to
 * bind. bind looks up each child by id in a fixed order, stops at the first one absent and throws
 * with its resource name. Only after every lookup succeeds does it call the private constructor,
 * so an instance never has a null field. The root is also exposed as llToolBar, taken from the
 * root without a lookup.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class VexigoToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnSave;

  /**
   * A plain ImageView, unlike the custom image views around it, so only the standard ImageView API
   * is available here.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CustomImageView ivPrint;

  @NonNull
  public final CustomImageView ivVaxigoLogo;

  @NonNull
  public final LinearLayout llMembership;

  @NonNull
  public final LinearLayout llSaveButton;

  /**
   * Same object as the root from getRoot.
   */
  @NonNull
  public final LinearLayout llToolBar;

  @NonNull
  public final LinearLayout llToolbarSubTitle;

  @NonNull
  public final LinearLayout llToolbarTitle;

  /**
   * Found under the snake_case id network_info. Field names do not always match their ids, so
   * search by id when tracing this view in the layout.
   */
  @NonNull
  public final CustomTextView networkInfo;

  @NonNull
  public final RelativeLayout rlRunningCall;

  @NonNull
  public final RelativeLayout rlRunningCallVoice;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found under the id toolbar_downIndicator.
   */
  @NonNull
  public final CustomImageView toolbarDownIndicator;

  /**
   * Found under the id toolbar_info.
   */
  @NonNull
  public final CustomTextView toolbarInfo;

  /**
   * Found under the id toolbar_title.
   */
  @NonNull
  public final CustomTextView toolbarTitle;

  @NonNull
  public final CustomTextView tvLogin;

  @NonNull
  public final CustomTextView tvMembership;

  @NonNull
  public final CustomTextView tvRunningCall;

  @NonNull
  public final CustomTextView tvRunningPhoneCall;

  @NonNull
  public final CustomTextView tvToolbarSubtitle;

  /**
   * Private, so bind is the only way to build an instance; bind passes the arguments in the same
   * order it looks them up.
   */
  private VexigoToolbarBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnSave,
      @NonNull ImageView ivClose, @NonNull CustomImageView ivPrint,
      @NonNull CustomImageView ivVaxigoLogo, @NonNull LinearLayout llMembership,
      @NonNull LinearLayout llSaveButton, @NonNull LinearLayout llToolBar,
      @NonNull LinearLayout llToolbarSubTitle, @NonNull LinearLayout llToolbarTitle,
      @NonNull CustomTextView networkInfo, @NonNull RelativeLayout rlRunningCall,
      @NonNull RelativeLayout rlRunningCallVoice, @NonNull Toolbar toolbar,
      @NonNull CustomImageView toolbarDownIndicator, @NonNull CustomTextView toolbarInfo,
      @NonNull CustomTextView toolbarTitle, @NonNull CustomTextView tvLogin,
      @NonNull CustomTextView tvMembership, @NonNull CustomTextView tvRunningCall,
      @NonNull CustomTextView tvRunningPhoneCall, @NonNull CustomTextView tvToolbarSubtitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivClose = ivClose;
    this.ivPrint = ivPrint;
    this.ivVaxigoLogo = ivVaxigoLogo;
    this.llMembership = llMembership;
    this.llSaveButton = llSaveButton;
    this.llToolBar = llToolBar;
    this.llToolbarSubTitle = llToolbarSubTitle;
    this.llToolbarTitle = llToolbarTitle;
    this.networkInfo = networkInfo;
    this.rlRunningCall = rlRunningCall;
    this.rlRunningCallVoice = rlRunningCallVoice;
    this.toolbar = toolbar;
    this.toolbarDownIndicator = toolbarDownIndicator;
    this.toolbarInfo = toolbarInfo;
    this.toolbarTitle = toolbarTitle;
    this.tvLogin = tvLogin;
    this.tvMembership = tvMembership;
    this.tvRunningCall = tvRunningCall;
    this.tvRunningPhoneCall = tvRunningPhoneCall;
    this.tvToolbarSubtitle = tvToolbarSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VexigoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VexigoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root. When attachToParent
    // is true, the root is added to the parent by hand on the next lines.
    View root = inflater.inflate(R.layout.vexigo_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout without a required id fails at inflation time.
    return bind(root);
  }

  @NonNull
  public static VexigoToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Every step sets id before looking up the view, so after a break id names the first missing
      // view. If both btnSave and tvToolbarSubtitle were absent, the message would name btnSave.
      id = R.id.btnSave;
      CustomButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPrint;
      CustomImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.ivVaxigoLogo;
      CustomImageView ivVaxigoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVaxigoLogo == null) {
        break missingId;
      }

      id = R.id.llMembership;
      LinearLayout llMembership = ViewBindings.findChildViewById(rootView, id);
      if (llMembership == null) {
        break missingId;
      }

      id = R.id.llSaveButton;
      LinearLayout llSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (llSaveButton == null) {
        break missingId;
      }

      // Uses the root without a lookup, so this step cannot fail and does not change id. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llToolBar = (LinearLayout) rootView;

      id = R.id.llToolbarSubTitle;
      LinearLayout llToolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.llToolbarTitle;
      LinearLayout llToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarTitle == null) {
        break missingId;
      }

      // The id is network_info while the field is networkInfo; an error here reports network_info.
      id = R.id.network_info;
      CustomTextView networkInfo = ViewBindings.findChildViewById(rootView, id);
      if (networkInfo == null) {
        break missingId;
      }

      id = R.id.rlRunningCall;
      RelativeLayout rlRunningCall = ViewBindings.findChildViewById(rootView, id);
      if (rlRunningCall == null) {
        break missingId;
      }

      id = R.id.rlRunningCallVoice;
      RelativeLayout rlRunningCallVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlRunningCallVoice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found by id under the root like the other views, so this Toolbar is a child of the root,
      // not the root itself.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_downIndicator;
      CustomImageView toolbarDownIndicator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDownIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar_info;
      CustomTextView toolbarInfo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInfo == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      CustomTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      CustomTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvMembership;
      CustomTextView tvMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.tvRunningCall;
      CustomTextView tvRunningCall = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningCall == null) {
        break missingId;
      }

      id = R.id.tvRunningPhoneCall;
      CustomTextView tvRunningPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningPhoneCall == null) {
        break missingId;
      }

      id = R.id.tvToolbarSubtitle;
      CustomTextView tvToolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarSubtitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded; rootView and llToolBar are the same
      // object.
      return new VexigoToolbarBinding((LinearLayout) rootView, btnSave, ivClose, ivPrint,
          ivVaxigoLogo, llMembership, llSaveButton, llToolBar, llToolbarSubTitle, llToolbarTitle,
          networkInfo, rlRunningCall, rlRunningCallVoice, toolbar, toolbarDownIndicator, toolbarInfo,
          toolbarTitle, tvLogin, tvMembership, tvRunningCall, tvRunningPhoneCall,
          tvToolbarSubtitle);
    }
    // Reached only through a break. getResourceName turns the id into a full name such as
    // com.pririnia:id/toolbar_title, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
