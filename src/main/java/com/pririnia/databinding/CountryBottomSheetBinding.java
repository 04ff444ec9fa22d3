/*
 * Binds the country_bottom_sheet layout, a LinearLayout root with a search field and a list, to
 * typed fields. inflate inflates that layout and passes the root to bind. bind looks up both
 * children in order and builds the instance through the private constructor. A missing child
 * aborts binding with a NullPointerException naming its resource.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomEditText;

public final class CountryBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomEditText edtSearch;

    @NonNull
    public final RecyclerView rvCountry;

    /**
     * The constructor is private, so instances come only from bind after both lookups succeed.
     */
    private CountryBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull CustomEditText edtSearch, @NonNull RecyclerView rvCountry) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.rvCountry = rvCountry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used to build layout params; the actual attach happens only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.country_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountryBottomSheetBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId: {
            // id is updated before each search so that a break leaves it holding the missing
            // child's ID. If edtSearch is absent, rvCountry is never searched for.
            id = R.id.edtSearch;
            CustomEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.rvCountry;
            RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
            if (rvCountry == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root that is not a
            // LinearLayout throws ClassCastException at this point.
            return new CountryBottomSheetBinding((LinearLayout) rootView, edtSearch, rvCountry);
        }
        // The int ID is turned into its resource name so the exception says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
