/*
 * Turns the item_debugger_user_info layout, a CardView root holding seven required text views,
 * into a binding with one final field per view. inflate creates the tree and passes it to bind.
 * bind finds each text view by id in the written order, breaking out at the first absent one so
 * that the thrown NullPointerException names that id. The root is not cast until every lookup has
 * succeeded, so a layout with both a missing child and a wrong root type reports the missing
 * child.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemDebuggerUserInfoBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CustomTextView tvApptCount;

    @NonNull
    public final CustomTextView tvPririniaName;

    @NonNull
    public final CustomTextView tvEmail;

    @NonNull
    public final CustomTextView tvFirstName;

    @NonNull
    public final CustomTextView tvLastName;

    @NonNull
    public final CustomTextView tvThreadCount;

    @NonNull
    public final CustomTextView tvUserType;

    /**
     * Private; only bind constructs a binding, after all seven lookups returned non-null views.
     */
    private ItemDebuggerUserInfoBinding(@NonNull CardView rootView,
            @NonNull CustomTextView tvApptCount, @NonNull CustomTextView tvPririniaName,
            @NonNull CustomTextView tvEmail, @NonNull CustomTextView tvFirstName,
            @NonNull CustomTextView tvLastName, @NonNull CustomTextView tvThreadCount,
            @NonNull CustomTextView tvUserType) {
        this.rootView = rootView;
        this.tvApptCount = tvApptCount;
        this.tvPririniaName = tvPririniaName;
        this.tvEmail = tvEmail;
        this.tvFirstName = tvFirstName;
        this.tvLastName = tvLastName;
        this.tvThreadCount = tvThreadCount;
        this.tvUserType = tvUserType;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDebuggerUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout parameters are not built against a container at
        // inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDebuggerUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root is attached at most once, by the addView below; a
        // true attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.item_debugger_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDebuggerUserInfoBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.tvApptCount;
            // If this first lookup fails, none of the later six is attempted and the error names
            // only this id.
            CustomTextView tvApptCount = ViewBindings.findChildViewById(rootView, id);
            if (tvApptCount == null) {
                break missingId;
            }

            id = R.id.tvPririniaName;
            CustomTextView tvPririniaName = ViewBindings.findChildViewById(rootView, id);
            if (tvPririniaName == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            CustomTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvFirstName;
            CustomTextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstName == null) {
                break missingId;
            }

            id = R.id.tvLastName;
            CustomTextView tvLastName = ViewBindings.findChildViewById(rootView, id);
            if (tvLastName == null) {
                break missingId;
            }

            id = R.id.tvThreadCount;
            CustomTextView tvThreadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvThreadCount == null) {
                break missingId;
            }

            id = R.id.tvUserType;
            CustomTextView tvUserType = ViewBindings.findChildViewById(rootView, id);
            if (tvUserType == null) {
                break missingId;
            }

            // The CardView cast happens last, so a root of another type with all seven children
            // present throws ClassCastException here instead of the missing-view error.
            return new ItemDebuggerUserInfoBinding((CardView) rootView, tvApptCount, tvPririniaName,
                    tvEmail, tvFirstName, tvLastName, tvThreadCount, tvUserType);
        }
        // Produces a name like "com.pririnia:id/tvThreadCount" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
