/*
 * Holds typed references to the check box, card, edit texts, image views, layouts, radio groups,
 * spinners and text views of one item_exp_lv_labrx_child_test layout, so callers reach each view
 * without searching for it again. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up every required id under that root in a fixed order. It then either hands all
 * the views to the private constructor or throws an error naming the first id it could not find.
 * After construction the binding keeps only these final references and the root FrameLayout that
 * getRoot returns.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a binding stays tied to the one view tree it was made from.
 */
public final class ItemExpLvLabrxChildTestBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to FrameLayout, not a copy of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is a view found under the root by its matching R.id; none is null once
   * bind returns, because any lookup that yields null stops construction.
   */
  @NonNull
  public final AppCompatCheckBox cbDeviceCode;

  @NonNull
  public final CardView cvChild;

  @NonNull
  public final CustomEditText edtCollectionDate;

  @NonNull
  public final CustomEditText edtDeviceCode;

  @NonNull
  public final CustomEditText edtFast;

  @NonNull
  public final CustomEditText edtResult;

  @NonNull
  public final CustomImageView ivTestFastSelect;

  @NonNull
  public final CustomImageView ivTestSelect;

  @NonNull
  public final CustomImageView ivTestStatSelect;

  /**
   * Declared as RelativeLayout, so code using it gets RelativeLayout methods and layout parameters
   * whatever its name prefix suggests.
   */
  @NonNull
  public final RelativeLayout llAddResult;

  @NonNull
  public final LinearLayout llCollectionDate;

  @NonNull
  public final LinearLayout llDeviceCode;

  @NonNull
  public final LinearLayout llDeviceSampleCollection;

  @NonNull
  public final LinearLayout llResultPDF;

  @NonNull
  public final LinearLayout llRgTestCollection;

  @NonNull
  public final LinearLayout llRgTestOption;

  @NonNull
  public final LinearLayout llSampleType;

  @NonNull
  public final LinearLayout llTestMethod;

  @NonNull
  public final LinearLayout llTestOption;

  @NonNull
  public final RadioGroup rgTestCollection;

  @NonNull
  public final RadioGroup rgTestOption;

  @NonNull
  public final RelativeLayout rlChildDetail;

  @NonNull
  public final RelativeLayout rlTestFast;

  @NonNull
  public final RelativeLayout rlTestStat;

  @NonNull
  public final RelativeLayout rlTestTitle;

  @NonNull
  public final AppCompatSpinner spResult;

  @NonNull
  public final AppCompatSpinner spResultPdf;

  @NonNull
  public final AppCompatSpinner spSampleType;

  @NonNull
  public final AppCompatSpinner spTestMethod;

  @NonNull
  public final CustomTextView tvResultUnit;

  @NonNull
  public final CustomTextView tvTagAddResult;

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
   * Only stores its arguments and checks nothing itself; it relies on bind having rejected every
   * absent view first.
   */
  private ItemExpLvLabrxChildTestBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox cbDeviceCode, @NonNull CardView cvChild,
      @NonNull CustomEditText edtCollectionDate, @NonNull CustomEditText edtDeviceCode,
      @NonNull CustomEditText edtFast, @NonNull CustomEditText edtResult,
      @NonNull CustomImageView ivTestFastSelect, @NonNull CustomImageView ivTestSelect,
      @NonNull CustomImageView ivTestStatSelect, @NonNull RelativeLayout llAddResult,
      @NonNull LinearLayout llCollectionDate, @NonNull LinearLayout llDeviceCode,
      @NonNull LinearLayout llDeviceSampleCollection, @NonNull LinearLayout llResultPDF,
      @NonNull LinearLayout llRgTestCollection, @NonNull LinearLayout llRgTestOption,
      @NonNull LinearLayout llSampleType, @NonNull LinearLayout llTestMethod,
      @NonNull LinearLayout llTestOption, @NonNull RadioGroup rgTestCollection,
      @NonNull RadioGroup rgTestOption, @NonNull RelativeLayout rlChildDetail,
      @NonNull RelativeLayout rlTestFast, @NonNull RelativeLayout rlTestStat,
      @NonNull RelativeLayout rlTestTitle, @NonNull AppCompatSpinner spResult,
      @NonNull AppCompatSpinner spResultPdf, @NonNull AppCompatSpinner spSampleType,
      @NonNull AppCompatSpinner spTestMethod, @NonNull CustomTextView tvResultUnit,
      @NonNull CustomTextView tvTagAddResult, @NonNull CustomTextView tvTagNumberOfHours,
      @NonNull CustomTextView tvTestCollection, @NonNull CustomTextView tvTestDesc,
      @NonNull CustomTextView tvTestFast, @NonNull CustomTextView tvTestStat,
      @NonNull CustomTextView tvTestTitle) {
    this.rootView = rootView;
    this.cbDeviceCode = cbDeviceCode;
    this.cvChild = cvChild;
    this.edtCollectionDate = edtCollectionDate;
    this.edtDeviceCode = edtDeviceCode;
    this.edtFast = edtFast;
    this.edtResult = edtResult;
    this.ivTestFastSelect = ivTestFastSelect;
    this.ivTestSelect = ivTestSelect;
    this.ivTestStatSelect = ivTestStatSelect;
    this.llAddResult = llAddResult;
    this.llCollectionDate = llCollectionDate;
    this.llDeviceCode = llDeviceCode;
    this.llDeviceSampleCollection = llDeviceSampleCollection;
    this.llResultPDF = llResultPDF;
    this.llRgTestCollection = llRgTestCollection;
    this.llRgTestOption = llRgTestOption;
    this.llSampleType = llSampleType;
    this.llTestMethod = llTestMethod;
    this.llTestOption = llTestOption;
    this.rgTestCollection = rgTestCollection;
    this.rgTestOption = rgTestOption;
    this.rlChildDetail = rlChildDetail;
    this.rlTestFast = rlTestFast;
    this.rlTestStat = rlTestStat;
    this.rlTestTitle = rlTestTitle;
    this.spResult = spResult;
    this.spResultPdf = spResultPdf;
    this.spSampleType = spSampleType;
    this.spTestMethod = spTestMethod;
    this.tvResultUnit = tvResultUnit;
    this.tvTagAddResult = tvTagAddResult;
    this.tvTagNumberOfHours = tvTagNumberOfHours;
    this.tvTestCollection = tvTestCollection;
    this.tvTestDesc = tvTestDesc;
    this.tvTestFast = tvTestFast;
    this.tvTestStat = tvTestStat;
    this.tvTestTitle = tvTestTitle;
  }

  /**
   * Returns the root bind was given; when inflate ran with attachToParent false, the caller must
   * add this view to a container itself.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater creates no parent-based layout
   * parameters for the root; the caller adds getRoot() somewhere later.
   */
  @NonNull
  public static ItemExpLvLabrxChildTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpLvLabrxChildTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only lets the inflater build layout parameters
    // for the root; attaching happens in the addView call below, and only on request.
    View root = inflater.inflate(R.layout.item_exp_lv_labrx_child_test, parent, false);
    // parent must not be null when attachToParent is true, because addView would then throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception is thrown while the new
    // root is already inside parent.
    return bind(root);
  }

  /**
   * A view found with this id but of a different class than the local variable's type throws
   * ClassCastException at its assignment, not the missing-view error below.
   */
  @NonNull
  public static ItemExpLvLabrxChildTestBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when the block is left early.
    int id;
    // The labeled block gives a single failure exit: each null lookup breaks past the return to
    // the reporting code after the block. For example, if edtFast and spResult were both absent,
    // the break after edtFast fires first and the message names edtFast.
    missingId: {
      id = R.id.cbDeviceCode;
      // findChildViewById returns null when no view under rootView carries this id, and the check
      // below turns that into the failure path.
      AppCompatCheckBox cbDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (cbDeviceCode == null) {
        break missingId;
      }

      id = R.id.cvChild;
      CardView cvChild = ViewBindings.findChildViewById(rootView, id);
      if (cvChild == null) {
        break missingId;
      }

      id = R.id.edtCollectionDate;
      CustomEditText edtCollectionDate = ViewBindings.findChildViewById(rootView, id);
      if (edtCollectionDate == null) {
        break missingId;
      }

      id = R.id.edtDeviceCode;
      CustomEditText edtDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (edtDeviceCode == null) {
        break missingId;
      }

      id = R.id.edtFast;
      CustomEditText edtFast = ViewBindings.findChildViewById(rootView, id);
      if (edtFast == null) {
        break missingId;
      }

      id = R.id.edtResult;
      CustomEditText edtResult = ViewBindings.findChildViewById(rootView, id);
      if (edtResult == null) {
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

      // Lookups follow the same order as the constructor parameters, which is also the order in
      // which an absent view is reported.
      id = R.id.llAddResult;
      RelativeLayout llAddResult = ViewBindings.findChildViewById(rootView, id);
      if (llAddResult == null) {
        break missingId;
      }

      id = R.id.llCollectionDate;
      LinearLayout llCollectionDate = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionDate == null) {
        break missingId;
      }

      id = R.id.llDeviceCode;
      LinearLayout llDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceCode == null) {
        break missingId;
      }

      id = R.id.llDeviceSampleCollection;
      LinearLayout llDeviceSampleCollection = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceSampleCollection == null) {
        break missingId;
      }

      id = R.id.llResultPDF;
      LinearLayout llResultPDF = ViewBindings.findChildViewById(rootView, id);
      if (llResultPDF == null) {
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

      id = R.id.llSampleType;
      LinearLayout llSampleType = ViewBindings.findChildViewById(rootView, id);
      if (llSampleType == null) {
        break missingId;
      }

      id = R.id.llTestMethod;
      LinearLayout llTestMethod = ViewBindings.findChildViewById(rootView, id);
      if (llTestMethod == null) {
        break missingId;
      }

      id = R.id.llTestOption;
      LinearLayout llTestOption = ViewBindings.findChildViewById(rootView, id);
      if (llTestOption == null) {
        break missingId;
      }

      // Radio groups are only checked for presence; which button, if any, is checked plays no part
      // in binding.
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

      id = R.id.rlChildDetail;
      RelativeLayout rlChildDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlChildDetail == null) {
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

      // Spinners are required like every other view; only their existence is tested, so a spinner
      // with no adapter or selection still passes.
      id = R.id.spResult;
      AppCompatSpinner spResult = ViewBindings.findChildViewById(rootView, id);
      if (spResult == null) {
        break missingId;
      }

      id = R.id.spResultPdf;
      AppCompatSpinner spResultPdf = ViewBindings.findChildViewById(rootView, id);
      if (spResultPdf == null) {
        break missingId;
      }

      id = R.id.spSampleType;
      AppCompatSpinner spSampleType = ViewBindings.findChildViewById(rootView, id);
      if (spSampleType == null) {
        break missingId;
      }

      id = R.id.spTestMethod;
      AppCompatSpinner spTestMethod = ViewBindings.findChildViewById(rootView, id);
      if (spTestMethod == null) {
        break missingId;
      }

      // Every one of the eight text views must exist as well; the last of them, tvTestTitle, is
      // the final lookup before construction.
      id = R.id.tvResultUnit;
      CustomTextView tvResultUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvResultUnit == null) {
        break missingId;
      }

      id = R.id.tvTagAddResult;
      CustomTextView tvTagAddResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAddResult == null) {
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

      // Reached only when all 37 lookups found a view. The cast of the root to FrameLayout comes
      // last, so a root of another type passes every lookup and then throws ClassCastException
      // here.
      return new ItemExpLvLabrxChildTestBinding((FrameLayout) rootView, cbDeviceCode, cvChild,
          edtCollectionDate, edtDeviceCode, edtFast, edtResult, ivTestFastSelect, ivTestSelect,
          ivTestStatSelect, llAddResult, llCollectionDate, llDeviceCode, llDeviceSampleCollection,
          llResultPDF, llRgTestCollection, llRgTestOption, llSampleType, llTestMethod,
          llTestOption, rgTestCollection, rgTestOption, rlChildDetail, rlTestFast, rlTestStat,
          rlTestTitle, spResult, spResultPdf, spSampleType, spTestMethod, tvResultUnit,
          tvTagAddResult, tvTagNumberOfHours, tvTestCollection, tvTestDesc, tvTestFast, tvTestStat,
          tvTestTitle);
    }
    // Only reached through a break; id then holds the resource id of the first absent view, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here as a NullPointerException means a binding never exists with a null field, so
    // the problem appears where the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
