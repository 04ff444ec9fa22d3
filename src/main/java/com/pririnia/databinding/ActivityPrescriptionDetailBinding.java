/*
 * Binds the views of the prescription detail screen's layout to typed fields so callers reach each
 * widget by field instead of looking it up by id. Either inflate overload builds the view tree
 * from R.layout.activity_prescription_detail and hands its root to bind. bind finds every required
 * child by id in a fixed order and stops at the first one that is absent, throwing with that id's
 * resource name. Only when all lookups succeed does it call the private constructor, so a returned
 * binding never has a null field. The header entry is a nested ToolbarBinding rather than a plain
 * view.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomClearableEditText;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds one final reference per bound view, all set once in the constructor. The class is final
 * and has no setters, so after bind returns, the set of referenced views for this binding never
 * changes.
 */
public final class ActivityPrescriptionDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the ViewBinding contract is the single way
   * callers obtain the top-level RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnSubmit;

  @NonNull
  public final CustomClearableEditText edtCategoryName;

  @NonNull
  public final CustomEditText edtDirection;

  @NonNull
  public final CustomEditText edtDispense;

  @NonNull
  public final CustomClearableEditText edtFormularyName;

  @NonNull
  public final CustomEditText edtPrice;

  @NonNull
  public final CustomEditText edtReffils;

  /**
   * Typed as ToolbarBinding, not View: bind wraps the included header view, so its inner widgets
   * are reached through this object's own fields.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final CustomImageView ivCouponRebateDoc;

  @NonNull
  public final CustomImageView ivEditCategory;

  @NonNull
  public final CustomImageView ivEditFormulary;

  @NonNull
  public final CustomImageView ivShowCategory;

  @NonNull
  public final CustomImageView ivShowFormulary;

  @NonNull
  public final LinearLayout llBase;

  @NonNull
  public final LinearLayout llDirections;

  @NonNull
  public final LinearLayout llFlavor;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final LinearLayout llMedication;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup rgSelectBase;

  @NonNull
  public final RadioGroup rgSelectFlavor;

  @NonNull
  public final RadioGroup rgSelectForm;

  @NonNull
  public final RelativeLayout rlCouponRebate;

  @NonNull
  public final RelativeLayout rlFormularyMain;

  @NonNull
  public final RelativeLayout rlPrescriptionCategoryMain;

  @NonNull
  public final CustomRecyclerView rvMedication;

  @NonNull
  public final CustomRecyclerView rvVolume;

  @NonNull
  public final AppCompatSpinner spFormulary;

  @NonNull
  public final AppCompatSpinner spFormularyPage;

  /**
   * Unlike spFormulary and spFormularyPage, this one is typed as the framework Spinner, so only
   * Spinner methods are available here without a cast.
   */
  @NonNull
  public final Spinner spVolume;

  @NonNull
  public final NestedScrollView svPrescriptionInfo;

  @NonNull
  public final CustomTextView tvCategories;

  @NonNull
  public final CustomTextView tvCouponRebateText;

  @NonNull
  public final CustomTextView tvLabelCouponRebate;

  @NonNull
  public final CustomTextView tvNoData;

  @NonNull
  public final CustomTextView txtPrescriptionInfoHeader;

  /**
   * Typed as plain View, so only generic View operations such as visibility changes apply without
   * a cast.
   */
  @NonNull
  public final View viewSeparator;

  private ActivityPrescriptionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnSubmit,
      @NonNull CustomClearableEditText edtCategoryName, @NonNull CustomEditText edtDirection,
      @NonNull CustomEditText edtDispense, @NonNull CustomClearableEditText edtFormularyName,
      @NonNull CustomEditText edtPrice, @NonNull CustomEditText edtReffils,
      @NonNull ToolbarBinding header, @NonNull CustomImageView ivCouponRebateDoc,
      @NonNull CustomImageView ivEditCategory, @NonNull CustomImageView ivEditFormulary,
      @NonNull CustomImageView ivShowCategory, @NonNull CustomImageView ivShowFormulary,
      @NonNull LinearLayout llBase, @NonNull LinearLayout llDirections,
      @NonNull LinearLayout llFlavor, @NonNull LinearLayout llForm,
      @NonNull LinearLayout llMainLayout, @NonNull LinearLayout llMedication,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llQuantity, @NonNull LinearLayout llVolume,
      @NonNull ProgressBar progressBar, @NonNull RadioGroup rgSelectBase,
      @NonNull RadioGroup rgSelectFlavor, @NonNull RadioGroup rgSelectForm,
      @NonNull RelativeLayout rlCouponRebate, @NonNull RelativeLayout rlFormularyMain,
      @NonNull RelativeLayout rlPrescriptionCategoryMain,
      @NonNull CustomRecyclerView rvMedication, @NonNull CustomRecyclerView rvVolume,
      @NonNull AppCompatSpinner spFormulary, @NonNull AppCompatSpinner spFormularyPage,
      @NonNull Spinner spVolume, @NonNull NestedScrollView svPrescriptionInfo,
      @NonNull CustomTextView tvCategories, @NonNull CustomTextView tvCouponRebateText,
      @NonNull CustomTextView tvLabelCouponRebate, @NonNull CustomTextView tvNoData,
      @NonNull CustomTextView txtPrescriptionInfoHeader, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSubmit = btnSubmit;
    this.edtCategoryName = edtCategoryName;
    this.edtDirection = edtDirection;
    this.edtDispense = edtDispense;
    this.edtFormularyName = edtFormularyName;
    this.edtPrice = edtPrice;
    this.edtReffils = edtReffils;
    this.header = header;
    this.ivCouponRebateDoc = ivCouponRebateDoc;
    this.ivEditCategory = ivEditCategory;
    this.ivEditFormulary = ivEditFormulary;
    this.ivShowCategory = ivShowCategory;
    this.ivShowFormulary = ivShowFormulary;
    this.llBase = llBase;
    this.llDirections = llDirections;
    this.llFlavor = llFlavor;
    this.llForm = llForm;
    this.llMainLayout = llMainLayout;
    this.llMedication = llMedication;
    this.llPrice = llPrice;
    this.llQuantity = llQuantity;
    this.llVolume = llVolume;
    this.progressBar = progressBar;
    this.rgSelectBase = rgSelectBase;
    this.rgSelectFlavor = rgSelectFlavor;
    this.rgSelectForm = rgSelectForm;
    this.rlCouponRebate = rlCouponRebate;
    this.rlFormularyMain = rlFormularyMain;
    this.rlPrescriptionCategoryMain = rlPrescriptionCategoryMain;
    this.rvMedication = rvMedication;
    this.rvVolume = rvVolume;
    this.spFormulary = spFormulary;
    this.spFormularyPage = spFormularyPage;
    this.spVolume = spVolume;
    this.svPrescriptionInfo = svPrescriptionInfo;
    this.tvCategories = tvCategories;
    this.tvCouponRebateText = tvCouponRebateText;
    this.tvLabelCouponRebate = tvLabelCouponRebate;
    this.tvNoData = tvNoData;
    this.txtPrescriptionInfoHeader = txtPrescriptionInfoHeader;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Returns the same RelativeLayout passed to bind, narrowing the ViewBinding return type so
   * callers need no cast, for example when setting it as an activity's content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from any parent;
   * the caller decides where the returned root view goes.
   */
  @NonNull
  public static ActivityPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly and a null parent would throw NullPointerException there.
   */
  @NonNull
  public static ActivityPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true; a non-null parent is then used only
    // to build suitable layout params for the root, and attachment is done explicitly below
    // instead of by the inflater.
    View root = inflater.inflate(R.layout.activity_prescription_detail, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params the inflater derived
      // from that parent.
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a required view is missing, the root has already
    // been added to parent before bind throws.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id in lookup order, and
   * ClassCastException if every view is found but rootView is not a RelativeLayout. Each lookup
   * goes through ViewBindings.findChildViewById, which searches under rootView, and the typed
   * local receives whatever view carries that id.
   */
  @NonNull
  public static ActivityPrescriptionDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    // Declared outside the labelled block so the last id assigned survives a break and is still in
    // scope for the error message below. A successful pass through the block always returns, so
    // code after the block runs only on the break path.
    missingId: {
      // Lookup order matters only for error reporting. If both btnSubmit and tvNoData were
      // missing, id would hold R.id.btnSubmit when the break fires, and tvNoData would never be
      // checked.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      CustomButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtCategoryName;
      CustomClearableEditText edtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (edtCategoryName == null) {
        break missingId;
      }

      id = R.id.edtDirection;
      CustomEditText edtDirection = ViewBindings.findChildViewById(rootView, id);
      if (edtDirection == null) {
        break missingId;
      }

      id = R.id.edtDispense;
      CustomEditText edtDispense = ViewBindings.findChildViewById(rootView, id);
      if (edtDispense == null) {
        break missingId;
      }

      id = R.id.edtFormularyName;
      CustomClearableEditText edtFormularyName = ViewBindings.findChildViewById(rootView, id);
      if (edtFormularyName == null) {
        break missingId;
      }

      id = R.id.edtPrice;
      CustomEditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edtReffils;
      CustomEditText edtReffils = ViewBindings.findChildViewById(rootView, id);
      if (edtReffils == null) {
        break missingId;
      }

      // The header id is resolved as a plain View first, so a missing include is reported through
      // the same missingId path as every other view.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Only reached when header is non-null. The View is wrapped in its own binding here, and
      // that binding, not the View, is passed to the constructor as the header argument.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.ivCouponRebateDoc;
      CustomImageView ivCouponRebateDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponRebateDoc == null) {
        break missingId;
      }

      id = R.id.ivEditCategory;
      CustomImageView ivEditCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivEditCategory == null) {
        break missingId;
      }

      id = R.id.ivEditFormulary;
      CustomImageView ivEditFormulary = ViewBindings.findChildViewById(rootView, id);
      if (ivEditFormulary == null) {
        break missingId;
      }

      id = R.id.ivShowCategory;
      CustomImageView ivShowCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivShowCategory == null) {
        break missingId;
      }

      id = R.id.ivShowFormulary;
      CustomImageView ivShowFormulary = ViewBindings.findChildViewById(rootView, id);
      if (ivShowFormulary == null) {
        break missingId;
      }

      id = R.id.llBase;
      LinearLayout llBase = ViewBindings.findChildViewById(rootView, id);
      if (llBase == null) {
        break missingId;
      }

      id = R.id.llDirections;
      LinearLayout llDirections = ViewBindings.findChildViewById(rootView, id);
      if (llDirections == null) {
        break missingId;
      }

      id = R.id.llFlavor;
      LinearLayout llFlavor = ViewBindings.findChildViewById(rootView, id);
      if (llFlavor == null) {
        break missingId;
      }

      id = R.id.llForm;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.llMainLayout;
      LinearLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.llMedication;
      LinearLayout llMedication = ViewBindings.findChildViewById(rootView, id);
      if (llMedication == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llQuantity;
      LinearLayout llQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llQuantity == null) {
        break missingId;
      }

      id = R.id.llVolume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rgSelectBase;
      RadioGroup rgSelectBase = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectBase == null) {
        break missingId;
      }

      id = R.id.rgSelectFlavor;
      RadioGroup rgSelectFlavor = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectFlavor == null) {
        break missingId;
      }

      id = R.id.rgSelectForm;
      RadioGroup rgSelectForm = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectForm == null) {
        break missingId;
      }

      id = R.id.rlCouponRebate;
      RelativeLayout rlCouponRebate = ViewBindings.findChildViewById(rootView, id);
      if (rlCouponRebate == null) {
        break missingId;
      }

      id = R.id.rlFormularyMain;
      RelativeLayout rlFormularyMain = ViewBindings.findChildViewById(rootView, id);
      if (rlFormularyMain == null) {
        break missingId;
      }

      id = R.id.rlPrescriptionCategoryMain;
      RelativeLayout rlPrescriptionCategoryMain = ViewBindings.findChildViewById(rootView, id);
      if (rlPrescriptionCategoryMain == null) {
        break missingId;
      }

      id = R.id.rvMedication;
      CustomRecyclerView rvMedication = ViewBindings.findChildViewById(rootView, id);
      if (rvMedication == null) {
        break missingId;
      }

      id = R.id.rvVolume;
      CustomRecyclerView rvVolume = ViewBindings.findChildViewById(rootView, id);
      if (rvVolume == null) {
        break missingId;
      }

      id = R.id.spFormulary;
      AppCompatSpinner spFormulary = ViewBindings.findChildViewById(rootView, id);
      if (spFormulary == null) {
        break missingId;
      }

      id = R.id.spFormularyPage;
      AppCompatSpinner spFormularyPage = ViewBindings.findChildViewById(rootView, id);
      if (spFormularyPage == null) {
        break missingId;
      }

      id = R.id.spVolume;
      Spinner spVolume = ViewBindings.findChildViewById(rootView, id);
      if (spVolume == null) {
        break missingId;
      }

      id = R.id.svPrescriptionInfo;
      NestedScrollView svPrescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (svPrescriptionInfo == null) {
        break missingId;
      }

      id = R.id.tvCategories;
      CustomTextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tvCouponRebateText;
      CustomTextView tvCouponRebateText = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRebateText == null) {
        break missingId;
      }

      id = R.id.tvLabelCouponRebate;
      CustomTextView tvLabelCouponRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCouponRebate == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      CustomTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.txtPrescriptionInfoHeader;
      CustomTextView txtPrescriptionInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPrescriptionInfoHeader == null) {
        break missingId;
      }

      // This is the last required lookup; once it succeeds, every local passed to the constructor
      // below is known to be non-null.
      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all child lookups succeed, so a root of the
      // wrong type fails with ClassCastException rather than the missing-view message. The
      // argument order must match the constructor's parameter list exactly, because several
      // neighbouring parameters share a type and a swap would still compile.
      return new ActivityPrescriptionDetailBinding((RelativeLayout) rootView, appBarLayout,
          btnSubmit, edtCategoryName, edtDirection, edtDispense, edtFormularyName, edtPrice,
          edtReffils, binding_header, ivCouponRebateDoc, ivEditCategory, ivEditFormulary,
          ivShowCategory, ivShowFormulary, llBase, llDirections, llFlavor, llForm, llMainLayout,
          llMedication, llPrice, llQuantity, llVolume, progressBar, rgSelectBase, rgSelectFlavor,
          rgSelectForm, rlCouponRebate, rlFormularyMain, rlPrescriptionCategoryMain, rvMedication,
          rvVolume, spFormulary, spFormularyPage, spVolume, svPrescriptionInfo, tvCategories,
          tvCouponRebateText, tvLabelCouponRebate, tvNoData, txtPrescriptionInfoHeader,
          viewSeparator);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // btnSubmit reads as something like package:id/btnSubmit instead of a raw integer. This line
    // is reached only via a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses concat instead of building with + just to produce the final message; the exception type
    // is NullPointerException, so callers catching a missing layout view must catch that type, not
    // a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
