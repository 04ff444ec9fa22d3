/*
 * Binds the activity_change_password layout, exposing typed fields for its app bar,
 * change-password button, included toolbar, progress bar and detail text. It also exposes three
 * TextInputLayout and CustomEditText pairs for the current, new and confirm entries. The inflate
 * overloads produce the layout root and call bind, which resolves the eleven children by id in a
 * fixed nested order. The private constructor runs only when all of them are found; otherwise bind
 * throws for the first missing id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangePasswordBinding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the inflated root to it; getRoot returns this object.
     */
    private final LinearLayout rootView;

    @NonNull

    public final AppBarLayout appBarLayout;
    @NonNull

    public final CustomButton btnChangePassword;
    /**
     * Each TextInputLayout wrapper and its CustomEditText are separate references, and bind looks
     * up each one by its own id.
     */
    @NonNull
    public final TextInputLayout etConfirmLayout;
    @NonNull
    public final CustomEditText etConfirmPassword;
    @NonNull
    public final TextInputLayout etCurrentLayout;
    @NonNull
    public final CustomEditText etCurrentPassword;
    @NonNull
    public final TextInputLayout etNewLayout;
    @NonNull
    public final CustomEditText etNewPassword;
    /**
     * Holds the ToolbarBinding made from the view with id lltoolbar, rather than that View.
     */
    @NonNull
    public final ToolbarBinding lltoolbar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CustomTextView tvDetail;

    /**
     * Private, so instances come only from bind, which passes views it has already resolved, so no
     * field is null.
     */
    private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnChangePassword, @NonNull TextInputLayout etConfirmLayout, @NonNull CustomEditText etConfirmPassword, @NonNull TextInputLayout etCurrentLayout, @NonNull CustomEditText etCurrentPassword, @NonNull TextInputLayout etNewLayout, @NonNull CustomEditText etNewPassword, @NonNull ToolbarBinding lltoolbar, @NonNull ProgressBar progressBar, @NonNull CustomTextView tvDetail) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnChangePassword = btnChangePassword;
        this.etConfirmLayout = etConfirmLayout;
        this.etConfirmPassword = etConfirmPassword;
        this.etCurrentLayout = etCurrentLayout;
        this.etCurrentPassword = etCurrentPassword;
        this.etNewLayout = etNewLayout;
        this.etNewPassword = etNewPassword;
        this.lltoolbar = lltoolbar;
        this.progressBar = progressBar;
        this.tvDetail = tvDetail;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull

    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root has no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root for bind; attachment
        // is a separate addView step controlled by attachToParent.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // id is declared without a value and set before each lookup, so at any exit it names the
        // view just searched.
        int id;
        id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.btnChangePassword;
            CustomButton btnChangePassword = (CustomButton) ViewBindings.findChildViewById(rootView, R.id.btnChangePassword);
            if (btnChangePassword != null) {
                id = R.id.etConfirmLayout;
                TextInputLayout etConfirmLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.etConfirmLayout);
                if (etConfirmLayout != null) {
                    id = R.id.etConfirmPassword;
                    CustomEditText etConfirmPassword = (CustomEditText) ViewBindings.findChildViewById(rootView, R.id.etConfirmPassword);
                    if (etConfirmPassword != null) {
                        id = R.id.etCurrentLayout;
                        TextInputLayout etCurrentLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.etCurrentLayout);
                        if (etCurrentLayout != null) {
                            id = R.id.etCurrentPassword;
                            CustomEditText etCurrentPassword = (CustomEditText) ViewBindings.findChildViewById(rootView, R.id.etCurrentPassword);
                            if (etCurrentPassword != null) {
                                // For example, when the first six views are found but etNewLayout
                                // is not, id is R.id.etNewLayout here, the remaining four lookups
                                // are skipped, and the throw names it.
                                id = R.id.etNewLayout;
                                TextInputLayout etNewLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.etNewLayout);
                                if (etNewLayout != null) {
                                    id = R.id.etNewPassword;
                                    CustomEditText etNewPassword = (CustomEditText) ViewBindings.findChildViewById(rootView, R.id.etNewPassword);
                                    if (etNewPassword != null) {
                                        id = R.id.lltoolbar;
                                        View lltoolbarView = ViewBindings.findChildViewById(rootView, R.id.lltoolbar);
                                        if (lltoolbarView != null) {
                                            // The included toolbar is found as a plain View and
                                            // wrapped by ToolbarBinding.bind before the lookup
                                            // continues with progressBar.
                                            ToolbarBinding lltoolbar = ToolbarBinding.bind(lltoolbarView);
            id = R.id.progressBar;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar != null) {
                id = R.id.tvDetail;
                                                CustomTextView tvDetail = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvDetail);
                if (tvDetail != null) {
                    // Reached only when all eleven lookups succeeded; the cast requires the layout
                    // root to be a LinearLayout, otherwise ClassCastException is thrown here
                    // instead.
                    return new ActivityChangePasswordBinding((LinearLayout) rootView, appBarLayout, btnChangePassword, etConfirmLayout, etConfirmPassword, etCurrentLayout, etCurrentPassword, etNewLayout, etNewPassword, lltoolbar, progressBar, tvDetail);
                }
            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the full resource name of the first missing view, for example
        // com.pririnia:id/etNewPassword.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
