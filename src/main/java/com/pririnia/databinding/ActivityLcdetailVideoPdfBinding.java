/*
 * Binds the activity_lcdetail_video_pdf layout, which holds a PDFView, two WebViews, a progress
 * bar and a bottom sheet, to typed fields. The flow matches ActivityLabrxTestDetailBinding.
 * inflate creates the tree without attaching it and may add it to parent. bind then checks
 * thirteen views by id in order and throws at the first one missing. Otherwise it builds a binding
 * whose fields never change, through the private constructor.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Follows the same rules as ActivityLabrxTestDetailBinding: the constructor is private, all fields
 * are final and non-null, and the root is typed as ConstraintLayout.
 */
public final class ActivityLcdetailVideoPdfBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final ToolbarBinding lltoolbar;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * PDFView comes from the barteksc pdfviewer library; bind only finds it and loads nothing into
     * it.
     */
    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CustomTextView tvDesc;

    @NonNull
    public final CustomTextView tvHeader;

    @NonNull
    public final CustomTextView tvReadMaterial;

    /**
     * vBgLayer and vIndicator are typed as plain View, so bind accepts any view class under those
     * ids and checks only that they are present.
     */
    @NonNull
    public final View vBgLayer;

    @NonNull
    public final View vIndicator;

    @NonNull
    public final WebView webView;

    @NonNull
    public final WebView webViewDesc;

    /**
     * Same-typed parameters, such as the two WebViews or the three CustomTextViews, can be swapped
     * without a compile error, so bind must pass them in declaration order.
     */
    private ActivityLcdetailVideoPdfBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout bottomSheet,
            @NonNull ToolbarBinding lltoolbar, @NonNull NestedScrollView nestedScrollView,
            @NonNull PDFView pdfView, @NonNull ProgressBar progressBar,
            @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvHeader,
            @NonNull CustomTextView tvReadMaterial, @NonNull View vBgLayer,
            @NonNull View vIndicator, @NonNull WebView webView, @NonNull WebView webViewDesc) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bottomSheet = bottomSheet;
        this.lltoolbar = lltoolbar;
        this.nestedScrollView = nestedScrollView;
        this.pdfView = pdfView;
        this.progressBar = progressBar;
        this.tvDesc = tvDesc;
        this.tvHeader = tvHeader;
        this.tvReadMaterial = tvReadMaterial;
        this.vBgLayer = vBgLayer;
        this.vIndicator = vIndicator;
        this.webView = webView;
        this.webViewDesc = webViewDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLcdetailVideoPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLcdetailVideoPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout's root; parent, if given, only supplies
        // layout params until the addView below.
        View root = inflater.inflate(R.layout.activity_lcdetail_video_pdf, parent, false);
        // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLcdetailVideoPdfBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so a break names the first missing view of the thirteen,
        // checked in declaration order. For example, if bottomSheet is absent, id stays
        // R.id.bottomSheet and pdfView is never searched.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bottomSheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            // The include's root is looked up as a plain View and then wrapped by
            // ToolbarBinding.bind; the field stores the wrapper, not this view.
            id = R.id.lltoolbar;
            View lltoolbar = ViewBindings.findChildViewById(rootView, id);
            if (lltoolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_lltoolbar = ToolbarBinding.bind(lltoolbar);

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            CustomTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tvReadMaterial;
            CustomTextView tvReadMaterial = ViewBindings.findChildViewById(rootView, id);
            if (tvReadMaterial == null) {
                break missingId;
            }

            id = R.id.vBgLayer;
            View vBgLayer = ViewBindings.findChildViewById(rootView, id);
            if (vBgLayer == null) {
                break missingId;
            }

            id = R.id.vIndicator;
            View vIndicator = ViewBindings.findChildViewById(rootView, id);
            if (vIndicator == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.webViewDesc;
            WebView webViewDesc = ViewBindings.findChildViewById(rootView, id);
            if (webViewDesc == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if the inflated root is
            // another type, even though every child was found.
            return new ActivityLcdetailVideoPdfBinding((ConstraintLayout) rootView, appBarLayout,
                    bottomSheet, binding_lltoolbar, nestedScrollView, pdfView, progressBar,
                    tvDesc, tvHeader, tvReadMaterial, vBgLayer, vIndicator, webView, webViewDesc);
        }
        // getResourceName builds the readable "package:type/entry" name of the failed id for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
