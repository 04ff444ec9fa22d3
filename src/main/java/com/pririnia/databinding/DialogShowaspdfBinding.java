/*
 * Gives typed access to the two date fields, the title and the containers of the dialog_showaspdf
 * layout. inflate builds the tree and hands it to bind, which resolves edtEndDate, edtStartDate,
 * linearTop and txtTitle in that order and throws at the first one not found. The root serves both
 * as the result of getRoot and as linearParent.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomTextView;

public final class DialogShowaspdfBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomEditText edtEndDate;

    @NonNull
    public final CustomEditText edtStartDate;

    @NonNull
    public final LinearLayout linearParent;

    @NonNull
    public final LinearLayout linearTop;

    @NonNull
    public final CustomTextView txtTitle;

    private DialogShowaspdfBinding(@NonNull LinearLayout rootView, @NonNull CustomEditText edtEndDate,
                                   @NonNull CustomEditText edtStartDate, @NonNull LinearLayout linearParent,
                                   @NonNull LinearLayout linearTop, @NonNull CustomTextView txtTitle) {
        this.rootView = rootView;
        this.edtEndDate = edtEndDate;
        this.edtStartDate = edtStartDate;
        this.linearParent = linearParent;
        this.linearTop = linearTop;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowaspdfBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShowaspdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_showaspdf, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowaspdfBinding bind(@NonNull View rootView) {
        // The id of the first missing child is reported in the exception.
        int id;
        // A break leaves id set to the view that was not found; if only edtStartDate is absent,
        // the message names edtStartDate even though edtEndDate was found.
        missingId:
        {
            id = R.id.edtEndDate;
            CustomEditText edtEndDate = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtEndDate == null) {
                break missingId;
            }

            id = R.id.edtStartDate;
            CustomEditText edtStartDate = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtStartDate == null) {
                break missingId;
            }

            // Taken from the root by cast, not by lookup, so a root that is not a LinearLayout
            // throws ClassCastException.
            LinearLayout linearParent = (LinearLayout) rootView;

            id = R.id.linearTop;
            LinearLayout linearTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearTop == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            CustomTextView txtTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new DialogShowaspdfBinding((LinearLayout) rootView, edtEndDate, edtStartDate, linearParent,
                    linearTop, txtTitle);
        }
        // Reached only through a break; the numeric id becomes its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
