/*
 * Holds direct references to the views of the item_thread_list row layout, without any model
 * binding. inflate creates the layout and passes its root to bind. bind looks up each required
 * child by id, stops at the first one it cannot find and throws with that id's resource name;
 * otherwise it builds the holder through the private constructor. The root CardView doubles as
 * cvThreadItemContent, and getRoot returns it.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * A view binding class for the layout item_thread_list.xml.
 */
public final class ItemThreadListBinding implements ViewBinding {
  /**
   * Same object as cvThreadItemContent; getRoot returns it so callers can attach or recycle the
   * row.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvThreadItemContent;

  @NonNull
  public final CustomImageView imgProfile1;

  @NonNull
  public final CustomImageView imgProfile2;

  @NonNull
  public final CustomImageView imgProfile3;

  @NonNull
  public final CustomImageView imgProfile4;

  @NonNull
  public final CustomImageView ivMsgStatusIndicator;

  @NonNull
  public final CustomImageView ivMsgTypeIcon;

  @NonNull
  public final CustomImageView ivMuteThread;

  @NonNull
  public final CustomImageView ivReceiptAckStatus;

  @NonNull
  public final CustomImageView ivThreadTypeIcon;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llThreadExtraInfo;

  @NonNull
  public final LinearLayout llThreadInfo;

  @NonNull
  public final LinearLayout llThreadStatus;

  @NonNull
  public final RelativeLayout rlProfileParent;

  @NonNull
  public final RelativeLayout rlThreadDetails;

  @NonNull
  public final CustomTextView tvSenderName;

  @NonNull
  public final CustomTextView tvThreadStatus;

  @NonNull
  public final CustomTextView txtConversationUnreadCount;

  @NonNull
  public final CustomTextView txtGroupName;

  @NonNull
  public final CustomTextView txtGroupUserCount;

  @NonNull
  public final CustomTextView txtLastConversation;

  @NonNull
  public final CustomTextView txtLastConversationTime;

  @NonNull
  public final CustomTextView txtUnreadUserStatus;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each field is
   * non-null as annotated.
   */
  private ItemThreadListBinding(@NonNull CardView rootView, @NonNull CardView cvThreadItemContent,
      @NonNull CustomImageView imgProfile1, @NonNull CustomImageView imgProfile2,
      @NonNull CustomImageView imgProfile3, @NonNull CustomImageView imgProfile4,
      @NonNull CustomImageView ivMsgStatusIndicator, @NonNull CustomImageView ivMsgTypeIcon,
      @NonNull CustomImageView ivMuteThread, @NonNull CustomImageView ivReceiptAckStatus,
      @NonNull CustomImageView ivThreadTypeIcon, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llThreadExtraInfo, @NonNull LinearLayout llThreadInfo,
      @NonNull LinearLayout llThreadStatus, @NonNull RelativeLayout rlProfileParent,
      @NonNull RelativeLayout rlThreadDetails, @NonNull CustomTextView tvSenderName,
      @NonNull CustomTextView tvThreadStatus, @NonNull CustomTextView txtConversationUnreadCount,
      @NonNull CustomTextView txtGroupName, @NonNull CustomTextView txtGroupUserCount,
      @NonNull CustomTextView txtLastConversation, @NonNull CustomTextView txtLastConversationTime,
      @NonNull CustomTextView txtUnreadUserStatus) {
    this.rootView = rootView;
    this.cvThreadItemContent = cvThreadItemContent;
    this.imgProfile1 = imgProfile1;
    this.imgProfile2 = imgProfile2;
    this.imgProfile3 = imgProfile3;
    this.imgProfile4 = imgProfile4;
    this.ivMsgStatusIndicator = ivMsgStatusIndicator;
    this.ivMsgTypeIcon = ivMsgTypeIcon;
    this.ivMuteThread = ivMuteThread;
    this.ivReceiptAckStatus = ivReceiptAckStatus;
    this.ivThreadTypeIcon = ivThreadTypeIcon;
    this.llMessage = llMessage;
    this.llThreadExtraInfo = llThreadExtraInfo;
    this.llThreadInfo = llThreadInfo;
    this.llThreadStatus = llThreadStatus;
    this.rlProfileParent = rlProfileParent;
    this.rlThreadDetails = rlThreadDetails;
    this.tvSenderName = tvSenderName;
    this.tvThreadStatus = tvThreadStatus;
    this.txtConversationUnreadCount = txtConversationUnreadCount;
    this.txtGroupName = txtGroupName;
    this.txtGroupUserCount = txtGroupUserCount;
    this.txtLastConversation = txtLastConversation;
    this.txtLastConversationTime = txtLastConversationTime;
    this.txtUnreadUserStatus = txtUnreadUserStatus;
  }

