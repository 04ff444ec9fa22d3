/*
 * Binds the views of the user profile layout to typed, non-null public fields, so screen code can
 * reach each widget without doing its own lookups. An instance comes either from inflate, which
 * inflates R.layout.activity_user_profile and may add it to a parent, or from bind on a view tree
 * that already exists; both paths end in bind. bind looks up each required id in a fixed order
 * beneath the root and throws at the first one that is absent. Only when every view is found does
 * it cast the root to CoordinatorLayout and pass everything to the private constructor. The fields
 * are final, so an instance stays tied to the one view tree it was built from.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root view. The class is final
 * and its constructor private, so instances come only from bind, called directly or through the
 * inflate overloads.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
    /**
     * Kept private and typed as CoordinatorLayout. Outside code reaches it through getRoot, and
     * bind casts the root it was given to this type before storing it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    /**
     * Every public field below is final and set once in the constructor. bind creates an instance
     * only after each lookup has returned a view, so none of these fields is null on a returned
     * binding.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    /**
     * The two CustomButton fields only hold the button references; this class sets no listener on
     * them.
     */
    @NonNull
    public final com.pririnia.view.CustomButton btnChoosePhotoIdFile;

    @NonNull
    public final com.pririnia.view.CustomButton btnSaveProfile;

    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final com.pririnia.view.CustomEditText edtBillAddressCity;

    @NonNull
    public final com.pririnia.view.CustomEditText edtBillAddressCountry;

    @NonNull
    public final com.pririnia.view.CustomEditText edtBillAddressCounty;

    /**
     * Typed CustomClearableEditText, as is edtBillAddressLine2, while every other edt field is
     * CustomEditText. Calls specific to that class therefore compile on the two address lines and
     * on no other edit field here.
     */
    @NonNull
    public final com.pririnia.view.CustomClearableEditText edtBillAddressLine1;

    @NonNull
    public final com.pririnia.view.CustomClearableEditText edtBillAddressLine2;

    @NonNull
    public final com.pririnia.view.CustomEditText edtBillAddressState;

    @NonNull
    public final com.pririnia.view.CustomEditText edtBillAddressZip;

    @NonNull
    public final com.pririnia.view.CustomEditText edtCountry;

    @NonNull
    public final com.pririnia.view.CustomEditText edtDob;

    @NonNull
    public final com.pririnia.view.CustomEditText edtEmail;

    @NonNull
    public final com.pririnia.view.CustomEditText edtFirstName;

    @NonNull
    public final com.pririnia.view.CustomEditText edtLastName;

    @NonNull
    public final com.pririnia.view.CustomEditText edtMiddleName;

    @NonNull
    public final com.pririnia.view.CustomEditText edtPhone;

    @NonNull
    public final com.pririnia.view.CustomEditText edtUsername;

    @NonNull
    public final com.pririnia.view.CustomImageView ivBGProfile;

    @NonNull
    public final com.pririnia.view.CustomImageView ivEditPhoto;

    /**
     * AppCompatImageView, as is ivPhotoId, while the other iv fields are CustomImageView, so
     * methods of CustomImageView are not available on these two.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivHelpGender;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPhotoId;

    @NonNull
    public final com.pririnia.view.CustomImageView ivProfileUserimage;

    /**
     * The LinearLayout fields are held like any other view, so a whole container, together with
     * whatever it holds in the layout, can be shown or hidden through its field.
     */
    @NonNull
    public final android.widget.LinearLayout llAddressInfo;

    @NonNull
    public final android.widget.LinearLayout llBillAddressCity;

    @NonNull
    public final android.widget.LinearLayout llBillAddressCityCountry;

    @NonNull
    public final android.widget.LinearLayout llBillAddressCountry;

    @NonNull
    public final android.widget.LinearLayout llBillAddressCounty;

    @NonNull
    public final android.widget.LinearLayout llBillAddressState;

    @NonNull
    public final android.widget.LinearLayout llBillAddressStateCounty;

    @NonNull
    public final android.widget.LinearLayout llBillAddressZip;

    @NonNull
    public final android.widget.LinearLayout llDob;

    @NonNull
    public final android.widget.LinearLayout llDobGender;

    @NonNull
    public final android.widget.LinearLayout llFirstName;

    @NonNull
    public final android.widget.LinearLayout llGender;

    @NonNull
    public final android.widget.LinearLayout llLastMiddleName;

    @NonNull
    public final android.widget.LinearLayout llLastName;

    @NonNull
    public final android.widget.LinearLayout llMiddleName;

    @NonNull
    public final android.widget.LinearLayout llProfileInfo;

    @NonNull
    public final android.widget.LinearLayout llTimeZone;

    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.RelativeLayout rlPhotoId;

    /**
     * Its type is CustomEditText, not a spinner type like spnGender and spnTimeZone below, so it
     * takes text-field calls and not adapter calls.
     */
    @NonNull
    public final com.pririnia.view.CustomEditText spCountryCodes;

    /**
     * This class attaches no adapter or selection listener to either AppCompatSpinner; it only
     * holds the references.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spnGender;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spnTimeZone;

    /**
     * toolbar, toolbarTitle and collapsingToolbar are each looked up on their own beneath the
     * root, so the binding does not check that one sits inside another.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final com.pririnia.view.CustomTextView toolbarTitle;

    @NonNull
    public final com.pririnia.view.CustomTextView tvDOB;

    @NonNull
    public final com.pririnia.view.CustomTextView tvFirstName;

    @NonNull
    public final com.pririnia.view.CustomTextView tvGender;

    @NonNull
    public final com.pririnia.view.CustomTextView tvLabelBillAddressCountry;

    @NonNull
    public final com.pririnia.view.CustomTextView tvLabelBillAddressCounty;

    @NonNull
    public final com.pririnia.view.CustomTextView tvLastName;

    @NonNull
    public final com.pririnia.view.CustomTextView tvMiddleName;

    @NonNull
    public final com.pririnia.view.CustomTextView tvName;

    @NonNull
    public final com.pririnia.view.CustomTextView tvProfileDesignation;

    @NonNull
    public final com.pririnia.view.CustomTextView tvTagAddress;

    @NonNull
    public final com.pririnia.view.CustomTextView tvTagBillAddressCity;

    @NonNull
    public final com.pririnia.view.CustomTextView tvTagBillAddressState;

    @NonNull
    public final com.pririnia.view.CustomTextView tvTagBillAddressZip;

    @NonNull
    public final com.pririnia.view.CustomTextView tvTagEmail;

    @NonNull
    public final com.pririnia.view.CustomTextView tvTagPhotoId;

    @NonNull
    public final com.pririnia.view.CustomTextView tvTagUsername;

    /**
     * Takes the root first and then each child view in the same order as the fields. bind passes
     * its locals in that order. Many neighbouring parameters share a type, as in the runs of
     * CustomEditText or LinearLayout, so a swapped pair would still compile but point two fields
     * at each other's views.
     */
    private ActivityUserProfileBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull com.pririnia.view.CustomButton btnChoosePhotoIdFile, @NonNull com.pririnia.view.CustomButton btnSaveProfile, @NonNull com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, @NonNull com.pririnia.view.CustomEditText edtBillAddressCity, @NonNull com.pririnia.view.CustomEditText edtBillAddressCountry, @NonNull com.pririnia.view.CustomEditText edtBillAddressCounty, @NonNull com.pririnia.view.CustomClearableEditText edtBillAddressLine1, @NonNull com.pririnia.view.CustomClearableEditText edtBillAddressLine2, @NonNull com.pririnia.view.CustomEditText edtBillAddressState, @NonNull com.pririnia.view.CustomEditText edtBillAddressZip, @NonNull com.pririnia.view.CustomEditText edtCountry, @NonNull com.pririnia.view.CustomEditText edtDob, @NonNull com.pririnia.view.CustomEditText edtEmail, @NonNull com.pririnia.view.CustomEditText edtFirstName, @NonNull com.pririnia.view.CustomEditText edtLastName, @NonNull com.pririnia.view.CustomEditText edtMiddleName, @NonNull com.pririnia.view.CustomEditText edtPhone, @NonNull com.pririnia.view.CustomEditText edtUsername, @NonNull com.pririnia.view.CustomImageView ivBGProfile, @NonNull com.pririnia.view.CustomImageView ivEditPhoto, @NonNull androidx.appcompat.widget.AppCompatImageView ivHelpGender, @NonNull androidx.appcompat.widget.AppCompatImageView ivPhotoId, @NonNull com.pririnia.view.CustomImageView ivProfileUserimage, @NonNull android.widget.LinearLayout llAddressInfo, @NonNull android.widget.LinearLayout llBillAddressCity, @NonNull android.widget.LinearLayout llBillAddressCityCountry, @NonNull android.widget.LinearLayout llBillAddressCountry, @NonNull android.widget.LinearLayout llBillAddressCounty, @NonNull android.widget.LinearLayout llBillAddressState, @NonNull android.widget.LinearLayout llBillAddressStateCounty, @NonNull android.widget.LinearLayout llBillAddressZip, @NonNull android.widget.LinearLayout llDob, @NonNull android.widget.LinearLayout llDobGender, @NonNull android.widget.LinearLayout llFirstName, @NonNull android.widget.LinearLayout llGender, @NonNull android.widget.LinearLayout llLastMiddleName, @NonNull android.widget.LinearLayout llLastName, @NonNull android.widget.LinearLayout llMiddleName, @NonNull android.widget.LinearLayout llProfileInfo, @NonNull android.widget.LinearLayout llTimeZone, @NonNull androidx.core.widget.NestedScrollView nestedScrollView, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.RelativeLayout rlPhotoId, @NonNull com.pririnia.view.CustomEditText spCountryCodes, @NonNull androidx.appcompat.widget.AppCompatSpinner spnGender, @NonNull androidx.appcompat.widget.AppCompatSpinner spnTimeZone, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull com.pririnia.view.CustomTextView toolbarTitle, @NonNull com.pririnia.view.CustomTextView tvDOB, @NonNull com.pririnia.view.CustomTextView tvFirstName, @NonNull com.pririnia.view.CustomTextView tvGender, @NonNull com.pririnia.view.CustomTextView tvLabelBillAddressCountry, @NonNull com.pririnia.view.CustomTextView tvLabelBillAddressCounty, @NonNull com.pririnia.view.CustomTextView tvLastName, @NonNull com.pririnia.view.CustomTextView tvMiddleName, @NonNull com.pririnia.view.CustomTextView tvName, @NonNull com.pririnia.view.CustomTextView tvProfileDesignation, @NonNull com.pririnia.view.CustomTextView tvTagAddress, @NonNull com.pririnia.view.CustomTextView tvTagBillAddressCity, @NonNull com.pririnia.view.CustomTextView tvTagBillAddressState, @NonNull com.pririnia.view.CustomTextView tvTagBillAddressZip, @NonNull com.pririnia.view.CustomTextView tvTagEmail, @NonNull com.pririnia.view.CustomTextView tvTagPhotoId, @NonNull com.pririnia.view.CustomTextView tvTagUsername) {
        // Only assignments happen here, with no lookup or check, because bind has already rejected
        // any missing view before calling in.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnChoosePhotoIdFile = btnChoosePhotoIdFile;
        this.btnSaveProfile = btnSaveProfile;
        this.collapsingToolbar = collapsingToolbar;
        this.edtBillAddressCity = edtBillAddressCity;
        this.edtBillAddressCountry = edtBillAddressCountry;
        this.edtBillAddressCounty = edtBillAddressCounty;
        this.edtBillAddressLine1 = edtBillAddressLine1;
        this.edtBillAddressLine2 = edtBillAddressLine2;
        this.edtBillAddressState = edtBillAddressState;
        this.edtBillAddressZip = edtBillAddressZip;
        this.edtCountry = edtCountry;
        this.edtDob = edtDob;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtMiddleName = edtMiddleName;
        this.edtPhone = edtPhone;
        this.edtUsername = edtUsername;
        this.ivBGProfile = ivBGProfile;
        this.ivEditPhoto = ivEditPhoto;
        this.ivHelpGender = ivHelpGender;
        this.ivPhotoId = ivPhotoId;
        this.ivProfileUserimage = ivProfileUserimage;
        this.llAddressInfo = llAddressInfo;
        this.llBillAddressCity = llBillAddressCity;
        this.llBillAddressCityCountry = llBillAddressCityCountry;
        this.llBillAddressCountry = llBillAddressCountry;
        this.llBillAddressCounty = llBillAddressCounty;
        this.llBillAddressState = llBillAddressState;
        this.llBillAddressStateCounty = llBillAddressStateCounty;
        this.llBillAddressZip = llBillAddressZip;
        this.llDob = llDob;
        this.llDobGender = llDobGender;
        this.llFirstName = llFirstName;
        this.llGender = llGender;
        this.llLastMiddleName = llLastMiddleName;
        this.llLastName = llLastName;
        this.llMiddleName = llMiddleName;
        this.llProfileInfo = llProfileInfo;
        this.llTimeZone = llTimeZone;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.rlPhotoId = rlPhotoId;
        this.spCountryCodes = spCountryCodes;
        this.spnGender = spnGender;
        this.spnTimeZone = spnTimeZone;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvDOB = tvDOB;
        this.tvFirstName = tvFirstName;
        this.tvGender = tvGender;
        this.tvLabelBillAddressCountry = tvLabelBillAddressCountry;
        this.tvLabelBillAddressCounty = tvLabelBillAddressCounty;
        this.tvLastName = tvLastName;
        this.tvMiddleName = tvMiddleName;
        this.tvName = tvName;
        this.tvProfileDesignation = tvProfileDesignation;
        this.tvTagAddress = tvTagAddress;
        this.tvTagBillAddressCity = tvTagBillAddressCity;
        this.tvTagBillAddressState = tvTagBillAddressState;
        this.tvTagBillAddressZip = tvTagBillAddressZip;
        this.tvTagEmail = tvTagEmail;
        this.tvTagPhotoId = tvTagPhotoId;
        this.tvTagUsername = tvTagUsername;
    }

    /**
     * Meets ViewBinding.getRoot with the narrower CoordinatorLayout return type, which Java allows
     * as a covariant override. Callers can then use coordinator-specific methods without a cast.
     */
    @Override
    @NonNull
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        // Returns the same object bind received and cast. For an instance made by inflate, this is
        // the freshly inflated layout, not the parent it may have been added to.
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With no parent, LayoutInflater has no
     * container to build layout params from, so the root keeps none until something adds it to
     * one.
     */
    @NonNull
    public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so on this path the three-argument overload never reaches
        // parent.addView.
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, it only supplies the type of layout params for the inflated root,
     * unless attachToParent is true. In that case the root is also added as the parent's last
     * child. Passing attachToParent true with a null parent reaches addView on null and throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when the caller asked to attach. With true,
        // LayoutInflater.inflate would return the parent instead of the new layout, and bind would
        // then search the wrong tree and cast the parent to CoordinatorLayout.
        View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
        // Attaching by hand keeps root pointing at the inflated layout while still adding it to
        // the parent as requested.
        if (attachToParent) {
            parent.addView(root);
        }
        // All view lookups and the missing-view check happen in bind, so an inflated layout that
        // lacks a required id throws here instead of returning.
        return bind(root);
    }

    /**
     * rootView must be the layout's top view and a CoordinatorLayout. The lookups search beneath
     * it, and the final cast fails with ClassCastException for any other root type. Nothing is
     * cached, so each call repeats every lookup and returns a new instance.
     */
    @NonNull
    public static ActivityUserProfileBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found, for the error below.
        int id;
        // The labelled block lets any failed lookup leave with break missingId. That skips the
        // return inside the block and lands on the throw after it, so the return is the only way
        // out when every view is found.
        missingId: {
            // id is updated before each lookup, not after, so whenever a check breaks out it
            // already names the view that failed. Note that the id is app_bar_layout, with
            // underscores, while the field is appBarLayout.
            id = R.id.app_bar_layout;
            // findChildViewById returns null when no view below the root carries the id. The
            // result is assigned to a typed local, so a view with this id but a different class
            // throws ClassCastException on this line instead of producing null.
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
            if (appBarLayout == null) {
                break missingId;
            }

            // Order matters for the message. If app_bar_layout is found but btnChoosePhotoIdFile
            // is not, the break happens here with id equal to R.id.btnChoosePhotoIdFile. No later
            // view is looked up, even one that is also missing, so only the first gap is reported.
            id = R.id.btnChoosePhotoIdFile;
            com.pririnia.view.CustomButton btnChoosePhotoIdFile = ViewBindings.findChildViewById(rootView, R.id.btnChoosePhotoIdFile);
            if (btnChoosePhotoIdFile == null) {
                break missingId;
            }

            id = R.id.btnSaveProfile;
            com.pririnia.view.CustomButton btnSaveProfile = ViewBindings.findChildViewById(rootView, R.id.btnSaveProfile);
            if (btnSaveProfile == null) {
                break missingId;
            }

            // The layout id is collapsing_toolbar, with an underscore, while the local, field and
            // parameter are all named collapsingToolbar. A rename in the layout must change the id
            // here, not the field name.
            id = R.id.collapsing_toolbar;
            com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.edtBillAddressCity;
            com.pririnia.view.CustomEditText edtBillAddressCity = ViewBindings.findChildViewById(rootView, R.id.edtBillAddressCity);
            if (edtBillAddressCity == null) {
                break missingId;
            }

            id = R.id.edtBillAddressCountry;
            com.pririnia.view.CustomEditText edtBillAddressCountry = ViewBindings.findChildViewById(rootView, R.id.edtBillAddressCountry);
            if (edtBillAddressCountry == null) {
                break missingId;
            }

            id = R.id.edtBillAddressCounty;
            com.pririnia.view.CustomEditText edtBillAddressCounty = ViewBindings.findChildViewById(rootView, R.id.edtBillAddressCounty);
            if (edtBillAddressCounty == null) {
                break missingId;
            }

            // Both address-line lookups assign to CustomClearableEditText locals. If the layout
            // changes the widget class without these types, the fields and the constructor
            // changing too, bind throws at these assignments.
            id = R.id.edtBillAddressLine1;
            com.pririnia.view.CustomClearableEditText edtBillAddressLine1 = ViewBindings.findChildViewById(rootView, R.id.edtBillAddressLine1);
            if (edtBillAddressLine1 == null) {
                break missingId;
            }

            id = R.id.edtBillAddressLine2;
            com.pririnia.view.CustomClearableEditText edtBillAddressLine2 = ViewBindings.findChildViewById(rootView, R.id.edtBillAddressLine2);
            if (edtBillAddressLine2 == null) {
                break missingId;
            }

            id = R.id.edtBillAddressState;
            com.pririnia.view.CustomEditText edtBillAddressState = ViewBindings.findChildViewById(rootView, R.id.edtBillAddressState);
            if (edtBillAddressState == null) {
                break missingId;
            }

            id = R.id.edtBillAddressZip;
            com.pririnia.view.CustomEditText edtBillAddressZip = ViewBindings.findChildViewById(rootView, R.id.edtBillAddressZip);
            if (edtBillAddressZip == null) {
                break missingId;
            }

            id = R.id.edtCountry;
            com.pririnia.view.CustomEditText edtCountry = ViewBindings.findChildViewById(rootView, R.id.edtCountry);
            if (edtCountry == null) {
                break missingId;
            }

            id = R.id.edtDob;
            com.pririnia.view.CustomEditText edtDob = ViewBindings.findChildViewById(rootView, R.id.edtDob);
            if (edtDob == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            com.pririnia.view.CustomEditText edtEmail = ViewBindings.findChildViewById(rootView, R.id.edtEmail);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edtFirstName;
            com.pririnia.view.CustomEditText edtFirstName = ViewBindings.findChildViewById(rootView, R.id.edtFirstName);
            if (edtFirstName == null) {
                break missingId;
            }

            id = R.id.edtLastName;
            com.pririnia.view.CustomEditText edtLastName = ViewBindings.findChildViewById(rootView, R.id.edtLastName);
            if (edtLastName == null) {
                break missingId;
            }

            id = R.id.edtMiddleName;
            com.pririnia.view.CustomEditText edtMiddleName = ViewBindings.findChildViewById(rootView, R.id.edtMiddleName);
            if (edtMiddleName == null) {
                break missingId;
            }

            id = R.id.edtPhone;
            com.pririnia.view.CustomEditText edtPhone = ViewBindings.findChildViewById(rootView, R.id.edtPhone);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.edtUsername;
            com.pririnia.view.CustomEditText edtUsername = ViewBindings.findChildViewById(rootView, R.id.edtUsername);
            if (edtUsername == null) {
                break missingId;
            }

            // Each image view is checked like the rest. Dropping one from the layout means
            // removing its local, field, parameter and argument together, or bind throws at its
            // lookup.
            id = R.id.ivBGProfile;
            com.pririnia.view.CustomImageView ivBGProfile = ViewBindings.findChildViewById(rootView, R.id.ivBGProfile);
            if (ivBGProfile == null) {
                break missingId;
            }

            id = R.id.ivEditPhoto;
            com.pririnia.view.CustomImageView ivEditPhoto = ViewBindings.findChildViewById(rootView, R.id.ivEditPhoto);
            if (ivEditPhoto == null) {
                break missingId;
            }

            id = R.id.ivHelpGender;
            androidx.appcompat.widget.AppCompatImageView ivHelpGender = ViewBindings.findChildViewById(rootView, R.id.ivHelpGender);
            if (ivHelpGender == null) {
                break missingId;
            }

            id = R.id.ivPhotoId;
            androidx.appcompat.widget.AppCompatImageView ivPhotoId = ViewBindings.findChildViewById(rootView, R.id.ivPhotoId);
            if (ivPhotoId == null) {
                break missingId;
            }

            id = R.id.ivProfileUserimage;
            com.pririnia.view.CustomImageView ivProfileUserimage = ViewBindings.findChildViewById(rootView, R.id.ivProfileUserimage);
            if (ivProfileUserimage == null) {
                break missingId;
            }

            // The LinearLayout containers from here through llTimeZone are required as well, so
            // each must keep its id in the layout. A removed id makes bind throw instead of
            // skipping that view.
            id = R.id.llAddressInfo;
            android.widget.LinearLayout llAddressInfo = ViewBindings.findChildViewById(rootView, R.id.llAddressInfo);
            if (llAddressInfo == null) {
                break missingId;
            }

            id = R.id.llBillAddressCity;
            android.widget.LinearLayout llBillAddressCity = ViewBindings.findChildViewById(rootView, R.id.llBillAddressCity);
            if (llBillAddressCity == null) {
                break missingId;
            }

            id = R.id.llBillAddressCityCountry;
            android.widget.LinearLayout llBillAddressCityCountry = ViewBindings.findChildViewById(rootView, R.id.llBillAddressCityCountry);
            if (llBillAddressCityCountry == null) {
                break missingId;
            }

            id = R.id.llBillAddressCountry;
            android.widget.LinearLayout llBillAddressCountry = ViewBindings.findChildViewById(rootView, R.id.llBillAddressCountry);
            if (llBillAddressCountry == null) {
                break missingId;
            }

            id = R.id.llBillAddressCounty;
            android.widget.LinearLayout llBillAddressCounty = ViewBindings.findChildViewById(rootView, R.id.llBillAddressCounty);
            if (llBillAddressCounty == null) {
                break missingId;
            }

            id = R.id.llBillAddressState;
            android.widget.LinearLayout llBillAddressState = ViewBindings.findChildViewById(rootView, R.id.llBillAddressState);
            if (llBillAddressState == null) {
                break missingId;
            }

            id = R.id.llBillAddressStateCounty;
            android.widget.LinearLayout llBillAddressStateCounty = ViewBindings.findChildViewById(rootView, R.id.llBillAddressStateCounty);
            if (llBillAddressStateCounty == null) {
                break missingId;
            }

            id = R.id.llBillAddressZip;
            android.widget.LinearLayout llBillAddressZip = ViewBindings.findChildViewById(rootView, R.id.llBillAddressZip);
            if (llBillAddressZip == null) {
                break missingId;
            }

            id = R.id.llDob;
            android.widget.LinearLayout llDob = ViewBindings.findChildViewById(rootView, R.id.llDob);
            if (llDob == null) {
                break missingId;
            }

            id = R.id.llDobGender;
            android.widget.LinearLayout llDobGender = ViewBindings.findChildViewById(rootView, R.id.llDobGender);
            if (llDobGender == null) {
                break missingId;
            }

            id = R.id.llFirstName;
            android.widget.LinearLayout llFirstName = ViewBindings.findChildViewById(rootView, R.id.llFirstName);
            if (llFirstName == null) {
                break missingId;
            }

            id = R.id.llGender;
            android.widget.LinearLayout llGender = ViewBindings.findChildViewById(rootView, R.id.llGender);
            if (llGender == null) {
                break missingId;
            }

            id = R.id.llLastMiddleName;
            android.widget.LinearLayout llLastMiddleName = ViewBindings.findChildViewById(rootView, R.id.llLastMiddleName);
            if (llLastMiddleName == null) {
                break missingId;
            }

            id = R.id.llLastName;
            android.widget.LinearLayout llLastName = ViewBindings.findChildViewById(rootView, R.id.llLastName);
            if (llLastName == null) {
                break missingId;
            }

            id = R.id.llMiddleName;
            android.widget.LinearLayout llMiddleName = ViewBindings.findChildViewById(rootView, R.id.llMiddleName);
            if (llMiddleName == null) {
                break missingId;
            }

            id = R.id.llProfileInfo;
            android.widget.LinearLayout llProfileInfo = ViewBindings.findChildViewById(rootView, R.id.llProfileInfo);
            if (llProfileInfo == null) {
                break missingId;
            }

            id = R.id.llTimeZone;
            android.widget.LinearLayout llTimeZone = ViewBindings.findChildViewById(rootView, R.id.llTimeZone);
            if (llTimeZone == null) {
                break missingId;
            }

            // Lookups continue past the scroll container because the search covers the whole
            // subtree under the root, not only its direct children.
            id = R.id.nestedScrollView;
            androidx.core.widget.NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rlPhotoId;
            android.widget.RelativeLayout rlPhotoId = ViewBindings.findChildViewById(rootView, R.id.rlPhotoId);
            if (rlPhotoId == null) {
                break missingId;
            }

            // spCountryCodes is read into a CustomEditText local to match its field, so the view
            // with this id in the layout must be that class or a subclass.
            id = R.id.spCountryCodes;
            com.pririnia.view.CustomEditText spCountryCodes = ViewBindings.findChildViewById(rootView, R.id.spCountryCodes);
            if (spCountryCodes == null) {
                break missingId;
            }

            // Both spinners must be AppCompatSpinner or a subclass in the layout for these
            // assignments to succeed.
            id = R.id.spnGender;
            androidx.appcompat.widget.AppCompatSpinner spnGender = ViewBindings.findChildViewById(rootView, R.id.spnGender);
            if (spnGender == null) {
                break missingId;
            }

            id = R.id.spnTimeZone;
            androidx.appcompat.widget.AppCompatSpinner spnTimeZone = ViewBindings.findChildViewById(rootView, R.id.spnTimeZone);
            if (spnTimeZone == null) {
                break missingId;
            }

            // The toolbar is found by the id toolbar like any other child; this binding does not
            // install it as an action bar.
            id = R.id.toolbar;
            androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            com.pririnia.view.CustomTextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tvDOB;
            com.pririnia.view.CustomTextView tvDOB = ViewBindings.findChildViewById(rootView, R.id.tvDOB);
            if (tvDOB == null) {
                break missingId;
            }

            id = R.id.tvFirstName;
            com.pririnia.view.CustomTextView tvFirstName = ViewBindings.findChildViewById(rootView, R.id.tvFirstName);
            if (tvFirstName == null) {
                break missingId;
            }

            id = R.id.tvGender;
            com.pririnia.view.CustomTextView tvGender = ViewBindings.findChildViewById(rootView, R.id.tvGender);
            if (tvGender == null) {
                break missingId;
            }

            // The tvLabel and tvTag text views are as required as the inputs, so a label removed
            // from the layout must also be removed from this method, or every bind fails.
            id = R.id.tvLabelBillAddressCountry;
            com.pririnia.view.CustomTextView tvLabelBillAddressCountry = ViewBindings.findChildViewById(rootView, R.id.tvLabelBillAddressCountry);
            if (tvLabelBillAddressCountry == null) {
                break missingId;
            }

            id = R.id.tvLabelBillAddressCounty;
            com.pririnia.view.CustomTextView tvLabelBillAddressCounty = ViewBindings.findChildViewById(rootView, R.id.tvLabelBillAddressCounty);
            if (tvLabelBillAddressCounty == null) {
                break missingId;
            }

            id = R.id.tvLastName;
            com.pririnia.view.CustomTextView tvLastName = ViewBindings.findChildViewById(rootView, R.id.tvLastName);
            if (tvLastName == null) {
                break missingId;
            }

            id = R.id.tvMiddleName;
            com.pririnia.view.CustomTextView tvMiddleName = ViewBindings.findChildViewById(rootView, R.id.tvMiddleName);
            if (tvMiddleName == null) {
                break missingId;
            }

            id = R.id.tvName;
            com.pririnia.view.CustomTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvProfileDesignation;
            com.pririnia.view.CustomTextView tvProfileDesignation = ViewBindings.findChildViewById(rootView, R.id.tvProfileDesignation);
            if (tvProfileDesignation == null) {
                break missingId;
            }

            id = R.id.tvTagAddress;
            com.pririnia.view.CustomTextView tvTagAddress = ViewBindings.findChildViewById(rootView, R.id.tvTagAddress);
            if (tvTagAddress == null) {
                break missingId;
            }

            id = R.id.tvTagBillAddressCity;
            com.pririnia.view.CustomTextView tvTagBillAddressCity = ViewBindings.findChildViewById(rootView, R.id.tvTagBillAddressCity);
            if (tvTagBillAddressCity == null) {
                break missingId;
            }

            id = R.id.tvTagBillAddressState;
            com.pririnia.view.CustomTextView tvTagBillAddressState = ViewBindings.findChildViewById(rootView, R.id.tvTagBillAddressState);
            if (tvTagBillAddressState == null) {
                break missingId;
            }

            id = R.id.tvTagBillAddressZip;
            com.pririnia.view.CustomTextView tvTagBillAddressZip = ViewBindings.findChildViewById(rootView, R.id.tvTagBillAddressZip);
            if (tvTagBillAddressZip == null) {
                break missingId;
            }

            id = R.id.tvTagEmail;
            com.pririnia.view.CustomTextView tvTagEmail = ViewBindings.findChildViewById(rootView, R.id.tvTagEmail);
            if (tvTagEmail == null) {
                break missingId;
            }

            id = R.id.tvTagPhotoId;
            com.pririnia.view.CustomTextView tvTagPhotoId = ViewBindings.findChildViewById(rootView, R.id.tvTagPhotoId);
            if (tvTagPhotoId == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means every id from
            // app_bar_layout through tvTagUsername was found with the expected class.
            id = R.id.tvTagUsername;
            com.pririnia.view.CustomTextView tvTagUsername = ViewBindings.findChildViewById(rootView, R.id.tvTagUsername);
            if (tvTagUsername == null) {
                break missingId;
            }

            // The cast of rootView happens only after all lookups succeed, so a layout that both
            // lacks a view and has a root of another type reports the missing view first.
            // Arguments must follow the constructor's parameter order exactly.
            return new ActivityUserProfileBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, appBarLayout,
                    btnChoosePhotoIdFile, btnSaveProfile, collapsingToolbar, edtBillAddressCity,
                    edtBillAddressCountry, edtBillAddressCounty, edtBillAddressLine1, edtBillAddressLine2,
                    edtBillAddressState, edtBillAddressZip, edtCountry, edtDob, edtEmail, edtFirstName,
                    edtLastName, edtMiddleName, edtPhone, edtUsername, ivBGProfile, ivEditPhoto,
                    ivHelpGender, ivPhotoId, ivProfileUserimage, llAddressInfo, llBillAddressCity,
                    llBillAddressCityCountry, llBillAddressCountry, llBillAddressCounty, llBillAddressState,
                    llBillAddressStateCounty, llBillAddressZip, llDob, llDobGender, llFirstName,
                    llGender, llLastMiddleName, llLastName, llMiddleName, llProfileInfo, llTimeZone,
                    nestedScrollView, progressBar, rlPhotoId, spCountryCodes, spnGender, spnTimeZone,
                    toolbar, toolbarTitle, tvDOB, tvFirstName, tvGender, tvLabelBillAddressCountry,
                    tvLabelBillAddressCounty, tvLastName, tvMiddleName, tvName, tvProfileDesignation,
                    tvTagAddress, tvTagBillAddressCity, tvTagBillAddressState, tvTagBillAddressZip,
                    tvTagEmail, tvTagPhotoId, tvTagUsername);
        }
        // getResourceName gives the full "package:type/entry" form, for example
        // "com.pririnia:id/edtEmail" when the email field is the one missing. Every id checked above
        // comes from R, so this lookup is expected to resolve.
        String missingId = rootView.getResources().getResourceName(id);
        // With only the last view absent, the message reads "Missing required view with ID:
        // com.pririnia:id/tvTagUsername". A partial binding is never returned, so callers of bind
        // and inflate never see a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
