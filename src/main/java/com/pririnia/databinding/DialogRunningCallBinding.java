/*
 * Holds typed references to the views of the dialog_running_call layout so callers need no lookups
 * of their own. The inflate overloads build the view tree and pass its root to bind, which
 * resolves each required child by id and throws at the first one absent. The root is stored twice,
 * as rootView and as linearParent.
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
import com.pririnia.view.CustomTextView;

public final class DialogRunningCallBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearCancel;

    @NonNull
    public final LinearLayout linearOk;

    @NonNull
    public final LinearLayout linearParent;

    @NonNull
    public final LinearLayout linearTop;

    @NonNull
    public final CustomTextView tvContinue;

    @NonNull
    public final CustomTextView tvEndCall;

    @NonNull
    public final CustomTextView txtTitle;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is null.
     */
    private DialogRunningCallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearCancel,
                                     @NonNull LinearLayout linearOk, @NonNull LinearLayout linearParent,
                                     @NonNull LinearLayout linearTop, @NonNull CustomTextView tvContinue,
                                     @NonNull CustomTextView tvEndCall, @NonNull CustomTextView txtTitle) {
        this.rootView = rootView;
        this.linearCancel = linearCancel;
        this.linearOk = linearOk;
        this.linearParent = linearParent;
        this.linearTop = linearTop;
        this.tvContinue = tvContinue;
        this.tvEndCall = tvEndCall;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRunningCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRunningCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is always false, so a given parent only supplies layout parameters;
        // attaching happens below so that bind receives the inflated root itself.
        View root = inflater.inflate(R.layout.dialog_running_call, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRunningCallBinding bind(@NonNull View rootView) {
        // The id of the first missing child is reported in the exception.
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just searched,
        // so the code after it names exactly the missing view.
        missingId:
        {
            id = R.id.linearCancel;
            LinearLayout linearCancel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearCancel == null) {
                break missingId;
            }

            id = R.id.linearOk;
            LinearLayout linearOk = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearOk == null) {
                break missingId;
            }

            // linearParent is not looked up but is the root itself, so a layout whose root is not
            // a LinearLayout fails here with ClassCastException instead of the missing-view
            // exception.
            LinearLayout linearParent = (LinearLayout) rootView;

            id = R.id.linearTop;
            LinearLayout linearTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearTop == null) {
                break missingId;
            }

            id = R.id.tvContinue;
            CustomTextView tvContinue = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tvEndCall;
            CustomTextView tvEndCall = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEndCall == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            CustomTextView txtTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new DialogRunningCallBinding((LinearLayout) rootView, linearCancel, linearOk, linearParent,
                    linearTop, tvContinue, tvEndCall, txtTitle);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name, so a missing tvEndCall gives a message ending in id/tvEndCall.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
