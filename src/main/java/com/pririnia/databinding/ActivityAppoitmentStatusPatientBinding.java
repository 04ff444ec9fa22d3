/*
 * Gives typed access to the activity_appoitment_status_patient layout: a text view, two cancel
 * image views, a progress bar and a status RecyclerView. inflate produces the layout root and bind
 * resolves the five children by id in a fixed order. The private constructor is called only when
 * all five are present; otherwise bind throws for the first one that is absent.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ActivityAppoitmentStatusPatientBinding implements ViewBinding {
     /**
      * bind casts the inflated root to RelativeLayout, so the layout must use one as its root.
      */
     private final RelativeLayout rootView;
    @NonNull

    public final CustomTextView customTextView;
    @NonNull

    public final CustomImageView ivCancel;
    @NonNull

    public final CustomImageView ivCancelTop;
    @NonNull

    public final ProgressBar progressBar;
    @NonNull

    public final RecyclerView recyclerViewStatusList;

    private ActivityAppoitmentStatusPatientBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView customTextView, @NonNull CustomImageView ivCancel, @NonNull CustomImageView ivCancelTop, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewStatusList) {
       this.rootView = rootView;
       this.customTextView = customTextView;
       this.ivCancel = ivCancel;
       this.ivCancelTop = ivCancelTop;
       this.progressBar = progressBar;
       this.recyclerViewStatusList = recyclerViewStatusList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAppoitmentStatusPatientBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppoitmentStatusPatientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
         // The parent only informs layout params here; attaching is done with addView so that bind
         // is handed the inflated root rather than the parent.
         View root = inflater.inflate(R.layout.activity_appoitment_status_patient, parent, false);
        if (attachToParent) {
         // A true attachToParent requires a non-null parent.
         parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppoitmentStatusPatientBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so it always names the view being searched. If,
        // say, progressBar is absent, the chain stops at its null check with id equal to
        // R.id.progressBar, and recyclerViewStatusList is never looked up.
        int id = R.id.customTextView;
        CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.customTextView);
        if (customTextView != null) {
            id = R.id.ivCancel;
            CustomImageView ivCancel = (CustomImageView) ViewBindings.findChildViewById(rootView, R.id.ivCancel);
            if (ivCancel != null) {
                id = R.id.ivCancelTop;
                CustomImageView ivCancelTop = (CustomImageView) ViewBindings.findChildViewById(rootView, R.id.ivCancelTop);
                if (ivCancelTop != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                    if (progressBar != null) {
                        id = R.id.recyclerViewStatusList;
                        RecyclerView recyclerViewStatusList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerViewStatusList);
                        if (recyclerViewStatusList != null) {
                            // Reached only after all five lookups succeed, which is why every
                            // field can carry @NonNull.
                            return new ActivityAppoitmentStatusPatientBinding((RelativeLayout) rootView, customTextView, ivCancel, ivCancelTop, progressBar, recyclerViewStatusList);
                        }
                    }
                }
            }
        }
         // getResourceName turns the numeric id into package:type/entry form, for example
         // com.pririnia:id/progressBar.
         throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }
}
