/*
 * Wraps the item_combination_vaccine layout: a LinearLayout holding a vaccine name label and a
 * spinner for choosing among vaccines. inflate feeds bind, which looks up the two children in
 * order and either builds the binding or throws an exception naming the first one missing.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemCombinationVaccineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Spinner spnVaccines;

    @NonNull
    public final CustomTextView tvVaccineName;

    private ItemCombinationVaccineBinding(@NonNull LinearLayout rootView, @NonNull Spinner spnVaccines,
            @NonNull CustomTextView tvVaccineName) {
        this.rootView = rootView;
        this.spnVaccines = spnVaccines;
        this.tvVaccineName = tvVaccineName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCombinationVaccineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCombinationVaccineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent for layout params but never attaches during inflation; addView
        // follows only when requested.
        View root = inflater.inflate(R.layout.item_combination_vaccine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCombinationVaccineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.spnVaccines;
            // id is set before each search, so a break leaves it pointing at the missing child.
            // Without a spinner, for example, the message reports spnVaccines.
            Spinner spnVaccines = ViewBindings.findChildViewById(rootView, id);
            if (spnVaccines == null) {
                break missingId;
            }

            id = R.id.tvVaccineName;
            CustomTextView tvVaccineName = ViewBindings.findChildViewById(rootView, id);
            if (tvVaccineName == null) {
                break missingId;
            }

            // Reached only when both children exist. A root that is not a LinearLayout fails at
            // this cast with ClassCastException.
            return new ItemCombinationVaccineBinding((LinearLayout) rootView, spnVaccines, tvVaccineName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
