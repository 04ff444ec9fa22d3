/*
 * Holds typed references to the views of a user-type item whose root is a LinearLayout: a check
 * box, a frame, an image, a relative layout and a text view. Both inflate overloads inflate
 * item_user_type without attaching it and pass the root to bind. bind looks up each child by id in
 * declaration order and throws on the first one that is absent. The root is exposed twice, as
 * rootView through getRoot and as the public llUserType field, since bind fills llUserType by
 * casting the root instead of searching for it.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemUserTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatCheckBox cbUserType;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView ivUserType;
    /**
     * The same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout llUserType;
    @NonNull
    public final RelativeLayout rlUserType;
    @NonNull
    public final CustomTextView tvUserType;

    private ItemUserTypeBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox cbUserType, @NonNull FrameLayout frame,
            @NonNull ImageView ivUserType, @NonNull LinearLayout llUserType,
            @NonNull RelativeLayout rlUserType, @NonNull CustomTextView tvUserType) {
        this.rootView = rootView;
        this.cbUserType = cbUserType;
        this.frame = frame;
        this.ivUserType = ivUserType;
        this.llUserType = llUserType;
        this.rlUserType = rlUserType;
        this.tvUserType = tvUserType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and attaching afterwards means bind always receives the layout
        // root; if attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_user_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserTypeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A failed lookup breaks past the return and leaves id naming the failing view; for
        // example, if frame is missing, the message names R.id.frame even though cbUserType was
        // found.
        missingId: {
            id = R.id.cbUserType;
            AppCompatCheckBox cbUserType = ViewBindings.findChildViewById(rootView, id);
            if (cbUserType == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.ivUserType;
            ImageView ivUserType = ViewBindings.findChildViewById(rootView, id);
            if (ivUserType == null) {
                break missingId;
            }

            // No lookup is needed because the root is the llUserType view; a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout llUserType = (LinearLayout) rootView;

            id = R.id.rlUserType;
            RelativeLayout rlUserType = ViewBindings.findChildViewById(rootView, id);
            if (rlUserType == null) {
                break missingId;
            }

            id = R.id.tvUserType;
            CustomTextView tvUserType = ViewBindings.findChildViewById(rootView, id);
            if (tvUserType == null) {
                break missingId;
            }

            return new ItemUserTypeBinding((LinearLayout) rootView, cbUserType, frame, ivUserType,
                    llUserType, rlUserType, tvUserType);
        }
        // Converts the int id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
