/*
 * Binds the item_rx_volume layout, a LinearLayout root with edit texts, image views, a radio
 * button, spinners, text views and nested layouts, to typed fields. The inflate overloads inflate
 * the layout and hand the root to bind. bind looks up fifteen descendants in a fixed order and
 * takes the sixteenth field, llVolume, from the root itself. The first lookup that returns null
 * stops the process and is reported by resource name. Code holding a returned binding can rely on
 * every field being set; getRoot() and llVolume return the same LinearLayout.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomRadioButton;
import com.pririnia.view.CustomTextView;

public final class ItemRxVolumeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomEditText edPerStrength;

    @NonNull
    public final CustomEditText edStrength;

    @NonNull
    public final CustomEditText edtCustomPerStrength;

    @NonNull
    public final CustomEditText edtCustomStrength;

    @NonNull
    public final CustomEditText edtMedicalName;

    @NonNull
    public final CustomImageView icAdd;

    @NonNull
    public final CustomImageView icRemove;

    /**
     * A descendant found by ID, so it is a different view from llVolume, which is the root.
     */
    @NonNull
    public final LinearLayout llStrenthView;

    /**
     * Is the root itself, not a child lookup, so it is the same object that getRoot() returns.
     */
    @NonNull
    public final LinearLayout llVolume;

    @NonNull
    public final CustomRadioButton rbStrength;

    @NonNull
    public final RelativeLayout rlCustomStrenthView;

    @NonNull
    public final RelativeLayout rlCustomView;

    @NonNull
    public final AppCompatSpinner spCustomPerUnit;

    @NonNull
    public final AppCompatSpinner spCustomUnit;

    @NonNull
    public final CustomTextView tvPerVolume;

    @NonNull
    public final CustomTextView tvVolume;

    /**
     * Private; bind calls it only after every lookup succeeded and the root cast in the middle of
     * bind passed.
     */
    private ItemRxVolumeBinding(@NonNull LinearLayout rootView, @NonNull CustomEditText edPerStrength,
            @NonNull CustomEditText edStrength, @NonNull CustomEditText edtCustomPerStrength,
            @NonNull CustomEditText edtCustomStrength, @NonNull CustomEditText edtMedicalName,
            @NonNull CustomImageView icAdd, @NonNull CustomImageView icRemove, @NonNull LinearLayout llStrenthView,
            @NonNull LinearLayout llVolume, @NonNull CustomRadioButton rbStrength,
            @NonNull RelativeLayout rlCustomStrenthView, @NonNull RelativeLayout rlCustomView,
            @NonNull AppCompatSpinner spCustomPerUnit, @NonNull AppCompatSpinner spCustomUnit,
            @NonNull CustomTextView tvPerVolume, @NonNull CustomTextView tvVolume) {
        this.rootView = rootView;
        this.edPerStrength = edPerStrength;
        this.edStrength = edStrength;
        this.edtCustomPerStrength = edtCustomPerStrength;
        this.edtCustomStrength = edtCustomStrength;
        this.edtMedicalName = edtMedicalName;
        this.icAdd = icAdd;
        this.icRemove = icRemove;
        this.llStrenthView = llStrenthView;
        this.llVolume = llVolume;
        this.rbStrength = rbStrength;
        this.rlCustomStrenthView = rlCustomStrenthView;
        this.rlCustomView = rlCustomView;
        this.spCustomPerUnit = spCustomPerUnit;
        this.spCustomUnit = spCustomUnit;
        this.tvPerVolume = tvPerVolume;
        this.tvVolume = tvVolume;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRxVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the item gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRxVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, is used only for layout params; attaching is left to the check
        // below, so the return value is always the item root.
        View root = inflater.inflate(R.layout.item_rx_volume, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRxVolumeBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so at the break it names the failing view's ID.
        int id;
        missingId: {
            // Lookups run in this order, and the first missing view is the one reported, even if
            // later ones are also missing.
            id = R.id.edPerStrength;
            CustomEditText edPerStrength = ViewBindings.findChildViewById(rootView, id);
            if (edPerStrength == null) {
                break missingId;
            }

            id = R.id.edStrength;
            CustomEditText edStrength = ViewBindings.findChildViewById(rootView, id);
            if (edStrength == null) {
                break missingId;
            }

            id = R.id.edtCustomPerStrength;
            CustomEditText edtCustomPerStrength = ViewBindings.findChildViewById(rootView, id);
            if (edtCustomPerStrength == null) {
                break missingId;
            }

            id = R.id.edtCustomStrength;
            CustomEditText edtCustomStrength = ViewBindings.findChildViewById(rootView, id);
            if (edtCustomStrength == null) {
                break missingId;
            }

            id = R.id.edtMedicalName;
            CustomEditText edtMedicalName = ViewBindings.findChildViewById(rootView, id);
            if (edtMedicalName == null) {
                break missingId;
            }

            id = R.id.icAdd;
            CustomImageView icAdd = ViewBindings.findChildViewById(rootView, id);
            if (icAdd == null) {
                break missingId;
            }

            id = R.id.icRemove;
            CustomImageView icRemove = ViewBindings.findChildViewById(rootView, id);
            if (icRemove == null) {
                break missingId;
            }

            id = R.id.llStrenthView;
            LinearLayout llStrenthView = ViewBindings.findChildViewById(rootView, id);
            if (llStrenthView == null) {
                break missingId;
            }

            // The cast sits between lookups. A root that is not a LinearLayout throws
            // ClassCastException only after the first eight lookups have passed, and before any
            // later missing view could be reported.
            LinearLayout llVolume = (LinearLayout) rootView;

            id = R.id.rbStrength;
            CustomRadioButton rbStrength = ViewBindings.findChildViewById(rootView, id);
            if (rbStrength == null) {
                break missingId;
            }

            id = R.id.rlCustomStrenthView;
            RelativeLayout rlCustomStrenthView = ViewBindings.findChildViewById(rootView, id);
            if (rlCustomStrenthView == null) {
                break missingId;
            }

            id = R.id.rlCustomView;
            RelativeLayout rlCustomView = ViewBindings.findChildViewById(rootView, id);
            if (rlCustomView == null) {
                break missingId;
            }

            id = R.id.spCustomPerUnit;
            AppCompatSpinner spCustomPerUnit = ViewBindings.findChildViewById(rootView, id);
            if (spCustomPerUnit == null) {
                break missingId;
            }

            id = R.id.spCustomUnit;
            AppCompatSpinner spCustomUnit = ViewBindings.findChildViewById(rootView, id);
            if (spCustomUnit == null) {
                break missingId;
            }

            id = R.id.tvPerVolume;
            CustomTextView tvPerVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvPerVolume == null) {
                break missingId;
            }

            id = R.id.tvVolume;
            CustomTextView tvVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvVolume == null) {
                break missingId;
            }

            // Reached only if all fifteen lookups were non-null. The root is cast again for the
            // private rootView field, giving the same object as llVolume.
            return new ItemRxVolumeBinding((LinearLayout) rootView, edPerStrength, edStrength, edtCustomPerStrength,
                    edtCustomStrength, edtMedicalName, icAdd, icRemove, llStrenthView, llVolume, rbStrength,
                    rlCustomStrenthView, rlCustomView, spCustomPerUnit, spCustomUnit, tvPerVolume, tvVolume);
        }
        // Example: if every view up to rlCustomView is found but spCustomPerUnit is absent, id is
        // R.id.spCustomPerUnit. The NullPointerException then carries that ID's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
