/*
 * Binds the views of the R.layout.secure_rx_status_approve_page layout to typed final fields, so
 * callers reach them without looking them up by id. inflate builds the view tree from that layout
 * and passes its root to bind. bind finds each required descendant by id, wraps the two included
 * layouts in their own binding classes, and hands everything to the private constructor. bind
 * either finds every view it looks up or throws, and the exception names the first id it could not
 * find. The object holds only view and binding references and no other state, and getRoot gives
 * back the same root that bind received.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomRadioButton;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class SecureRxStatusApprovePageBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. It is the same object bind received, cast to
     * RelativeLayout, and the same reference is also stored in rlPharmacyDetailView.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is set once in the constructor and never reassigned. bind fills each view
     * field only after a null check, so callers can use these without testing for null.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView acOfficeLine1;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CustomButton btnApprove;

    @NonNull
    public final ConstraintLayout clAnimalInfo;

    @NonNull
    public final ConstraintLayout clBillToAddress;

    @NonNull
    public final ConstraintLayout clGuardingInfo;

    @NonNull
    public final ConstraintLayout clShipToAddress;

    @NonNull
    public final CardView cvPrescription;

    @NonNull
    public final CustomEditText edtOfficeCity;

    @NonNull
    public final CustomEditText edtOfficeLine2;

    @NonNull
    public final CustomEditText edtOfficeZip;

    @NonNull
    public final CustomEditText edtPrescriptionMessage;

    @NonNull
    public final CustomEditText edtReffils;

    /**
     * Holds a nested binding rather than a view. IncludeLayoutSmallSignatureBinding.bind builds it
     * from the root of the included layout, so the signature views are reached through that
     * binding's own fields.
     */
    @NonNull
    public final IncludeLayoutSmallSignatureBinding includeSignatureView;

    /**
     * Also a nested binding, made by ToolbarBinding.bind from the included toolbar's root view.
     * The raw included view that bind found is not kept in this class.
     */
    @NonNull
    public final ToolbarBinding includetoolbar;

    @NonNull
    public final CustomImageView ivRightIcon;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final LinearLayout llOfficeStockInfo;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final ProgressBar pbApproveStatus;

    @NonNull
    public final CustomRadioButton rbDispense;

    @NonNull
    public final CustomRadioButton rbSubstitute;

    /**
     * The group and the two radio buttons above it are separate lookups and separate references.
     * Which button is checked is read from the views at run time and is not stored in this
     * binding.
     */
    @NonNull
    public final RadioGroup rgDispenseWith;

    @NonNull
    public final RelativeLayout rlPatientInfo;

    /**
     * Not found by id. bind stores the root view itself here, so this field and getRoot() refer to
     * one RelativeLayout object, and a change made through either one affects the same view.
     */
    @NonNull
    public final RelativeLayout rlPharmacyDetailView;

    @NonNull
    public final NestedScrollView scPharmacyDetail;

    @NonNull
    public final AppCompatSpinner spOfficeState;

    /**
     * The CustomTextView fields from here on are found by id the same way. Field order matches the
     * order of the checks in bind, and that order decides which id the error names when several
     * views are missing.
     */
    @NonNull
    public final CustomTextView tvAnimalInfo;

    @NonNull
    public final CustomTextView tvAnimalName;

    @NonNull
    public final CustomTextView tvBillAddress;

    @NonNull
    public final CustomTextView tvBillAddress1;

    @NonNull
    public final CustomTextView tvBillAddress2;

    @NonNull
    public final CustomTextView tvBillCity;

    @NonNull
    public final CustomTextView tvBillState;

    @NonNull
    public final CustomTextView tvBillZip;

    @NonNull
    public final CustomTextView tvDob;

    @NonNull
    public final CustomTextView tvEmail;

    @NonNull
    public final CustomTextView tvGuardianInfo;

    @NonNull
    public final CustomTextView tvGuardianName;

    @NonNull
    public final CustomTextView tvHintAnimalName;

    @NonNull
    public final CustomTextView tvHintBillZip;

    @NonNull
    public final CustomTextView tvHintGuardingName;

    @NonNull
    public final CustomTextView tvHintRelation;

    @NonNull
    public final CustomTextView tvHintShipZip;

    @NonNull
    public final CustomTextView tvHintSpecies;

    @NonNull
    public final CustomTextView tvName;

    @NonNull
    public final CustomTextView tvPatientOwnerInfo;

    @NonNull
    public final CustomTextView tvPrescription;

    @NonNull
    public final CustomTextView tvRelationName;

    @NonNull
    public final CustomTextView tvShipAddress;

    @NonNull
    public final CustomTextView tvShipAddress1;

    @NonNull
    public final CustomTextView tvShipAddress2;

    @NonNull
    public final CustomTextView tvShipCity;

    @NonNull
    public final CustomTextView tvShipState;

    @NonNull
    public final CustomTextView tvShipZip;

    @NonNull
    public final CustomTextView tvSpecies;

    @NonNull
    public final CustomTextView tvTagDob;

    @NonNull
    public final CustomTextView tvTagEmail;

    @NonNull
    public final CustomTextView tvTagName;

    @NonNull
    public final CustomTextView tvhintBillAddress1;

    @NonNull
    public final CustomTextView tvhintBillAddress2;

    @NonNull
    public final CustomTextView tvhintBillCity;

    @NonNull
    public final CustomTextView tvhintBillState;

    @NonNull
    public final CustomTextView tvhintShipAddress1;

    @NonNull
    public final CustomTextView tvhintShipAddress2;

    @NonNull
    public final CustomTextView tvhintShipCity;

    @NonNull
    public final CustomTextView tvhintShipState;

    /**
     * The four vLine fields are typed as plain View, so bind accepts a view of any class under
     * these ids. They are also the last views bind checks.
     */
    @NonNull
    public final View vLineAnimalInfo;

    @NonNull
    public final View vLineBillToAddress;

    @NonNull
    public final View vLineGuardingInfo;

    @NonNull
    public final View vLineShipToAddress;

    /**
     * Private, so instances come only from bind. It takes the root and each already-found view or
     * nested binding in field order and stores them unchanged, doing no lookup or null check of
     * its own.
     */
    private SecureRxStatusApprovePageBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatAutoCompleteTextView acOfficeLine1,
            @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnApprove,
            @NonNull ConstraintLayout clAnimalInfo, @NonNull ConstraintLayout clBillToAddress,
            @NonNull ConstraintLayout clGuardingInfo, @NonNull ConstraintLayout clShipToAddress,
            @NonNull CardView cvPrescription, @NonNull CustomEditText edtOfficeCity,
            @NonNull CustomEditText edtOfficeLine2, @NonNull CustomEditText edtOfficeZip,
            @NonNull CustomEditText edtPrescriptionMessage, @NonNull CustomEditText edtReffils,
            @NonNull IncludeLayoutSmallSignatureBinding includeSignatureView,
            @NonNull ToolbarBinding includetoolbar, @NonNull CustomImageView ivRightIcon,
            @NonNull LinearLayout llMain, @NonNull LinearLayout llOfficeStockInfo,
            @NonNull LinearLayout llTop, @NonNull ProgressBar pbApproveStatus,
            @NonNull CustomRadioButton rbDispense, @NonNull CustomRadioButton rbSubstitute,
            @NonNull RadioGroup rgDispenseWith, @NonNull RelativeLayout rlPatientInfo,
            @NonNull RelativeLayout rlPharmacyDetailView, @NonNull NestedScrollView scPharmacyDetail,
            @NonNull AppCompatSpinner spOfficeState, @NonNull CustomTextView tvAnimalInfo,
            @NonNull CustomTextView tvAnimalName, @NonNull CustomTextView tvBillAddress,
            @NonNull CustomTextView tvBillAddress1, @NonNull CustomTextView tvBillAddress2,
            @NonNull CustomTextView tvBillCity, @NonNull CustomTextView tvBillState,
            @NonNull CustomTextView tvBillZip, @NonNull CustomTextView tvDob,
            @NonNull CustomTextView tvEmail, @NonNull CustomTextView tvGuardianInfo,
            @NonNull CustomTextView tvGuardianName, @NonNull CustomTextView tvHintAnimalName,
            @NonNull CustomTextView tvHintBillZip, @NonNull CustomTextView tvHintGuardingName,
            @NonNull CustomTextView tvHintRelation, @NonNull CustomTextView tvHintShipZip,
            @NonNull CustomTextView tvHintSpecies, @NonNull CustomTextView tvName,
            @NonNull CustomTextView tvPatientOwnerInfo, @NonNull CustomTextView tvPrescription,
            @NonNull CustomTextView tvRelationName, @NonNull CustomTextView tvShipAddress,
            @NonNull CustomTextView tvShipAddress1, @NonNull CustomTextView tvShipAddress2,
            @NonNull CustomTextView tvShipCity, @NonNull CustomTextView tvShipState,
            @NonNull CustomTextView tvShipZip, @NonNull CustomTextView tvSpecies,
            @NonNull CustomTextView tvTagDob, @NonNull CustomTextView tvTagEmail,
            @NonNull CustomTextView tvTagName, @NonNull CustomTextView tvhintBillAddress1,
            @NonNull CustomTextView tvhintBillAddress2, @NonNull CustomTextView tvhintBillCity,
            @NonNull CustomTextView tvhintBillState, @NonNull CustomTextView tvhintShipAddress1,
            @NonNull CustomTextView tvhintShipAddress2, @NonNull CustomTextView tvhintShipCity,
            @NonNull CustomTextView tvhintShipState, @NonNull View vLineAnimalInfo,
            @NonNull View vLineBillToAddress, @NonNull View vLineGuardingInfo,
            @NonNull View vLineShipToAddress) {
        // Keeps the root for getRoot. bind passes this same object again as the
        // rlPharmacyDetailView argument.
        this.rootView = rootView;
        this.acOfficeLine1 = acOfficeLine1;
        this.appBarLayout = appBarLayout;
        this.btnApprove = btnApprove;
        this.clAnimalInfo = clAnimalInfo;
        this.clBillToAddress = clBillToAddress;
        this.clGuardingInfo = clGuardingInfo;
        this.clShipToAddress = clShipToAddress;
        this.cvPrescription = cvPrescription;
        this.edtOfficeCity = edtOfficeCity;
        this.edtOfficeLine2 = edtOfficeLine2;
        this.edtOfficeZip = edtOfficeZip;
        this.edtPrescriptionMessage = edtPrescriptionMessage;
        this.edtReffils = edtReffils;
        // Stores the nested binding, not the included root view that bind found; that raw view is
        // not kept here.
        this.includeSignatureView = includeSignatureView;
        this.includetoolbar = includetoolbar;
        this.ivRightIcon = ivRightIcon;
        this.llMain = llMain;
        this.llOfficeStockInfo = llOfficeStockInfo;
        this.llTop = llTop;
        this.pbApproveStatus = pbApproveStatus;
        this.rbDispense = rbDispense;
        this.rbSubstitute = rbSubstitute;
        this.rgDispenseWith = rgDispenseWith;
        this.rlPatientInfo = rlPatientInfo;
        // Receives the same reference as rootView, because bind passes the cast root for both
        // arguments.
        this.rlPharmacyDetailView = rlPharmacyDetailView;
        this.scPharmacyDetail = scPharmacyDetail;
        this.spOfficeState = spOfficeState;
        this.tvAnimalInfo = tvAnimalInfo;
        this.tvAnimalName = tvAnimalName;
        this.tvBillAddress = tvBillAddress;
        this.tvBillAddress1 = tvBillAddress1;
        this.tvBillAddress2 = tvBillAddress2;
        this.tvBillCity = tvBillCity;
        this.tvBillState = tvBillState;
        this.tvBillZip = tvBillZip;
        this.tvDob = tvDob;
        this.tvEmail = tvEmail;
        this.tvGuardianInfo = tvGuardianInfo;
        this.tvGuardianName = tvGuardianName;
        this.tvHintAnimalName = tvHintAnimalName;
        this.tvHintBillZip = tvHintBillZip;
        this.tvHintGuardingName = tvHintGuardingName;
        this.tvHintRelation = tvHintRelation;
        this.tvHintShipZip = tvHintShipZip;
        this.tvHintSpecies = tvHintSpecies;
        this.tvName = tvName;
        this.tvPatientOwnerInfo = tvPatientOwnerInfo;
        this.tvPrescription = tvPrescription;
        this.tvRelationName = tvRelationName;
        this.tvShipAddress = tvShipAddress;
        this.tvShipAddress1 = tvShipAddress1;
        this.tvShipAddress2 = tvShipAddress2;
        this.tvShipCity = tvShipCity;
        this.tvShipState = tvShipState;
        this.tvShipZip = tvShipZip;
        this.tvSpecies = tvSpecies;
        this.tvTagDob = tvTagDob;
        this.tvTagEmail = tvTagEmail;
        this.tvTagName = tvTagName;
        this.tvhintBillAddress1 = tvhintBillAddress1;
        this.tvhintBillAddress2 = tvhintBillAddress2;
        this.tvhintBillCity = tvhintBillCity;
        this.tvhintBillState = tvhintBillState;
        this.tvhintShipAddress1 = tvhintShipAddress1;
        this.tvhintShipAddress2 = tvhintShipAddress2;
        this.tvhintShipCity = tvhintShipCity;
        this.tvhintShipState = tvhintShipState;
        this.vLineAnimalInfo = vLineAnimalInfo;
        this.vLineBillToAddress = vLineBillToAddress;
        this.vLineGuardingInfo = vLineGuardingInfo;
        // Last assignment. The constructor validates nothing, since bind has already rejected a
        // null result for every view it looked up.
        this.vLineShipToAddress = vLineShipToAddress;
    }

    /**
     * Meets the ViewBinding contract by returning the root bind received. The return type is
     * narrowed to RelativeLayout, which holds because bind cast that root before building this
     * object.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Gives a detached view tree. The root inflates with no parent to supply layout params, and
     * the caller must add it to a hierarchy.
     */
    @NonNull
    public static SecureRxStatusApprovePageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the addView branch is skipped, so the null
        // parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and then binds it. When attachToParent is true, parent must be non-null
     * because addView is called on it. When false, parent may be null; otherwise it only supplies
     * layout params for the inflated root.
     */
    @NonNull
    public static SecureRxStatusApprovePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false here so LayoutInflater returns the layout's own root, not
        // parent. If parent were returned, bind would search the wrong tree and cast the wrong
        // view. parent still provides the layout params generated for the root.
        View root = inflater.inflate(R.layout.secure_rx_status_approve_page, parent, false);
        if (attachToParent) {
            // Attaches by hand after inflation, keeping the layout params generated from parent.
            // This happens before bind runs, so the view is already a child of parent while the
            // lookups take place.
            parent.addView(root);
        }
        // Any missing required view shows up as the exception thrown by bind; nothing partial is
        // returned.
        return bind(root);
    }

    /**
     * Builds a binding for a root that already holds this layout, whether it came from inflate or
     * from elsewhere. rootView must be a RelativeLayout or the casts below throw
     * ClassCastException. Every id checked below must be found beneath it, or a
     * NullPointerException names the first absent one.
     */
    @NonNull
    public static SecureRxStatusApprovePageBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its id kept for the error below.
        int id;
        // Setting id before each lookup is what makes the kept id correct. Swapping those two
        // statements would report the previous view's id instead. The block never completes
        // normally on success because it ends in a return, so the code after it runs only after a
        // break.
        missingId: {
            id = R.id.acOfficeLine1;
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself, and returns null when none has the id. Its generic result is cast on
            // assignment, so a view of another class under this id throws ClassCastException
            // rather than taking the missing-id path.
            AppCompatAutoCompleteTextView acOfficeLine1 = ViewBindings.findChildViewById(rootView, id);
            if (acOfficeLine1 == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnApprove;
            CustomButton btnApprove = ViewBindings.findChildViewById(rootView, id);
            if (btnApprove == null) {
                break missingId;
            }

            id = R.id.clAnimalInfo;
            ConstraintLayout clAnimalInfo = ViewBindings.findChildViewById(rootView, id);
            if (clAnimalInfo == null) {
                break missingId;
            }

            id = R.id.clBillToAddress;
            ConstraintLayout clBillToAddress = ViewBindings.findChildViewById(rootView, id);
            if (clBillToAddress == null) {
                break missingId;
            }

            id = R.id.clGuardingInfo;
            ConstraintLayout clGuardingInfo = ViewBindings.findChildViewById(rootView, id);
            if (clGuardingInfo == null) {
                break missingId;
            }

            id = R.id.clShipToAddress;
            ConstraintLayout clShipToAddress = ViewBindings.findChildViewById(rootView, id);
            if (clShipToAddress == null) {
                break missingId;
            }

            id = R.id.cvPrescription;
            CardView cvPrescription = ViewBindings.findChildViewById(rootView, id);
            if (cvPrescription == null) {
                break missingId;
            }

            id = R.id.edtOfficeCity;
            CustomEditText edtOfficeCity = ViewBindings.findChildViewById(rootView, id);
            if (edtOfficeCity == null) {
                break missingId;
            }

            id = R.id.edtOfficeLine2;
            CustomEditText edtOfficeLine2 = ViewBindings.findChildViewById(rootView, id);
            if (edtOfficeLine2 == null) {
                break missingId;
            }

            id = R.id.edtOfficeZip;
            CustomEditText edtOfficeZip = ViewBindings.findChildViewById(rootView, id);
            if (edtOfficeZip == null) {
                break missingId;
            }

            id = R.id.edtPrescriptionMessage;
            CustomEditText edtPrescriptionMessage = ViewBindings.findChildViewById(rootView, id);
            if (edtPrescriptionMessage == null) {
                break missingId;
            }

            id = R.id.edtReffils;
            CustomEditText edtReffils = ViewBindings.findChildViewById(rootView, id);
            if (edtReffils == null) {
                break missingId;
            }

            id = R.id.includeSignatureView;
            // Found as a plain View because it is the root of an included layout. Its nested
            // binding is built only after the null check, so the included binding class is never
            // handed null.
            View includeSignatureView = ViewBindings.findChildViewById(rootView, id);
            if (includeSignatureView == null) {
                break missingId;
            }
            // Lookups inside the included signature layout are left to
            // IncludeLayoutSmallSignatureBinding.bind. Anything that class throws comes from its
            // own code, not from the missingId path here.
            IncludeLayoutSmallSignatureBinding binding_includeSignatureView = IncludeLayoutSmallSignatureBinding.bind(includeSignatureView);

            id = R.id.includetoolbar;
            View includetoolbar = ViewBindings.findChildViewById(rootView, id);
            if (includetoolbar == null) {
                break missingId;
            }
            // Built only after the toolbar root passed its null check, in the same way as the
            // signature binding above.
            ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

            id = R.id.ivRightIcon;
            CustomImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            id = R.id.llMain;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.llOfficeStockInfo;
            LinearLayout llOfficeStockInfo = ViewBindings.findChildViewById(rootView, id);
            if (llOfficeStockInfo == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.pbApproveStatus;
            ProgressBar pbApproveStatus = ViewBindings.findChildViewById(rootView, id);
            if (pbApproveStatus == null) {
                break missingId;
            }

            id = R.id.rbDispense;
            CustomRadioButton rbDispense = ViewBindings.findChildViewById(rootView, id);
            if (rbDispense == null) {
                break missingId;
            }

            id = R.id.rbSubstitute;
            CustomRadioButton rbSubstitute = ViewBindings.findChildViewById(rootView, id);
            if (rbSubstitute == null) {
                break missingId;
            }

            // The group and its two buttons are checked as separate ids. bind needs each of them
            // only to be a descendant of rootView, not the buttons to sit inside the group.
            id = R.id.rgDispenseWith;
            RadioGroup rgDispenseWith = ViewBindings.findChildViewById(rootView, id);
            if (rgDispenseWith == null) {
                break missingId;
            }

            id = R.id.rlPatientInfo;
            RelativeLayout rlPatientInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlPatientInfo == null) {
                break missingId;
            }

            // Assigned from the root itself, with no lookup and no null check, because
            // findChildViewById only searches children and would not return the root. The cast
            // runs partway through the walk, so a root of another class throws here only after all
            // earlier ids were found.
            RelativeLayout rlPharmacyDetailView = (RelativeLayout) rootView;

            // Lookups by id resume after the root assignment. Each remaining view follows the same
            // pattern: set id, look up, break on null.
            id = R.id.scPharmacyDetail;
            NestedScrollView scPharmacyDetail = ViewBindings.findChildViewById(rootView, id);
            if (scPharmacyDetail == null) {
                break missingId;
            }

            id = R.id.spOfficeState;
            AppCompatSpinner spOfficeState = ViewBindings.findChildViewById(rootView, id);
            if (spOfficeState == null) {
                break missingId;
            }

            id = R.id.tvAnimalInfo;
            CustomTextView tvAnimalInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvAnimalInfo == null) {
                break missingId;
            }

            id = R.id.tvAnimalName;
            CustomTextView tvAnimalName = ViewBindings.findChildViewById(rootView, id);
            if (tvAnimalName == null) {
                break missingId;
            }

            id = R.id.tvBillAddress;
            CustomTextView tvBillAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvBillAddress == null) {
                break missingId;
            }

            id = R.id.tvBillAddress1;
            CustomTextView tvBillAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (tvBillAddress1 == null) {
                break missingId;
            }

            id = R.id.tvBillAddress2;
            CustomTextView tvBillAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBillAddress2 == null) {
                break missingId;
            }

            id = R.id.tvBillCity;
            CustomTextView tvBillCity = ViewBindings.findChildViewById(rootView, id);
            if (tvBillCity == null) {
                break missingId;
            }

            id = R.id.tvBillState;
            CustomTextView tvBillState = ViewBindings.findChildViewById(rootView, id);
            if (tvBillState == null) {
                break missingId;
            }

            id = R.id.tvBillZip;
            CustomTextView tvBillZip = ViewBindings.findChildViewById(rootView, id);
            if (tvBillZip == null) {
                break missingId;
            }

            // Worked case: if the layout lacked both tvDob and tvEmail, the walk would reach tvDob
            // first and break with id equal to R.id.tvDob. tvEmail would never be looked up, so
            // the message would name only tvDob.
            id = R.id.tvDob;
            CustomTextView tvDob = ViewBindings.findChildViewById(rootView, id);
            if (tvDob == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            CustomTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvGuardianInfo;
            CustomTextView tvGuardianInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardianInfo == null) {
                break missingId;
            }

            id = R.id.tvGuardianName;
            CustomTextView tvGuardianName = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardianName == null) {
                break missingId;
            }

            id = R.id.tvHintAnimalName;
            CustomTextView tvHintAnimalName = ViewBindings.findChildViewById(rootView, id);
            if (tvHintAnimalName == null) {
                break missingId;
            }

            id = R.id.tvHintBillZip;
            CustomTextView tvHintBillZip = ViewBindings.findChildViewById(rootView, id);
            if (tvHintBillZip == null) {
                break missingId;
            }

            id = R.id.tvHintGuardingName;
            CustomTextView tvHintGuardingName = ViewBindings.findChildViewById(rootView, id);
            if (tvHintGuardingName == null) {
                break missingId;
            }

            id = R.id.tvHintRelation;
            CustomTextView tvHintRelation = ViewBindings.findChildViewById(rootView, id);
            if (tvHintRelation == null) {
                break missingId;
            }

            id = R.id.tvHintShipZip;
            CustomTextView tvHintShipZip = ViewBindings.findChildViewById(rootView, id);
            if (tvHintShipZip == null) {
                break missingId;
            }

            id = R.id.tvHintSpecies;
            CustomTextView tvHintSpecies = ViewBindings.findChildViewById(rootView, id);
            if (tvHintSpecies == null) {
                break missingId;
            }

            id = R.id.tvName;
            CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPatientOwnerInfo;
            CustomTextView tvPatientOwnerInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPatientOwnerInfo == null) {
                break missingId;
            }

            id = R.id.tvPrescription;
            CustomTextView tvPrescription = ViewBindings.findChildViewById(rootView, id);
            if (tvPrescription == null) {
                break missingId;
            }

            id = R.id.tvRelationName;
            CustomTextView tvRelationName = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationName == null) {
                break missingId;
            }

            id = R.id.tvShipAddress;
            CustomTextView tvShipAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvShipAddress == null) {
                break missingId;
            }

            id = R.id.tvShipAddress1;
            CustomTextView tvShipAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (tvShipAddress1 == null) {
                break missingId;
            }

            id = R.id.tvShipAddress2;
            CustomTextView tvShipAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (tvShipAddress2 == null) {
                break missingId;
            }

            id = R.id.tvShipCity;
            CustomTextView tvShipCity = ViewBindings.findChildViewById(rootView, id);
            if (tvShipCity == null) {
                break missingId;
            }

            id = R.id.tvShipState;
            CustomTextView tvShipState = ViewBindings.findChildViewById(rootView, id);
            if (tvShipState == null) {
                break missingId;
            }

            id = R.id.tvShipZip;
            CustomTextView tvShipZip = ViewBindings.findChildViewById(rootView, id);
            if (tvShipZip == null) {
                break missingId;
            }

            id = R.id.tvSpecies;
            CustomTextView tvSpecies = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecies == null) {
                break missingId;
            }

            id = R.id.tvTagDob;
            CustomTextView tvTagDob = ViewBindings.findChildViewById(rootView, id);
            if (tvTagDob == null) {
                break missingId;
            }

            id = R.id.tvTagEmail;
            CustomTextView tvTagEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvTagEmail == null) {
                break missingId;
            }

            id = R.id.tvTagName;
            CustomTextView tvTagName = ViewBindings.findChildViewById(rootView, id);
            if (tvTagName == null) {
                break missingId;
            }

            id = R.id.tvhintBillAddress1;
            CustomTextView tvhintBillAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (tvhintBillAddress1 == null) {
                break missingId;
            }

            id = R.id.tvhintBillAddress2;
            CustomTextView tvhintBillAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (tvhintBillAddress2 == null) {
                break missingId;
            }

            id = R.id.tvhintBillCity;
            CustomTextView tvhintBillCity = ViewBindings.findChildViewById(rootView, id);
            if (tvhintBillCity == null) {
                break missingId;
            }

            id = R.id.tvhintBillState;
            CustomTextView tvhintBillState = ViewBindings.findChildViewById(rootView, id);
            if (tvhintBillState == null) {
                break missingId;
            }

            id = R.id.tvhintShipAddress1;
            CustomTextView tvhintShipAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (tvhintShipAddress1 == null) {
                break missingId;
            }

            id = R.id.tvhintShipAddress2;
            CustomTextView tvhintShipAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (tvhintShipAddress2 == null) {
                break missingId;
            }

            id = R.id.tvhintShipCity;
            CustomTextView tvhintShipCity = ViewBindings.findChildViewById(rootView, id);
            if (tvhintShipCity == null) {
                break missingId;
            }

            id = R.id.tvhintShipState;
            CustomTextView tvhintShipState = ViewBindings.findChildViewById(rootView, id);
            if (tvhintShipState == null) {
                break missingId;
            }

            // The divider lookups close the walk. Once all four succeed, no check is left that can
            // break out of the block.
            id = R.id.vLineAnimalInfo;
            View vLineAnimalInfo = ViewBindings.findChildViewById(rootView, id);
            if (vLineAnimalInfo == null) {
                break missingId;
            }

            id = R.id.vLineBillToAddress;
            View vLineBillToAddress = ViewBindings.findChildViewById(rootView, id);
            if (vLineBillToAddress == null) {
                break missingId;
            }

            id = R.id.vLineGuardingInfo;
            View vLineGuardingInfo = ViewBindings.findChildViewById(rootView, id);
            if (vLineGuardingInfo == null) {
                break missingId;
            }

            id = R.id.vLineShipToAddress;
            View vLineShipToAddress = ViewBindings.findChildViewById(rootView, id);
            if (vLineShipToAddress == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. The root is cast again for the
            // rootView argument and passed a second time as rlPharmacyDetailView. Arguments follow
            // the constructor's parameter order, which is also the field order.
            return new SecureRxStatusApprovePageBinding((RelativeLayout) rootView, acOfficeLine1,
                    appBarLayout, btnApprove, clAnimalInfo, clBillToAddress, clGuardingInfo,
                    clShipToAddress, cvPrescription, edtOfficeCity, edtOfficeLine2, edtOfficeZip,
                    edtPrescriptionMessage, edtReffils, binding_includeSignatureView,
                    binding_includetoolbar, ivRightIcon, llMain, llOfficeStockInfo, llTop,
                    pbApproveStatus, rbDispense, rbSubstitute, rgDispenseWith, rlPatientInfo,
                    rlPharmacyDetailView, scPharmacyDetail, spOfficeState, tvAnimalInfo,
                    tvAnimalName, tvBillAddress, tvBillAddress1, tvBillAddress2, tvBillCity,
                    tvBillState, tvBillZip, tvDob, tvEmail, tvGuardianInfo, tvGuardianName,
                    tvHintAnimalName, tvHintBillZip, tvHintGuardingName, tvHintRelation,
                    tvHintShipZip, tvHintSpecies, tvName, tvPatientOwnerInfo, tvPrescription,
                    tvRelationName, tvShipAddress, tvShipAddress1, tvShipAddress2, tvShipCity,
                    tvShipState, tvShipZip, tvSpecies, tvTagDob, tvTagEmail, tvTagName,
                    tvhintBillAddress1, tvhintBillAddress2, tvhintBillCity, tvhintBillState,
                    tvhintShipAddress1, tvhintShipAddress2, tvhintShipCity, tvhintShipState,
                    vLineAnimalInfo, vLineBillToAddress, vLineGuardingInfo, vLineShipToAddress);
        }
        // Runs only after a break, with id holding the first absent view's id. getResourceName
        // turns that int into the full package:type/entry resource name, so a missing tvDob gives
        // a name ending in id/tvDob.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, so a caller that wants to handle a missing view must
        // catch that type. Nothing is returned on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
