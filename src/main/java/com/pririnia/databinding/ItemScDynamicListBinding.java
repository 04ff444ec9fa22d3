/*
 * Binds the item_sc_dynamic_list layout, a ConstraintLayout root with a button, two nested
 * ConstraintLayouts, an arrow image, a RecyclerView, three text views and two divider views.
 * Callers inflate it through either inflate overload, both of which end in bind, or bind an
 * existing root directly. bind resolves ten descendants by ID in a fixed order and throws on the
 * first one that is absent. The root is cast to ConstraintLayout only after every lookup
 * succeeded. No field maps to the root, so getRoot() is the only access to it.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;

public final class ItemScDynamicListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomButton btnSubGetYourHSTToday;

    /**
     * Found by ID below the root, so it is a separate view from the root ConstraintLayout, even
     * though the types match.
     */
    @NonNull
    public final ConstraintLayout clExpandList;

    @NonNull
    public final ConstraintLayout clSubRow;

    @NonNull
    public final AppCompatImageView ivRightArrow;

    @NonNull
    public final RecyclerView rvSubList;

    @NonNull
    public final CustomTextView tvRowSubDetails;

    @NonNull
    public final CustomTextView tvRowSubHeader;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Typed as plain View, so any view class in the layout under this ID binds here without a cast
     * failure.
     */
    @NonNull
    public final View vBottomLine;

    @NonNull
    public final View vSubBottomLine;

    /**
     * Private; only bind builds instances, and only when all ten lookups returned non-null.
     */
    private ItemScDynamicListBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomButton btnSubGetYourHSTToday, @NonNull ConstraintLayout clExpandList,
            @NonNull ConstraintLayout clSubRow, @NonNull AppCompatImageView ivRightArrow,
            @NonNull RecyclerView rvSubList, @NonNull CustomTextView tvRowSubDetails,
            @NonNull CustomTextView tvRowSubHeader, @NonNull CustomTextView tvTitle, @NonNull View vBottomLine,
            @NonNull View vSubBottomLine) {
        this.rootView = rootView;
        this.btnSubGetYourHSTToday = btnSubGetYourHSTToday;
        this.clExpandList = clExpandList;
        this.clSubRow = clSubRow;
        this.ivRightArrow = ivRightArrow;
        this.rvSubList = rvSubList;
        this.tvRowSubDetails = tvRowSubDetails;
        this.tvRowSubHeader = tvRowSubHeader;
        this.tvTitle = tvTitle;
        this.vBottomLine = vBottomLine;
        this.vSubBottomLine = vSubBottomLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root's layout params come only from the
        // layout itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so this returns the item root. parent, when given, only shapes the
        // layout params.
        View root = inflater.inflate(R.layout.item_sc_dynamic_list, parent, false);
        // A null parent combined with a true attachToParent makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScDynamicListBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID here first. After a break, the error path reads it to name the
        // absent view.
        int id;
        missingId: {
            // Lookups run in this order, so the view reported is the first missing one in this
            // sequence.
            id = R.id.btnSubGetYourHSTToday;
            CustomButton btnSubGetYourHSTToday = ViewBindings.findChildViewById(rootView, id);
            if (btnSubGetYourHSTToday == null) {
                break missingId;
            }

            id = R.id.clExpandList;
            ConstraintLayout clExpandList = ViewBindings.findChildViewById(rootView, id);
            if (clExpandList == null) {
                break missingId;
            }

            id = R.id.clSubRow;
            ConstraintLayout clSubRow = ViewBindings.findChildViewById(rootView, id);
            if (clSubRow == null) {
                break missingId;
            }

            id = R.id.ivRightArrow;
            AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

            id = R.id.rvSubList;
            RecyclerView rvSubList = ViewBindings.findChildViewById(rootView, id);
            if (rvSubList == null) {
                break missingId;
            }

            id = R.id.tvRowSubDetails;
            CustomTextView tvRowSubDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvRowSubDetails == null) {
                break missingId;
            }

            id = R.id.tvRowSubHeader;
            CustomTextView tvRowSubHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvRowSubHeader == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vBottomLine;
            View vBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vBottomLine == null) {
                break missingId;
            }

            id = R.id.vSubBottomLine;
            View vSubBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vSubBottomLine == null) {
                break missingId;
            }

            // The root is cast here, after the lookups, so a missing child is reported before a
            // non-ConstraintLayout root would raise ClassCastException.
            return new ItemScDynamicListBinding((ConstraintLayout) rootView, btnSubGetYourHSTToday, clExpandList,
                    clSubRow, ivRightArrow, rvSubList, tvRowSubDetails, tvRowSubHeader, tvTitle, vBottomLine,
                    vSubBottomLine);
        }
        // Example: if the first nine lookups succeed and vSubBottomLine is absent, id is
        // R.id.vSubBottomLine, and the message appends its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