  /**
   * Returns the CardView that bind received, which is also exposed as cvThreadItemContent.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. With no parent, the inflater does not create
   * layout params from the root's layout attributes.
   */
  @NonNull
  public static ItemThreadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemThreadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the row's own root rather
    // than the parent and bind receives the CardView. Passing parent still lets the inflater
    // create matching layout params.
    View root = inflater.inflate(R.layout.item_thread_list, parent, false);
    // Attaching is done by hand after inflation, so the return value is the row binding in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's CardView root; any other view type fails the cast with
   * ClassCastException before any child lookup.
   */
  @NonNull
  public static ItemThreadListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block at the first null result and skips the
    // constructor; reaching the end means all children were found.
    missingId: {
      // The root itself is the cvThreadItemContent view, so it needs no lookup.
      CardView cvThreadItemContent = (CardView) rootView;

      // The generic result is cast to the declared view type on assignment, so a view of another
      // type with this id throws ClassCastException.
      id = R.id.imgProfile_1;
      CustomImageView imgProfile1 = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile1 == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several children are missing, the exception names
      // the first one in this order.
      id = R.id.imgProfile_2;
      CustomImageView imgProfile2 = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile2 == null) {
        break missingId;
      }

      id = R.id.imgProfile_3;
      CustomImageView imgProfile3 = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile3 == null) {
        break missingId;
      }

      id = R.id.imgProfile_4;
      CustomImageView imgProfile4 = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile4 == null) {
        break missingId;
      }

      id = R.id.ivMsgStatusIndicator;
      CustomImageView ivMsgStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgStatusIndicator == null) {
        break missingId;
      }

      id = R.id.ivMsgTypeIcon;
      CustomImageView ivMsgTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgTypeIcon == null) {
        break missingId;
      }

      id = R.id.ivMuteThread;
      CustomImageView ivMuteThread = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteThread == null) {
        break missingId;
      }

      id = R.id.ivReceiptAckStatus;
      CustomImageView ivReceiptAckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiptAckStatus == null) {
        break missingId;
      }

      id = R.id.ivThreadTypeIcon;
      CustomImageView ivThreadTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivThreadTypeIcon == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llThreadExtraInfo;
      LinearLayout llThreadExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llThreadExtraInfo == null) {
        break missingId;
      }

      id = R.id.llThreadInfo;
      LinearLayout llThreadInfo = ViewBindings.findChildViewById(rootView, id);
      if (llThreadInfo == null) {
        break missingId;
      }

      id = R.id.llThreadStatus;
      LinearLayout llThreadStatus = ViewBindings.findChildViewById(rootView, id);
      if (llThreadStatus == null) {
        break missingId;
      }

      id = R.id.rlProfileParent;
      RelativeLayout rlProfileParent = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileParent == null) {
        break missingId;
      }

      id = R.id.rlThreadDetails;
      RelativeLayout rlThreadDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlThreadDetails == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      CustomTextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tvThreadStatus;
      CustomTextView tvThreadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvThreadStatus == null) {
        break missingId;
      }

      id = R.id.txtConversationUnreadCount;
      CustomTextView txtConversationUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (txtConversationUnreadCount == null) {
        break missingId;
      }

      id = R.id.txtGroupName;
      CustomTextView txtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupName == null) {
        break missingId;
      }

      id = R.id.txtGroupUserCount;
      CustomTextView txtGroupUserCount = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupUserCount == null) {
        break missingId;
      }

      id = R.id.txtLastConversation;
      CustomTextView txtLastConversation = ViewBindings.findChildViewById(rootView, id);
      if (txtLastConversation == null) {
        break missingId;
      }

      id = R.id.txtLastConversationTime;
      CustomTextView txtLastConversationTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLastConversationTime == null) {
        break missingId;
      }

      id = R.id.txtUnreadUserStatus;
      CustomTextView txtUnreadUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtUnreadUserStatus == null) {
        break missingId;
      }

      // Reached only when every child was found; rootView is cast again for the root field.
      return new ItemThreadListBinding((CardView) rootView, cvThreadItemContent, imgProfile1,
          imgProfile2, imgProfile3, imgProfile4, ivMsgStatusIndicator, ivMsgTypeIcon, ivMuteThread,
          ivReceiptAckStatus, ivThreadTypeIcon, llMessage, llThreadExtraInfo, llThreadInfo,
          llThreadStatus, rlProfileParent, rlThreadDetails, tvSenderName, tvThreadStatus,
          txtConversationUnreadCount, txtGroupName, txtGroupUserCount, txtLastConversation,
          txtLastConversationTime, txtUnreadUserStatus);
    }
    // Example: if no tvSenderName child exists, id still holds R.id.tvSenderName and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
