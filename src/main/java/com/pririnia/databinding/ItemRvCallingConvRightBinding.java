/*
 * Gives typed access to the views of the item_rv_calling_conv_right layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and pass the result to bind. bind
 * resolves every required child id in a fixed order, wraps the participant image list in its own
 * nested binding, and only then calls the private constructor. A missing id ends the lookups at
 * once with a NullPointerException naming it, so a returned binding always has every field set.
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
import com.pririnia.view.CustomWebView;

public final class ItemRvCallingConvRightBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot. bind casts to RelativeLayout, so binding a view of
   * another root type throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardviewRightConvContent;

  @NonNull
  public final CustomImageView ivMsgStatusIndicator;

  @NonNull
  public final CustomImageView ivRetry;

  @NonNull
  public final CustomImageView ivRightAckMsg;

  @NonNull
  public final CustomImageView ivRightForwardedMsg;

  @NonNull
  public final CustomImageView ivRightPinMsg;

  /**
   * A nested binding rather than a view. It is produced by passing the view found under
   * layoutParticipantImgList to ThreadParticipantImageListItemBinding.bind, and the included
   * layout's views are reached through it.
   */
  @NonNull
  public final ThreadParticipantImageListItemBinding layoutParticipantImgList;

  @NonNull
  public final LinearLayout llRightConvContent;

  @NonNull
  public final RelativeLayout rlRetry;

  @NonNull
  public final RelativeLayout rlRightConvContent;

  @NonNull
  public final RelativeLayout rlRightMsgContent;

  @NonNull
  public final CustomTextView tvRightAuthorName;

  @NonNull
  public final CustomTextView tvRightAutoReplay;

  @NonNull
  public final CustomTextView tvRightInformativeMsg;

  @NonNull
  public final CustomTextView tvRightMessage;

  @NonNull
  public final CustomTextView tvRightMsgReadCount;

  @NonNull
  public final CustomTextView tvRightMsgSendTime;

  @NonNull
  public final CustomTextView tvRightReplayCount;

  @NonNull
  public final CustomWebView wbRightMessage;

  private ItemRvCallingConvRightBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardviewRightConvContent,
      @NonNull CustomImageView ivMsgStatusIndicator, @NonNull CustomImageView ivRetry,
      @NonNull CustomImageView ivRightAckMsg, @NonNull CustomImageView ivRightForwardedMsg,
      @NonNull CustomImageView ivRightPinMsg,
      @NonNull ThreadParticipantImageListItemBinding layoutParticipantImgList,
      @NonNull LinearLayout llRightConvContent, @NonNull RelativeLayout rlRetry,
      @NonNull RelativeLayout rlRightConvContent, @NonNull RelativeLayout rlRightMsgContent,
      @NonNull CustomTextView tvRightAuthorName, @NonNull CustomTextView tvRightAutoReplay,
      @NonNull CustomTextView tvRightInformativeMsg, @NonNull CustomTextView tvRightMessage,
      @NonNull CustomTextView tvRightMsgReadCount, @NonNull CustomTextView tvRightMsgSendTime,
      @NonNull CustomTextView tvRightReplayCount, @NonNull CustomWebView wbRightMessage) {
    this.rootView = rootView;
    this.cardviewRightConvContent = cardviewRightConvContent;
    this.ivMsgStatusIndicator = ivMsgStatusIndicator;
    this.ivRetry = ivRetry;
    this.ivRightAckMsg = ivRightAckMsg;
    this.ivRightForwardedMsg = ivRightForwardedMsg;
    this.ivRightPinMsg = ivRightPinMsg;
    this.layoutParticipantImgList = layoutParticipantImgList;
    this.llRightConvContent = llRightConvContent;
    this.rlRetry = rlRetry;
    this.rlRightConvContent = rlRightConvContent;
    this.rlRightMsgContent = rlRightMsgContent;
    this.tvRightAuthorName = tvRightAuthorName;
    this.tvRightAutoReplay = tvRightAutoReplay;
    this.tvRightInformativeMsg = tvRightInformativeMsg;
    this.tvRightMessage = tvRightMessage;
    this.tvRightMsgReadCount = tvRightMsgReadCount;
    this.tvRightMsgSendTime = tvRightMsgSendTime;
    this.tvRightReplayCount = tvRightReplayCount;
    this.wbRightMessage = wbRightMessage;
  }

  /**
   * Hands back the stored root, which is the exact view bind received; repeated calls return the
   * same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the root's layout_
   * attributes have no container to build params from.
   */
  @NonNull
  public static ItemRvCallingConvRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always gets false for attaching, and parent serves only to build suitable
   * layout params. When attachToParent is true, the view is added with addView afterwards, which
   * needs a non-null parent or it throws NullPointerException before binding.
   */
  @NonNull
  public static ItemRvCallingConvRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_calling_conv_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first and then searches rootView's subtree for it. So when a check fails,
   * id still names that view. For example, if ivMsgStatusIndicator is found but ivRetry is not,
   * the error reports ivRetry, and later views are never searched.
   */
  @NonNull
  public static ItemRvCallingConvRightBinding bind(@NonNull View rootView) {
    int id;
    // Any failed check breaks out of this labeled block and skips the return, landing on the
    // exception code that follows. Success needs every lookup to pass.
    missingId: {
      id = R.id.cardviewRightConvContent;
      CardView cardviewRightConvContent = ViewBindings.findChildViewById(rootView, id);
      if (cardviewRightConvContent == null) {
        break missingId;
      }

      id = R.id.ivMsgStatusIndicator;
      CustomImageView ivMsgStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgStatusIndicator == null) {
        break missingId;
      }

      id = R.id.ivRetry;
      CustomImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.ivRightAckMsg;
      CustomImageView ivRightAckMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAckMsg == null) {
        break missingId;
      }

      id = R.id.ivRightForwardedMsg;
      CustomImageView ivRightForwardedMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightForwardedMsg == null) {
        break missingId;
      }

      id = R.id.ivRightPinMsg;
      CustomImageView ivRightPinMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPinMsg == null) {
        break missingId;
      }

      id = R.id.layoutParticipantImgList;
      View layoutParticipantImgList = ViewBindings.findChildViewById(rootView, id);
      if (layoutParticipantImgList == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a failure inside it propagates from
      // here ahead of any later missing view.
      ThreadParticipantImageListItemBinding binding_layoutParticipantImgList = ThreadParticipantImageListItemBinding.bind(layoutParticipantImgList);

      id = R.id.llRightConvContent;
      LinearLayout llRightConvContent = ViewBindings.findChildViewById(rootView, id);
      if (llRightConvContent == null) {
        break missingId;
      }

      id = R.id.rlRetry;
      RelativeLayout rlRetry = ViewBindings.findChildViewById(rootView, id);
      if (rlRetry == null) {
        break missingId;
      }

      id = R.id.rlRightConvContent;
      RelativeLayout rlRightConvContent = ViewBindings.findChildViewById(rootView, id);
      if (rlRightConvContent == null) {
        break missingId;
      }

      id = R.id.rlRightMsgContent;
      RelativeLayout rlRightMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (rlRightMsgContent == null) {
        break missingId;
      }

      id = R.id.tvRightAuthorName;
      CustomTextView tvRightAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAuthorName == null) {
        break missingId;
      }

      id = R.id.tvRightAutoReplay;
      CustomTextView tvRightAutoReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAutoReplay == null) {
        break missingId;
      }

      id = R.id.tvRightInformativeMsg;
      CustomTextView tvRightInformativeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRightInformativeMsg == null) {
        break missingId;
      }

      id = R.id.tvRightMessage;
      CustomTextView tvRightMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMessage == null) {
        break missingId;
      }

      id = R.id.tvRightMsgReadCount;
      CustomTextView tvRightMsgReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMsgReadCount == null) {
        break missingId;
      }

      id = R.id.tvRightMsgSendTime;
      CustomTextView tvRightMsgSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMsgSendTime == null) {
        break missingId;
      }

      id = R.id.tvRightReplayCount;
      CustomTextView tvRightReplayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRightReplayCount == null) {
        break missingId;
      }

      id = R.id.wbRightMessage;
      CustomWebView wbRightMessage = ViewBindings.findChildViewById(rootView, id);
      if (wbRightMessage == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast turns rootView into the RelativeLayout
      // root field.
      return new ItemRvCallingConvRightBinding((RelativeLayout) rootView,
          cardviewRightConvContent, ivMsgStatusIndicator, ivRetry, ivRightAckMsg,
          ivRightForwardedMsg, ivRightPinMsg, binding_layoutParticipantImgList, llRightConvContent,
          rlRetry, rlRightConvContent, rlRightMsgContent, tvRightAuthorName, tvRightAutoReplay,
          tvRightInformativeMsg, tvRightMessage, tvRightMsgReadCount, tvRightMsgSendTime,
          tvRightReplayCount, wbRightMessage);
    }
    // This is reached only after a break. getResourceName gives package:type/entry form, e.g.
    // com.pririnia:id/ivRetry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
