/*
 * Wraps the item_calllog_missedcall card layout and holds references to its user picture and name,
 * appointment title, call time and call and delete icons. Both inflate paths finish in bind, which
 * looks up each view by id in turn and either builds the binding or throws an exception naming the
 * view that is absent.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemCalllogMissedcallBinding implements ViewBinding {
    /**
     * Exposed through getRoot. Its CardView type is only enforced by the cast in bind, which runs
     * after all lookups.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CustomImageView ivCall;

    @NonNull
    public final CustomImageView ivDelete;

    @NonNull
    public final CustomImageView ivUserImage;

    @NonNull
    public final LinearLayout llUserInfo;

    @NonNull
    public final CustomTextView txtAppointmentTitle;

    @NonNull
    public final CustomTextView txtCallDateTime;

    @NonNull
    public final CustomTextView txtUserName;

    /**
     * Private, so bind is the only way to get an instance, and every argument has passed a null
     * check before it arrives here.
     */
    private ItemCalllogMissedcallBinding(@NonNull CardView rootView, @NonNull CustomImageView ivCall,
            @NonNull CustomImageView ivDelete, @NonNull CustomImageView ivUserImage,
            @NonNull LinearLayout llUserInfo, @NonNull CustomTextView txtAppointmentTitle,
            @NonNull CustomTextView txtCallDateTime, @NonNull CustomTextView txtUserName) {
        this.rootView = rootView;
        this.ivCall = ivCall;
        this.ivDelete = ivDelete;
        this.ivUserImage = ivUserImage;
        this.llUserInfo = llUserInfo;
        this.txtAppointmentTitle = txtAppointmentTitle;
        this.txtCallDateTime = txtCallDateTime;
        this.txtUserName = txtUserName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalllogMissedcallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalllogMissedcallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params without attaching. The optional addView follows, so an
        // attached root and a detached root are bound identically.
        View root = inflater.inflate(R.layout.item_calllog_missedcall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalllogMissedcallBinding bind(@NonNull View rootView) {
        // Records the id being searched. After a break it still names the failed lookup, which is
        // what the exception message reports.
        int id;
        missingId: {
            // Lookups stop at the first failure. If ivCall and ivDelete are found but ivUserImage
            // is not, the remaining ids are never searched and the error names ivUserImage.
            id = R.id.ivCall;
            CustomImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            CustomImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivUserImage;
            CustomImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
            if (ivUserImage == null) {
                break missingId;
            }

            id = R.id.llUserInfo;
            LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (llUserInfo == null) {
                break missingId;
            }

            id = R.id.txtAppointmentTitle;
            CustomTextView txtAppointmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtAppointmentTitle == null) {
                break missingId;
            }

            id = R.id.txtCallDateTime;
            CustomTextView txtCallDateTime = ViewBindings.findChildViewById(rootView, id);
            if (txtCallDateTime == null) {
                break missingId;
            }

            id = R.id.txtUserName;
            CustomTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
            if (txtUserName == null) {
                break missingId;
            }

            // A root that is not a CardView is caught only here, after all seven lookups passed,
            // and surfaces as ClassCastException, not as the missing-view exception.
            return new ItemCalllogMissedcallBinding((CardView) rootView, ivCall, ivDelete, ivUserImage,
                    llUserInfo, txtAppointmentTitle, txtCallDateTime, txtUserName);
        }
        // Only reachable through a break. getResourceName turns the stored id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
