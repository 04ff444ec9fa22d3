/*
 * Binds the item_rx_info_view layout, whose root is itself a CustomTextView, so bind needs no
 * child lookups. It only null-checks and casts the root, and the inflate overloads inflate the
 * layout and pass the result to bind.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemRxInfoViewBinding implements ViewBinding {
    @NonNull
    private final CustomTextView rootView;

    @NonNull
    public final CustomTextView txtAddNewContact;

    private ItemRxInfoViewBinding(@NonNull CustomTextView rootView, @NonNull CustomTextView txtAddNewContact) {
        this.rootView = rootView;
        this.txtAddNewContact = txtAddNewContact;
    }

    @Override
    @NonNull
    public CustomTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRxInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRxInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rx_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRxInfoViewBinding bind(@NonNull View rootView) {
        // Without child lookups nothing else would catch a null root, so it is rejected here with
        // a NullPointerException whose message is only "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // txtAddNewContact and rootView end up as the same object. A layout root that is not a
        // CustomTextView throws ClassCastException here.
        CustomTextView txtAddNewContact = (CustomTextView) rootView;

        return new ItemRxInfoViewBinding((CustomTextView) rootView, txtAddNewContact);
    }
}
