/*
 * Binds the message_send_bar layout, whose RelativeLayout root holds an edit text, an image
 * button, several image, text and layout views, a SwitchCompat and a web view. inflate builds the
 * tree and passes its root to bind. bind looks up fifteen children by id in field order and stops
 * at the first absent one, throwing an exception that carries its resource name. llMessageSendBar
 * is the root itself, obtained by a cast, so it and getRoot are the same object. A successful bind
 * leaves all sixteen public fields non-null.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.CustomWebView;

public final class MessageSendBarBinding implements ViewBinding {
  /**
   * getRoot returns this object, and it is the same reference stored in llMessageSendBar.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText edtMessage;

  @NonNull
  public final FrameLayout flAttachmentView;

  @NonNull
  public final CustomImageView imgMessageAttachIcon;

  @NonNull
  public final AppCompatImageButton imgbtnSend;

  @NonNull
  public final CustomImageView ivDelete;

  @NonNull
  public final CustomImageView ivMessageAttachment;

  @NonNull
  public final CustomImageView ivMoreOption;

  @NonNull
  public final LinearLayout llAttachment;

  /**
   * Holds the root RelativeLayout itself, not a descendant. Code that changes this view's
   * visibility or layout also changes what getRoot returns.
   */
  @NonNull
  public final RelativeLayout llMessageSendBar;

  @NonNull
  public final RelativeLayout rlMessageContent;

  /**
   * A separate child with its own id. It is looked up independently of rlMessageContent, and both
   * must exist.
   */
  @NonNull
  public final RelativeLayout rlMessageContent1;

  @NonNull
  public final RelativeLayout rlMessageDeleteBottom;

  @NonNull
  public final SwitchCompat switchAck;

  @NonNull
  public final CustomTextView tvAttachmentCount;

  @NonNull
  public final CustomTextView tvDeleteSelected;

  @NonNull
  public final CustomWebView wbMessage;

  private MessageSendBarBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText edtMessage, @NonNull FrameLayout flAttachmentView,
      @NonNull CustomImageView imgMessageAttachIcon, @NonNull AppCompatImageButton imgbtnSend,
      @NonNull CustomImageView ivDelete, @NonNull CustomImageView ivMessageAttachment,
      @NonNull CustomImageView ivMoreOption, @NonNull LinearLayout llAttachment,
      @NonNull RelativeLayout llMessageSendBar, @NonNull RelativeLayout rlMessageContent,
      @NonNull RelativeLayout rlMessageContent1, @NonNull RelativeLayout rlMessageDeleteBottom,
      @NonNull SwitchCompat switchAck, @NonNull CustomTextView tvAttachmentCount,
      @NonNull CustomTextView tvDeleteSelected, @NonNull CustomWebView wbMessage) {
    this.rootView = rootView;
    this.edtMessage = edtMessage;
    this.flAttachmentView = flAttachmentView;
    this.imgMessageAttachIcon = imgMessageAttachIcon;
    this.imgbtnSend = imgbtnSend;
    this.ivDelete = ivDelete;
    this.ivMessageAttachment = ivMessageAttachment;
    this.ivMoreOption = ivMoreOption;
    this.llAttachment = llAttachment;
    this.llMessageSendBar = llMessageSendBar;
    this.rlMessageContent = rlMessageContent;
    this.rlMessageContent1 = rlMessageContent1;
    this.rlMessageDeleteBottom = rlMessageDeleteBottom;
    this.switchAck = switchAck;
    this.tvAttachmentCount = tvAttachmentCount;
    this.tvDeleteSelected = tvDeleteSelected;
    this.wbMessage = wbMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSendBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSendBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's root rather than parent, so bind
    // receives the view it expects. parent still provides layout params for that root.
    View root = inflater.inflate(R.layout.message_send_bar, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here. Only the false path accepts a null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSendBarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edtMessage;
      // The lookups follow field order. If edtMessage and wbMessage were both absent, only
      // edtMessage would be reported, because the first break ends the search.
      CustomEditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.flAttachmentView;
      FrameLayout flAttachmentView = ViewBindings.findChildViewById(rootView, id);
      if (flAttachmentView == null) {
        break missingId;
      }

      id = R.id.imgMessageAttachIcon;
      CustomImageView imgMessageAttachIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageAttachIcon == null) {
        break missingId;
      }

      id = R.id.imgbtnSend;
      AppCompatImageButton imgbtnSend = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnSend == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      CustomImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivMessageAttachment;
      CustomImageView ivMessageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAttachment == null) {
        break missingId;
      }

      id = R.id.ivMoreOption;
      CustomImageView ivMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOption == null) {
        break missingId;
      }

      id = R.id.llAttachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      // No lookup is needed because this is the root. A root that is not a RelativeLayout throws a
      // ClassCastException here, after the first eight children were found.
      RelativeLayout llMessageSendBar = (RelativeLayout) rootView;

      id = R.id.rlMessageContent;
      RelativeLayout rlMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageContent == null) {
        break missingId;
      }

      id = R.id.rlMessageContent1;
      RelativeLayout rlMessageContent1 = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageContent1 == null) {
        break missingId;
      }

      id = R.id.rlMessageDeleteBottom;
      RelativeLayout rlMessageDeleteBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageDeleteBottom == null) {
        break missingId;
      }

      id = R.id.switchAck;
      SwitchCompat switchAck = ViewBindings.findChildViewById(rootView, id);
      if (switchAck == null) {
        break missingId;
      }

      id = R.id.tvAttachmentCount;
      CustomTextView tvAttachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentCount == null) {
        break missingId;
      }

      id = R.id.tvDeleteSelected;
      CustomTextView tvDeleteSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSelected == null) {
        break missingId;
      }

      id = R.id.wbMessage;
      CustomWebView wbMessage = ViewBindings.findChildViewById(rootView, id);
      if (wbMessage == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as llMessageSendBar, so the
      // two fields always match.
      return new MessageSendBarBinding((RelativeLayout) rootView, edtMessage, flAttachmentView,
          imgMessageAttachIcon, imgbtnSend, ivDelete, ivMessageAttachment, ivMoreOption,
          llAttachment, llMessageSendBar, rlMessageContent, rlMessageContent1, rlMessageDeleteBottom,
          switchAck, tvAttachmentCount, tvDeleteSelected, wbMessage);
    }
    // Runs only after a break. If switchAck is absent, the message reads "Missing required view
    // with ID: com.pririnia:id/switchAck".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
