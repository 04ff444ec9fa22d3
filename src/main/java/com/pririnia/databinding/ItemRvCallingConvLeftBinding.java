/*
 * Holds direct references to the views of the item_rv_calling_conv_left layout so callers can
 * reach them without their own lookups. Instances come only from bind, and both inflate overloads
 * end there after inflating the layout. bind looks up each required child by id in a fixed order
 * and hands the results to the private constructor. The first id with no matching view stops the
 * lookups and raises a NullPointerException naming that id. All fields are final and set once, so
 * a binding stays tied to the one view tree it was built from.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.CustomWebView;

public final class ItemRvCallingConvLeftBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the passed view
   * to ConstraintLayout, so any other root type fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardviewLeftConvContent;

  @NonNull
  public final AppCompatCheckBox cbAck;

  @NonNull
  public final CustomImageView ivLeftAckMsg;

  @NonNull
  public final CustomImageView ivLeftForwardedMsg;

  @NonNull
  public final CustomImageView ivLeftPinMsg;

  @NonNull
  public final CustomImageView ivLeftProfilePic;

  /**
   * Unlike the other fields, this is a nested binding object, not a view. bind finds the included
   * view by id and wraps it with ThreadParticipantImageListItemBinding.bind, so that part's own
   * views are reached through this object.
   */
  @NonNull
  public final ThreadParticipantImageListItemBinding layoutParticipantImgList;

  @NonNull
  public final LinearLayout llAcknoledgement;

  @NonNull
  public final LinearLayout llLeftConvContent;

  @NonNull
  public final RelativeLayout rlLeftMsgContent;

  @NonNull
  public final RelativeLayout rlProfilePic;

  @NonNull
  public final CustomTextView tvLeftAuthorName;

  @NonNull
  public final CustomTextView tvLeftAutoReplay;

  @NonNull
  public final CustomTextView tvLeftInformativeMsg;

  @NonNull
  public final CustomTextView tvLeftMessage;

  @NonNull
  public final CustomTextView tvLeftMsgSendTime;

  @NonNull
  public final CustomTextView tvLeftProfilePic;

  @NonNull
  public final CustomTextView tvLeftReplayCount;

  @NonNull
  public final CustomTextView tvLeftUserName;

  @NonNull
  public final CustomWebView wbLeftMessage;

  private ItemRvCallingConvLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardviewLeftConvContent, @NonNull AppCompatCheckBox cbAck,
      @NonNull CustomImageView ivLeftAckMsg, @NonNull CustomImageView ivLeftForwardedMsg,
      @NonNull CustomImageView ivLeftPinMsg, @NonNull CustomImageView ivLeftProfilePic,
      @NonNull ThreadParticipantImageListItemBinding layoutParticipantImgList,
      @NonNull LinearLayout llAcknoledgement, @NonNull LinearLayout llLeftConvContent,
      @NonNull RelativeLayout rlLeftMsgContent, @NonNull RelativeLayout rlProfilePic,
      @NonNull CustomTextView tvLeftAuthorName, @NonNull CustomTextView tvLeftAutoReplay,
      @NonNull CustomTextView tvLeftInformativeMsg, @NonNull CustomTextView tvLeftMessage,
      @NonNull CustomTextView tvLeftMsgSendTime, @NonNull CustomTextView tvLeftProfilePic,
      @NonNull CustomTextView tvLeftReplayCount, @NonNull CustomTextView tvLeftUserName,
      @NonNull CustomWebView wbLeftMessage) {
    this.rootView = rootView;
    this.cardviewLeftConvContent = cardviewLeftConvContent;
    this.cbAck = cbAck;
    this.ivLeftAckMsg = ivLeftAckMsg;
    this.ivLeftForwardedMsg = ivLeftForwardedMsg;
    this.ivLeftPinMsg = ivLeftPinMsg;
    this.ivLeftProfilePic = ivLeftProfilePic;
    this.layoutParticipantImgList = layoutParticipantImgList;
    this.llAcknoledgement = llAcknoledgement;
    this.llLeftConvContent = llLeftConvContent;
    this.rlLeftMsgContent = rlLeftMsgContent;
    this.rlProfilePic = rlProfilePic;
    this.tvLeftAuthorName = tvLeftAuthorName;
    this.tvLeftAutoReplay = tvLeftAutoReplay;
    this.tvLeftInformativeMsg = tvLeftInformativeMsg;
    this.tvLeftMessage = tvLeftMessage;
    this.tvLeftMsgSendTime = tvLeftMsgSendTime;
    this.tvLeftProfilePic = tvLeftProfilePic;
    this.tvLeftReplayCount = tvLeftReplayCount;
    this.tvLeftUserName = tvLeftUserName;
    this.wbLeftMessage = wbLeftMessage;
  }

  /**
   * Returns the same root object on every call: the view passed to bind, or the one inflate
   * created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes get no container to build layout params
   * from and the view is left detached. Same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static ItemRvCallingConvLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to LayoutInflater only so the root's layout params are built for that
   * container. Attaching is always false at that point and is done afterwards with addView when
   * attachToParent is true. With attachToParent true, parent must be non-null, or addView throws
   * NullPointerException before bind runs.
   */
  @NonNull
  public static ItemRvCallingConvLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_calling_conv_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id under rootView, in the order written. id always holds the id
   * of the last lookup tried, so a break leaves it naming the first missing view. For example, if
   * cardviewLeftConvContent is found but cbAck is not, the lookups stop at cbAck and the error
   * names cbAck, even if later views are missing too.
   */
  @NonNull
  public static ItemRvCallingConvLeftBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed check jumps past the return to the error code below, so the
    // return inside is reached only when all lookups succeed.
    missingId: {
      id = R.id.cardviewLeftConvContent;
      CardView cardviewLeftConvContent = ViewBindings.findChildViewById(rootView, id);
      if (cardviewLeftConvContent == null) {
        break missingId;
      }

      id = R.id.cbAck;
      AppCompatCheckBox cbAck = ViewBindings.findChildViewById(rootView, id);
      if (cbAck == null) {
        break missingId;
      }

      id = R.id.ivLeftAckMsg;
      CustomImageView ivLeftAckMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAckMsg == null) {
        break missingId;
      }

      id = R.id.ivLeftForwardedMsg;
      CustomImageView ivLeftForwardedMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftForwardedMsg == null) {
        break missingId;
      }

      id = R.id.ivLeftPinMsg;
      CustomImageView ivLeftPinMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPinMsg == null) {
        break missingId;
      }

      id = R.id.ivLeftProfilePic;
      CustomImageView ivLeftProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftProfilePic == null) {
        break missingId;
      }

      id = R.id.layoutParticipantImgList;
      View layoutParticipantImgList = ViewBindings.findChildViewById(rootView, id);
      if (layoutParticipantImgList == null) {
        break missingId;
      }
      // Built before the remaining lookups, so anything this nested bind throws surfaces ahead of
      // a missing view later in the list.
      ThreadParticipantImageListItemBinding binding_layoutParticipantImgList = ThreadParticipantImageListItemBinding.bind(layoutParticipantImgList);

      id = R.id.llAcknoledgement;
      LinearLayout llAcknoledgement = ViewBindings.findChildViewById(rootView, id);
      if (llAcknoledgement == null) {
        break missingId;
      }

      id = R.id.llLeftConvContent;
      LinearLayout llLeftConvContent = ViewBindings.findChildViewById(rootView, id);
      if (llLeftConvContent == null) {
        break missingId;
      }

      id = R.id.rlLeftMsgContent;
      RelativeLayout rlLeftMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftMsgContent == null) {
        break missingId;
      }

      id = R.id.rlProfilePic;
      RelativeLayout rlProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (rlProfilePic == null) {
        break missingId;
      }

      id = R.id.tvLeftAuthorName;
      CustomTextView tvLeftAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftAuthorName == null) {
        break missingId;
      }

      id = R.id.tvLeftAutoReplay;
      CustomTextView tvLeftAutoReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftAutoReplay == null) {
        break missingId;
      }

      id = R.id.tvLeftInformativeMsg;
      CustomTextView tvLeftInformativeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftInformativeMsg == null) {
        break missingId;
      }

      id = R.id.tvLeftMessage;
      CustomTextView tvLeftMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMessage == null) {
        break missingId;
      }

      id = R.id.tvLeftMsgSendTime;
      CustomTextView tvLeftMsgSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMsgSendTime == null) {
        break missingId;
      }

      id = R.id.tvLeftProfilePic;
      CustomTextView tvLeftProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftProfilePic == null) {
        break missingId;
      }

      id = R.id.tvLeftReplayCount;
      CustomTextView tvLeftReplayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftReplayCount == null) {
        break missingId;
      }

      id = R.id.tvLeftUserName;
      CustomTextView tvLeftUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserName == null) {
        break missingId;
      }

      id = R.id.wbLeftMessage;
      CustomWebView wbLeftMessage = ViewBindings.findChildViewById(rootView, id);
      if (wbLeftMessage == null) {
        break missingId;
      }

      // By this point every local passed here is non-null. rootView becomes the root field through
      // this cast.
      return new ItemRvCallingConvLeftBinding((ConstraintLayout) rootView, cardviewLeftConvContent,
          cbAck, ivLeftAckMsg, ivLeftForwardedMsg, ivLeftPinMsg, ivLeftProfilePic,
          binding_layoutParticipantImgList, llAcknoledgement, llLeftConvContent, rlLeftMsgContent,
          rlProfilePic, tvLeftAuthorName, tvLeftAutoReplay, tvLeftInformativeMsg, tvLeftMessage,
          tvLeftMsgSendTime, tvLeftProfilePic, tvLeftReplayCount, tvLeftUserName, wbLeftMessage);
    }
    // This is reached only after a break. getResourceName turns the int id into package:type/entry
    // form, e.g. com.pririnia:id/cbAck.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never yield a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
