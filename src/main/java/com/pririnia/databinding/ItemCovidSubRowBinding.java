/*
 * Binds the item_covid_sub_row layout, whose root must be a RelativeLayout, to fourteen public
 * fields. inflate creates the tree and passes it to bind. bind checks thirteen descendants by id
 * in the written order and stops at the first null, throwing a NullPointerException with that id's
 * resource name; if none is null, it constructs the binding. Here cardView is a child found by id,
 * while rlMRow and rootView both hold the root itself. Each reference is final and set once in the
 * constructor, so a binding always reflects the tree it was bound to.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemCovidSubRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView ivDeleteIcon;

    @NonNull
    public final AppCompatImageView ivEditIcon;

    @NonNull
    public final AppCompatImageView ivSelect;

    /**
     * Holds the root view rather than a descendant: bind assigns it from the cast rootView, so it
     * is the same object getRoot() returns.
     */
    @NonNull
    public final RelativeLayout rlMRow;

    @NonNull
    public final RelativeLayout rlSubRow;

    @NonNull
    public final RelativeLayout rlSubRow2;

    @NonNull
    public final CustomTextView tvConfirmed;

    @NonNull
    public final CustomTextView tvCreated;

    @NonNull
    public final CustomTextView tvSubDate;

    @NonNull
    public final CustomTextView tvSubDetail;

    @NonNull
    public final CustomTextView tvSubTitle;

    @NonNull
    public final CustomTextView tvSubVerified;

    /**
     * Typed as plain View, so the lookup accepts any view class under this id; callers must cast
     * for anything beyond View methods.
     */
    @NonNull
    public final View vUnreadDot;

    /**
     * Private; the fourteen references arrive from bind already checked for null.
     */
    private ItemCovidSubRowBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardView, @NonNull AppCompatImageView ivDeleteIcon,
            @NonNull AppCompatImageView ivEditIcon, @NonNull AppCompatImageView ivSelect,
            @NonNull RelativeLayout rlMRow, @NonNull RelativeLayout rlSubRow,
            @NonNull RelativeLayout rlSubRow2, @NonNull CustomTextView tvConfirmed,
            @NonNull CustomTextView tvCreated, @NonNull CustomTextView tvSubDate,
            @NonNull CustomTextView tvSubDetail, @NonNull CustomTextView tvSubTitle,
            @NonNull CustomTextView tvSubVerified, @NonNull View vUnreadDot) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivDeleteIcon = ivDeleteIcon;
        this.ivEditIcon = ivEditIcon;
        this.ivSelect = ivSelect;
        this.rlMRow = rlMRow;
        this.rlSubRow = rlSubRow;
        this.rlSubRow2 = rlSubRow2;
        this.tvConfirmed = tvConfirmed;
        this.tvCreated = tvCreated;
        this.tvSubDate = tvSubDate;
        this.tvSubDetail = tvSubDetail;
        this.tvSubTitle = tvSubTitle;
        this.tvSubVerified = tvSubVerified;
        this.vUnreadDot = vUnreadDot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCovidSubRowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container-derived layout parameters until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCovidSubRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root is attached only by the explicit addView below, which
        // throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_covid_sub_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCovidSubRowBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.cardView;
            // Unlike the header row, the card here is a descendant found by id. A view of another
            // class under this id throws ClassCastException at this assignment rather than
            // breaking out.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ivDeleteIcon;
            AppCompatImageView ivDeleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteIcon == null) {
                break missingId;
            }

            id = R.id.ivEditIcon;
            AppCompatImageView ivEditIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivEditIcon == null) {
                break missingId;
            }

            id = R.id.ivSelect;
            AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            // Taken by cast because child lookup skips rootView itself. The cast sits after four
            // lookups, so a root of the wrong type is only reported once cardView through ivSelect
            // have all been found.
            RelativeLayout rlMRow = (RelativeLayout) rootView;

            id = R.id.rlSubRow;
            RelativeLayout rlSubRow = ViewBindings.findChildViewById(rootView, id);
            if (rlSubRow == null) {
                break missingId;
            }

            id = R.id.rlSubRow2;
            RelativeLayout rlSubRow2 = ViewBindings.findChildViewById(rootView, id);
            if (rlSubRow2 == null) {
                break missingId;
            }

            id = R.id.tvConfirmed;
            CustomTextView tvConfirmed = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmed == null) {
                break missingId;
            }

            id = R.id.tvCreated;
            CustomTextView tvCreated = ViewBindings.findChildViewById(rootView, id);
            if (tvCreated == null) {
                break missingId;
            }

            id = R.id.tvSubDate;
            CustomTextView tvSubDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSubDate == null) {
                break missingId;
            }

            id = R.id.tvSubDetail;
            CustomTextView tvSubDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvSubDetail == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            CustomTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvSubVerified;
            CustomTextView tvSubVerified = ViewBindings.findChildViewById(rootView, id);
            if (tvSubVerified == null) {
                break missingId;
            }

            id = R.id.vUnreadDot;
            // Last check: reaching the return below means all thirteen descendants exist in the
            // tree.
            View vUnreadDot = ViewBindings.findChildViewById(rootView, id);
            if (vUnreadDot == null) {
                break missingId;
            }

            // rootView is cast again here, so the rootView and rlMRow fields hold the same view.
            return new ItemCovidSubRowBinding((RelativeLayout) rootView, cardView, ivDeleteIcon,
                    ivEditIcon, ivSelect, rlMRow, rlSubRow, rlSubRow2, tvConfirmed, tvCreated,
                    tvSubDate, tvSubDetail, tvSubTitle, tvSubVerified, vUnreadDot);
        }
        // Reports only the first absent id, for example "com.pririnia:id/vUnreadDot". Later children
        // were never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
