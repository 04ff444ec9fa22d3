/*
 * Binds the item_rx_medication_drug layout: a LinearLayout root holding a CheckBox, an ImageView
 * and a nested RecyclerView. Both inflate overloads inflate the layout and then delegate to bind.
 * bind finds the three children in a fixed order and fails on the first missing one.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;

public final class ItemRxMedicationDrugBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbDrugsTitle;

    @NonNull
    public final ImageView ivCustomDrugInfo;

    @NonNull
    public final RecyclerView rvSubCategory;

    /**
     * Only bind calls this, after all three children were found, so none of the fields is left
     * null.
     */
    private ItemRxMedicationDrugBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDrugsTitle,
            @NonNull ImageView ivCustomDrugInfo, @NonNull RecyclerView rvSubCategory) {
        this.rootView = rootView;
        this.cbDrugsTitle = cbDrugsTitle;
        this.ivCustomDrugInfo = ivCustomDrugInfo;
        this.rvSubCategory = rvSubCategory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRxMedicationDrugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or the addView call below throws.
     */
    @NonNull
    public static ItemRxMedicationDrugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so the returned view is the item root. parent, if given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.item_rx_medication_drug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRxMedicationDrugBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the error path can name exactly the view that
        // was absent.
        int id;
        missingId: {
            id = R.id.cbDrugsTitle;
            CheckBox cbDrugsTitle = ViewBindings.findChildViewById(rootView, id);
            if (cbDrugsTitle == null) {
                break missingId;
            }

            id = R.id.ivCustomDrugInfo;
            ImageView ivCustomDrugInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomDrugInfo == null) {
                break missingId;
            }

            id = R.id.rvSubCategory;
            RecyclerView rvSubCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvSubCategory == null) {
                break missingId;
            }

            // The root cast happens only here, after the lookups, so a missing child is reported
            // before a wrong root type would show up as a ClassCastException.
            return new ItemRxMedicationDrugBinding((LinearLayout) rootView, cbDrugsTitle, ivCustomDrugInfo,
                    rvSubCategory);
        }
        // Example: if cbDrugsTitle and ivCustomDrugInfo are found but rvSubCategory is not, id is
        // R.id.rvSubCategory and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
