/*
 * Holds typed references to the views of the thread_conversion_activity layout, so callers avoid
 * repeated id lookups. Either inflate overload creates the view tree and hands it to bind. bind
 * looks up each required child by id in a fixed order, wraps four included sub-layouts in their
 * own binding classes and passes everything to the private constructor. Every field is final and
 * set once, so a binding always reflects the one tree it was bound to, and binding another tree
 * needs a new call to bind. A missing view stops binding with a NullPointerException that names
 * its id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.RootRelativeLayout;
import com.pririnia.view.loader.AVLoadingIndicatorView;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.pririnia.view.slideuplayout.SlidingUpLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ThreadConversionActivityBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; bind casts the passed view to RelativeLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AVLoadingIndicatorView avIndicatorViewTop;

  @NonNull
  public final CoordinatorLayout clMessageAckSend;

  @NonNull
  public final FrameLayout fragmentAttachment;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayoutSearch;

  /**
   * Not a plain view but the binding of an included sub-layout: bind finds the include's root by
   * R.id.header and passes it to ToolbarBinding.bind, so its children are reached as
   * header.<field>. layoutForwardMsg, layoutHint and layoutMsgSendBar below are filled the same
   * way.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final CustomImageView ivBackground;

  @NonNull
  public final CustomImageView ivGoToBottom;

  @NonNull
  public final CustomImageView ivGoToTop;

  @NonNull
  public final CustomImageView ivPinMessages;

  @NonNull
  public final ForwardMessagePopupBinding layoutForwardMsg;

  @NonNull
  public final HintViewLayoutBinding layoutHint;

  @NonNull
  public final MessageSendBarBinding layoutMsgSendBar;

  @NonNull
  public final LinearLayout llParentForwardMsg;

  @NonNull
  public final ProgressBar pbThreadConv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rlLoaderSearchMessage;

  @NonNull
  public final RelativeLayout rlMessageDeleteTop;

  @NonNull
  public final RelativeLayout rlMessageHeader;

  /**
   * Filled from the resource id rl_thread_conversion, not rlThreadConversion, so renaming that id
   * in the layout means changing the lookup in bind, not this field.
   */
  @NonNull
  public final RootRelativeLayout rlThreadConversion;

  @NonNull
  public final CustomRecyclerView rvMessageReadStatus;

  @NonNull
  public final CustomRecyclerView rvThreadConversation;

  @NonNull
  public final SlidingUpLayout slideUpReadStatus;

  @NonNull
  public final CustomTextView tvCancelDelete;

  @NonNull
  public final CustomTextView tvLoadSearchMessage;

  @NonNull
  public final CustomTextView tvTitleThread;

  @NonNull
  public final CustomTextView tvUnreadMsgCount;

  /**
   * Private, so instances come only from bind; it stores each argument without checks and relies
   * on bind having already rejected nulls.
   */
  private ThreadConversionActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AVLoadingIndicatorView avIndicatorViewTop,
      @NonNull CoordinatorLayout clMessageAckSend, @NonNull FrameLayout fragmentAttachment,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayoutSearch,
      @NonNull ToolbarBinding header, @NonNull CustomImageView ivBackground,
      @NonNull CustomImageView ivGoToBottom, @NonNull CustomImageView ivGoToTop,
      @NonNull CustomImageView ivPinMessages,
      @NonNull ForwardMessagePopupBinding layoutForwardMsg, @NonNull HintViewLayoutBinding layoutHint,
      @NonNull MessageSendBarBinding layoutMsgSendBar, @NonNull LinearLayout llParentForwardMsg,
      @NonNull ProgressBar pbThreadConv, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rlLoaderSearchMessage, @NonNull RelativeLayout rlMessageDeleteTop,
      @NonNull RelativeLayout rlMessageHeader, @NonNull RootRelativeLayout rlThreadConversion,
      @NonNull CustomRecyclerView rvMessageReadStatus,
      @NonNull CustomRecyclerView rvThreadConversation, @NonNull SlidingUpLayout slideUpReadStatus,
      @NonNull CustomTextView tvCancelDelete, @NonNull CustomTextView tvLoadSearchMessage,
      @NonNull CustomTextView tvTitleThread, @NonNull CustomTextView tvUnreadMsgCount) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avIndicatorViewTop = avIndicatorViewTop;
    this.clMessageAckSend = clMessageAckSend;
    this.fragmentAttachment = fragmentAttachment;
    this.frameLayout = frameLayout;
    this.frameLayoutSearch = frameLayoutSearch;
    this.header = header;
    this.ivBackground = ivBackground;
    this.ivGoToBottom = ivGoToBottom;
    this.ivGoToTop = ivGoToTop;
    this.ivPinMessages = ivPinMessages;
    this.layoutForwardMsg = layoutForwardMsg;
    this.layoutHint = layoutHint;
    this.layoutMsgSendBar = layoutMsgSendBar;
    this.llParentForwardMsg = llParentForwardMsg;
    this.pbThreadConv = pbThreadConv;
    this.progressBar = progressBar;
    this.rlLoaderSearchMessage = rlLoaderSearchMessage;
    this.rlMessageDeleteTop = rlMessageDeleteTop;
    this.rlMessageHeader = rlMessageHeader;
    this.rlThreadConversion = rlThreadConversion;
    this.rvMessageReadStatus = rvMessageReadStatus;
    this.rvThreadConversation = rvThreadConversation;
    this.slideUpReadStatus = slideUpReadStatus;
    this.tvCancelDelete = tvCancelDelete;
    this.tvLoadSearchMessage = tvLoadSearchMessage;
    this.tvTitleThread = tvTitleThread;
    this.tvUnreadMsgCount = tvUnreadMsgCount;
  }

  /**
   * Returns the same object that was passed to bind; no lookup or inflation happens here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ThreadConversionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreadConversionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given. The parent still lets the
    // inflater build layout params for that parent type, and attaching separately below keeps root
    // as the inflated layout rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.thread_conversion_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view throws only after root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and builds the binding. It throws
   * NullPointerException naming the first missing id, or ClassCastException if rootView or a found
   * view has a different type from the one its variable declares.
   */
  @NonNull
  public static ThreadConversionActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. Example: if
    // appBarLayout through ivGoToBottom are found but ivGoToTop is not, the break leaves id =
    // R.id.ivGoToTop and the message ends in id/ivGoToTop. Later views are never looked up, so
    // only the first missing one is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avIndicatorViewTop;
      AVLoadingIndicatorView avIndicatorViewTop = ViewBindings.findChildViewById(rootView, id);
      if (avIndicatorViewTop == null) {
        break missingId;
      }

      id = R.id.clMessageAckSend;
      CoordinatorLayout clMessageAckSend = ViewBindings.findChildViewById(rootView, id);
      if (clMessageAckSend == null) {
        break missingId;
      }

      id = R.id.fragmentAttachment;
      FrameLayout fragmentAttachment = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAttachment == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayoutSearch;
      FrameLayout frameLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSearch == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the include can itself throw for a view missing inside the toolbar layout; that
      // message then names the inner id, not header.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.ivBackground;
      CustomImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivGoToBottom;
      CustomImageView ivGoToBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToBottom == null) {
        break missingId;
      }

      id = R.id.ivGoToTop;
      CustomImageView ivGoToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToTop == null) {
        break missingId;
      }

      id = R.id.ivPinMessages;
      CustomImageView ivPinMessages = ViewBindings.findChildViewById(rootView, id);
      if (ivPinMessages == null) {
        break missingId;
      }

      id = R.id.layoutForwardMsg;
      View layoutForwardMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutForwardMsg == null) {
        break missingId;
      }
      // As with header, a failure inside the popup layout is reported by
      // ForwardMessagePopupBinding under its own id.
      ForwardMessagePopupBinding binding_layoutForwardMsg = ForwardMessagePopupBinding.bind(layoutForwardMsg);

      id = R.id.layoutHint;
      View layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }
      HintViewLayoutBinding binding_layoutHint = HintViewLayoutBinding.bind(layoutHint);

      id = R.id.layoutMsgSendBar;
      View layoutMsgSendBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgSendBar == null) {
        break missingId;
      }
      MessageSendBarBinding binding_layoutMsgSendBar = MessageSendBarBinding.bind(layoutMsgSendBar);

      id = R.id.llParentForwardMsg;
      LinearLayout llParentForwardMsg = ViewBindings.findChildViewById(rootView, id);
      if (llParentForwardMsg == null) {
        break missingId;
      }

      id = R.id.pbThreadConv;
      ProgressBar pbThreadConv = ViewBindings.findChildViewById(rootView, id);
      if (pbThreadConv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlLoaderSearchMessage;
      ConstraintLayout rlLoaderSearchMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlLoaderSearchMessage == null) {
        break missingId;
      }

      id = R.id.rlMessageDeleteTop;
      RelativeLayout rlMessageDeleteTop = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageDeleteTop == null) {
        break missingId;
      }

      id = R.id.rlMessageHeader;
      RelativeLayout rlMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageHeader == null) {
        break missingId;
      }

      id = R.id.rl_thread_conversion;
      RootRelativeLayout rlThreadConversion = ViewBindings.findChildViewById(rootView, id);
      if (rlThreadConversion == null) {
        break missingId;
      }

      id = R.id.rvMessageReadStatus;
      CustomRecyclerView rvMessageReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageReadStatus == null) {
        break missingId;
      }

      id = R.id.rvThreadConversation;
      CustomRecyclerView rvThreadConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvThreadConversation == null) {
        break missingId;
      }

      id = R.id.slideUpReadStatus;
      SlidingUpLayout slideUpReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (slideUpReadStatus == null) {
        break missingId;
      }

      id = R.id.tvCancelDelete;
      CustomTextView tvCancelDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDelete == null) {
        break missingId;
      }

      id = R.id.tvLoadSearchMessage;
      CustomTextView tvLoadSearchMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadSearchMessage == null) {
        break missingId;
      }

      id = R.id.tvTitleThread;
      CustomTextView tvTitleThread = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleThread == null) {
        break missingId;
      }

      id = R.id.tvUnreadMsgCount;
      CustomTextView tvUnreadMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMsgCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView to RelativeLayout fails
      // with ClassCastException if the layout's root type changes.
      return new ThreadConversionActivityBinding((RelativeLayout) rootView, appBarLayout,
          avIndicatorViewTop, clMessageAckSend, fragmentAttachment, frameLayout, frameLayoutSearch,
          binding_header, ivBackground, ivGoToBottom, ivGoToTop, ivPinMessages,
          binding_layoutForwardMsg, binding_layoutHint, binding_layoutMsgSendBar,
          llParentForwardMsg, pbThreadConv, progressBar, rlLoaderSearchMessage,
          rlMessageDeleteTop, rlMessageHeader, rlThreadConversion, rvMessageReadStatus,
          rvThreadConversation, slideUpReadStatus, tvCancelDelete, tvLoadSearchMessage,
          tvTitleThread, tvUnreadMsgCount);
    }
    // getResourceName gives the full package:id/entry name, so the message identifies the view by
    // its layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
