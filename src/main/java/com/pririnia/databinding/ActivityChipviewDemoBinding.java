/*
 * Holds typed references to the fifteen ID-bearing views of the activity_chipview_demo layout, so
 * callers read fields instead of searching the view tree. Either inflate overload inflates the
 * layout and passes its root to bind. bind finds each child by ID in a fixed order and calls the
 * private constructor only when all of them are found; the constructor stores them in final
 * fields. The included toolbar is wrapped in its own ToolbarBinding, and getRoot hands back the
 * ConstraintLayout root.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.pririnia.view.composeview.ComposeChipsView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityChipviewDemoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to ConstraintLayout, so a root
   * of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnApply;

  @NonNull
  public final ComposeChipsView chipViewProvider;

  @NonNull
  public final CustomEditText edtEndDate;

  @NonNull
  public final CustomEditText edtSearch;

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
   * This is not a raw view: bind wraps the included toolbar layout in a ToolbarBinding, so its
   * child views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding llToolbar;

  @NonNull
  public final CustomTextView tvNoteTitle;

  @NonNull
  public final CustomTextView txtApptDate;

  @NonNull
  public final View vDummyView2;

  /**
   * Private, so instances come only from bind, which passes each reference only after checking
   * that it is non-null; the final fields are never reassigned after this.
   */
  private ActivityChipviewDemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnApply,
      @NonNull ComposeChipsView chipViewProvider, @NonNull CustomEditText edtEndDate,
      @NonNull CustomEditText edtSearch, @NonNull CustomTextView edtSearchState,
      @NonNull CustomEditText edtStartDate, @NonNull CustomTextView lblFilterProvider,
      @NonNull CustomTextView lblFilterState, @NonNull CustomTextView lblSearch,
      @NonNull LinearLayoutCompat llFilter, @NonNull ToolbarBinding llToolbar,
      @NonNull CustomTextView tvNoteTitle, @NonNull CustomTextView txtApptDate,
      @NonNull View vDummyView2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnApply = btnApply;
    this.chipViewProvider = chipViewProvider;
    this.edtEndDate = edtEndDate;
    this.edtSearch = edtSearch;
    this.edtSearchState = edtSearchState;
    this.edtStartDate = edtStartDate;
    this.lblFilterProvider = lblFilterProvider;
    this.lblFilterState = lblFilterState;
    this.lblSearch = lblSearch;
    this.llFilter = llFilter;
    this.llToolbar = llToolbar;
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
  public static ActivityChipviewDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container LayoutParams are built for the root's layout_
    // attributes and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChipviewDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build LayoutParams
    // and returns the layout's own root, which bind needs. Attaching is done separately below. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_chipview_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChipviewDemoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Labeled block: the first lookup that returns null jumps past the return to the throw below,
    // with id still holding that view's ID. For example, if btnApply is absent, the appBarLayout
    // check passes, id becomes R.id.btnApply, the break fires, and the message names btnApply.
    // Later views are not checked, so only the first missing one is reported.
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

      id = R.id.chipViewProvider;
      ComposeChipsView chipViewProvider = ViewBindings.findChildViewById(rootView, id);
      if (chipViewProvider == null) {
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
      // Looked up as a plain View because it is the root of an included layout;
      // ToolbarBinding.bind then takes it and produces the nested binding.
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_llToolbar = ToolbarBinding.bind(llToolbar);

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

      return new ActivityChipviewDemoBinding((ConstraintLayout) rootView, appBarLayout, btnApply,
          chipViewProvider, edtEndDate, edtSearch, edtSearchState, edtStartDate, lblFilterProvider,
          lblFilterState, lblSearch, llFilter, binding_llToolbar, tvNoteTitle, txtApptDate,
          vDummyView2);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
