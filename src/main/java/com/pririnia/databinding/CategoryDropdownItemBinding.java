/*
 * Binds the category_dropdown_item layout, a RelativeLayout root with a header text and a list
 * view, to typed fields. inflate inflates the layout and passes its root to bind. bind looks up
 * the two children in order before building the instance. If either child is missing, binding
 * fails with a NullPointerException naming that resource.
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
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class CategoryDropdownItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomRecyclerView rvPopupwindow;

    @NonNull
    public final CustomTextView tvHeaderTitle;

    /**
     * The constructor is private; only bind creates instances, and only after both lookups
     * succeed.
     */
    private CategoryDropdownItemBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomRecyclerView rvPopupwindow, @NonNull CustomTextView tvHeaderTitle) {
        this.rootView = rootView;
        this.rvPopupwindow = rvPopupwindow;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoryDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; the attaching happens in the next step, and
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.category_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryDropdownItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId: {
            // id is set before the search so that a failed lookup leaves it pointing at this child
            // for the error message.
            id = R.id.rvPopupwindow;
            CustomRecyclerView rvPopupwindow = ViewBindings.findChildViewById(rootView, id);
            if (rvPopupwindow == null) {
                break missingId;
            }

            // The resource ID uses the name tv_header_title while the field is tvHeaderTitle, so
            // an error message shows the underscore name.
            id = R.id.tv_header_title;
            CustomTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderTitle == null) {
                break missingId;
            }

            // The root is cast only here, after both children were found, so a root of the wrong
            // type fails with ClassCastException only when both children exist.
            return new CategoryDropdownItemBinding((RelativeLayout) rootView, rvPopupwindow, tvHeaderTitle);
        }
        // This converts the stored int ID into a readable resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
