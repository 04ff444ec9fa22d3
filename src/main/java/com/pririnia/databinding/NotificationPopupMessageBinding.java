/*
 * Wraps an inflated notification_popup_message layout and exposes its required children as typed
 * final fields. Both inflate overloads inflate that layout without attaching it, optionally add it
 * to a parent, and then delegate to bind. bind looks up each child in a fixed order, uses the root
 * itself as popupParent, and builds the binding only when every lookup succeeded. A missing child
 * stops the process with an exception naming the first id not found.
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
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.popuplayout.PopupViewLayout;

public final class NotificationPopupMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as popupParent.
   */
  @NonNull
  private final PopupViewLayout rootView;

  @NonNull
  public final CardView cardActiveCall;

  @NonNull
  public final CustomEditText edtMessage;

  @NonNull
  public final CustomImageView imgSend;

  @NonNull
  public final CustomImageView imgUserImage;

  @NonNull
  public final CustomImageView ivTypeIcon;

  @NonNull
  public final LinearLayout linearMsgOption;

  @NonNull
  public final LinearLayout linearMultipleLayout;

  @NonNull
  public final LinearLayout linearSendMsg;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout lvSend;

  /**
   * Taken from a cast of the root rather than from a child lookup, so it refers to the same view
   * as rootView.
   */
  @NonNull
  public final PopupViewLayout popupParent;

  @NonNull
  public final RelativeLayout rlThreadConversation;

  @NonNull
  public final CustomTextView tvDismiss;

  @NonNull
  public final CustomTextView tvReply;

  /**
   * Filled from the id tvReply_, not from an id matching this field's name.
   */
  @NonNull
  public final CustomTextView tvReply1;

  @NonNull
  public final CustomTextView txtSenderMsg;

  @NonNull
  public final CustomTextView txtSenderName;

  @NonNull
  public final View viewSeparator;

  /**
   * Filled from the id viewSeparator_, not from an id matching this field's name.
   */
  @NonNull
  public final View viewSeparator1;

  /**
   * Only bind calls this constructor. The parameters come in runs of the same type, such as five
   * LinearLayout and five CustomTextView ones, so swapping two arguments compiles but wires the
   * wrong view to a field. bind's return statement must keep this exact order.
   */
  private NotificationPopupMessageBinding(@NonNull PopupViewLayout rootView,
      @NonNull CardView cardActiveCall, @NonNull CustomEditText edtMessage,
      @NonNull CustomImageView imgSend, @NonNull CustomImageView imgUserImage,
      @NonNull CustomImageView ivTypeIcon, @NonNull LinearLayout linearMsgOption,
      @NonNull LinearLayout linearMultipleLayout, @NonNull LinearLayout linearSendMsg,
      @NonNull LinearLayout linearTop, @NonNull LinearLayout lvSend,
      @NonNull PopupViewLayout popupParent, @NonNull RelativeLayout rlThreadConversation,
      @NonNull CustomTextView tvDismiss, @NonNull CustomTextView tvReply,
      @NonNull CustomTextView tvReply1, @NonNull CustomTextView txtSenderMsg,
      @NonNull CustomTextView txtSenderName, @NonNull View viewSeparator,
      @NonNull View viewSeparator1) {
    this.rootView = rootView;
    this.cardActiveCall = cardActiveCall;
    this.edtMessage = edtMessage;
    this.imgSend = imgSend;
    this.imgUserImage = imgUserImage;
    this.ivTypeIcon = ivTypeIcon;
    this.linearMsgOption = linearMsgOption;
    this.linearMultipleLayout = linearMultipleLayout;
    this.linearSendMsg = linearSendMsg;
    this.linearTop = linearTop;
    this.lvSend = lvSend;
    this.popupParent = popupParent;
    this.rlThreadConversation = rlThreadConversation;
    this.tvDismiss = tvDismiss;
    this.tvReply = tvReply;
    this.tvReply1 = tvReply1;
    this.txtSenderMsg = txtSenderMsg;
    this.txtSenderName = txtSenderName;
    this.viewSeparator = viewSeparator;
    this.viewSeparator1 = viewSeparator1;
  }

  /**
   * Narrows the return type to PopupViewLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public PopupViewLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPopupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPopupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is always the layout root that
    // bind expects. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.notification_popup_message, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so a parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPopupMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The block is left either by the return at its end or by a break. After a break, id holds the
    // failed lookup. For example, if lvSend is missing, the nine earlier lookups succeed and id is
    // R.id.lvSend when the break happens. The cast of the root and all later lookups are then
    // skipped.
    missingId: {
      id = R.id.cardActiveCall;
      // findChildViewById looks only below rootView and gives null when nothing matches. A view
      // found under the id but of another class fails here with a ClassCastException from the
      // assignment.
      CardView cardActiveCall = ViewBindings.findChildViewById(rootView, id);
      if (cardActiveCall == null) {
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

      id = R.id.imgUserImage;
      CustomImageView imgUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imgUserImage == null) {
        break missingId;
      }

      id = R.id.ivTypeIcon;
      CustomImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.linearMsgOption;
      LinearLayout linearMsgOption = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgOption == null) {
        break missingId;
      }

      id = R.id.linearMultipleLayout;
      LinearLayout linearMultipleLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearMultipleLayout == null) {
        break missingId;
      }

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

      // The root cannot come from a child lookup, so it is cast directly. A root that is not a
      // PopupViewLayout throws a ClassCastException after the ten lookups above have passed.
      PopupViewLayout popupParent = (PopupViewLayout) rootView;

      id = R.id.rlThreadConversation;
      RelativeLayout rlThreadConversation = ViewBindings.findChildViewById(rootView, id);
      if (rlThreadConversation == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      CustomTextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tvReply;
      CustomTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // This id name differs from the field it fills, tvReply1, so renaming either in the layout
      // breaks the binding.
      id = R.id.tvReply_;
      CustomTextView tvReply1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReply1 == null) {
        break missingId;
      }

      id = R.id.txtSenderMsg;
      CustomTextView txtSenderMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtSenderMsg == null) {
        break missingId;
      }

      id = R.id.txtSenderName;
      CustomTextView txtSenderName = ViewBindings.findChildViewById(rootView, id);
      if (txtSenderName == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // This id fills viewSeparator1, and it is the last required lookup before the binding is
      // built.
      id = R.id.viewSeparator_;
      View viewSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator1 == null) {
        break missingId;
      }

      return new NotificationPopupMessageBinding((PopupViewLayout) rootView, cardActiveCall,
          edtMessage, imgSend, imgUserImage, ivTypeIcon, linearMsgOption, linearMultipleLayout,
          linearSendMsg, linearTop, lvSend, popupParent, rlThreadConversation, tvDismiss, tvReply,
          tvReply1, txtSenderMsg, txtSenderName, viewSeparator, viewSeparator1);
    }
    // The numeric id is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Any required id removed from the layout therefore fails here, when bind runs, instead of
    // leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
