/*
 * Binds the distribute-message layout, a LinearLayout root with one required SwitchCompat child,
 * either from a fresh inflation or from an existing view passed to bind.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;

public final class ViewMsgDistributeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchCompat switchDistribute;

    private ViewMsgDistributeBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchCompat switchDistribute) {
        this.rootView = rootView;
        this.switchDistribute = switchDistribute;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMsgDistributeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMsgDistributeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so attachment happens only below and only on
        // request; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_msg_distribute, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMsgDistributeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches only beneath rootView, and returns null when rootView is
            // not a ViewGroup; in either miss, id still holds this ID and the exception names it.
            id = R.id.switchDistribute;
            SwitchCompat switchDistribute = ViewBindings.findChildViewById(rootView, id);
            if (switchDistribute == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so any other root type throws ClassCastException.
            return new ViewMsgDistributeBinding((LinearLayout) rootView, switchDistribute);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
