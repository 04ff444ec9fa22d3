/*
 * Binds a disease update item whose CardView root contains one required text view. inflate builds
 * the tree unattached and passes it to bind. bind reuses the root as cardABItemContainerUpdate and
 * looks up only txtAddNewContact, throwing with that id's name if it is absent.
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

public final class ItemVaxigoDiseaseUpdateBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    /**
     * The same CardView instance as rootView.
     */
    @NonNull
    public final CardView cardABItemContainerUpdate;
    @NonNull
    public final CustomTextView txtAddNewContact;

    private ItemVaxigoDiseaseUpdateBinding(@NonNull CardView rootView,
            @NonNull CardView cardABItemContainerUpdate, @NonNull CustomTextView txtAddNewContact) {
        this.rootView = rootView;
        this.cardABItemContainerUpdate = cardABItemContainerUpdate;
        this.txtAddNewContact = txtAddNewContact;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVaxigoDiseaseUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVaxigoDiseaseUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added by hand after inflating so bind receives the layout root; a null
        // parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.item_vaxigo_disease_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVaxigoDiseaseUpdateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The root serves as this view, so it is cast instead of searched for; a root that is
            // not a CardView throws ClassCastException before any lookup.
            CardView cardABItemContainerUpdate = (CardView) rootView;

            id = R.id.txtAddNewContact;
            CustomTextView txtAddNewContact = ViewBindings.findChildViewById(rootView, id);
            if (txtAddNewContact == null) {
                break missingId;
            }

            return new ItemVaxigoDiseaseUpdateBinding((CardView) rootView, cardABItemContainerUpdate,
                    txtAddNewContact);
        }
        // Only txtAddNewContact can be missing here, so this name is always that view's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
