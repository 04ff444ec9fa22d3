/*
 * Binds the patient information form, a ConstraintLayout root whose descendants include email,
 * phone and address inputs, a state spinner, text views, row containers and one included section
 * that gets its own nested binding. inflate inflates the layout and delegates to bind. bind looks
 * up every child by ID in a fixed order and stops at the first one missing, reporting that ID in a
 * NullPointerException. Only a fully resolved set of views reaches the private constructor, so
 * every public field is non-null for the life of the object and lies within the tree returned by
 * getRoot.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomTextView;

public final class ViewParentPatientInfoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as AppCompatAutoCompleteTextView rather than the CustomEditText used by the other
     * inputs, so the view with this ID must be that class or a subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView acPatientEmailAddress;

    /**
     * The ten CustomEditText fields from here through edtPatientZip222 are filled by separate
     * lookups in bind, which run in the same order as these declarations, so the first one missing
     * is the one reported.
     */
    @NonNull
    public final CustomEditText edtPatientAddLine1;

    @NonNull
    public final CustomEditText edtPatientAddLine2;

    @NonNull
    public final CustomEditText edtPatientCellCountryCode;

    @NonNull
    public final CustomEditText edtPatientCellPhone;

    @NonNull
    public final CustomEditText edtPatientCity;

    @NonNull
    public final CustomEditText edtPatientCountryName;

    @NonNull
    public final CustomEditText edtPatientCounty;

    @NonNull
    public final CustomEditText edtPatientState;

    @NonNull
    public final CustomEditText edtPatientZip;

    @NonNull
    public final CustomEditText edtPatientZip222;

    /**
     * The sixteen LinearLayout fields from here through llSubPatientAddress are all descendants
     * found by ID; none of them is the root, which here is a ConstraintLayout.
     */
    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llEmail;

    @NonNull
    public final LinearLayout llParentPInfo;

    @NonNull
    public final LinearLayout llParentPInfo2;

    @NonNull
    public final LinearLayout llPatientCity;

    @NonNull
    public final LinearLayout llPatientCityCountry;

    @NonNull
    public final LinearLayout llPatientCountry;

    @NonNull
    public final LinearLayout llPatientCounty;

    @NonNull
    public final LinearLayout llPatientEmailPhoneInfo;

    @NonNull
    public final LinearLayout llPatientState;

    @NonNull
    public final LinearLayout llPatientState222;

    @NonNull
    public final LinearLayout llPatientZip;

    @NonNull
    public final LinearLayout llPatientZip222;

    @NonNull
    public final LinearLayout llPatientZipState;

    @NonNull
    public final LinearLayout llPhoneInfo;

    @NonNull
    public final LinearLayout llSubPatientAddress;

    /**
     * Unlike the other fields, this is a binding object, not a view. bind finds the included view
     * by ID and passes it to ViewChildPatientInfoBinding.bind, so that section's views are reached
     * through the nested binding rather than directly from this class.
     */
    @NonNull
    public final ViewChildPatientInfoBinding parentGaurdianLayout;

    /**
     * Both spPatientState and edtPatientState are required by bind, so the layout must provide a
     * spinner and an edit text under these two separate IDs.
     */
    @NonNull
    public final AppCompatSpinner spPatientState;

    /**
     * The ten CustomTextView fields from here through tvPatientEmailAddress are looked up by ID
     * just like the inputs; a missing one aborts binding the same way a missing input does.
     */
    @NonNull
    public final CustomTextView tvLabelPatientAddress;

    @NonNull
    public final CustomTextView tvLabelPatientCity;

    @NonNull
    public final CustomTextView tvLabelPatientCountry;

    @NonNull
    public final CustomTextView tvLabelPatientCounty;

    @NonNull
    public final CustomTextView tvLabelPatientState;

    @NonNull
    public final CustomTextView tvLabelPatientState222;

    @NonNull
    public final CustomTextView tvLabelPatientZip;

    @NonNull
    public final CustomTextView tvLabelPatientZip222;

    @NonNull
    public final CustomTextView tvPatientCellPhone;

    @NonNull
    public final CustomTextView tvPatientEmailAddress;

    /**
     * Typed as plain View, so bind accepts any view class under this ID and checks only that the
     * view exists.
     */
    @NonNull
    public final View vVerticalLinellParentPInfo;

    /**
     * Private, so instances come only from bind, which passes every argument already checked for
     * null; the constructor only stores them.
     */
    private ViewParentPatientInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatAutoCompleteTextView acPatientEmailAddress,
            @NonNull CustomEditText edtPatientAddLine1, @NonNull CustomEditText edtPatientAddLine2,
            @NonNull CustomEditText edtPatientCellCountryCode,
            @NonNull CustomEditText edtPatientCellPhone, @NonNull CustomEditText edtPatientCity,
            @NonNull CustomEditText edtPatientCountryName,
            @NonNull CustomEditText edtPatientCounty, @NonNull CustomEditText edtPatientState,
            @NonNull CustomEditText edtPatientZip, @NonNull CustomEditText edtPatientZip222,
            @NonNull LinearLayout llAddress, @NonNull LinearLayout llEmail,
            @NonNull LinearLayout llParentPInfo, @NonNull LinearLayout llParentPInfo2,
            @NonNull LinearLayout llPatientCity, @NonNull LinearLayout llPatientCityCountry,
            @NonNull LinearLayout llPatientCountry, @NonNull LinearLayout llPatientCounty,
            @NonNull LinearLayout llPatientEmailPhoneInfo, @NonNull LinearLayout llPatientState,
            @NonNull LinearLayout llPatientState222, @NonNull LinearLayout llPatientZip,
            @NonNull LinearLayout llPatientZip222, @NonNull LinearLayout llPatientZipState,
            @NonNull LinearLayout llPhoneInfo, @NonNull LinearLayout llSubPatientAddress,
            @NonNull ViewChildPatientInfoBinding parentGaurdianLayout,
            @NonNull AppCompatSpinner spPatientState,
            @NonNull CustomTextView tvLabelPatientAddress,
            @NonNull CustomTextView tvLabelPatientCity,
            @NonNull CustomTextView tvLabelPatientCountry,
            @NonNull CustomTextView tvLabelPatientCounty,
            @NonNull CustomTextView tvLabelPatientState,
            @NonNull CustomTextView tvLabelPatientState222,
            @NonNull CustomTextView tvLabelPatientZip,
            @NonNull CustomTextView tvLabelPatientZip222,
            @NonNull CustomTextView tvPatientCellPhone, @NonNull CustomTextView tvPatientEmailAddress,
            @NonNull View vVerticalLinellParentPInfo) {
        // Each parameter is stored in the field of the same name; parentGaurdianLayout receives
        // the nested binding, not the raw included view.
        this.rootView = rootView;
        this.acPatientEmailAddress = acPatientEmailAddress;
        this.edtPatientAddLine1 = edtPatientAddLine1;
        this.edtPatientAddLine2 = edtPatientAddLine2;
        this.edtPatientCellCountryCode = edtPatientCellCountryCode;
        this.edtPatientCellPhone = edtPatientCellPhone;
        this.edtPatientCity = edtPatientCity;
        this.edtPatientCountryName = edtPatientCountryName;
        this.edtPatientCounty = edtPatientCounty;
        this.edtPatientState = edtPatientState;
        this.edtPatientZip = edtPatientZip;
        this.edtPatientZip222 = edtPatientZip222;
        this.llAddress = llAddress;
        this.llEmail = llEmail;
        this.llParentPInfo = llParentPInfo;
        this.llParentPInfo2 = llParentPInfo2;
        this.llPatientCity = llPatientCity;
        this.llPatientCityCountry = llPatientCityCountry;
        this.llPatientCountry = llPatientCountry;
        this.llPatientCounty = llPatientCounty;
        this.llPatientEmailPhoneInfo = llPatientEmailPhoneInfo;
        this.llPatientState = llPatientState;
        this.llPatientState222 = llPatientState222;
        this.llPatientZip = llPatientZip;
        this.llPatientZip222 = llPatientZip222;
        this.llPatientZipState = llPatientZipState;
        this.llPhoneInfo = llPhoneInfo;
        this.llSubPatientAddress = llSubPatientAddress;
        this.parentGaurdianLayout = parentGaurdianLayout;
        this.spPatientState = spPatientState;
        this.tvLabelPatientAddress = tvLabelPatientAddress;
        this.tvLabelPatientCity = tvLabelPatientCity;
        this.tvLabelPatientCountry = tvLabelPatientCountry;
        this.tvLabelPatientCounty = tvLabelPatientCounty;
        this.tvLabelPatientState = tvLabelPatientState;
        this.tvLabelPatientState222 = tvLabelPatientState222;
        this.tvLabelPatientZip = tvLabelPatientZip;
        this.tvLabelPatientZip222 = tvLabelPatientZip222;
        this.tvPatientCellPhone = tvPatientCellPhone;
        this.tvPatientEmailAddress = tvPatientEmailAddress;
        this.vVerticalLinellParentPInfo = vVerticalLinellParentPInfo;
    }

    /**
     * Returns the exact view that bind was given, cast to ConstraintLayout; every view field and
     * the nested binding's root lie beneath it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewParentPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, so the root gets no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewParentPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. The parent, if given, only supplies layout parameters,
        // and attachment happens below on request, which needs a non-null parent or addView
        // throws.
        View root = inflater.inflate(R.layout.view_parent_patient_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ViewParentPatientInfoBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a check breaks out of the labeled block it
        // still holds the ID that failed. For example, if the first four lookups succeed and
        // edtPatientCellPhone is missing, id is R.id.edtPatientCellPhone and the message ends in
        // id/edtPatientCellPhone.
        int id;
        missingId: {
            id = R.id.acPatientEmailAddress;
            // findChildViewById searches the children of rootView and their descendants but never
            // matches rootView itself. Its result is cast to the variable's type, so a view of the
            // wrong class throws ClassCastException instead of breaking.
            AppCompatAutoCompleteTextView acPatientEmailAddress = ViewBindings.findChildViewById(rootView, id);
            if (acPatientEmailAddress == null) {
                break missingId;
            }

            // The generic return type of findChildViewById lets this same call and null check
            // serve every field type that follows.
            id = R.id.edtPatientAddLine1;
            CustomEditText edtPatientAddLine1 = ViewBindings.findChildViewById(rootView, id);
            if (edtPatientAddLine1 == null) {
                break missingId;
            }

            id = R.id.edtPatientAddLine2;
            CustomEditText edtPatientAddLine2 = ViewBindings.findChildViewById(rootView, id);
            if (edtPatientAddLine2 == null) {
                break missingId;
            }

            id = R.id.edtPatientCellCountryCode;
            CustomEditText edtPatientCellCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (edtPatientCellCountryCode == null) {
                break missingId;
            }

            id = R.id.edtPatientCellPhone;
            CustomEditText edtPatientCellPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPatientCellPhone == null) {
                break missingId;
            }

            id = R.id.edtPatientCity;
            CustomEditText edtPatientCity = ViewBindings.findChildViewById(rootView, id);
            if (edtPatientCity == null) {
                break missingId;
            }

            id = R.id.edtPatientCountryName;
            CustomEditText edtPatientCountryName = ViewBindings.findChildViewById(rootView, id);
            if (edtPatientCountryName == null) {
                break missingId;
            }

            id = R.id.edtPatientCounty;
            CustomEditText edtPatientCounty = ViewBindings.findChildViewById(rootView, id);
            if (edtPatientCounty == null) {
                break missingId;
            }

            id = R.id.edtPatientState;
            CustomEditText edtPatientState = ViewBindings.findChildViewById(rootView, id);
            if (edtPatientState == null) {
                break missingId;
            }

            id = R.id.edtPatientZip;
            CustomEditText edtPatientZip = ViewBindings.findChildViewById(rootView, id);
            if (edtPatientZip == null) {
                break missingId;
            }

            id = R.id.edtPatientZip222;
            CustomEditText edtPatientZip222 = ViewBindings.findChildViewById(rootView, id);
            if (edtPatientZip222 == null) {
                break missingId;
            }

            // Container lookups follow the same pattern; the order of these checks decides which
            // ID is reported when several are missing at once.
            id = R.id.llAddress;
            LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.llEmail;
            LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
            if (llEmail == null) {
                break missingId;
            }

            id = R.id.llParentPInfo;
            LinearLayout llParentPInfo = ViewBindings.findChildViewById(rootView, id);
            if (llParentPInfo == null) {
                break missingId;
            }

            id = R.id.llParentPInfo2;
            LinearLayout llParentPInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (llParentPInfo2 == null) {
                break missingId;
            }

            id = R.id.llPatientCity;
            LinearLayout llPatientCity = ViewBindings.findChildViewById(rootView, id);
            if (llPatientCity == null) {
                break missingId;
            }

            id = R.id.llPatientCityCountry;
            LinearLayout llPatientCityCountry = ViewBindings.findChildViewById(rootView, id);
            if (llPatientCityCountry == null) {
                break missingId;
            }

            id = R.id.llPatientCountry;
            LinearLayout llPatientCountry = ViewBindings.findChildViewById(rootView, id);
            if (llPatientCountry == null) {
                break missingId;
            }

            id = R.id.llPatientCounty;
            LinearLayout llPatientCounty = ViewBindings.findChildViewById(rootView, id);
            if (llPatientCounty == null) {
                break missingId;
            }

            id = R.id.llPatientEmailPhoneInfo;
            LinearLayout llPatientEmailPhoneInfo = ViewBindings.findChildViewById(rootView, id);
            if (llPatientEmailPhoneInfo == null) {
                break missingId;
            }

            id = R.id.llPatientState;
            LinearLayout llPatientState = ViewBindings.findChildViewById(rootView, id);
            if (llPatientState == null) {
                break missingId;
            }

            // The 222-suffixed containers are looked up under their own IDs, independently of
            // llPatientState and llPatientZip, so both sets must exist.
            id = R.id.llPatientState222;
            LinearLayout llPatientState222 = ViewBindings.findChildViewById(rootView, id);
            if (llPatientState222 == null) {
                break missingId;
            }

            id = R.id.llPatientZip;
            LinearLayout llPatientZip = ViewBindings.findChildViewById(rootView, id);
            if (llPatientZip == null) {
                break missingId;
            }

            id = R.id.llPatientZip222;
            LinearLayout llPatientZip222 = ViewBindings.findChildViewById(rootView, id);
            if (llPatientZip222 == null) {
                break missingId;
            }

            id = R.id.llPatientZipState;
            LinearLayout llPatientZipState = ViewBindings.findChildViewById(rootView, id);
            if (llPatientZipState == null) {
                break missingId;
            }

            id = R.id.llPhoneInfo;
            LinearLayout llPhoneInfo = ViewBindings.findChildViewById(rootView, id);
            if (llPhoneInfo == null) {
                break missingId;
            }

            id = R.id.llSubPatientAddress;
            LinearLayout llSubPatientAddress = ViewBindings.findChildViewById(rootView, id);
            if (llSubPatientAddress == null) {
                break missingId;
            }

            // The included section is first found as a generic View, then wrapped by its own
            // binding; a missing include breaks out like any other view.
            id = R.id.parentGaurdianLayout;
            View parentGaurdianLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentGaurdianLayout == null) {
                break missingId;
            }
            // Any exception thrown inside ViewChildPatientInfoBinding.bind propagates straight out
            // of this bind, and the later lookups are never made.
            ViewChildPatientInfoBinding binding_parentGaurdianLayout = ViewChildPatientInfoBinding.bind(parentGaurdianLayout);

            // Lookups resume against the outer rootView, whose descendant search also reaches into
            // the included section's subtree.
            id = R.id.spPatientState;
            AppCompatSpinner spPatientState = ViewBindings.findChildViewById(rootView, id);
            if (spPatientState == null) {
                break missingId;
            }

            // The text view lookups repeat the same check-and-break pattern, so the first absent
            // one in this order is the ID named in the exception.
            id = R.id.tvLabelPatientAddress;
            CustomTextView tvLabelPatientAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelPatientAddress == null) {
                break missingId;
            }

            id = R.id.tvLabelPatientCity;
            CustomTextView tvLabelPatientCity = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelPatientCity == null) {
                break missingId;
            }

            id = R.id.tvLabelPatientCountry;
            CustomTextView tvLabelPatientCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelPatientCountry == null) {
                break missingId;
            }

            id = R.id.tvLabelPatientCounty;
            CustomTextView tvLabelPatientCounty = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelPatientCounty == null) {
                break missingId;
            }

            id = R.id.tvLabelPatientState;
            CustomTextView tvLabelPatientState = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelPatientState == null) {
                break missingId;
            }

            id = R.id.tvLabelPatientState222;
            CustomTextView tvLabelPatientState222 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelPatientState222 == null) {
                break missingId;
            }

            id = R.id.tvLabelPatientZip;
            CustomTextView tvLabelPatientZip = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelPatientZip == null) {
                break missingId;
            }

            id = R.id.tvLabelPatientZip222;
            CustomTextView tvLabelPatientZip222 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelPatientZip222 == null) {
                break missingId;
            }

            id = R.id.tvPatientCellPhone;
            CustomTextView tvPatientCellPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPatientCellPhone == null) {
                break missingId;
            }

            id = R.id.tvPatientEmailAddress;
            CustomTextView tvPatientEmailAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvPatientEmailAddress == null) {
                break missingId;
            }

            id = R.id.vVerticalLinellParentPInfo;
            // This is the last lookup; getting past it means every required view, plus the nested
            // binding, was found.
            View vVerticalLinellParentPInfo = ViewBindings.findChildViewById(rootView, id);
            if (vVerticalLinellParentPInfo == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every lookup succeeds, so a missing
            // view is reported before a wrong root type, which shows up here as
            // ClassCastException.
            return new ViewParentPatientInfoBinding((ConstraintLayout) rootView,
                    acPatientEmailAddress, edtPatientAddLine1, edtPatientAddLine2,
                    edtPatientCellCountryCode, edtPatientCellPhone, edtPatientCity,
                    edtPatientCountryName, edtPatientCounty, edtPatientState, edtPatientZip,
                    edtPatientZip222, llAddress, llEmail, llParentPInfo, llParentPInfo2,
                    llPatientCity, llPatientCityCountry, llPatientCountry, llPatientCounty,
                    llPatientEmailPhoneInfo, llPatientState, llPatientState222, llPatientZip,
                    llPatientZip222, llPatientZipState, llPhoneInfo, llSubPatientAddress,
                    binding_parentGaurdianLayout, spPatientState, tvLabelPatientAddress,
                    tvLabelPatientCity, tvLabelPatientCountry, tvLabelPatientCounty,
                    tvLabelPatientState, tvLabelPatientState222, tvLabelPatientZip,
                    tvLabelPatientZip222, tvPatientCellPhone, tvPatientEmailAddress,
                    vVerticalLinellParentPInfo);
        }
        // Reached only through a break: getResourceName turns the saved numeric ID into a
        // package:type/name string, which the exception message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
