/*
 * Wraps the item_bottom_tabs layout, keeping direct references to its tab icon, title text and
 * indicator view so callers need no repeated lookups. Both inflate overloads end in bind, the one
 * place where the child views are resolved and checked.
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
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemBottomTabsBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the root it is given to RelativeLayout, so a layout
     * whose top view has another type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomImageView ivTabIcon;

    @NonNull
    public final CustomTextView tvTabTitle;

    @NonNull
    public final View viewNtfIndicator;

    private ItemBottomTabsBinding(@NonNull RelativeLayout rootView, @NonNull CustomImageView ivTabIcon,
            @NonNull CustomTextView tvTabTitle, @NonNull View viewNtfIndicator) {
        this.rootView = rootView;
        this.ivTabIcon = ivTabIcon;
        this.tvTabTitle = tvTabTitle;
        this.viewNtfIndicator = viewNtfIndicator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBottomTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBottomTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to that container, while
        // false keeps the root detached; attaching is a separate step so bind always sees the same
        // tree.
        View root = inflater.inflate(R.layout.item_bottom_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBottomTabsBinding bind(@NonNull View rootView) {
        // Holds the id last tried. When a lookup returns null and the block is left early, the
        // exception then names that exact view; a layout lacking viewNtfIndicator, for example, is
        // reported by that id.
        int id;
        missingId: {
            id = R.id.ivTabIcon;
            CustomImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTabIcon == null) {
                break missingId;
            }

            id = R.id.tvTabTitle;
            CustomTextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTabTitle == null) {
                break missingId;
            }

            id = R.id.viewNtfIndicator;
            View viewNtfIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewNtfIndicator == null) {
                break missingId;
            }

            return new ItemBottomTabsBinding((RelativeLayout) rootView, ivTabIcon, tvTabTitle, viewNtfIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
