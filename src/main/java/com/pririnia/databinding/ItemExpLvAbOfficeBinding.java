/*
 * Binds the item_exp_lv_ab_office layout, whose root must be a RelativeLayout, to six required
 * descendants: three image views and three text views. inflate builds the view tree, using any
 * parent only for layout parameters, and calls bind. bind looks each descendant up by id in the
 * written order and returns a binding only when none is null. Otherwise it throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemExpLvAbOfficeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomImageView ivItemSelect;

    @NonNull
    public final CustomImageView ivLocGroupIndicator;

    @NonNull
    public final CustomImageView ivLocIcon;

    @NonNull
    public final CustomTextView tvLocAddress;

    @NonNull
    public final CustomTextView tvLocPririniaName;

    @NonNull
    public final CustomTextView tvLocName;

    /**
     * Private; instances come only from bind, which has checked every child reference for null.
     */
    private ItemExpLvAbOfficeBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomImageView ivItemSelect, @NonNull CustomImageView ivLocGroupIndicator,
            @NonNull CustomImageView ivLocIcon, @NonNull CustomTextView tvLocAddress,
            @NonNull CustomTextView tvLocPririniaName, @NonNull CustomTextView tvLocName) {
        this.rootView = rootView;
        this.ivItemSelect = ivItemSelect;
        this.ivLocGroupIndicator = ivLocGroupIndicator;
        this.ivLocIcon = ivLocIcon;
        this.tvLocAddress = tvLocAddress;
        this.tvLocPririniaName = tvLocPririniaName;
        this.tvLocName = tvLocName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExpLvAbOfficeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater has no container to build layout parameters for the root,
        // so its layout attributes apply only after it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExpLvAbOfficeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the addView below is the only attaching step; it requires a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_exp_lv_ab_office, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExpLvAbOfficeBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.ivItemSelect;
            // A view under this id that is not a CustomImageView throws ClassCastException at this
            // assignment rather than breaking out.
            CustomImageView ivItemSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivItemSelect == null) {
                break missingId;
            }

            id = R.id.ivLocGroupIndicator;
            CustomImageView ivLocGroupIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivLocGroupIndicator == null) {
                break missingId;
            }

            id = R.id.ivLocIcon;
            CustomImageView ivLocIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLocIcon == null) {
                break missingId;
            }

            id = R.id.tvLocAddress;
            CustomTextView tvLocAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvLocAddress == null) {
                break missingId;
            }

            id = R.id.tvLocPririniaName;
            CustomTextView tvLocPririniaName = ViewBindings.findChildViewById(rootView, id);
            if (tvLocPririniaName == null) {
                break missingId;
            }

            id = R.id.tvLocName;
            // Last lookup: getting past it means all six descendants exist, so the constructor
            // below always receives non-null views.
            CustomTextView tvLocName = ViewBindings.findChildViewById(rootView, id);
            if (tvLocName == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after every lookup, so a root of another type is
            // reported with ClassCastException only when all children were found.
            return new ItemExpLvAbOfficeBinding((RelativeLayout) rootView, ivItemSelect,
                    ivLocGroupIndicator, ivLocIcon, tvLocAddress, tvLocPririniaName, tvLocName);
        }
        // Gives the failing id as a name such as "com.pririnia:id/tvLocName".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
