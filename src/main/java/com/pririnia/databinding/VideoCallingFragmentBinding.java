/*
 * Wraps the video_calling__fragment layout in a typed holder. Both inflate overloads expand the
 * layout and pass its root to bind. bind looks up five required children by ID and hands them,
 * with the root, to the private constructor. All fields are final and set once, so a binding
 * reflects the view tree as it was at bind time. Callers either inflate a new tree or call bind on
 * an existing one; both paths fail in bind with a NullPointerException naming the first child that
 * is absent.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class VideoCallingFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a RelativeLayout, so callers get that type without
   * casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final ImageView ivVideoCallAns;

  @NonNull
  public final ImageView ivVideoCallReject;

  @NonNull
  public final CustomTextView tvVideoCallName;

  @NonNull
  public final CustomTextView tvVideoCalling;

  /**
   * Reached only from bind after every lookup has succeeded, so none of these arguments is null.
   */
  private VideoCallingFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoCall, @NonNull ImageView ivVideoCallAns,
      @NonNull ImageView ivVideoCallReject, @NonNull CustomTextView tvVideoCallName,
      @NonNull CustomTextView tvVideoCalling) {
    this.rootView = rootView;
    this.ivVideoCall = ivVideoCall;
    this.ivVideoCallAns = ivVideoCallAns;
    this.ivVideoCallReject = ivVideoCallReject;
    this.tvVideoCallName = tvVideoCallName;
    this.tvVideoCalling = tvVideoCalling;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCallingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and attaching happens below. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.video_calling__fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCallingFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // If a lookup fails, the break leaves this block with id still holding that child's ID. For
    // example, if iv_video_call is found but iv_video_call_ans is not, id equals
    // R.id.iv_video_call_ans when the code below builds the message.
    missingId: {
      id = R.id.iv_video_call;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.iv_video_call_ans;
      ImageView ivVideoCallAns = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCallAns == null) {
        break missingId;
      }

      id = R.id.iv_video_call_reject;
      ImageView ivVideoCallReject = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCallReject == null) {
        break missingId;
      }

      id = R.id.tv_video_call_name;
      CustomTextView tvVideoCallName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCallName == null) {
        break missingId;
      }

      id = R.id.tv_video_calling;
      CustomTextView tvVideoCalling = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCalling == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new VideoCallingFragmentBinding((RelativeLayout) rootView, ivVideoCall, ivVideoCallAns,
          ivVideoCallReject, tvVideoCallName, tvVideoCalling);
    }
    // Reached only through a break; getResourceName turns the saved integer ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
