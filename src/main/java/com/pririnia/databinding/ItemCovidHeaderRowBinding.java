/*
 * Wraps the item_covid_header_row layout, whose root must be a CardView, in a binding with direct
 * references to its required views. inflate builds the tree, using the parent only for layout
 * parameters, and then calls bind. bind casts the root first and then looks up nine descendants by
 * id in the written order. It constructs the binding only if every lookup returns a view;
 * otherwise it throws a NullPointerException naming the first missing id. The root is stored
 * twice, as rootView and as cardView, and both fields refer to the same view object.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemCovidHeaderRowBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Not looked up by id: bind fills it with the cast root, so it is the same object getRoot()
     * returns.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView ivAddHeader;

    @NonNull
    public final AppCompatImageView ivGroupIndicator;

    @NonNull
    public final LinearLayout llTitleDetail;

    @NonNull
    public final CustomTextView tvResultHeader;

    @NonNull
    public final CustomTextView tvResultTagHeader;

    @NonNull
    public final CustomTextView tvRowHeader;

    @NonNull
    public final CustomTextView tvRowSubHeader;

    @NonNull
    public final CustomTextView tvUnreadCount;

    /**
     * Declared as plain View, so any view class carrying this id satisfies the lookup, and callers
     * need a cast for widget-specific methods.
     */
    @NonNull
    public final View vRightDummy;

    /**
     * Private; only bind calls it, after all nine lookups returned non-null views.
     */
    private ItemCovidHeaderRowBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull AppCompatImageView ivAddHeader, @NonNull AppCompatImageView ivGroupIndicator,
            @NonNull LinearLayout llTitleDetail, @NonNull CustomTextView tvResultHeader,
            @NonNull CustomTextView tvResultTagHeader, @NonNull CustomTextView tvRowHeader,
            @NonNull CustomTextView tvRowSubHeader, @NonNull CustomTextView tvUnreadCount,
            @NonNull View vRightDummy) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivAddHeader = ivAddHeader;
        this.ivGroupIndicator = ivGroupIndicator;
        this.llTitleDetail = llTitleDetail;
        this.tvResultHeader = tvResultHeader;
        this.tvResultTagHeader = tvResultTagHeader;
        this.tvRowHeader = tvRowHeader;
        this.tvRowSubHeader = tvRowSubHeader;
        this.tvUnreadCount = tvUnreadCount;
        this.vRightDummy = vRightDummy;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCovidHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against a container at
        // inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCovidHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach here, so the root is added at most once, by the addView
        // below; that step needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_covid_header_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCovidHeaderRowBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The root is cast instead of looked up because ViewBindings.findChildViewById
            // searches only below rootView and never returns rootView itself. The cast runs before
            // any id check, so a root of another type throws ClassCastException rather than the
            // missing-view error.
            CardView cardView = (CardView) rootView;

            id = R.id.ivAddHeader;
            // findChildViewById returns null when no descendant has the id. The result is assigned
            // to the declared type, so a view of another class under this id throws
            // ClassCastException instead of breaking out.
            AppCompatImageView ivAddHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivAddHeader == null) {
                break missingId;
            }

            id = R.id.ivGroupIndicator;
            AppCompatImageView ivGroupIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupIndicator == null) {
                break missingId;
            }

            id = R.id.llTitleDetail;
            LinearLayout llTitleDetail = ViewBindings.findChildViewById(rootView, id);
            if (llTitleDetail == null) {
                break missingId;
            }

            id = R.id.tvResultHeader;
            CustomTextView tvResultHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvResultHeader == null) {
                break missingId;
            }

            id = R.id.tvResultTagHeader;
            CustomTextView tvResultTagHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvResultTagHeader == null) {
                break missingId;
            }

            id = R.id.tvRowHeader;
            CustomTextView tvRowHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvRowHeader == null) {
                break missingId;
            }

            id = R.id.tvRowSubHeader;
            CustomTextView tvRowSubHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvRowSubHeader == null) {
                break missingId;
            }

            id = R.id.tvUnreadCount;
            CustomTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvUnreadCount == null) {
                break missingId;
            }

            id = R.id.vRightDummy;
            View vRightDummy = ViewBindings.findChildViewById(rootView, id);
            if (vRightDummy == null) {
                break missingId;
            }

            // rootView is cast again for the rootView field, so rootView and cardView end up as
            // one reference.
            return new ItemCovidHeaderRowBinding((CardView) rootView, cardView, ivAddHeader,
                    ivGroupIndicator, llTitleDetail, tvResultHeader, tvResultTagHeader, tvRowHeader,
                    tvRowSubHeader, tvUnreadCount, vRightDummy);
        }
        // Yields a name such as "com.pririnia:id/tvUnreadCount" for the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
