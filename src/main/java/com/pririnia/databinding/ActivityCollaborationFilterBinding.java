/*
 * Gives typed, non-null access to the seventeen ID-bearing views of the
 * activity_collaboration_filter layout, including btnApply, btnClear and rllBottom. Control runs
 * from either inflate overload into bind. bind resolves each ID among the root's descendants in
 * declaration order and stops at the first absent view with a NullPointerException naming it.
 * Otherwise it builds the instance through the private constructor. The included toolbar is held
 * as a nested ToolbarBinding, and getRoot returns the ConstraintLayout that was inflated or passed
 * in.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCollaborationFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind performs the cast, so this binding works only
   * on layouts whose root is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnApply;

  @NonNull
  public final CustomButton btnClear;

  @NonNull
  public final CustomEditText edtEndDate;

  @NonNull
  public final CustomEditText edtSearch;

  @NonNull
  public final CustomTextView edtSearchProvider;

  @NonNull
  public final CustomTextView edtSearchState;

  @NonNull
  public final CustomEditText edtStartDate;

  @NonNull
  public final CustomTextView lblFilterProvider;

  @NonNull
  public final CustomTextView lblFilterState;

  @NonNull
  public final CustomTextView lblSearch;

  @NonNull
  public final LinearLayoutCompat llFilter;

  /**
   * Nested binding for the included toolbar rather than the include's View; reach the toolbar's
   * children through its fields.
   */
  @NonNull
  public final ToolbarBinding llToolbar;

  /**
   * Typed as a plain LinearLayout, not a LinearLayoutCompat like llFilter. The view's class in the
   * layout must match, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rllBottom;

  @NonNull
  public final CustomTextView tvNoteTitle;

  @NonNull
  public final CustomTextView txtApptDate;

  @NonNull
  public final View vDummyView2;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the eighteen arguments is
   * null when it runs.
   */
  private ActivityCollaborationFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnApply,
      @NonNull CustomButton btnClear, @NonNull CustomEditText edtEndDate,
      @NonNull CustomEditText edtSearch, @NonNull CustomTextView edtSearchProvider,
      @NonNull CustomTextView edtSearchState, @NonNull CustomEditText edtStartDate,
      @NonNull CustomTextView lblFilterProvider, @NonNull CustomTextView lblFilterState,
      @NonNull CustomTextView lblSearch, @NonNull LinearLayoutCompat llFilter,
      @NonNull ToolbarBinding llToolbar, @NonNull LinearLayout rllBottom,
      @NonNull CustomTextView tvNoteTitle, @NonNull CustomTextView txtApptDate,
      @NonNull View vDummyView2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.edtEndDate = edtEndDate;
    this.edtSearch = edtSearch;
    this.edtSearchProvider = edtSearchProvider;
    this.edtSearchState = edtSearchState;
    this.edtStartDate = edtStartDate;
    this.lblFilterProvider = lblFilterProvider;
    this.lblFilterState = lblFilterState;
    this.lblSearch = lblSearch;
    this.llFilter = llFilter;
    this.llToolbar = llToolbar;
    this.rllBottom = rllBottom;
    this.tvNoteTitle = tvNoteTitle;
    this.txtApptDate = txtApptDate;
    this.vDummyView2 = vDummyView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollaborationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes get no parent
    // LayoutParams and the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollaborationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching LayoutParams while
    // still returning the layout root itself, which bind needs. A true value would return parent
    // instead.
    View root = inflater.inflate(R.layout.activity_collaboration_filter, parent, false);
    // Attaching happens only after inflation. With attachToParent true and parent null, addView
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollaborationFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // All lookups share this block: a null result breaks out to the code after it, while full
    // success returns from inside, so the throw below is reached only on failure. With btnClear
    // missing, id equals R.id.btnClear at the break, and edtEndDate onward are never looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnApply;
      CustomButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClear;
      CustomButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.edtEndDate;
      CustomEditText edtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (edtEndDate == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      CustomEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.edtSearchProvider;
      CustomTextView edtSearchProvider = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchProvider == null) {
        break missingId;
      }

      id = R.id.edtSearchState;
      CustomTextView edtSearchState = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchState == null) {
        break missingId;
      }

      id = R.id.edtStartDate;
      CustomEditText edtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (edtStartDate == null) {
        break missingId;
      }

      id = R.id.lblFilterProvider;
      CustomTextView lblFilterProvider = ViewBindings.findChildViewById(rootView, id);
      if (lblFilterProvider == null) {
        break missingId;
      }

      id = R.id.lblFilterState;
      CustomTextView lblFilterState = ViewBindings.findChildViewById(rootView, id);
      if (lblFilterState == null) {
        break missingId;
      }

      id = R.id.lblSearch;
      CustomTextView lblSearch = ViewBindings.findChildViewById(rootView, id);
      if (lblSearch == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayoutCompat llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // Wrapping happens as soon as the include is found, before rllBottom and the remaining views
      // are checked.
      ToolbarBinding binding_llToolbar = ToolbarBinding.bind(llToolbar);

      id = R.id.rllBottom;
      LinearLayout rllBottom = ViewBindings.findChildViewById(rootView, id);
      if (rllBottom == null) {
        break missingId;
      }

      id = R.id.tvNoteTitle;
      CustomTextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.txtApptDate;
      CustomTextView txtApptDate = ViewBindings.findChildViewById(rootView, id);
      if (txtApptDate == null) {
        break missingId;
      }

      id = R.id.vDummyView2;
      View vDummyView2 = ViewBindings.findChildViewById(rootView, id);
      if (vDummyView2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all views are found; a root of another type
      // throws ClassCastException here.
      return new ActivityCollaborationFilterBinding((ConstraintLayout) rootView, appBarLayout,
          btnApply, btnClear, edtEndDate, edtSearch, edtSearchProvider, edtSearchState, edtStartDate,
          lblFilterProvider, lblFilterState, lblSearch, llFilter, binding_llToolbar, rllBottom,
          tvNoteTitle, txtApptDate, vDummyView2);
    }
    // id still holds the ID of the lookup that failed, so getResourceName yields a name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
