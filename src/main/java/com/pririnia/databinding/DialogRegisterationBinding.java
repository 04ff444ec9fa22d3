package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

/**
 * A view binding for the dialog_registeration.xml layout.
 */
public final class DialogRegisterationBinding implements ViewBinding {

    /**
     * All fields are assigned once in the constructor. bind creates an instance only when all five
     * child views are found, so none of them is null.
     */
    private final NestedScrollView rootView;
    public final CustomImageView ivCloseDialog;
    public final CustomTextView tvBehavioralHealthcareProfesstional;
    public final CustomTextView tvHealthcareProfessional;
    public final CustomTextView tvLaboratory;
    public final CustomTextView tvPharmacies;

    /**
     * Constructor for the `DialogRegisterationBinding` class.
     *
     * @param rootView                         The root view of the inflated layout.
     * @param ivCloseDialog                    A `CustomImageView` object representing the "ivCloseDialog" view.
     * @param tvBehavioralHealthcareProfesstional  A `CustomTextView` object representing the "tvBehavioralHealthcareProfesstional" view.
     * @param tvHealthcareProfessional          A `CustomTextView` object representing the "tvHealthcareProfessional" view.
     * @param tvLaboratory                    A `CustomTextView` object representing the "tvLaboratory" view.
     * @param tvPharmacies                    A `CustomTextView` object representing the "tvPharmacies" view.
     */
    private DialogRegisterationBinding(NestedScrollView rootView, CustomImageView ivCloseDialog, CustomTextView tvBehavioralHealthcareProfesstional, CustomTextView tvHealthcareProfessional, CustomTextView tvLaboratory, CustomTextView tvPharmacies) {
        this.rootView = rootView;
        this.ivCloseDialog = ivCloseDialog;
        this.tvBehavioralHealthcareProfesstional = tvBehavioralHealthcareProfesstional;
        this.tvHealthcareProfessional = tvHealthcareProfessional;
        this.tvLaboratory = tvLaboratory;
        this.tvPharmacies = tvPharmacies;
    }

    @Override
    public @NonNull NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflate a `DialogRegisterationBinding` object from a `LayoutInflater`.
     *
     * @param inflater The `LayoutInflater` to use to inflate the layout.
     * @return A `DialogRegisterationBinding` object representing the inflated layout.
     */
    public static DialogRegisterationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a `DialogRegisterationBinding` object from a `LayoutInflater`.
     *
     * @param inflater The `LayoutInflater` to use to inflate the layout.
     * @param root     The parent view group of the layout.
     * @param attach   Whether to attach the inflated layout to the parent view group.
     * @return A `DialogRegisterationBinding` object representing the inflated layout.
     */
    public static DialogRegisterationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        // Inflated detached even when root is given, so root only supplies layout params.
        // Attaching is done by the explicit addView below.
        View root2 = inflater.inflate(R.layout.dialog_registeration, root, false);
        if (attach) {
            // Throws if attach is true and root is null. The one-argument overload never combines
            // the two.
            root.addView(root2);
        }
        return bind(root2);
    }

    /**
     * Binds the views of an inflated dialog_registeration layout.
     *
     * @param rootView The root view of the inflated layout.
     * @return A `DialogRegisterationBinding` object for the layout.
     * @throws NullPointerException if a required view is missing.
     */
    public static DialogRegisterationBinding bind(@NonNull View rootView) {
        // Overwritten before every lookup, so it names the first view that was not found. Later
        // ids are never tried.
        int id;
        // Nothing breaks out of this block. A null lookup skips the remaining nested checks and
        // falls through to the throw below.
        missingId:
        {
            id = R.id.ivCloseDialog;
            // The casts assume the view types in the layout. A view with the right id but a
            // different type throws ClassCastException, not the missing-view exception.
            CustomImageView ivCloseDialog = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCloseDialog != null) {
                id = R.id.tvBehavioralHealthcareProfesstional;
                CustomTextView tvBehavioralHealthcareProfesstional = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvBehavioralHealthcareProfesstional != null) {
                    id = R.id.tvHealthcareProfessional;
                    CustomTextView tvHealthcareProfessional = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvHealthcareProfessional != null) {
                        id = R.id.tvLaboratory;
                        CustomTextView tvLaboratory = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvLaboratory != null) {
                            id = R.id.tvPharmacies;
                            CustomTextView tvPharmacies = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvPharmacies != null) {
                                // The root is cast to NestedScrollView, so this layout's root
                                // element must be that type.
                                return new DialogRegisterationBinding((NestedScrollView) rootView, ivCloseDialog, tvBehavioralHealthcareProfesstional, tvHealthcareProfessional, tvLaboratory, tvPharmacies);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
