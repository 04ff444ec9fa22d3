/*
 * Wraps the item_complete_report_form layout: a RelativeLayout with a header, a close icon, a
 * number label and several edit fields for one vaccine record, such as type, manufacturer, lot
 * number, route and date given. Both inflate overloads finish in bind. bind searches for each
 * required child in a fixed order, builds the binding if all of them are present, and otherwise
 * throws an exception naming the first one missing. Callers read and write the fields through the
 * public references.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemCompleteReportFormBinding implements ViewBinding {
    /**
     * Returned by getRoot. Its RelativeLayout type is checked only by the cast when the binding is
     * constructed.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomEditText edtDateGiven;

    @NonNull
    public final CustomEditText edtLotNumber;

    @NonNull
    public final CustomEditText edtManufacturer;

    @NonNull
    public final CustomEditText edtNoPreviousDose;

    @NonNull
    public final CustomEditText edtRoute;

    @NonNull
    public final CustomEditText edtVaccineType;

    @NonNull
    public final CustomImageView imgClose;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final CustomTextView tvNumbers;

    /**
     * Private, so instances exist only through bind, which has already rejected any null
     * reference.
     */
    private ItemCompleteReportFormBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomEditText edtDateGiven, @NonNull CustomEditText edtLotNumber,
            @NonNull CustomEditText edtManufacturer, @NonNull CustomEditText edtNoPreviousDose,
            @NonNull CustomEditText edtRoute, @NonNull CustomEditText edtVaccineType,
            @NonNull CustomImageView imgClose, @NonNull LinearLayout llHeader,
            @NonNull CustomTextView tvNumbers) {
        this.rootView = rootView;
        this.edtDateGiven = edtDateGiven;
        this.edtLotNumber = edtLotNumber;
        this.edtManufacturer = edtManufacturer;
        this.edtNoPreviousDose = edtNoPreviousDose;
        this.edtRoute = edtRoute;
        this.edtVaccineType = edtVaccineType;
        this.imgClose = imgClose;
        this.llHeader = llHeader;
        this.tvNumbers = tvNumbers;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompleteReportFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompleteReportFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here, with attachment deferred. A caller that adds
        // the view itself should pass false.
        View root = inflater.inflate(R.layout.item_complete_report_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompleteReportFormBinding bind(@NonNull View rootView) {
        // Tracks the id currently being searched, so the exception can name the exact view that
        // failed.
        int id;
        missingId: {
            // Lookups run in the fixed order below and stop at the first null. A layout missing
            // both edtRoute and imgClose reports only edtRoute, since imgClose is never reached.
            id = R.id.edtDateGiven;
            CustomEditText edtDateGiven = ViewBindings.findChildViewById(rootView, id);
            if (edtDateGiven == null) {
                break missingId;
            }

            id = R.id.edtLotNumber;
            CustomEditText edtLotNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtLotNumber == null) {
                break missingId;
            }

            id = R.id.edtManufacturer;
            CustomEditText edtManufacturer = ViewBindings.findChildViewById(rootView, id);
            if (edtManufacturer == null) {
                break missingId;
            }

            id = R.id.edtNoPreviousDose;
            CustomEditText edtNoPreviousDose = ViewBindings.findChildViewById(rootView, id);
            if (edtNoPreviousDose == null) {
                break missingId;
            }

            id = R.id.edtRoute;
            CustomEditText edtRoute = ViewBindings.findChildViewById(rootView, id);
            if (edtRoute == null) {
                break missingId;
            }

            id = R.id.edtVaccineType;
            CustomEditText edtVaccineType = ViewBindings.findChildViewById(rootView, id);
            if (edtVaccineType == null) {
                break missingId;
            }

            id = R.id.imgClose;
            CustomImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.llHeader;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            // The last lookup. Only when it succeeds does control fall through to the constructor
            // call instead of the error path.
            id = R.id.tvNumbers;
            CustomTextView tvNumbers = ViewBindings.findChildViewById(rootView, id);
            if (tvNumbers == null) {
                break missingId;
            }

            // Reached only when all nine children were found. A root that is not a RelativeLayout
            // fails at this cast with ClassCastException.
            return new ItemCompleteReportFormBinding((RelativeLayout) rootView, edtDateGiven, edtLotNumber,
                    edtManufacturer, edtNoPreviousDose, edtRoute, edtVaccineType, imgClose, llHeader,
                    tvNumbers);
        }
        // Only reachable through a break, so id is the failed lookup's id. getResourceName gives
        // its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
