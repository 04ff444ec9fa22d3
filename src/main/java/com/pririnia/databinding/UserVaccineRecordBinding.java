/*
 * Binds the user_vaccine_record layout into one object holding typed references to its views, with
 * a RelativeLayout as root. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated view to bind. Both paths end in bind, which looks up each
 * required child by id in a fixed order and only then calls the private constructor. The included
 * toolbar is exposed as its own ToolbarBinding rather than as a plain view. If any required view
 * is absent, bind throws instead of returning a partly filled object, so every field of an
 * instance is non-null.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class UserVaccineRecordBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnAddDependant;

  /**
   * Nested binding for the included toolbar, so its children are reached through this object
   * instead of a second lookup by the caller.
   */
  @NonNull
  public final ToolbarBinding includetoolbar;

  @NonNull
  public final FloatingActionButton ivAddNewRecord;

  @NonNull
  public final CustomImageView ivDelete;

  @NonNull
  public final CustomImageView ivNext;

  @NonNull
  public final CustomImageView ivPrevious;

  @NonNull
  public final FloatingActionButton ivShare;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlPagerrlPager;

  @NonNull
  public final CustomTextView txtEmpty;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what the non-null
   * markings on the fields rely on.
   */
  private UserVaccineRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnAddDependant, @NonNull ToolbarBinding includetoolbar,
      @NonNull FloatingActionButton ivAddNewRecord, @NonNull CustomImageView ivDelete,
      @NonNull CustomImageView ivNext, @NonNull CustomImageView ivPrevious,
      @NonNull FloatingActionButton ivShare, @NonNull LinearLayout llBottomButtons,
      @NonNull LinearLayout llBottomView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlPagerrlPager, @NonNull CustomTextView txtEmpty,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnAddDependant = btnAddDependant;
    this.includetoolbar = includetoolbar;
    this.ivAddNewRecord = ivAddNewRecord;
    this.ivDelete = ivDelete;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivShare = ivShare;
    this.llBottomButtons = llBottomButtons;
    this.llBottomView = llBottomView;
    this.progressBar = progressBar;
    this.rlPagerrlPager = rlPagerrlPager;
    this.txtEmpty = txtEmpty;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static UserVaccineRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVaccineRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // attaching is done by hand below, so root is the layout's own view and not the parent.
    View root = inflater.inflate(R.layout.user_vaccine_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout without a required id fails at inflation
    // time.
    return bind(root);
  }

  @NonNull
  public static UserVaccineRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming the view that was not
      // found. If ivNext and viewPager were both absent, the error would name ivNext, because it
      // is checked first.
      id = R.id.btnAddDependant;
      CustomButton btnAddDependant = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDependant == null) {
        break missingId;
      }

      id = R.id.includetoolbar;
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      // The include is found as a plain View first, so the same null check reports a missing
      // include before ToolbarBinding.bind is called.
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.ivAddNewRecord;
      FloatingActionButton ivAddNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNewRecord == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      CustomImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivNext;
      CustomImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      CustomImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ivShare;
      FloatingActionButton ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llBottomButtons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlPagerrlPager;
      RelativeLayout rlPagerrlPager = ViewBindings.findChildViewById(rootView, id);
      if (rlPagerrlPager == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      CustomTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects the root to be a RelativeLayout; for a root of any other type it throws
      // ClassCastException here, after all lookups have passed.
      return new UserVaccineRecordBinding((RelativeLayout) rootView, btnAddDependant,
          binding_includetoolbar, ivAddNewRecord, ivDelete, ivNext, ivPrevious, ivShare,
          llBottomButtons, llBottomView, progressBar, rlPagerrlPager, txtEmpty, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, for
    // example com.pririnia:id/viewPager, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
