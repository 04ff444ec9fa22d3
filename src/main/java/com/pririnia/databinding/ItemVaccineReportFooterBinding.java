/*
 * Binds a vaccine report footer layout whose LinearLayout root holds one required image view.
 * inflate builds the tree unattached and hands it to bind. bind checks only for ivAllVaccineAdd,
 * reuses the root for llClose, and throws if the image is absent.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;

public final class ItemVaccineReportFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CustomImageView ivAllVaccineAdd;
    /**
     * Refers to the same LinearLayout as rootView.
     */
    @NonNull
    public final LinearLayout llClose;

    private ItemVaccineReportFooterBinding(@NonNull LinearLayout rootView,
            @NonNull CustomImageView ivAllVaccineAdd, @NonNull LinearLayout llClose) {
        this.rootView = rootView;
        this.ivAllVaccineAdd = ivAllVaccineAdd;
        this.llClose = llClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVaccineReportFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVaccineReportFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding the view means bind always gets the layout root;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_vaccine_report_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVaccineReportFooterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Only one lookup can fail, so whenever the block is left, id holds R.id.ivAllVaccineAdd.
        missingId: {
            id = R.id.ivAllVaccineAdd;
            CustomImageView ivAllVaccineAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAllVaccineAdd == null) {
                break missingId;
            }

            // The root itself is llClose, so it is cast rather than looked up; a root of another
            // type throws ClassCastException.
            LinearLayout llClose = (LinearLayout) rootView;

            return new ItemVaccineReportFooterBinding((LinearLayout) rootView, ivAllVaccineAdd,
                    llClose);
        }
        // Turns the id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
