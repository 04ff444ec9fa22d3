/*
 * Wraps the view_calling_conversation layout in a typed holder that also contains a nested binding
 * for an included message bar. inflate expands the layout and calls bind. bind looks up the
 * required children in order, treats the root itself as rlCallingConvs, and passes the message bar
 * view to MessageSendBarBinding.bind. The resolved views and the nested binding are stored in
 * final fields by the private constructor. A child that is absent ends bind with a
 * NullPointerException naming its ID.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.loader.AVLoadingIndicatorView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class ViewCallingConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avIndicatorViewTop;

  @NonNull
  public final CustomImageView ivClose;

  @NonNull
  public final ProgressBar pbConversation;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout rlCallingConvs;

  @NonNull
  public final CustomRecyclerView rvCallingConvs;

  @NonNull
  public final View viewBorder;

  /**
   * Holds a binding object, not a view; the bar's own views are reached through it.
   */
  @NonNull
  public final MessageSendBarBinding viewMessageSendBar;

  /**
   * Invoked only from bind once every required view has been found and the nested binding has been
   * built.
   */
  private ViewCallingConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avIndicatorViewTop, @NonNull CustomImageView ivClose,
      @NonNull ProgressBar pbConversation, @NonNull RelativeLayout rlCallingConvs,
      @NonNull CustomRecyclerView rvCallingConvs, @NonNull View viewBorder,
      @NonNull MessageSendBarBinding viewMessageSendBar) {
    this.rootView = rootView;
    this.avIndicatorViewTop = avIndicatorViewTop;
    this.ivClose = ivClose;
    this.pbConversation = pbConversation;
    this.rlCallingConvs = rlCallingConvs;
    this.rvCallingConvs = rvCallingConvs;
    this.viewBorder = viewBorder;
    this.viewMessageSendBar = viewMessageSendBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallingConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallingConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater only takes layout params from parent; attaching is
    // left to the addView call, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_calling_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallingConversationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out with id set to that child's ID, which then becomes the resource
    // name in the message.
    missingId: {
      id = R.id.avIndicatorViewTop;
      AVLoadingIndicatorView avIndicatorViewTop = ViewBindings.findChildViewById(rootView, id);
      if (avIndicatorViewTop == null) {
        break missingId;
      }

      id = R.id.ivClose;
      CustomImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pbConversation;
      ProgressBar pbConversation = ViewBindings.findChildViewById(rootView, id);
      if (pbConversation == null) {
        break missingId;
      }

      // No ID lookup is done here. A root that is not a RelativeLayout throws ClassCastException
      // at this line, before the remaining children are checked.
      RelativeLayout rlCallingConvs = (RelativeLayout) rootView;

      id = R.id.rvCallingConvs;
      CustomRecyclerView rvCallingConvs = ViewBindings.findChildViewById(rootView, id);
      if (rvCallingConvs == null) {
        break missingId;
      }

      id = R.id.viewBorder;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      id = R.id.viewMessageSendBar;
      // Fetched as a plain View so it can be handed to MessageSendBarBinding.bind, which resolves
      // the children inside it by its own rules.
      View viewMessageSendBar = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageSendBar == null) {
        break missingId;
      }
      MessageSendBarBinding binding_viewMessageSendBar = MessageSendBarBinding.bind(viewMessageSendBar);

      // The root is cast again here, giving the same object as rlCallingConvs.
      return new ViewCallingConversationBinding((RelativeLayout) rootView, avIndicatorViewTop,
          ivClose, pbConversation, rlCallingConvs, rvCallingConvs, viewBorder,
          binding_viewMessageSendBar);
    }
    // Reached only through a break; the last value assigned to id names the absent view, including
    // viewMessageSendBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
