/*
 * Binds the video-call grid item, whose whole layout is a single VideoFrameLayout exposed both as
 * the root and as gridVideoFrame; with no child lookups needed, bind only checks for null and
 * casts.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pririnia.R;
import com.pririnia.main.videochat.VideoFrameLayout;

public final class ItemVideoCallBinding implements ViewBinding {
  @NonNull
  private final VideoFrameLayout rootView;

  @NonNull
  public final VideoFrameLayout gridVideoFrame;

  private ItemVideoCallBinding(@NonNull VideoFrameLayout rootView,
      @NonNull VideoFrameLayout gridVideoFrame) {
    this.rootView = rootView;
    this.gridVideoFrame = gridVideoFrame;
  }

  @Override
  @NonNull
  public VideoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws at addView; otherwise parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCallBinding bind(@NonNull View rootView) {
    // With no child ids to resolve there is no missing-view path, so this explicit check gives a
    // null root a named NullPointerException; a root of another class throws ClassCastException on
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    VideoFrameLayout gridVideoFrame = (VideoFrameLayout) rootView;

    return new ItemVideoCallBinding((VideoFrameLayout) rootView, gridVideoFrame);
  }
}
