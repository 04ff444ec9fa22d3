/*
 * Holds typed references to the views of the toolbar layout, so callers can reach them without
 * looking each one up again. An instance is built only through inflate or bind. inflate creates
 * the layout from R.layout.toolbar, optionally adds it to a parent, and passes the root to bind.
 * bind looks up each required child by id in a fixed order, and either returns a binding with
 * every field set or throws with the name of the first id it could not find. After construction
 * the object only holds these references and never looks them up again, so the fields stay tied to
 * the view tree that was bound.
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

public final class ToolbarBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind requires it to be a LinearLayout, and the
   * same object is also exposed as llToolBar.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnSave;

  @NonNull
  public final ImageView ivAddressBook;

  @NonNull
  public final ImageView ivAddressBookSupport;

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
   * Not looked up by id: bind stores the root view here, so this field and getRoot refer to the
   * same object.
   */
  @NonNull
  public final LinearLayout llToolBar;

  @NonNull
  public final LinearLayout llToolbarSubTitle;

  @NonNull
  public final LinearLayout llToolbarTitle;

  @NonNull
  public final CustomTextView networkInfo;

  @NonNull
  public final RelativeLayout rlRunningCall;

  @NonNull
  public final RelativeLayout rlRunningCallVoice;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomImageView toolbarDownIndicator;

  @NonNull
  public final CustomTextView toolbarInfo;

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

  @NonNull
  public final CustomTextView tvUnreadCount;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null
   * before calling it; the constructor only stores its arguments.
   */
  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnSave,
      @NonNull ImageView ivAddressBook, @NonNull ImageView ivAddressBookSupport,
      @NonNull ImageView ivClose, @NonNull CustomImageView ivPrint,
      @NonNull CustomImageView ivVaxigoLogo, @NonNull LinearLayout llMembership,
      @NonNull LinearLayout llSaveButton, @NonNull LinearLayout llToolBar,
      @NonNull LinearLayout llToolbarSubTitle, @NonNull LinearLayout llToolbarTitle,
      @NonNull CustomTextView networkInfo, @NonNull RelativeLayout rlRunningCall,
      @NonNull RelativeLayout rlRunningCallVoice, @NonNull Toolbar toolbar,
      @NonNull CustomImageView toolbarDownIndicator, @NonNull CustomTextView toolbarInfo,
      @NonNull CustomTextView toolbarTitle, @NonNull CustomTextView tvLogin,
      @NonNull CustomTextView tvMembership, @NonNull CustomTextView tvRunningCall,
      @NonNull CustomTextView tvRunningPhoneCall, @NonNull CustomTextView tvToolbarSubtitle,
      @NonNull CustomTextView tvUnreadCount) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivAddressBook = ivAddressBook;
    this.ivAddressBookSupport = ivAddressBookSupport;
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
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, which is the view a caller places on screen or
    // attaches when inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container; the caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that suit it. Passing false keeps
    // inflate returning the layout's own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block: a failed lookup jumps past the block while id still holds the id being
    // searched, so no separate flag is needed. Example: if btnSave is found but ivAddressBook is
    // not, id is R.id.ivAddressBook when the block is left, and the message names that id.
    missingId: {
      id = R.id.btnSave;
      CustomButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivAddressBook;
      ImageView ivAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressBook == null) {
        break missingId;
      }

      id = R.id.ivAddressBookSupport;
      ImageView ivAddressBookSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressBookSupport == null) {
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

      // The root itself is used as llToolBar. This cast throws ClassCastException if the root is
      // not a LinearLayout, and it does so before any of the later lookups run.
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

      id = R.id.tvUnreadCount;
      CustomTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so every field of the new binding is
      // non-null.
      return new ToolbarBinding((LinearLayout) rootView, btnSave, ivAddressBook,
          ivAddressBookSupport, ivClose, ivPrint, ivVaxigoLogo, llMembership, llSaveButton,
          llToolBar, llToolbarSubTitle, llToolbarTitle, networkInfo, rlRunningCall,
          rlRunningCallVoice, toolbar, toolbarDownIndicator, toolbarInfo, toolbarTitle, tvLogin,
          tvMembership, tvRunningCall, tvRunningPhoneCall, tvToolbarSubtitle, tvUnreadCount);
    }
    // Turns the numeric id into its resource name so the message can be read. This runs only after
    // a break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name; a
    // partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
