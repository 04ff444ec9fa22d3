/*
 * Binds message_online_lv_loader_top_view, whose LinearLayout root holds an AVLoadingIndicatorView
 * and a RelativeLayout. inflate builds the tree, and bind looks up those two children by id,
 * throwing if either is missing. llTopView is not looked up: it is the root itself, so llTopView
 * and getRoot return the same object.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.loader.AVLoadingIndicatorView;

public final class MessageOnlineLvLoaderTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avIndicatorView;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final RelativeLayout rlLoadMore;

  private MessageOnlineLvLoaderTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avIndicatorView, @NonNull LinearLayout llTopView,
      @NonNull RelativeLayout rlLoadMore) {
    this.rootView = rootView;
    this.avIndicatorView = avIndicatorView;
    this.llTopView = llTopView;
    this.rlLoadMore = rlLoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageOnlineLvLoaderTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageOnlineLvLoaderTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root, which is what bind needs. parent only
    // supplies layout params, and attaching happens through addView below when requested.
    View root = inflater.inflate(R.layout.message_online_lv_loader_top_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageOnlineLvLoaderTopViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avIndicatorView;
      AVLoadingIndicatorView avIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (avIndicatorView == null) {
        break missingId;
      }

      // Taken by a cast, not a search, so it can never be the missing view. A root of another type
      // fails here with a ClassCastException before rlLoadMore is checked.
      LinearLayout llTopView = (LinearLayout) rootView;

      id = R.id.rlLoadMore;
      RelativeLayout rlLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadMore == null) {
        break missingId;
      }

      return new MessageOnlineLvLoaderTopViewBinding((LinearLayout) rootView, avIndicatorView,
          llTopView, rlLoadMore);
    }
    // id still holds whichever of avIndicatorView or rlLoadMore was found absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
