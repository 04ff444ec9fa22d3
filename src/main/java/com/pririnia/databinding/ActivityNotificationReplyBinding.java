/*
 * Holds the views of the activity_notification_reply layout as final fields, so callers reach the
 * message field, send image, toolbar and linear layouts without repeated lookups. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds each required child by id
 * and wraps the included toolbar in its own ToolbarBinding. It calls the private constructor only
 * once every view is found; otherwise it throws a NullPointerException naming the first missing
 * id. getRoot returns the outer RelativeLayout, which is also exposed as
 * activityNotificationReply.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;

public final class ActivityNotificationReplyBinding implements ViewBinding {
  /**
   * Same object as activityNotificationReply, because bind passes the cast root for both
   * arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityNotificationReply;

  @NonNull
  public final CustomEditText edtMessage;

  @NonNull
  public final CustomImageView imgSend;

  /**
   * A nested binding rather than a view; the toolbar's own children are reached through its
   * fields, and its view through its getRoot.
   */
  @NonNull
  public final ToolbarBinding includetoolbar;

  @NonNull
  public final LinearLayout linearSendMsg;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout lvSend;

  private ActivityNotificationReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNotificationReply, @NonNull CustomEditText edtMessage,
      @NonNull CustomImageView imgSend, @NonNull ToolbarBinding includetoolbar,
      @NonNull LinearLayout linearSendMsg, @NonNull LinearLayout linearTop,
      @NonNull LinearLayout lvSend) {
    this.rootView = rootView;
    this.activityNotificationReply = activityNotificationReply;
    this.edtMessage = edtMessage;
    this.imgSend = imgSend;
    this.includetoolbar = includetoolbar;
    this.linearSendMsg = linearSendMsg;
    this.linearTop = linearTop;
    this.lvSend = lvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is left detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added by hand below. Passing parent still
    // lets the inflater build layout params that fit it. When attachToParent is true, parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_notification_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationReplyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the throw below.
    int id;
    missingId: {
      // The root is not looked up but cast directly, so a root that is not a RelativeLayout fails
      // here with ClassCastException rather than with the missing-view error.
      RelativeLayout activityNotificationReply = (RelativeLayout) rootView;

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

      id = R.id.includetoolbar;
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and then bound through ToolbarBinding, whose own bind
      // can still fail on views missing inside the toolbar.
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.linearSendMsg;
      LinearLayout linearSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (linearSendMsg == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.lvSend;
      LinearLayout lvSend = ViewBindings.findChildViewById(rootView, id);
      if (lvSend == null) {
        break missingId;
      }

      return new ActivityNotificationReplyBinding((RelativeLayout) rootView,
          activityNotificationReply, edtMessage, imgSend, binding_includetoolbar, linearSendMsg,
          linearTop, lvSend);
    }
    // id still holds the last id tried, so getResourceName returns the name of the view that was
    // not found, in the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
