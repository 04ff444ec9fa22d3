/*
 * Wraps an inflated notification_popup_call layout so its child views can be reached as typed
 * fields instead of repeated id lookups. Callers enter through either inflate overload, which
 * inflates the layout and hands the root to bind, or they call bind directly on a view they
 * already hold. bind collects the required children in a fixed order and passes them to the
 * private constructor, which stores them in final fields. The root must be a PopupViewLayout. If
 * any child is absent, bind fails with an exception naming that id, so it never returns a partly
 * filled binding.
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
import com.pririnia.view.popuplayout.PopupViewLayout;

public final class NotificationPopupCallBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as popupParent, because both come from the one
   * cast of the view given to bind.
   */
  @NonNull
  private final PopupViewLayout rootView;

  @NonNull
  public final CardView cvVideoCallNotify;

  @NonNull
  public final CustomEditText edtMessage;

  @NonNull
  public final CustomImageView imgSend;

  @NonNull
  public final CustomImageView ivJoin;

  @NonNull
  public final CustomImageView ivMessage;

  @NonNull
  public final CustomImageView ivProfilePic;

  @NonNull
  public final CustomImageView ivReject;

  @NonNull
  public final CustomImageView ivViewApptDetail;

  @NonNull
  public final LinearLayout linearSendMessage;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout llNotificationActionLayout;

  @NonNull
  public final LinearLayout llPopupUserInfoLayout;

  /**
   * Filled from a cast of the root rather than from a child lookup, so it is the same view as
   * rootView and not a separate child.
   */
  @NonNull
  public final PopupViewLayout popupParent;

  @NonNull
  public final CustomTextView tvWait;

  @NonNull
  public final CustomTextView txtCallerName;

  @NonNull
  public final CustomTextView txtCallingType;

  @NonNull
  public final View vViewApptDetail;

  @NonNull
  public final View viewCall;

  @NonNull
  public final View viewHold;

  @NonNull
  public final View viewMessage;

  /**
   * Only bind calls this constructor. Several parameters share a type, such as the six
   * CustomImageView ones, so the compiler cannot catch arguments passed in the wrong position. The
   * argument order in bind's return statement must therefore match this parameter list exactly.
   */
  private NotificationPopupCallBinding(@NonNull PopupViewLayout rootView,
      @NonNull CardView cvVideoCallNotify, @NonNull CustomEditText edtMessage,
      @NonNull CustomImageView imgSend, @NonNull CustomImageView ivJoin,
      @NonNull CustomImageView ivMessage, @NonNull CustomImageView ivProfilePic,
      @NonNull CustomImageView ivReject, @NonNull CustomImageView ivViewApptDetail,
      @NonNull LinearLayout linearSendMessage, @NonNull LinearLayout linearTop,
      @NonNull LinearLayout llNotificationActionLayout, @NonNull LinearLayout llPopupUserInfoLayout,
      @NonNull PopupViewLayout popupParent, @NonNull CustomTextView tvWait,
      @NonNull CustomTextView txtCallerName, @NonNull CustomTextView txtCallingType,
      @NonNull View vViewApptDetail, @NonNull View viewCall, @NonNull View viewHold,
      @NonNull View viewMessage) {
    this.rootView = rootView;
    this.cvVideoCallNotify = cvVideoCallNotify;
    this.edtMessage = edtMessage;
    this.imgSend = imgSend;
    this.ivJoin = ivJoin;
    this.ivMessage = ivMessage;
    this.ivProfilePic = ivProfilePic;
    this.ivReject = ivReject;
    this.ivViewApptDetail = ivViewApptDetail;
    this.linearSendMessage = linearSendMessage;
    this.linearTop = linearTop;
    this.llNotificationActionLayout = llNotificationActionLayout;
    this.llPopupUserInfoLayout = llPopupUserInfoLayout;
    this.popupParent = popupParent;
    this.tvWait = tvWait;
    this.txtCallerName = txtCallerName;
    this.txtCallingType = txtCallingType;
    this.vViewApptDetail = vViewApptDetail;
    this.viewCall = viewCall;
    this.viewHold = viewHold;
    this.viewMessage = viewMessage;
  }

  /**
   * Narrows the return type from View to PopupViewLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public PopupViewLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPopupCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere. The caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPopupCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, which is what bind needs. The parent is still passed so it can supply the root's
    // layout params.
    View root = inflater.inflate(R.layout.notification_popup_call, parent, false);
    // parent is nullable, but if attachToParent is true and parent is null, addView throws a
    // NullPointerException. Callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPopupCallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // A successful bind returns from inside this block. Control only falls out of it through a
    // break, which leaves id holding the first lookup that failed. For example, if the layout
    // lacks ivJoin, the first three lookups succeed and id becomes R.id.ivJoin. The check then
    // breaks out, the exception names ivJoin, and ivMessage and later ids are never looked at.
    missingId: {
      id = R.id.cvVideoCallNotify;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null rather
      // than throwing when the id is absent. Its generic result is cast to the declared type here,
      // so a view of another class under this id fails with a ClassCastException.
      CardView cvVideoCallNotify = ViewBindings.findChildViewById(rootView, id);
      if (cvVideoCallNotify == null) {
        break missingId;
      }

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

      id = R.id.ivProfilePic;
      CustomImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ivReject;
      CustomImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.ivViewApptDetail;
      CustomImageView ivViewApptDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivViewApptDetail == null) {
        break missingId;
      }

      id = R.id.linearSendMessage;
      LinearLayout linearSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearSendMessage == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.llNotificationActionLayout;
      LinearLayout llNotificationActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationActionLayout == null) {
        break missingId;
      }

      id = R.id.llPopupUserInfoLayout;
      LinearLayout llPopupUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPopupUserInfoLayout == null) {
        break missingId;
      }

      // The root is taken directly because a child lookup would not find it. A root that is not a
      // PopupViewLayout throws a ClassCastException here, after the twelve lookups above have
      // already succeeded.
      PopupViewLayout popupParent = (PopupViewLayout) rootView;

      id = R.id.tvWait;
      CustomTextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      id = R.id.txtCallerName;
      CustomTextView txtCallerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCallerName == null) {
        break missingId;
      }

      id = R.id.txtCallingType;
      CustomTextView txtCallingType = ViewBindings.findChildViewById(rootView, id);
      if (txtCallingType == null) {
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

      return new NotificationPopupCallBinding((PopupViewLayout) rootView, cvVideoCallNotify,
          edtMessage, imgSend, ivJoin, ivMessage, ivProfilePic, ivReject, ivViewApptDetail,
          linearSendMessage, linearTop, llNotificationActionLayout, llPopupUserInfoLayout,
          popupParent, tvWait, txtCallerName, txtCallingType, vViewApptDetail, viewCall, viewHold,
          viewMessage);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that removes or renames any required id shows up here, at bind time, instead
    // of later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
