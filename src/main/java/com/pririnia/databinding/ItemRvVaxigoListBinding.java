/*
 * Binds the views of the item_rv_vaxigo_list layout to typed fields, so callers can reach them
 * without doing their own lookups. A caller either uses one of the inflate overloads, which both
 * end in bind, or passes an already inflated root straight to bind. bind treats the root as a
 * CardView and looks up twelve descendants by resource ID in a fixed order. It stops at the first
 * one that is absent and reports it by resource name. A returned binding therefore holds a
 * reference for every field, and the same CardView is exposed both through getRoot() and as
 * cardVGItemContainer.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemRvVaxigoListBinding implements ViewBinding {
    /**
     * Backs getRoot(). This is the object that bind received, cast to CardView, so it is identical
     * to cardVGItemContainer.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Is never looked up: bind assigns the root itself here, because the container card is the
     * layout's top-level view.
     */
    @NonNull
    public final CardView cardVGItemContainer;

    @NonNull
    public final FrameLayout flVGUserImage;

    @NonNull
    public final CustomImageView ivVGAudioCall;

    @NonNull
    public final CustomImageView ivVGExpand;

    @NonNull
    public final CustomImageView ivVGMessage;

    @NonNull
    public final CustomImageView ivVGMore;

    @NonNull
    public final CustomImageView ivVGUserProfile;

    @NonNull
    public final CustomImageView ivVGVideoCall;

    @NonNull
    public final LinearLayout llVGActionButtons;

    @NonNull
    public final RelativeLayout rlVGListItem;

    @NonNull
    public final RelativeLayout rlVGResizeContent;

    @NonNull
    public final RelativeLayout rlVGResizeTopContent;

    @NonNull
    public final CustomTextView tvVGUserName;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only once every
     * lookup has succeeded.
     */
    private ItemRvVaxigoListBinding(@NonNull CardView rootView, @NonNull CardView cardVGItemContainer,
            @NonNull FrameLayout flVGUserImage, @NonNull CustomImageView ivVGAudioCall,
            @NonNull CustomImageView ivVGExpand, @NonNull CustomImageView ivVGMessage,
            @NonNull CustomImageView ivVGMore, @NonNull CustomImageView ivVGUserProfile,
            @NonNull CustomImageView ivVGVideoCall, @NonNull LinearLayout llVGActionButtons,
            @NonNull RelativeLayout rlVGListItem, @NonNull RelativeLayout rlVGResizeContent,
            @NonNull RelativeLayout rlVGResizeTopContent, @NonNull CustomTextView tvVGUserName) {
        this.rootView = rootView;
        this.cardVGItemContainer = cardVGItemContainer;
        this.flVGUserImage = flVGUserImage;
        this.ivVGAudioCall = ivVGAudioCall;
        this.ivVGExpand = ivVGExpand;
        this.ivVGMessage = ivVGMessage;
        this.ivVGMore = ivVGMore;
        this.ivVGUserProfile = ivVGUserProfile;
        this.ivVGVideoCall = ivVGVideoCall;
        this.llVGActionButtons = llVGActionButtons;
        this.rlVGListItem = rlVGListItem;
        this.rlVGResizeContent = rlVGResizeContent;
        this.rlVGResizeTopContent = rlVGResizeTopContent;
        this.tvVGUserName = tvVGUserName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvVaxigoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is
        // never attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvVaxigoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params that suit
        // the parent's type. Attaching is then done separately, so the inflater always returns the
        // item root rather than the parent.
        View root = inflater.inflate(R.layout.item_rv_vaxigo_list, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise this addView call throws
        // a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvVaxigoListBinding bind(@NonNull View rootView) {
        // Each lookup sets id before it searches. After a break, id still names the view that
        // failed, and the code after the block needs that.
        int id;
        // Leaving this labeled block by break skips the constructor and goes straight to the
        // missing-view error below.
        missingId: {
            // The root is cast rather than looked up, because findChildViewById searches below the
            // root and would not match the root itself. A root that is not a CardView throws
            // ClassCastException here.
            CardView cardVGItemContainer = (CardView) rootView;

            id = R.id.flVGUserImage;
            FrameLayout flVGUserImage = ViewBindings.findChildViewById(rootView, id);
            if (flVGUserImage == null) {
                break missingId;
            }

            id = R.id.ivVGAudioCall;
            CustomImageView ivVGAudioCall = ViewBindings.findChildViewById(rootView, id);
            if (ivVGAudioCall == null) {
                break missingId;
            }

            id = R.id.ivVGExpand;
            CustomImageView ivVGExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivVGExpand == null) {
                break missingId;
            }

            id = R.id.ivVGMessage;
            CustomImageView ivVGMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivVGMessage == null) {
                break missingId;
            }

            id = R.id.ivVGMore;
            CustomImageView ivVGMore = ViewBindings.findChildViewById(rootView, id);
            if (ivVGMore == null) {
                break missingId;
            }

            id = R.id.ivVGUserProfile;
            CustomImageView ivVGUserProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivVGUserProfile == null) {
                break missingId;
            }

            id = R.id.ivVGVideoCall;
            CustomImageView ivVGVideoCall = ViewBindings.findChildViewById(rootView, id);
            if (ivVGVideoCall == null) {
                break missingId;
            }

            id = R.id.llVGActionButtons;
            LinearLayout llVGActionButtons = ViewBindings.findChildViewById(rootView, id);
            if (llVGActionButtons == null) {
                break missingId;
            }

            id = R.id.rlVGListItem;
            RelativeLayout rlVGListItem = ViewBindings.findChildViewById(rootView, id);
            if (rlVGListItem == null) {
                break missingId;
            }

            id = R.id.rlVGResizeContent;
            RelativeLayout rlVGResizeContent = ViewBindings.findChildViewById(rootView, id);
            if (rlVGResizeContent == null) {
                break missingId;
            }

            id = R.id.rlVGResizeTopContent;
            RelativeLayout rlVGResizeTopContent = ViewBindings.findChildViewById(rootView, id);
            if (rlVGResizeTopContent == null) {
                break missingId;
            }

            id = R.id.tvVGUserName;
            CustomTextView tvVGUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvVGUserName == null) {
                break missingId;
            }

            // Reached only after all twelve lookups returned non-null. The root is cast again here
            // for the private rootView field.
            return new ItemRvVaxigoListBinding((CardView) rootView, cardVGItemContainer, flVGUserImage, ivVGAudioCall,
                    ivVGExpand, ivVGMessage, ivVGMore, ivVGUserProfile, ivVGVideoCall, llVGActionButtons, rlVGListItem,
                    rlVGResizeContent, rlVGResizeTopContent, tvVGUserName);
        }
        // Example: if flVGUserImage and ivVGAudioCall are found but ivVGExpand is not, id is
        // R.id.ivVGExpand at the break. The message then ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
