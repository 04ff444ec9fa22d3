/*
 * Builds a typed holder for the views of the item_conversation_search_selected layout, whose root
 * must be a CardView. Either inflate overload creates the view tree and hands it to bind. bind
 * looks up the four required descendants by id in a fixed order. It either returns a binding
 * holding them or throws a NullPointerException naming the first id it could not find. The binding
 * keeps no state beyond these final references, so callers read the public fields directly once
 * bind has returned.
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
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemConversationSearchSelectedBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CustomImageView ivUserProfile;

    @NonNull
    public final CustomImageView ivclose;

    @NonNull
    public final CustomTextView tvReceiverUserName;

    @NonNull
    public final CustomTextView tvUsertype;

    /**
     * Private, so instances come only from bind, which has already checked every child argument
     * for null.
     */
    private ItemConversationSearchSelectedBinding(@NonNull CardView rootView,
            @NonNull CustomImageView ivUserProfile, @NonNull CustomImageView ivclose,
            @NonNull CustomTextView tvReceiverUserName, @NonNull CustomTextView tvUsertype) {
        this.rootView = rootView;
        this.ivUserProfile = ivUserProfile;
        this.ivclose = ivclose;
        this.tvReceiverUserName = tvReceiverUserName;
        this.tvUsertype = tvUsertype;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConversationSearchSelectedBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout parameters for the root, so
        // the root's layout attributes take effect only once something adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConversationSearchSelectedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the parent only supplies layout parameters; attaching
        // happens in the check below, which calls addView on parent and so needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_conversation_search_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConversationSearchSelectedBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.ivUserProfile;
            CustomImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivUserProfile == null) {
                break missingId;
            }

            id = R.id.ivclose;
            CustomImageView ivclose = ViewBindings.findChildViewById(rootView, id);
            if (ivclose == null) {
                break missingId;
            }

            id = R.id.tvReceiverUserName;
            CustomTextView tvReceiverUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverUserName == null) {
                break missingId;
            }

            id = R.id.tvUsertype;
            CustomTextView tvUsertype = ViewBindings.findChildViewById(rootView, id);
            if (tvUsertype == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a CardView, and it is
            // reached only after all four lookups succeeded.
            return new ItemConversationSearchSelectedBinding((CardView) rootView, ivUserProfile,
                    ivclose, tvReceiverUserName, tvUsertype);
        }
        // The name comes back as package:type/entry, for example "com.pririnia:id/ivclose".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
