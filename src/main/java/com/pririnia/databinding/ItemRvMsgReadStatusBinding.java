/*
 * Holds typed, final references to the views of the item_rv_msg_read_status layout: a CardView
 * root with image views, linear containers and text views, set once in the private constructor.
 * Callers get an instance from inflate, which builds the view tree and passes it to bind, or they
 * call bind on a view that is already inflated. bind resolves every child by id and builds the
 * binding only when all of them are present. getRoot hands back the card so the caller can place
 * it.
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
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemRvMsgReadStatusBinding implements ViewBinding {
  /**
   * The card the binding was built from, and the value getRoot returns. bind casts the supplied
   * view to this type, so the layout root must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView. bind assigns the cast root here instead of searching
   * for a child, so this is never a separate view.
   */
  @NonNull
  public final CardView cardMessageStatusDetails;

  @NonNull
  public final CustomImageView ivStatusAck;

  @NonNull
  public final CustomImageView ivStatusDelivered;

  @NonNull
  public final CustomImageView ivStatusRead;

  @NonNull
  public final CustomImageView ivUserPic;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llStatusTimes;

  @NonNull
  public final CustomTextView tvProfilePic;

  @NonNull
  public final CustomTextView tvReceiverUserName;

  @NonNull
  public final CustomTextView tvStatusAckDate;

  @NonNull
  public final CustomTextView tvStatusDeliveredDate;

  @NonNull
  public final CustomTextView tvStatusReadDate;

  private ItemRvMsgReadStatusBinding(@NonNull CardView rootView,
      @NonNull CardView cardMessageStatusDetails, @NonNull CustomImageView ivStatusAck,
      @NonNull CustomImageView ivStatusDelivered, @NonNull CustomImageView ivStatusRead,
      @NonNull CustomImageView ivUserPic, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llStatusTimes, @NonNull CustomTextView tvProfilePic,
      @NonNull CustomTextView tvReceiverUserName, @NonNull CustomTextView tvStatusAckDate,
      @NonNull CustomTextView tvStatusDeliveredDate, @NonNull CustomTextView tvStatusReadDate) {
    this.rootView = rootView;
    this.cardMessageStatusDetails = cardMessageStatusDetails;
    this.ivStatusAck = ivStatusAck;
    this.ivStatusDelivered = ivStatusDelivered;
    this.ivStatusRead = ivStatusRead;
    this.ivUserPic = ivUserPic;
    this.llStatus = llStatus;
    this.llStatusTimes = llStatusTimes;
    this.tvProfilePic = tvProfilePic;
    this.tvReceiverUserName = tvReceiverUserName;
    this.tvStatusAckDate = tvStatusAckDate;
    this.tvStatusDeliveredDate = tvStatusDeliveredDate;
    this.tvStatusReadDate = tvStatusReadDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters declared on the root are not resolved against
   * any container, and the view is returned detached.
   */
  @NonNull
  public static ItemRvMsgReadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMsgReadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get layout parameters from it. attachToRoot stays
    // false, so the returned view is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_rv_msg_read_status, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMsgReadStatusBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one leaves the block with its id.
    CardView cardMessageStatusDetails = (CardView) rootView;

    // Holds the id currently being looked up, so the error message can name it after a break. For
    // example, if ivStatusRead is absent, the message ends with that entry's resource name.
    int id;
    missingId: {
      id = R.id.ivStatusAck;
      // Searches only beneath the root, never the root itself, and returns null when no descendant
      // has the id.
      CustomImageView ivStatusAck = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusAck == null) {
        break missingId;
      }

      id = R.id.ivStatusDelivered;
      CustomImageView ivStatusDelivered = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusDelivered == null) {
        break missingId;
      }

      id = R.id.ivStatusRead;
      CustomImageView ivStatusRead = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusRead == null) {
        break missingId;
      }

      id = R.id.ivUserPic;
      CustomImageView ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llStatusTimes;
      LinearLayout llStatusTimes = ViewBindings.findChildViewById(rootView, id);
      if (llStatusTimes == null) {
        break missingId;
      }

      id = R.id.tvProfilePic;
      CustomTextView tvProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePic == null) {
        break missingId;
      }

      id = R.id.tvReceiverUserName;
      CustomTextView tvReceiverUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverUserName == null) {
        break missingId;
      }

      id = R.id.tvStatusAckDate;
      CustomTextView tvStatusAckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAckDate == null) {
        break missingId;
      }

      id = R.id.tvStatusDeliveredDate;
      CustomTextView tvStatusDeliveredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDeliveredDate == null) {
        break missingId;
      }

      id = R.id.tvStatusReadDate;
      CustomTextView tvStatusReadDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusReadDate == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every constructor argument is non-null.
      return new ItemRvMsgReadStatusBinding((CardView) rootView, cardMessageStatusDetails,
          ivStatusAck, ivStatusDelivered, ivStatusRead, ivUserPic, llStatus, llStatusTimes,
          tvProfilePic, tvReceiverUserName, tvStatusAckDate, tvStatusDeliveredDate,
          tvStatusReadDate);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the exception points
    // at the element that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
