/*
 * Gives typed, final references to ten views of the item_rv_sender_thead_conversation layout, plus
 * its LinearLayout root. The layout holds nested linear containers, a frame layout, image views, a
 * progress bar and two text views. inflate turns the layout into views and hands the root to bind.
 * bind resolves each child by id, reuses the root itself for one field, and builds the binding
 * only when every lookup succeeds.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemRvSenderTheadConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSenderMsgImage;

  @NonNull
  public final CustomImageView ivSenderMsgImage;

  @NonNull
  public final CustomImageView ivSenderMsgStatusIndicator;

  /**
   * Distinct from llSenderMsgContent: this one is found by id below the root, while that one is
   * the root itself.
   */
  @NonNull
  public final LinearLayout llSenderMessageContent;

  /**
   * Same object as rootView. bind assigns the root here instead of searching, so changes through
   * either reference affect one view.
   */
  @NonNull
  public final LinearLayout llSenderMsgContent;

  @NonNull
  public final LinearLayout llSenderMsgInnerContent;

  @NonNull
  public final LinearLayout llSenderMsgSendTime;

  @NonNull
  public final ProgressBar pbSenderMsgImage;

  @NonNull
  public final CustomTextView tvSenderMessage;

  @NonNull
  public final CustomTextView tvSenderMsgSendTime;

  private ItemRvSenderTheadConversationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSenderMsgImage, @NonNull CustomImageView ivSenderMsgImage,
      @NonNull CustomImageView ivSenderMsgStatusIndicator,
      @NonNull LinearLayout llSenderMessageContent, @NonNull LinearLayout llSenderMsgContent,
      @NonNull LinearLayout llSenderMsgInnerContent, @NonNull LinearLayout llSenderMsgSendTime,
      @NonNull ProgressBar pbSenderMsgImage, @NonNull CustomTextView tvSenderMessage,
      @NonNull CustomTextView tvSenderMsgSendTime) {
    this.rootView = rootView;
    this.flSenderMsgImage = flSenderMsgImage;
    this.ivSenderMsgImage = ivSenderMsgImage;
    this.ivSenderMsgStatusIndicator = ivSenderMsgStatusIndicator;
    this.llSenderMessageContent = llSenderMessageContent;
    this.llSenderMsgContent = llSenderMsgContent;
    this.llSenderMsgInnerContent = llSenderMsgInnerContent;
    this.llSenderMsgSendTime = llSenderMsgSendTime;
    this.pbSenderMsgImage = pbSenderMsgImage;
    this.tvSenderMessage = tvSenderMessage;
    this.tvSenderMsgSendTime = tvSenderMsgSendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvSenderTheadConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvSenderTheadConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root receive layout parameters from it. attachToRoot stays
    // false, so the returned view is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_rv_sender_thead_conversation, parent, false);
    // Requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvSenderTheadConversationBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.flSenderMsgImage;
      // Searches beneath the root only, and yields null when no descendant carries the id.
      FrameLayout flSenderMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (flSenderMsgImage == null) {
        break missingId;
      }

      id = R.id.ivSenderMsgImage;
      CustomImageView ivSenderMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderMsgImage == null) {
        break missingId;
      }

      id = R.id.ivSenderMsgStatusIndicator;
      CustomImageView ivSenderMsgStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderMsgStatusIndicator == null) {
        break missingId;
      }

      id = R.id.llSenderMessageContent;
      LinearLayout llSenderMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (llSenderMessageContent == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so no id is set and it can never take the
      // missing-view path. A root that is not a LinearLayout throws ClassCastException here, but
      // only after the four lookups above have passed.
      LinearLayout llSenderMsgContent = (LinearLayout) rootView;

      id = R.id.llSenderMsgInnerContent;
      LinearLayout llSenderMsgInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (llSenderMsgInnerContent == null) {
        break missingId;
      }

      id = R.id.llSenderMsgSendTime;
      LinearLayout llSenderMsgSendTime = ViewBindings.findChildViewById(rootView, id);
      if (llSenderMsgSendTime == null) {
        break missingId;
      }

      id = R.id.pbSenderMsgImage;
      ProgressBar pbSenderMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (pbSenderMsgImage == null) {
        break missingId;
      }

      id = R.id.tvSenderMessage;
      CustomTextView tvSenderMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderMessage == null) {
        break missingId;
      }

      id = R.id.tvSenderMsgSendTime;
      CustomTextView tvSenderMsgSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderMsgSendTime == null) {
        break missingId;
      }

      // Reached only after all nine id lookups succeeded. The root is cast again for the rootView
      // argument.
      return new ItemRvSenderTheadConversationBinding((LinearLayout) rootView, flSenderMsgImage,
          ivSenderMsgImage, ivSenderMsgStatusIndicator, llSenderMessageContent, llSenderMsgContent,
          llSenderMsgInnerContent, llSenderMsgSendTime, pbSenderMsgImage, tvSenderMessage,
          tvSenderMsgSendTime);
    }
    // Turns the last attempted id into its package:type/entry name. For instance, a layout without
    // pbSenderMsgImage passes the six lookups before it and reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
