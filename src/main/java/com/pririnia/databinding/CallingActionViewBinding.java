/*
 * Binds the calling_action_view layout, whose root is a RelativeLayout, to typed fields for its
 * check boxes, floating button, image views and timer text. The inflate methods inflate the layout
 * and call bind. bind searches below the root for each child in a fixed order and then builds the
 * instance through the private constructor. One field, rlOverlayView, is the root itself rather
 * than a searched child. The first missing child aborts binding with a NullPointerException that
 * carries its resource name.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CallingActionViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatCheckBox cbAudioOnOff;

    @NonNull
    public final AppCompatCheckBox cbSpeaker;

    @NonNull
    public final AppCompatCheckBox cbVideoOnOff;

    @NonNull
    public final FloatingActionButton fbLeftCall;

    @NonNull
    public final CustomImageView ivAddPerson;

    @NonNull
    public final CustomImageView ivConversation;

    /**
     * This refers to the same object as the private rootView, because bind fills both from one
     * cast of the root.
     */
    @NonNull
    public final RelativeLayout rlOverlayView;

    @NonNull
    public final CustomTextView tvOverlayCallTimer;

    /**
     * The constructor is private, so instances exist only after bind has checked every child.
     */
    private CallingActionViewBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatCheckBox cbAudioOnOff, @NonNull AppCompatCheckBox cbSpeaker,
            @NonNull AppCompatCheckBox cbVideoOnOff, @NonNull FloatingActionButton fbLeftCall,
            @NonNull CustomImageView ivAddPerson, @NonNull CustomImageView ivConversation,
            @NonNull RelativeLayout rlOverlayView, @NonNull CustomTextView tvOverlayCallTimer) {
        this.rootView = rootView;
        this.cbAudioOnOff = cbAudioOnOff;
        this.cbSpeaker = cbSpeaker;
        this.cbVideoOnOff = cbVideoOnOff;
        this.fbLeftCall = fbLeftCall;
        this.ivAddPerson = ivAddPerson;
        this.ivConversation = ivConversation;
        this.rlOverlayView = rlOverlayView;
        this.tvOverlayCallTimer = tvOverlayCallTimer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallingActionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallingActionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout params come from parent even though the view is not attached there.
        // attachToParent set to true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.calling_action_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallingActionViewBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId: {
            // Each lookup first stores its ID, so after a break, id names the child that was
            // absent. For example, if cbSpeaker is missing, id equals R.id.cbSpeaker.
            id = R.id.cbAudioOnOff;
            AppCompatCheckBox cbAudioOnOff = ViewBindings.findChildViewById(rootView, id);
            if (cbAudioOnOff == null) {
                break missingId;
            }

            id = R.id.cbSpeaker;
            AppCompatCheckBox cbSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (cbSpeaker == null) {
                break missingId;
            }

            id = R.id.cbVideoOnOff;
            AppCompatCheckBox cbVideoOnOff = ViewBindings.findChildViewById(rootView, id);
            if (cbVideoOnOff == null) {
                break missingId;
            }

            id = R.id.fbLeftCall;
            FloatingActionButton fbLeftCall = ViewBindings.findChildViewById(rootView, id);
            if (fbLeftCall == null) {
                break missingId;
            }

            id = R.id.ivAddPerson;
            CustomImageView ivAddPerson = ViewBindings.findChildViewById(rootView, id);
            if (ivAddPerson == null) {
                break missingId;
            }

            id = R.id.ivConversation;
            CustomImageView ivConversation = ViewBindings.findChildViewById(rootView, id);
            if (ivConversation == null) {
                break missingId;
            }

            // This cast sits between two lookups but does not change id. A root that is not a
            // RelativeLayout therefore throws ClassCastException here, after the first six
            // children were found, instead of reporting a missing view.
            RelativeLayout rlOverlayView = (RelativeLayout) rootView;

            id = R.id.tvOverlayCallTimer;
            CustomTextView tvOverlayCallTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvOverlayCallTimer == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so both root references point to one
            // object.
            return new CallingActionViewBinding((RelativeLayout) rootView, cbAudioOnOff, cbSpeaker,
                    cbVideoOnOff, fbLeftCall, ivAddPerson, ivConversation, rlOverlayView,
                    tvOverlayCallTimer);
        }
        // Only the ID that was set last before the break reaches this point, so at most one
        // missing child is reported even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
