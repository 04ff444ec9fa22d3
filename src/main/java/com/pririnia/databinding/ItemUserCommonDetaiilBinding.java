/*
 * Holds typed references to the three text views of a user detail layout whose root is a
 * ConstraintLayout. Either inflate overload builds the tree and passes it to bind, which looks up
 * each required child by id in a fixed order and throws if one is missing. The fields are final
 * and set once in the private constructor, so an instance stays tied to one view tree.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemUserCommonDetaiilBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CustomTextView tvDescription;
    @NonNull
    public final CustomTextView tvMore;
    @NonNull
    public final CustomTextView tvTitle;

    private ItemUserCommonDetaiilBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomTextView tvDescription, @NonNull CustomTextView tvMore,
            @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserCommonDetaiilBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCommonDetaiilBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view afterwards, so bind always receives
        // the layout root; if attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_user_common_detaiil, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCommonDetaiilBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block lets each failed lookup jump past the return while id still holds the
        // id that failed; for example, if tvMore is absent, the block exits with id equal to
        // R.id.tvMore.
        missingId: {
            id = R.id.tvDescription;
            CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvMore;
            CustomTextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ItemUserCommonDetaiilBinding((ConstraintLayout) rootView, tvDescription,
                    tvMore, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
