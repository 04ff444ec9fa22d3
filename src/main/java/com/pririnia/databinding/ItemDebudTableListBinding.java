/*
 * Wraps item_debud_table_list, a layout with a CardView root, in a binding that exposes the root
 * and its required descendants. inflate builds the tree and calls bind. bind casts the root first,
 * then looks up the children by id in a fixed order, throwing a NullPointerException for the first
 * one that is absent and constructing the binding otherwise. cardABItemContainer and rootView
 * refer to the same object.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemDebudTableListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Not a separate child: bind fills it with the cast root, so it equals getRoot().
     */
    @NonNull
    public final CardView cardABItemContainer;

    @NonNull
    public final CustomImageView ivArrow;

    @NonNull
    public final CustomImageView ivProfilePic;

    @NonNull
    public final CustomTextView tvPosition;

    @NonNull
    public final CustomTextView txtCount;

    @NonNull
    public final CustomTextView txtTitle;

    /**
     * Private; bind passes the root twice, once for rootView and once for cardABItemContainer.
     */
    private ItemDebudTableListBinding(@NonNull CardView rootView,
            @NonNull CardView cardABItemContainer, @NonNull CustomImageView ivArrow,
            @NonNull CustomImageView ivProfilePic, @NonNull CustomTextView tvPosition,
            @NonNull CustomTextView txtCount, @NonNull CustomTextView txtTitle) {
        this.rootView = rootView;
        this.cardABItemContainer = cardABItemContainer;
        this.ivArrow = ivArrow;
        this.ivProfilePic = ivProfilePic;
        this.tvPosition = tvPosition;
        this.txtCount = txtCount;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDebudTableListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters stay unresolved until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDebudTableListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is done by the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_debud_table_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDebudTableListBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The root is cast rather than looked up because ViewBindings.findChildViewById only
            // searches descendants. Because the cast comes first, a non-CardView root throws
            // ClassCastException before any id is tested.
            CardView cardABItemContainer = (CardView) rootView;

            id = R.id.ivArrow;
            CustomImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivProfilePic;
            CustomImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
            if (ivProfilePic == null) {
                break missingId;
            }

            id = R.id.tvPosition;
            CustomTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            id = R.id.txtCount;
            CustomTextView txtCount = ViewBindings.findChildViewById(rootView, id);
            if (txtCount == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            CustomTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The second cast yields the same object as cardABItemContainer, so both fields point
            // at the root.
            return new ItemDebudTableListBinding((CardView) rootView, cardABItemContainer, ivArrow,
                    ivProfilePic, tvPosition, txtCount, txtTitle);
        }
        // Turns the failing id into a name like "com.pririnia:id/txtCount".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
