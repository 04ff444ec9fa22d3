/*
 * Holds typed references to the fourteen child views of the lab_rx_test_fragment layout. The
 * inflate methods build the view tree and pass it to bind. bind looks each view up by id in a
 * fixed order and calls the private constructor only after all fourteen are found, so no binding
 * exists with a null view. If a view is missing, bind ends with a NullPointerException that names
 * the first missing id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomClearableAutoCompleteEditText;
import com.pririnia.view.CustomClearableEditText;
import com.pririnia.view.CustomExpandableList;
import com.pririnia.view.CustomTextView;

public final class LabRxTestFragmentBinding implements ViewBinding {
  /**
   * This is the view bind received, not one of the looked-up views. It is exposed through getRoot
   * and is cast to ConstraintLayout, so a root of another type fails with ClassCastException even
   * after every lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomClearableAutoCompleteEditText acSearchTest;

  @NonNull
  public final CustomButton btnSubmitLabRxTest;

  @NonNull
  public final CustomExpandableList cExpListLabRxPanel;

  @NonNull
  public final CustomExpandableList cExpListLabRxTest;

  @NonNull
  public final CustomClearableEditText edtSearch;

  /**
   * This is a ConstraintLayout Group, so setting its visibility changes the visibility of the
   * views it references in the layout; groupTest below works the same way.
   */
  @NonNull
  public final Group groupPanel;

  @NonNull
  public final Group groupTest;

  @NonNull
  public final AppCompatImageView ivCategoryExpand;

  @NonNull
  public final AppCompatImageView ivPanelExpand;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CustomTextView tvNoData;

  @NonNull
  public final CustomTextView tvSelectedPanelCount;

  @NonNull
  public final CustomTextView tvTagCategory;

  @NonNull
  public final CustomTextView tvTagPanel;

  /**
   * The constructor is private, so bind is the only caller. bind rejects nulls before it gets
   * here, so every public field is non-null for the life of the binding.
   */
  private LabRxTestFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomClearableAutoCompleteEditText acSearchTest,
      @NonNull CustomButton btnSubmitLabRxTest, @NonNull CustomExpandableList cExpListLabRxPanel,
      @NonNull CustomExpandableList cExpListLabRxTest, @NonNull CustomClearableEditText edtSearch,
      @NonNull Group groupPanel, @NonNull Group groupTest,
      @NonNull AppCompatImageView ivCategoryExpand, @NonNull AppCompatImageView ivPanelExpand,
      @NonNull NestedScrollView nestedScrollView, @NonNull CustomTextView tvNoData,
      @NonNull CustomTextView tvSelectedPanelCount, @NonNull CustomTextView tvTagCategory,
      @NonNull CustomTextView tvTagPanel) {
    this.rootView = rootView;
    this.acSearchTest = acSearchTest;
    this.btnSubmitLabRxTest = btnSubmitLabRxTest;
    this.cExpListLabRxPanel = cExpListLabRxPanel;
    this.cExpListLabRxTest = cExpListLabRxTest;
    this.edtSearch = edtSearch;
    this.groupPanel = groupPanel;
    this.groupTest = groupTest;
    this.ivCategoryExpand = ivCategoryExpand;
    this.ivPanelExpand = ivPanelExpand;
    this.nestedScrollView = nestedScrollView;
    this.tvNoData = tvNoData;
    this.tvSelectedPanelCount = tvSelectedPanelCount;
    this.tvTagCategory = tvTagCategory;
    this.tvTagPanel = tvTagPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no LayoutParams for the root, so the root's layout_
   * attributes from the XML are not applied and the result is left unattached.
   */
  @NonNull
  public static LabRxTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabRxTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent, which is the view bind needs. The parent is still passed so the root gets
    // LayoutParams that fit it.
    View root = inflater.inflate(R.layout.lab_rx_test_fragment, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflation. If attachToParent is true, parent must be
      // non-null, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view tree built from this layout's ids, not only one returned by the inflate
   * methods here.
   */
  @NonNull
  public static LabRxTestFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so only the earliest missing view is reported. For example, if
      // edtSearch and tvNoData are both absent, id still holds R.id.edtSearch when the block is
      // left.
      id = R.id.acSearchTest;
      // findChildViewById searches beneath rootView but not rootView itself, and it returns null
      // when no view carries the id.
      CustomClearableAutoCompleteEditText acSearchTest = ViewBindings.findChildViewById(rootView, id);
      if (acSearchTest == null) {
        break missingId;
      }

      id = R.id.btnSubmitLabRxTest;
      CustomButton btnSubmitLabRxTest = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitLabRxTest == null) {
        break missingId;
      }

      id = R.id.cExpListLabRxPanel;
      CustomExpandableList cExpListLabRxPanel = ViewBindings.findChildViewById(rootView, id);
      if (cExpListLabRxPanel == null) {
        break missingId;
      }

      id = R.id.cExpListLabRxTest;
      CustomExpandableList cExpListLabRxTest = ViewBindings.findChildViewById(rootView, id);
      if (cExpListLabRxTest == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      CustomClearableEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.groupPanel;
      Group groupPanel = ViewBindings.findChildViewById(rootView, id);
      if (groupPanel == null) {
        break missingId;
      }

      id = R.id.groupTest;
      Group groupTest = ViewBindings.findChildViewById(rootView, id);
      if (groupTest == null) {
        break missingId;
      }

      id = R.id.ivCategoryExpand;
      AppCompatImageView ivCategoryExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryExpand == null) {
        break missingId;
      }

      id = R.id.ivPanelExpand;
      AppCompatImageView ivPanelExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelExpand == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      CustomTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvSelectedPanelCount;
      CustomTextView tvSelectedPanelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPanelCount == null) {
        break missingId;
      }

      id = R.id.tvTagCategory;
      CustomTextView tvTagCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCategory == null) {
        break missingId;
      }

      id = R.id.tvTagPanel;
      CustomTextView tvTagPanel = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPanel == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups have returned views.
      return new LabRxTestFragmentBinding((ConstraintLayout) rootView, acSearchTest,
          btnSubmitLabRxTest, cExpListLabRxPanel, cExpListLabRxTest, edtSearch, groupPanel,
          groupTest, ivCategoryExpand, ivPanelExpand, nestedScrollView, tvNoData,
          tvSelectedPanelCount, tvTagCategory, tvTagPanel);
    }
    // The numeric id is turned into a resource name of the form package:id/entry so the message is
    // readable. The failure is thrown instead of returned, so callers never receive a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
