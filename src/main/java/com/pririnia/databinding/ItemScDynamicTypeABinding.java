/*
 * Binds the item_sc_dynamic_type_a layout, a ConstraintLayout row with a photo, a title, a
 * description and a bottom divider. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the four children in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemScDynamicTypeABinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivRowPhoto;

    @NonNull
    public final CustomTextView tvRowDescription;

    @NonNull
    public final CustomTextView tvRowTitle;

    /**
     * Plain View type, so the divider can be any view class without the lookup failing on type.
     */
    @NonNull
    public final View vBottomLine;

    /**
     * Only bind calls this, after all four lookups succeeded.
     */
    private ItemScDynamicTypeABinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivRowPhoto, @NonNull CustomTextView tvRowDescription,
            @NonNull CustomTextView tvRowTitle, @NonNull View vBottomLine) {
        this.rootView = rootView;
        this.ivRowPhoto = ivRowPhoto;
        this.tvRowDescription = tvRowDescription;
        this.tvRowTitle = tvRowTitle;
        this.vBottomLine = vBottomLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScDynamicTypeABinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScDynamicTypeABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only provides layout params here. Attaching happens below when requested, and it
        // needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.item_sc_dynamic_type_a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScDynamicTypeABinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it holds the ID that was not found.
        int id;
        missingId: {
            id = R.id.ivRowPhoto;
            AppCompatImageView ivRowPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivRowPhoto == null) {
                break missingId;
            }

            id = R.id.tvRowDescription;
            CustomTextView tvRowDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvRowDescription == null) {
                break missingId;
            }

            id = R.id.tvRowTitle;
            CustomTextView tvRowTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRowTitle == null) {
                break missingId;
            }

            // This is the last check; passing it is the only way to reach the constructor.
            id = R.id.vBottomLine;
            View vBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vBottomLine == null) {
                break missingId;
            }

            // The root cast comes after the lookups, so a missing child is reported before any
            // ClassCastException from a wrong root type.
            return new ItemScDynamicTypeABinding((ConstraintLayout) rootView, ivRowPhoto, tvRowDescription,
                    tvRowTitle, vBottomLine);
        }
        // Example: with ivRowPhoto present but tvRowDescription missing, id is
        // R.id.tvRowDescription, and its resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
