/*
 * Wraps the item_common_dropdown_list layout, a ConstraintLayout showing one user entry with
 * picture, name, email and an identity line. Both inflate overloads end in bind, which searches
 * for each required child in a fixed order. It builds the binding only when all of them are found;
 * otherwise it throws an exception naming the first child it could not find.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemCommonDropdownListBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts to ConstraintLayout only after every lookup succeeds, so
     * a wrong root type surfaces as ClassCastException, not as a missing view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomImageView ivUserImage;

    @NonNull
    public final LinearLayout llUserIdentity;

    /**
     * A nested container found by id like the other children. It is not the root, even though the
     * root is also a layout.
     */
    @NonNull
    public final RelativeLayout rlView;

    @NonNull
    public final CustomTextView txtUserEmail;

    @NonNull
    public final CustomTextView txtUserIdentity;

    @NonNull
    public final CustomTextView txtUserName;

    private ItemCommonDropdownListBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomImageView ivUserImage, @NonNull LinearLayout llUserIdentity,
            @NonNull RelativeLayout rlView, @NonNull CustomTextView txtUserEmail,
            @NonNull CustomTextView txtUserIdentity, @NonNull CustomTextView txtUserName) {
        this.rootView = rootView;
        this.ivUserImage = ivUserImage;
        this.llUserIdentity = llUserIdentity;
        this.rlView = rlView;
        this.txtUserEmail = txtUserEmail;
        this.txtUserIdentity = txtUserIdentity;
        this.txtUserName = txtUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonDropdownListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonDropdownListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the inflated root layout params appropriate to that container while
        // leaving it unattached. Attaching is a separate, optional step.
        View root = inflater.inflate(R.layout.item_common_dropdown_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonDropdownListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is stored before its search so that a break leaves the failed one in id. If
            // ivUserImage and llUserIdentity are found but rlView is not, the error names rlView
            // and the text views are never searched.
            id = R.id.ivUserImage;
            CustomImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
            if (ivUserImage == null) {
                break missingId;
            }

            id = R.id.llUserIdentity;
            LinearLayout llUserIdentity = ViewBindings.findChildViewById(rootView, id);
            if (llUserIdentity == null) {
                break missingId;
            }

            id = R.id.rlView;
            RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
            if (rlView == null) {
                break missingId;
            }

            id = R.id.txtUserEmail;
            CustomTextView txtUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtUserEmail == null) {
                break missingId;
            }

            id = R.id.txtUserIdentity;
            CustomTextView txtUserIdentity = ViewBindings.findChildViewById(rootView, id);
            if (txtUserIdentity == null) {
                break missingId;
            }

            id = R.id.txtUserName;
            CustomTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
            if (txtUserName == null) {
                break missingId;
            }

            // Runs only after all six lookups succeed. The constructor is private, so this is
            // where every instance is made.
            return new ItemCommonDropdownListBinding((ConstraintLayout) rootView, ivUserImage, llUserIdentity,
                    rlView, txtUserEmail, txtUserIdentity, txtUserName);
        }
        // Only reachable through a break. The stored id is turned into its resource name so the
        // exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
