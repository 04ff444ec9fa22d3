/*
 * Binds the activity_labrx_test_detail layout to typed fields, so callers reach its views without
 * their own lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order. It stops and throws at the first one it cannot find;
 * otherwise it hands all found views to the private constructor in one call. The result cannot
 * change after it is built, since every field is final and set once, so each inflated view tree
 * needs its own binding.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds one reference per required view of the layout plus the root. Instances come only from
 * bind, because the constructor is private, so every field is non-null once an object exists.
 */
public final class ActivityLabrxTestDetailBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the root to ConstraintLayout, so the layout's top
     * element must be a ConstraintLayout or bind throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CustomButton btnSaveLabRxTest;

    @NonNull
    public final AppCompatCheckBox cbDeviceCode;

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
    public final CustomImageView ivTestStatSelect;

    /**
     * Declared as a RelativeLayout although it shares the ll prefix with the LinearLayout fields;
     * bind assigns the lookup to this type, so the layout element must be a RelativeLayout.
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
    public final LinearLayout llSampleCollectionType;

    @NonNull
    public final LinearLayout llSampleType;

    @NonNull
    public final LinearLayout llSubTest;

    @NonNull
    public final LinearLayout llTestMethod;

    @NonNull
    public final LinearLayout llTestOption;

    /**
     * Typed as ToolbarBinding, not as a view: bind wraps the view found under the lltoolbar id
     * with ToolbarBinding.bind and stores that wrapper here.
     */
    @NonNull
    public final ToolbarBinding lltoolbar;

    @NonNull
    public final NestedScrollView nestedScrollView;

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

    /**
     * bind only locates this RecyclerView; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvSubTest;

    @NonNull
    public final AppCompatSpinner spResult;

    @NonNull
    public final AppCompatSpinner spResultPdf;

    @NonNull
    public final AppCompatSpinner spSampleCollectionType;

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
     * Only stores the views it is given and does no lookup or checking of its own, so the non-null
     * guarantee of the fields rests on bind having tested each view first. Many parameters share a
     * type, so a swapped argument in bind would still compile; the order of the new expression in
     * bind must match this list.
     */
    private ActivityLabrxTestDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnSaveLabRxTest,
            @NonNull AppCompatCheckBox cbDeviceCode, @NonNull CustomEditText edtCollectionDate,
            @NonNull CustomEditText edtDeviceCode, @NonNull CustomEditText edtFast,
            @NonNull CustomEditText edtResult, @NonNull CustomImageView ivTestFastSelect,
            @NonNull CustomImageView ivTestStatSelect, @NonNull RelativeLayout llAddResult,
            @NonNull LinearLayout llCollectionDate, @NonNull LinearLayout llDeviceCode,
            @NonNull LinearLayout llDeviceSampleCollection, @NonNull LinearLayout llResultPDF,
            @NonNull LinearLayout llRgTestCollection, @NonNull LinearLayout llRgTestOption,
            @NonNull LinearLayout llSampleCollectionType, @NonNull LinearLayout llSampleType,
            @NonNull LinearLayout llSubTest, @NonNull LinearLayout llTestMethod,
            @NonNull LinearLayout llTestOption, @NonNull ToolbarBinding lltoolbar,
            @NonNull NestedScrollView nestedScrollView, @NonNull RadioGroup rgTestCollection,
            @NonNull RadioGroup rgTestOption, @NonNull RelativeLayout rlChildDetail,
            @NonNull RelativeLayout rlTestFast, @NonNull RelativeLayout rlTestStat,
            @NonNull RecyclerView rvSubTest, @NonNull AppCompatSpinner spResult,
            @NonNull AppCompatSpinner spResultPdf, @NonNull AppCompatSpinner spSampleCollectionType,
            @NonNull AppCompatSpinner spSampleType, @NonNull AppCompatSpinner spTestMethod,
            @NonNull CustomTextView tvResultUnit, @NonNull CustomTextView tvTagAddResult,
            @NonNull CustomTextView tvTagNumberOfHours, @NonNull CustomTextView tvTestCollection,
            @NonNull CustomTextView tvTestDesc, @NonNull CustomTextView tvTestFast,
            @NonNull CustomTextView tvTestStat, @NonNull CustomTextView tvTestTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnSaveLabRxTest = btnSaveLabRxTest;
        this.cbDeviceCode = cbDeviceCode;
        this.edtCollectionDate = edtCollectionDate;
        this.edtDeviceCode = edtDeviceCode;
        this.edtFast = edtFast;
        this.edtResult = edtResult;
        this.ivTestFastSelect = ivTestFastSelect;
        this.ivTestStatSelect = ivTestStatSelect;
        this.llAddResult = llAddResult;
        this.llCollectionDate = llCollectionDate;
        this.llDeviceCode = llDeviceCode;
        this.llDeviceSampleCollection = llDeviceSampleCollection;
        this.llResultPDF = llResultPDF;
        this.llRgTestCollection = llRgTestCollection;
        this.llRgTestOption = llRgTestOption;
        this.llSampleCollectionType = llSampleCollectionType;
        this.llSampleType = llSampleType;
        this.llSubTest = llSubTest;
        this.llTestMethod = llTestMethod;
        this.llTestOption = llTestOption;
        this.lltoolbar = lltoolbar;
        this.nestedScrollView = nestedScrollView;
        this.rgTestCollection = rgTestCollection;
        this.rgTestOption = rgTestOption;
        this.rlChildDetail = rlChildDetail;
        this.rlTestFast = rlTestFast;
        this.rlTestStat = rlTestStat;
        this.rvSubTest = rvSubTest;
        this.spResult = spResult;
        this.spResultPdf = spResultPdf;
        this.spSampleCollectionType = spSampleCollectionType;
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
     * Returns the same root instance on every call, typed as ConstraintLayout rather than the
     * plain View that the ViewBinding interface declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the inflater has no parent from which to build
     * layout params for the root.
     */
    @NonNull
    public static ActivityLabrxTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step. attachToParent only decides whether the root
     * is added to parent. parent must be non-null whenever attachToParent is true, because it is
     * dereferenced then.
     */
    @NonNull
    public static ActivityLabrxTestDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching is wanted, so the inflater returns the layout's own
        // root rather than parent. parent, if given, still lets the inflater build matching layout
        // params, and the addView below does the actual attaching.
        View root = inflater.inflate(R.layout.activity_labrx_test_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root itself, so the lookups search this layout's own tree and
        // not the parent's other children.
        return bind(root);
    }

    /**
     * Turns an inflated root into a binding by finding each required child with
     * ViewBindings.findChildViewById, which searches the views below rootView. A null result
     * breaks out of the labelled block, which skips the constructor and reaches the throw. Each
     * generic lookup is assigned to a typed local, so a view of the wrong class fails there with
     * ClassCastException instead of the missing-id message.
     */
    @NonNull
    public static ActivityLabrxTestDetailBinding bind(@NonNull View rootView) {
        // Declared outside the block and overwritten before each lookup, so after a break it still
        // holds the id that failed; the message after the block depends on that.
        int id;
        // The label lets any of the 42 checks jump past the return to the error path with a single
        // break, without nesting the checks.
        missingId: {
            // Checks run in field declaration order, so when several views are missing only the
            // earliest is reported. For example, if both cbDeviceCode and tvTestTitle are absent,
            // the break at cbDeviceCode leaves id equal to R.id.cbDeviceCode, and the message
            // names only that view.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnSaveLabRxTest;
            CustomButton btnSaveLabRxTest = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveLabRxTest == null) {
                break missingId;
            }

            id = R.id.cbDeviceCode;
            AppCompatCheckBox cbDeviceCode = ViewBindings.findChildViewById(rootView, id);
            if (cbDeviceCode == null) {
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

            id = R.id.ivTestStatSelect;
            CustomImageView ivTestStatSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivTestStatSelect == null) {
                break missingId;
            }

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

            id = R.id.llSampleCollectionType;
            LinearLayout llSampleCollectionType = ViewBindings.findChildViewById(rootView, id);
            if (llSampleCollectionType == null) {
                break missingId;
            }

            id = R.id.llSampleType;
            LinearLayout llSampleType = ViewBindings.findChildViewById(rootView, id);
            if (llSampleType == null) {
                break missingId;
            }

            id = R.id.llSubTest;
            LinearLayout llSubTest = ViewBindings.findChildViewById(rootView, id);
            if (llSubTest == null) {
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

            // Looked up as a plain View because the included toolbar is wrapped below rather than
            // stored directly; the null check still applies to the root of the include.
            id = R.id.lltoolbar;
            View lltoolbar = ViewBindings.findChildViewById(rootView, id);
            if (lltoolbar == null) {
                break missingId;
            }
            // Runs only after the null check, so ToolbarBinding.bind always receives a found view.
            // Any exception it throws propagates directly and bypasses the missing-id message
            // below.
            ToolbarBinding binding_lltoolbar = ToolbarBinding.bind(lltoolbar);

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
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

            id = R.id.rvSubTest;
            RecyclerView rvSubTest = ViewBindings.findChildViewById(rootView, id);
            if (rvSubTest == null) {
                break missingId;
            }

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

            id = R.id.spSampleCollectionType;
            AppCompatSpinner spSampleCollectionType = ViewBindings.findChildViewById(rootView, id);
            if (spSampleCollectionType == null) {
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

            // Last lookup; the constructor is reached only after it succeeds, so a returned
            // binding has found all 42 views.
            id = R.id.tvTestTitle;
            CustomTextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTestTitle == null) {
                break missingId;
            }

            // The cast is checked only at run time. A root that is not a ConstraintLayout throws
            // ClassCastException here, after every lookup has already succeeded. Arguments follow
            // the constructor's parameter list one to one.
            return new ActivityLabrxTestDetailBinding((ConstraintLayout) rootView, appBarLayout,
                    btnSaveLabRxTest, cbDeviceCode, edtCollectionDate, edtDeviceCode, edtFast,
                    edtResult, ivTestFastSelect, ivTestStatSelect, llAddResult, llCollectionDate,
                    llDeviceCode, llDeviceSampleCollection, llResultPDF, llRgTestCollection,
                    llRgTestOption, llSampleCollectionType, llSampleType, llSubTest, llTestMethod,
                    llTestOption, binding_lltoolbar, nestedScrollView, rgTestCollection, rgTestOption,
                    rlChildDetail, rlTestFast, rlTestStat, rvSubTest, spResult, spResultPdf,
                    spSampleCollectionType, spSampleType, spTestMethod, tvResultUnit, tvTagAddResult,
                    tvTagNumberOfHours, tvTestCollection, tvTestDesc, tvTestFast, tvTestStat,
                    tvTestTitle);
        }
        // Reached only through a break. getResourceName turns the failed id into its full
        // "package:type/entry" name for a readable message, and it throws
        // Resources.NotFoundException itself if the id is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller catching that type also catches a missing
        // view; nothing is returned on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
