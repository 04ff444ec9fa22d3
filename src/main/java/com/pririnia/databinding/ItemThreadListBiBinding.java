/*
 * Declares the abstract data-binding type for the item_thread_list_bi layout, which exposes 25
 * typed view references and one bindable ThreadModel variable. The static inflate and bind
 * overloads pass the layout id to ViewDataBinding, which creates the concrete subclass, and the
 * caller then sets the model through setThreadModel. Methods without a component argument use
 * DataBindingUtil's default component, while those that take one are deprecated. All view fields
 * are final and set once in the constructor.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pririnia.R;
import com.pririnia.main.thread.threadmodel.ThreadModel;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public abstract class ItemThreadListBiBinding extends ViewDataBinding {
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
  public final CustomImageView ivUnreadReplay;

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
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvMsgSendTime;

  @NonNull
  public final CustomTextView tvSenderName;

  @NonNull
  public final CustomTextView tvThreadName;

  @NonNull
  public final CustomTextView tvThreadStatus;

  @NonNull
  public final CustomTextView txtConversationUnreadCount;

  @NonNull
  public final CustomTextView txtGroupUserCount;

  @NonNull
  public final CustomTextView txtUnreadUserStatus;

  /**
   * Set only through the abstract setThreadModel in a subclass and returned as is by
   * getThreadModel; null until a model is set.
   */
  @Bindable
  protected ThreadModel mThreadModel;

  /**
   * The 25 views come in alphabetical order of their field names. Ten are CustomImageView and
   * eight are CustomTextView, so a subclass passing two same-typed views in swapped positions
   * still compiles but binds the wrong views.
   */
  protected ItemThreadListBiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvThreadItemContent, CustomImageView imgProfile1, CustomImageView imgProfile2,
      CustomImageView imgProfile3, CustomImageView imgProfile4,
      CustomImageView ivMsgStatusIndicator, CustomImageView ivMsgTypeIcon,
      CustomImageView ivMuteThread, CustomImageView ivReceiptAckStatus,
      CustomImageView ivThreadTypeIcon, CustomImageView ivUnreadReplay, LinearLayout llMessage,
      LinearLayout llThreadExtraInfo, LinearLayout llThreadInfo, LinearLayout llThreadStatus,
      RelativeLayout rlProfileParent, RelativeLayout rlThreadDetails, CustomTextView tvMessage,
      CustomTextView tvMsgSendTime, CustomTextView tvSenderName, CustomTextView tvThreadName,
      CustomTextView tvThreadStatus, CustomTextView txtConversationUnreadCount,
      CustomTextView txtGroupUserCount, CustomTextView txtUnreadUserStatus) {
    // The binding component, root view and observable-field count go to ViewDataBinding before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment simply stores the view passed in, so the fields are only as correct as the
    // argument order at the subclass's call.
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
    this.ivUnreadReplay = ivUnreadReplay;
    this.llMessage = llMessage;
    this.llThreadExtraInfo = llThreadExtraInfo;
    this.llThreadInfo = llThreadInfo;
    this.llThreadStatus = llThreadStatus;
    this.rlProfileParent = rlProfileParent;
    this.rlThreadDetails = rlThreadDetails;
    this.tvMessage = tvMessage;
    this.tvMsgSendTime = tvMsgSendTime;
    this.tvSenderName = tvSenderName;
    this.tvThreadName = tvThreadName;
    this.tvThreadStatus = tvThreadStatus;
    this.txtConversationUnreadCount = txtConversationUnreadCount;
    this.txtGroupUserCount = txtGroupUserCount;
    this.txtUnreadUserStatus = txtUnreadUserStatus;
  }

  /**
   * Subclasses store the model here; whether views are updated from it depends on the subclass's
   * executeBindings.
   */
  public abstract void setThreadModel(@Nullable ThreadModel threadModel);

  @Nullable
  public ThreadModel getThreadModel() {
    return mThreadModel;
  }

  @NonNull
  public static ItemThreadListBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThreadListBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_thread_list_bi through data binding and returns the concrete
    // binding for it; with attachToRoot true, the root must be non-null to take the view.
    return ViewDataBinding.<ItemThreadListBiBinding>inflateInternal(inflater, R.layout.item_thread_list_bi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThreadListBiBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches to a parent and defers the component choice to the deprecated
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThreadListBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return the inflated view detached, leaving it to the caller to add.
    return ViewDataBinding.<ItemThreadListBiBinding>inflateInternal(inflater, R.layout.item_thread_list_bi, null, false, component);
  }

  public static ItemThreadListBiBinding bind(@NonNull View view) {
    // Unlike inflate, bind is not marked @NonNull; it binds an already inflated view with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThreadListBiBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's protected bind is given this layout's id, and its result is cast to this
    // abstract type.
    return (ItemThreadListBiBinding)bind(component, view, R.layout.item_thread_list_bi);
  }
}
