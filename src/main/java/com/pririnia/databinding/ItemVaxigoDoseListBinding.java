/*
 * Binds a dose list item: a CardView root holding a relative layout, a plus image and two text
 * views. inflate creates the view unattached and delegates to bind. bind takes the root as
 * cardABItemContainerDises, then finds ivPlus, rlMain, txtDoseNumber and txtRecommendedAge in that
 * order. The first missing view stops the search and its resource name goes into a
 * NullPointerException, so a layout lacking two of them reports only the earlier one.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemVaxigoDoseListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    /**
     * The same CardView object as rootView.
     */
    @NonNull
    public final CardView cardABItemContainerDises;
    @NonNull
    public final CustomImageView ivPlus;
    @NonNull
    public final RelativeLayout rlMain;
    @NonNull
    public final CustomTextView txtDoseNumber;
    @NonNull
    public final CustomTextView txtRecommendedAge;

    private ItemVaxigoDoseListBinding(@NonNull CardView rootView,
            @NonNull CardView cardABItemContainerDises, @NonNull CustomImageView ivPlus,
            @NonNull RelativeLayout rlMain, @NonNull CustomTextView txtDoseNumber,
            @NonNull CustomTextView txtRecommendedAge) {
        this.rootView = rootView;
        this.cardABItemContainerDises = cardABItemContainerDises;
        this.ivPlus = ivPlus;
        this.rlMain = rlMain;
        this.txtDoseNumber = txtDoseNumber;
        this.txtRecommendedAge = txtRecommendedAge;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVaxigoDoseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; the root is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVaxigoDoseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done after inflation so bind always receives the layout root itself; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_vaxigo_dose_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVaxigoDoseListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each failed lookup breaks out with id still set to that view; for example, if rlMain and
        // txtDoseNumber are both missing, id is R.id.rlMain.
        missingId: {
            // Cast directly, since the root is this card; a root of another type throws
            // ClassCastException before any lookup runs.
            CardView cardABItemContainerDises = (CardView) rootView;

            id = R.id.ivPlus;
            CustomImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.rlMain;
            RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.txtDoseNumber;
            CustomTextView txtDoseNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtDoseNumber == null) {
                break missingId;
            }

            id = R.id.txtRecommendedAge;
            CustomTextView txtRecommendedAge = ViewBindings.findChildViewById(rootView, id);
            if (txtRecommendedAge == null) {
                break missingId;
            }

            return new ItemVaxigoDoseListBinding((CardView) rootView, cardABItemContainerDises,
                    ivPlus, rlMain, txtDoseNumber, txtRecommendedAge);
        }
        // Resolves the failing id to its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
