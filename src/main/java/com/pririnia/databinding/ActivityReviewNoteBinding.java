/*
 * Gives typed access to the views inflated from R.layout.activity_review_note. Either inflate
 * overload builds the view tree and passes it to bind, or a caller passes an existing tree
 * straight to bind. bind looks up each required child by ID in a fixed order and wraps the toolbar
 * child in a nested ToolbarBinding. Only when every lookup succeeds does it call the private
 * constructor. The first failed lookup ends the scan with a NullPointerException that names the
 * missing ID.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityReviewNoteBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, the accessor that the ViewBinding
   * interface defines.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnAddComment;

  @NonNull
  public final CustomButton btnMarkReview;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final CustomEditText etComment;

  @NonNull
  public final AppCompatImageView ivCloseEdit;

  @NonNull
  public final AppCompatImageView ivSaveComment;

  /**
   * Holds a nested binding rather than a View, so the toolbar's own children are reached through
   * this object.
   */
  @NonNull
  public final ToolbarBinding llToolbar;

  @NonNull
  public final CustomTextView tvDateTime;

  @NonNull
  public final CustomTextView tvDetail;

  @NonNull
  public final CustomTextView tvNoteTitle;

  @NonNull
  public final CustomTextView tvStaffName;

  @NonNull
  public final CustomTextView tvTagAddComment;

  @NonNull
  public final CustomTextView tvTagStaff;

  @NonNull
  public final View vDummy1;

  @NonNull
  public final View vDummyView2;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLineDotted;

  private ActivityReviewNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnAddComment,
      @NonNull CustomButton btnMarkReview, @NonNull ConstraintLayout clComment,
      @NonNull CustomEditText etComment, @NonNull AppCompatImageView ivCloseEdit,
      @NonNull AppCompatImageView ivSaveComment, @NonNull ToolbarBinding llToolbar,
      @NonNull CustomTextView tvDateTime, @NonNull CustomTextView tvDetail,
      @NonNull CustomTextView tvNoteTitle, @NonNull CustomTextView tvStaffName,
      @NonNull CustomTextView tvTagAddComment, @NonNull CustomTextView tvTagStaff,
      @NonNull View vDummy1, @NonNull View vDummyView2, @NonNull View vLine1,
      @NonNull View vLineDotted) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddComment = btnAddComment;
    this.btnMarkReview = btnMarkReview;
    this.clComment = clComment;
    this.etComment = etComment;
    this.ivCloseEdit = ivCloseEdit;
    this.ivSaveComment = ivSaveComment;
    this.llToolbar = llToolbar;
    this.tvDateTime = tvDateTime;
    this.tvDetail = tvDetail;
    this.tvNoteTitle = tvNoteTitle;
    this.tvStaffName = tvStaffName;
    this.tvTagAddComment = tvTagAddComment;
    this.tvTagStaff = tvTagStaff;
    this.vDummy1 = vDummy1;
    this.vDummyView2 = vDummyView2;
    this.vLine1 = vLine1;
    this.vLineDotted = vLineDotted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, now typed as ConstraintLayout, which is the top of
    // the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityReviewNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout attributes on the XML root element, so
    // whoever later adds this view must supply its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false lets parent generate the root's LayoutParams
    // without attaching it. Attachment is left to the next step, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_review_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a required view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReviewNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Any break in this labeled block skips the constructor call and falls through to the throw
    // below, with id still holding the ID whose lookup came back null.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView, and null means no view with this ID
      // exists there. A view with the right ID but a different type fails here with
      // ClassCastException instead.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAddComment;
      CustomButton btnAddComment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddComment == null) {
        break missingId;
      }

      id = R.id.btnMarkReview;
      CustomButton btnMarkReview = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkReview == null) {
        break missingId;
      }

      id = R.id.clComment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.etComment;
      CustomEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivCloseEdit;
      AppCompatImageView ivCloseEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEdit == null) {
        break missingId;
      }

      id = R.id.ivSaveComment;
      AppCompatImageView ivSaveComment = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveComment == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      // Looked up only as a plain View because ToolbarBinding.bind does the typed work. That
      // nested bind runs before the remaining lookups here.
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_llToolbar = ToolbarBinding.bind(llToolbar);

      id = R.id.tvDateTime;
      CustomTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      CustomTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvNoteTitle;
      CustomTextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.tvStaffName;
      CustomTextView tvStaffName = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffName == null) {
        break missingId;
      }

      id = R.id.tvTagAddComment;
      CustomTextView tvTagAddComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAddComment == null) {
        break missingId;
      }

      id = R.id.tvTagStaff;
      CustomTextView tvTagStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvTagStaff == null) {
        break missingId;
      }

      id = R.id.vDummy1;
      View vDummy1 = ViewBindings.findChildViewById(rootView, id);
      if (vDummy1 == null) {
        break missingId;
      }

      id = R.id.vDummyView2;
      View vDummyView2 = ViewBindings.findChildViewById(rootView, id);
      if (vDummyView2 == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLineDotted;
      View vLineDotted = ViewBindings.findChildViewById(rootView, id);
      if (vLineDotted == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a root of any other type
      // throws ClassCastException here, even after every lookup has passed.
      return new ActivityReviewNoteBinding((ConstraintLayout) rootView, appBarLayout,
          btnAddComment, btnMarkReview, clComment, etComment, ivCloseEdit, ivSaveComment,
          binding_llToolbar, tvDateTime, tvDetail, tvNoteTitle, tvStaffName, tvTagAddComment,
          tvTagStaff, vDummy1, vDummyView2, vLine1, vLineDotted);
    }
    // Turns the failing ID into its full resource name, for example package:id/etComment. Because
    // the scan stops at the first null, only the earliest missing view in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
