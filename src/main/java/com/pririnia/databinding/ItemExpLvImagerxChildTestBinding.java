/*
 * Binds the item_exp_lv_imagerx_child_test layout: a root FrameLayout plus nineteen named
 * descendants. Among them are one CustomEditText, two RadioGroups and several LinearLayout and
 * RelativeLayout containers alongside image and text views. Inflation and binding follow one path:
 * inflate produces the root view, and bind resolves every descendant before the private
 * constructor stores them in final fields. bind returns only after all nineteen lookups succeed,
 * so code holding a binding can use any field without null checks. A layout lacking any of the ids
 * fails at bind time with an exception naming that id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemExpLvImagerxChildTestBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it; getRoot hands back this same
   * reference.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvChild;

  /**
   * The only editable field in this binding. Like the others, it is looked up once in bind and,
   * being final, is never reassigned.
   */
  @NonNull
  public final CustomEditText edtFast;

  @NonNull
  public final CustomImageView ivTestFastSelect;

  @NonNull
  public final CustomImageView ivTestSelect;

  @NonNull
  public final CustomImageView ivTestStatSelect;

  @NonNull
  public final LinearLayout llRgTestCollection;

  @NonNull
  public final LinearLayout llRgTestOption;

  @NonNull
  public final LinearLayout llTestOption;

  /**
   * Declared as RadioGroup, so the view found under this id must be a RadioGroup or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final RadioGroup rgTestCollection;

  @NonNull
  public final RadioGroup rgTestOption;

  @NonNull
  public final RelativeLayout rlTestFast;

  @NonNull
  public final RelativeLayout rlTestStat;

  @NonNull
  public final RelativeLayout rlTestTitle;

  @NonNull
  public final CustomTextView tvTagNumberOfHours;

  @NonNull
  public final CustomTextView tvTestCollection;

  @NonNull
  public final CustomTextView tvTestDesc;

  @NonNull
  public final CustomTextView tvTestFast;

  @NonNull
  public final CustomTextView tvTestStat;

  @NonNull
  public final CustomTextView tvTestTitle;

  /**
   * Reached only from bind, which passes the views in declaration order. Adding a view means
   * extending this signature, the field list and the constructor call in bind together.
   */
  private ItemExpLvImagerxChildTestBinding(@NonNull FrameLayout rootView, @NonNull CardView cvChild,
      @NonNull CustomEditText edtFast, @NonNull CustomImageView ivTestFastSelect,
      @NonNull CustomImageView ivTestSelect, @NonNull CustomImageView ivTestStatSelect,
      @NonNull LinearLayout llRgTestCollection, @NonNull LinearLayout llRgTestOption,
      @NonNull LinearLayout llTestOption, @NonNull RadioGroup rgTestCollection,
      @NonNull RadioGroup rgTestOption, @NonNull RelativeLayout rlTestFast,
      @NonNull RelativeLayout rlTestStat, @NonNull RelativeLayout rlTestTitle,
      @NonNull CustomTextView tvTagNumberOfHours, @NonNull CustomTextView tvTestCollection,
      @NonNull CustomTextView tvTestDesc, @NonNull CustomTextView tvTestFast,
      @NonNull CustomTextView tvTestStat, @NonNull CustomTextView tvTestTitle) {
    this.rootView = rootView;
    this.cvChild = cvChild;
    this.edtFast = edtFast;
    this.ivTestFastSelect = ivTestFastSelect;
    this.ivTestSelect = ivTestSelect;
    this.ivTestStatSelect = ivTestStatSelect;
    this.llRgTestCollection = llRgTestCollection;
    this.llRgTestOption = llRgTestOption;
    this.llTestOption = llTestOption;
    this.rgTestCollection = rgTestCollection;
    this.rgTestOption = rgTestOption;
    this.rlTestFast = rlTestFast;
    this.rlTestStat = rlTestStat;
    this.rlTestTitle = rlTestTitle;
    this.tvTagNumberOfHours = tvTagNumberOfHours;
    this.tvTestCollection = tvTestCollection;
    this.tvTestDesc = tvTestDesc;
    this.tvTestFast = tvTestFast;
    this.tvTestStat = tvTestStat;
    this.tvTestTitle = tvTestTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpLvImagerxChildTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no container layout params, suited to callers that add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpLvImagerxChildTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the FrameLayout root instead of the parent,
    // which bind needs for its cast; parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_exp_lv_imagerx_child_test, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing view throws after the root is already in the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpLvImagerxChildTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The nineteen lookups below run in field order and stop at the first null. For example, if
      // rgTestOption is missing, nine views are found, id is left as R.id.rgTestOption, and the
      // remaining nine are never searched.
      id = R.id.cvChild;
      CardView cvChild = ViewBindings.findChildViewById(rootView, id);
      if (cvChild == null) {
        break missingId;
      }

      id = R.id.edtFast;
      CustomEditText edtFast = ViewBindings.findChildViewById(rootView, id);
      if (edtFast == null) {
        break missingId;
      }

      id = R.id.ivTestFastSelect;
      CustomImageView ivTestFastSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTestFastSelect == null) {
        break missingId;
      }

      id = R.id.ivTestSelect;
      CustomImageView ivTestSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTestSelect == null) {
        break missingId;
      }

      id = R.id.ivTestStatSelect;
      CustomImageView ivTestStatSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTestStatSelect == null) {
        break missingId;
      }

      id = R.id.llRgTestCollection;
      LinearLayout llRgTestCollection = ViewBindings.findChildViewById(rootView, id);
      if (llRgTestCollection == null) {
        break missingId;
      }

      id = R.id.llRgTestOption;
      LinearLayout llRgTestOption = ViewBindings.findChildViewById(rootView, id);
      if (llRgTestOption == null) {
        break missingId;
      }

      id = R.id.llTestOption;
      LinearLayout llTestOption = ViewBindings.findChildViewById(rootView, id);
      if (llTestOption == null) {
        break missingId;
      }

      id = R.id.rgTestCollection;
      RadioGroup rgTestCollection = ViewBindings.findChildViewById(rootView, id);
      if (rgTestCollection == null) {
        break missingId;
      }

      id = R.id.rgTestOption;
      RadioGroup rgTestOption = ViewBindings.findChildViewById(rootView, id);
      if (rgTestOption == null) {
        break missingId;
      }

      id = R.id.rlTestFast;
      RelativeLayout rlTestFast = ViewBindings.findChildViewById(rootView, id);
      if (rlTestFast == null) {
        break missingId;
      }

      id = R.id.rlTestStat;
      RelativeLayout rlTestStat = ViewBindings.findChildViewById(rootView, id);
      if (rlTestStat == null) {
        break missingId;
      }

      id = R.id.rlTestTitle;
      RelativeLayout rlTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTestTitle == null) {
        break missingId;
      }

      id = R.id.tvTagNumberOfHours;
      CustomTextView tvTagNumberOfHours = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNumberOfHours == null) {
        break missingId;
      }

      id = R.id.tvTestCollection;
      CustomTextView tvTestCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCollection == null) {
        break missingId;
      }

      id = R.id.tvTestDesc;
      CustomTextView tvTestDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDesc == null) {
        break missingId;
      }

      id = R.id.tvTestFast;
      CustomTextView tvTestFast = ViewBindings.findChildViewById(rootView, id);
      if (tvTestFast == null) {
        break missingId;
      }

      id = R.id.tvTestStat;
      CustomTextView tvTestStat = ViewBindings.findChildViewById(rootView, id);
      if (tvTestStat == null) {
        break missingId;
      }

      id = R.id.tvTestTitle;
      CustomTextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout only surfaces as
      // ClassCastException once every child has been found.
      return new ItemExpLvImagerxChildTestBinding((FrameLayout) rootView, cvChild, edtFast,
          ivTestFastSelect, ivTestSelect, ivTestStatSelect, llRgTestCollection, llRgTestOption,
          llTestOption, rgTestCollection, rgTestOption, rlTestFast, rlTestStat, rlTestTitle,
          tvTagNumberOfHours, tvTestCollection, tvTestDesc, tvTestFast, tvTestStat, tvTestTitle);
    }
    // Reached only through break missingId, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no dereference failed; it carries the resource
    // name so the missing view can be identified.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
