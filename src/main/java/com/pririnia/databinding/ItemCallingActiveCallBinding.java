/*
 * Wraps the item_calling_active_call layout, a CardView holding the caller's picture and name,
 * call time, call action controls and an inline message box with a send button. Each inflate
 * overload ends in bind. bind checks every required child in a fixed order and either builds the
 * binding or throws an exception naming the first child it could not find. cardActiveCall is not
 * looked up separately: it is the root itself, so it and getRoot share one object.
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
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemCallingActiveCallBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same CardView object stored in cardActiveCall, because bind
     * passes the root cast twice into the constructor.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Not found by id. bind assigns the root view here, so any change made through this field also
     * changes what getRoot returns, and the reverse.
     */
    @NonNull
    public final CardView cardActiveCall;

    @NonNull
    public final CustomEditText edtMessage;

    @NonNull
    public final CustomImageView imgSend;

    @NonNull
    public final CustomImageView ivJoin;

    @NonNull
    public final CustomImageView ivMessage;

    @NonNull
    public final CustomImageView ivReject;

    @NonNull
    public final CustomImageView ivUserImage;

    @NonNull
    public final CustomImageView ivViewApptDetail;

    @NonNull
    public final LinearLayout linearSendMessage;

    @NonNull
    public final LinearLayout llNotificationActionLayout;

    @NonNull
    public final LinearLayout llUserInfo;

    @NonNull
    public final CustomTextView tvHold;

    @NonNull
    public final CustomTextView txtCallDateTime;

    @NonNull
    public final CustomTextView txtUserName;

    @NonNull
    public final View vViewApptDetail;

    @NonNull
    public final View viewCall;

    @NonNull
    public final View viewHold;

    @NonNull
    public final View viewMessage;

    /**
     * Private, so instances come only from bind, after each reference has been checked for null.
     */
    private ItemCallingActiveCallBinding(@NonNull CardView rootView, @NonNull CardView cardActiveCall,
            @NonNull CustomEditText edtMessage, @NonNull CustomImageView imgSend,
            @NonNull CustomImageView ivJoin, @NonNull CustomImageView ivMessage,
            @NonNull CustomImageView ivReject, @NonNull CustomImageView ivUserImage,
            @NonNull CustomImageView ivViewApptDetail, @NonNull LinearLayout linearSendMessage,
            @NonNull LinearLayout llNotificationActionLayout, @NonNull LinearLayout llUserInfo,
            @NonNull CustomTextView tvHold, @NonNull CustomTextView txtCallDateTime,
            @NonNull CustomTextView txtUserName, @NonNull View vViewApptDetail, @NonNull View viewCall,
            @NonNull View viewHold, @NonNull View viewMessage) {
        this.rootView = rootView;
        this.cardActiveCall = cardActiveCall;
        this.edtMessage = edtMessage;
        this.imgSend = imgSend;
        this.ivJoin = ivJoin;
        this.ivMessage = ivMessage;
        this.ivReject = ivReject;
        this.ivUserImage = ivUserImage;
        this.ivViewApptDetail = ivViewApptDetail;
        this.linearSendMessage = linearSendMessage;
        this.llNotificationActionLayout = llNotificationActionLayout;
        this.llUserInfo = llUserInfo;
        this.tvHold = tvHold;
        this.txtCallDateTime = txtCallDateTime;
        this.txtUserName = txtUserName;
        this.vViewApptDetail = vViewApptDetail;
        this.viewCall = viewCall;
        this.viewHold = viewHold;
        this.viewMessage = viewMessage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCallingActiveCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The caller gets a detached root that it
        // must add to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCallingActiveCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater derive layout params from it without attaching.
        // Attachment is done below so that bind runs on the same root whether or not the view is
        // added.
        View root = inflater.inflate(R.layout.item_calling_active_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCallingActiveCallBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup. A layout whose top view is not a CardView
            // therefore throws ClassCastException here instead of the missing-view exception at
            // the end.
            CardView cardActiveCall = (CardView) rootView;

            // Each step stores the id before searching, then leaves the block on null. If
            // edtMessage is found but imgSend is not, id ends as R.id.imgSend and the message
            // names that view.
            id = R.id.edtMessage;
            CustomEditText edtMessage = ViewBindings.findChildViewById(rootView, id);
            if (edtMessage == null) {
                break missingId;
            }

            id = R.id.imgSend;
            CustomImageView imgSend = ViewBindings.findChildViewById(rootView, id);
            if (imgSend == null) {
                break missingId;
            }

            id = R.id.ivJoin;
            CustomImageView ivJoin = ViewBindings.findChildViewById(rootView, id);
            if (ivJoin == null) {
                break missingId;
            }

            id = R.id.ivMessage;
            CustomImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivMessage == null) {
                break missingId;
            }

            id = R.id.ivReject;
            CustomImageView ivReject = ViewBindings.findChildViewById(rootView, id);
            if (ivReject == null) {
                break missingId;
            }

            id = R.id.ivUserImage;
            CustomImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
            if (ivUserImage == null) {
                break missingId;
            }

            id = R.id.ivViewApptDetail;
            CustomImageView ivViewApptDetail = ViewBindings.findChildViewById(rootView, id);
            if (ivViewApptDetail == null) {
                break missingId;
            }

            // findChildViewById is generic, so the result is cast to the declared type when
            // assigned. A child with this id but a different class fails with ClassCastException,
            // not null.
            id = R.id.linearSendMessage;
            LinearLayout linearSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (linearSendMessage == null) {
                break missingId;
            }

            id = R.id.llNotificationActionLayout;
            LinearLayout llNotificationActionLayout = ViewBindings.findChildViewById(rootView, id);
            if (llNotificationActionLayout == null) {
                break missingId;
            }

            id = R.id.llUserInfo;
            LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (llUserInfo == null) {
                break missingId;
            }

            id = R.id.tvHold;
            CustomTextView tvHold = ViewBindings.findChildViewById(rootView, id);
            if (tvHold == null) {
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

            id = R.id.vViewApptDetail;
            View vViewApptDetail = ViewBindings.findChildViewById(rootView, id);
            if (vViewApptDetail == null) {
                break missingId;
            }

            id = R.id.viewCall;
            View viewCall = ViewBindings.findChildViewById(rootView, id);
            if (viewCall == null) {
                break missingId;
            }

            id = R.id.viewHold;
            View viewHold = ViewBindings.findChildViewById(rootView, id);
            if (viewHold == null) {
                break missingId;
            }

            id = R.id.viewMessage;
            View viewMessage = ViewBindings.findChildViewById(rootView, id);
            if (viewMessage == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The second cast of rootView cannot fail,
            // because the same cast already succeeded when cardActiveCall was assigned.
            return new ItemCallingActiveCallBinding((CardView) rootView, cardActiveCall, edtMessage, imgSend,
                    ivJoin, ivMessage, ivReject, ivUserImage, ivViewApptDetail, linearSendMessage,
                    llNotificationActionLayout, llUserInfo, tvHold, txtCallDateTime, txtUserName,
                    vViewApptDetail, viewCall, viewHold, viewMessage);
        }
        // Only reached through a break, so id holds the first missing view's id. getResourceName
        // turns it into a readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
