/*
 * Gives typed access to the views of the replay_in_thread_conversion_activity layout, so screen
 * code reads fields instead of repeating id lookups. A caller gets an instance from inflate, which
 * builds the tree from the layout resource and hands its root to bind, or calls bind directly on a
 * tree built elsewhere. bind resolves each id below the root in a fixed order and wraps three
 * included sub-layouts (header, layoutForwardMsg, layoutMsgSendBar) in their own binding classes.
 * It passes the results to the private constructor, and the first id not found ends the search
 * with an exception. All fields are final and set once, so an instance stays tied to the one tree
 * it was bound from.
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

public final class ReplayInThreadConversionActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; bind casts the incoming view to
   * RelativeLayout when constructing, so a tree with another root type fails with
   * ClassCastException.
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

  /**
   * Holds the included toolbar as its own binding rather than a raw view; views inside the include
   * are reached through that binding's fields, not through this class.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final CustomImageView ivBackground;

  @NonNull
  public final CustomImageView ivGoToBottom;

  @NonNull
  public final CustomImageView ivGoToTop;

  /**
   * An included layout, like header, so it is wrapped in the binding class for that layout.
   */
  @NonNull
  public final ForwardMessagePopupBinding layoutForwardMsg;

  @NonNull
  public final MessageSendBarBinding layoutMsgSendBar;

  @NonNull
  public final LinearLayout llParentForwardMsg;

  @NonNull
  public final ProgressBar pbThreadConv;

  @NonNull
  public final RelativeLayout rlMessageHeader;

  /**
   * Looked up under R.id.rl_thread_conversion, so unlike the other fields its name does not match
   * its id, and renaming either side must keep bind in step.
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
  public final CustomTextView tvUnreadMsgCount;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree;
   * the constructor only stores references and checks nothing itself.
   */
  private ReplayInThreadConversionActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AVLoadingIndicatorView avIndicatorViewTop,
      @NonNull CoordinatorLayout clMessageAckSend, @NonNull FrameLayout fragmentAttachment,
      @NonNull ToolbarBinding header, @NonNull CustomImageView ivBackground,
      @NonNull CustomImageView ivGoToBottom, @NonNull CustomImageView ivGoToTop,
      @NonNull ForwardMessagePopupBinding layoutForwardMsg,
      @NonNull MessageSendBarBinding layoutMsgSendBar, @NonNull LinearLayout llParentForwardMsg,
      @NonNull ProgressBar pbThreadConv, @NonNull RelativeLayout rlMessageHeader,
      @NonNull RootRelativeLayout rlThreadConversion, @NonNull CustomRecyclerView rvMessageReadStatus,
      @NonNull CustomRecyclerView rvThreadConversation, @NonNull SlidingUpLayout slideUpReadStatus,
      @NonNull CustomTextView tvUnreadMsgCount) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avIndicatorViewTop = avIndicatorViewTop;
    this.clMessageAckSend = clMessageAckSend;
    this.fragmentAttachment = fragmentAttachment;
    this.header = header;
    this.ivBackground = ivBackground;
    this.ivGoToBottom = ivGoToBottom;
    this.ivGoToTop = ivGoToTop;
    this.layoutForwardMsg = layoutForwardMsg;
    this.layoutMsgSendBar = layoutMsgSendBar;
    this.llParentForwardMsg = llParentForwardMsg;
    this.pbThreadConv = pbThreadConv;
    this.rlMessageHeader = rlMessageHeader;
    this.rlThreadConversion = rlThreadConversion;
    this.rvMessageReadStatus = rvMessageReadStatus;
    this.rvThreadConversation = rvThreadConversation;
    this.slideUpReadStatus = slideUpReadStatus;
    this.tvUnreadMsgCount = tvUnreadMsgCount;
  }

  /**
   * Returns the same view passed to bind, typed as RelativeLayout instead of the plain View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached.
   */
  @NonNull
  public static ReplayInThreadConversionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced, so it must be non-null in that case.
   */
  @NonNull
  public static ReplayInThreadConversionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added by hand afterwards, because LayoutInflater.inflate with
    // attach set to true returns the parent rather than the layout root, and bind needs the root.
    // Passing parent here still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.replay_in_thread_conversion_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids among the descendants of rootView in the order written below, and the first miss
   * skips all later checks. For example, if ivGoToTop were absent, every lookup from appBarLayout
   * through ivGoToBottom succeeds and the message ends with id/ivGoToTop, even if later views are
   * missing too.
   */
  @NonNull
  public static ReplayInThreadConversionActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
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

      // Included layouts are found as plain View and then handed to their own binding's bind,
      // which runs its own lookups at once and can throw for a view missing inside the include
      // before the ids after it here are checked.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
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

      id = R.id.layoutForwardMsg;
      View layoutForwardMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutForwardMsg == null) {
        break missingId;
      }
      ForwardMessagePopupBinding binding_layoutForwardMsg = ForwardMessagePopupBinding.bind(layoutForwardMsg);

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

      id = R.id.tvUnreadMsgCount;
      CustomTextView tvUnreadMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMsgCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the RelativeLayout cast of rootView is the last
      // check.
      return new ReplayInThreadConversionActivityBinding((RelativeLayout) rootView, appBarLayout,
          avIndicatorViewTop, clMessageAckSend, fragmentAttachment, binding_header, ivBackground,
          ivGoToBottom, ivGoToTop, binding_layoutForwardMsg, binding_layoutMsgSendBar,
          llParentForwardMsg, pbThreadConv, rlMessageHeader, rlThreadConversion, rvMessageReadStatus,
          rvThreadConversation, slideUpReadStatus, tvUnreadMsgCount);
    }
    // Reached only through a break, so id still holds the id that failed; getResourceName turns it
    // into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
