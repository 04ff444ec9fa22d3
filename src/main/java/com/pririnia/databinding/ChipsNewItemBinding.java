/*
 * Binds the chips_new_item layout, a RelativeLayout root holding a header container and a name
 * text, to typed fields. inflate produces the view hierarchy and passes its root to bind. bind
 * checks the two required children in order and builds the instance through the private
 * constructor. A missing child stops binding with a NullPointerException that names its resource.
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
import com.pririnia.view.CustomTextView;

public final class ChipsNewItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the root view itself, cast in bind, so it and getRoot() return the same object.
     */
    @NonNull
    public final RelativeLayout chipsContainer;

    @NonNull
    public final RelativeLayout rlHeaderContainer;

    @NonNull
    public final CustomTextView txtChipsName;

    /**
     * The constructor is private, so instances are created only by bind once every child is known
     * to be non-null.
     */
    private ChipsNewItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout chipsContainer, @NonNull RelativeLayout rlHeaderContainer,
            @NonNull CustomTextView txtChipsName) {
        this.rootView = rootView;
        this.chipsContainer = chipsContainer;
        this.rlHeaderContainer = rlHeaderContainer;
        this.txtChipsName = txtChipsName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipsNewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChipsNewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater for layout params, but attaching is decided by
        // attachToParent. Setting it to true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.chips_new_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipsNewItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of the wrong type throws
            // ClassCastException before either child is searched for.
            RelativeLayout chipsContainer = (RelativeLayout) rootView;

            // The ID is stored ahead of the search so that a break leaves it naming this child. If
            // rlHeaderContainer is absent, txtChipsName is never looked up.
            id = R.id.rlHeaderContainer;
            RelativeLayout rlHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlHeaderContainer == null) {
                break missingId;
            }

            id = R.id.txtChipsName;
            CustomTextView txtChipsName = ViewBindings.findChildViewById(rootView, id);
            if (txtChipsName == null) {
                break missingId;
            }

            return new ChipsNewItemBinding((RelativeLayout) rootView, chipsContainer,
                    rlHeaderContainer, txtChipsName);
        }
        // getResourceName converts the int ID so the exception text identifies which required view
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
