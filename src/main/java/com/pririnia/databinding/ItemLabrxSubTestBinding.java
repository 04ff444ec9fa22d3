/*
 * Wraps one inflated item_labrx_sub_test layout whose root is a FrameLayout, giving typed,
 * non-null access to fifteen child views, among them an edit field, three spinners and several
 * containers. The two inflate overloads create the tree and delegate to bind, and bind can also be
 * called on its own for a root built elsewhere. Each id is checked in declaration order, and the
 * first absent one ends the lookups with an exception that names it. Only a complete set of views
 * reaches the private constructor.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

/**
 * Fields are final and assigned once, so a binding keeps pointing at the views found when bind
 * ran, even if the tree changes later.
 */
public final class ItemLabrxSubTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvChild;

  @NonNull
  public final CustomEditText edtResult;

  @NonNull
  public final CustomImageView ivTestSelect;

  /**
   * bind assigns the lookup for this id to a RelativeLayout variable, so it fails with a
   * ClassCastException if the view with this id in the layout is not a RelativeLayout or a
   * subclass of it.
   */
  @NonNull
  public final RelativeLayout llAddResult;

  @NonNull
  public final LinearLayout llResultPDF;

  @NonNull
  public final LinearLayout llTestMethod;

  @NonNull
  public final RelativeLayout rlChildDetail;

  @NonNull
  public final RelativeLayout rlTestTitle;

  @NonNull
  public final AppCompatSpinner spResult;

  @NonNull
  public final AppCompatSpinner spResultPdf;

  @NonNull
  public final AppCompatSpinner spTestMethod;

  @NonNull
  public final CustomTextView tvResultUnit;

  @NonNull
  public final CustomTextView tvTagAddResult;

  @NonNull
  public final CustomTextView tvTestDesc;

  @NonNull
  public final CustomTextView tvTestTitle;

  /**
   * Plain assignment of each looked-up view; bind is the only caller and has already ensured that
   * none is null.
   */
  private ItemLabrxSubTestBinding(@NonNull FrameLayout rootView, @NonNull CardView cvChild,
      @NonNull CustomEditText edtResult, @NonNull CustomImageView ivTestSelect,
      @NonNull RelativeLayout llAddResult, @NonNull LinearLayout llResultPDF,
      @NonNull LinearLayout llTestMethod, @NonNull RelativeLayout rlChildDetail,
      @NonNull RelativeLayout rlTestTitle, @NonNull AppCompatSpinner spResult,
      @NonNull AppCompatSpinner spResultPdf, @NonNull AppCompatSpinner spTestMethod,
      @NonNull CustomTextView tvResultUnit, @NonNull CustomTextView tvTagAddResult,
      @NonNull CustomTextView tvTestDesc, @NonNull CustomTextView tvTestTitle) {
    this.rootView = rootView;
    this.cvChild = cvChild;
    this.edtResult = edtResult;
    this.ivTestSelect = ivTestSelect;
    this.llAddResult = llAddResult;
    this.llResultPDF = llResultPDF;
    this.llTestMethod = llTestMethod;
    this.rlChildDetail = rlChildDetail;
    this.rlTestTitle = rlTestTitle;
    this.spResult = spResult;
    this.spResultPdf = spResultPdf;
    this.spTestMethod = spTestMethod;
    this.tvResultUnit = tvResultUnit;
    this.tvTagAddResult = tvTagAddResult;
    this.tvTestDesc = tvTestDesc;
    this.tvTestTitle = tvTestTitle;
  }

  /**
   * Typed as FrameLayout rather than View, so callers can use FrameLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabrxSubTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the result is detached and carries no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabrxSubTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the returned view is the layout root, which bind needs; a
    // non-null parent still lets the inflater create layout params for it.
    View root = inflater.inflate(R.layout.item_labrx_sub_test, parent, false);
    // A true flag with a null parent makes this line throw a NullPointerException, so attaching
    // must be paired with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabrxSubTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed check breaks out to the code after this block with id set to that check's id.
    // With cvChild and edtResult present but ivTestSelect absent, the exception names
    // ivTestSelect.
    missingId: {
      id = R.id.cvChild;
      CardView cvChild = ViewBindings.findChildViewById(rootView, id);
      if (cvChild == null) {
        break missingId;
      }

      id = R.id.edtResult;
      CustomEditText edtResult = ViewBindings.findChildViewById(rootView, id);
      if (edtResult == null) {
        break missingId;
      }

      id = R.id.ivTestSelect;
      CustomImageView ivTestSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTestSelect == null) {
        break missingId;
      }

      id = R.id.llAddResult;
      RelativeLayout llAddResult = ViewBindings.findChildViewById(rootView, id);
      if (llAddResult == null) {
        break missingId;
      }

      id = R.id.llResultPDF;
      LinearLayout llResultPDF = ViewBindings.findChildViewById(rootView, id);
      if (llResultPDF == null) {
        break missingId;
      }

      id = R.id.llTestMethod;
      LinearLayout llTestMethod = ViewBindings.findChildViewById(rootView, id);
      if (llTestMethod == null) {
        break missingId;
      }

      id = R.id.rlChildDetail;
      RelativeLayout rlChildDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlChildDetail == null) {
        break missingId;
      }

      id = R.id.rlTestTitle;
      RelativeLayout rlTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTestTitle == null) {
        break missingId;
      }

      id = R.id.spResult;
      // Spinners are found like any other view; no adapter or selection is set here, so that is
      // left to whoever uses the binding.
      AppCompatSpinner spResult = ViewBindings.findChildViewById(rootView, id);
      if (spResult == null) {
        break missingId;
      }

      id = R.id.spResultPdf;
      AppCompatSpinner spResultPdf = ViewBindings.findChildViewById(rootView, id);
      if (spResultPdf == null) {
        break missingId;
      }

      id = R.id.spTestMethod;
      AppCompatSpinner spTestMethod = ViewBindings.findChildViewById(rootView, id);
      if (spTestMethod == null) {
        break missingId;
      }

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

      id = R.id.tvTestDesc;
      CustomTextView tvTestDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDesc == null) {
        break missingId;
      }

      id = R.id.tvTestTitle;
      CustomTextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      // All fifteen lookups passed; the cast of the root to FrameLayout fails with a
      // ClassCastException if the layout's top element is another type.
      return new ItemLabrxSubTestBinding((FrameLayout) rootView, cvChild, edtResult, ivTestSelect,
          llAddResult, llResultPDF, llTestMethod, rlChildDetail, rlTestTitle, spResult, spResultPdf,
          spTestMethod, tvResultUnit, tvTagAddResult, tvTestDesc, tvTestTitle);
    }
    // The integer id is turned back into its resource name so that the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
