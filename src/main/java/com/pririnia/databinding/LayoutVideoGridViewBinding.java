/*
 * Binds the video grid layout to typed fields. One inflate overload forwards to the other, which
 * inflates layout_video_grid_view and hands its root to bind. bind looks up eight child views by
 * id in a fixed order and builds the binding only once every one is found, so a caller holding an
 * instance can use every field without null checks. If a view is absent, bind stops at the first
 * gap and throws a NullPointerException naming that id. The root view must be a ConstraintLayout,
 * because bind casts it.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.main.videochat.VideoFrameLayout;

public final class LayoutVideoGridViewBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardGridFrameSelf;

  @NonNull
  public final LinearLayout llBlock1;

  @NonNull
  public final LinearLayout llBlock2;

  @NonNull
  public final VideoFrameLayout videoGridFrameDesktop2;

  @NonNull
  public final VideoFrameLayout videoGridFrameDesktop3;

  @NonNull
  public final VideoFrameLayout videoGridFrameDesktop4;

  @NonNull
  public final VideoFrameLayout videoGridFrameDesktop5;

  @NonNull
  public final VideoFrameLayout videoGridFrameSelf;

  /**
   * Private, so instances come only from bind, after all eight lookups have returned non-null
   * views.
   */
  private LayoutVideoGridViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardGridFrameSelf, @NonNull LinearLayout llBlock1,
      @NonNull LinearLayout llBlock2, @NonNull VideoFrameLayout videoGridFrameDesktop2,
      @NonNull VideoFrameLayout videoGridFrameDesktop3,
      @NonNull VideoFrameLayout videoGridFrameDesktop4,
      @NonNull VideoFrameLayout videoGridFrameDesktop5,
      @NonNull VideoFrameLayout videoGridFrameSelf) {
    this.rootView = rootView;
    this.cardGridFrameSelf = cardGridFrameSelf;
    this.llBlock1 = llBlock1;
    this.llBlock2 = llBlock2;
    this.videoGridFrameDesktop2 = videoGridFrameDesktop2;
    this.videoGridFrameDesktop3 = videoGridFrameDesktop3;
    this.videoGridFrameDesktop4 = videoGridFrameDesktop4;
    this.videoGridFrameDesktop5 = videoGridFrameDesktop5;
    this.videoGridFrameSelf = videoGridFrameSelf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params for the root and the root
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with attachToRoot true it would return the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.layout_video_grid_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoGridViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // A break jumps past the return at the end of this block to the name lookup below. The block
    // never completes normally, because it ends in a return.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one here,
      // cardGridFrameSelf, is reported.
      id = R.id.cardGridFrameSelf;
      CardView cardGridFrameSelf = ViewBindings.findChildViewById(rootView, id);
      if (cardGridFrameSelf == null) {
        break missingId;
      }

      id = R.id.llBlock1;
      LinearLayout llBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (llBlock1 == null) {
        break missingId;
      }

      id = R.id.llBlock2;
      LinearLayout llBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (llBlock2 == null) {
        break missingId;
      }

      id = R.id.videoGridFrameDesktop2;
      VideoFrameLayout videoGridFrameDesktop2 = ViewBindings.findChildViewById(rootView, id);
      if (videoGridFrameDesktop2 == null) {
        break missingId;
      }

      id = R.id.videoGridFrameDesktop3;
      VideoFrameLayout videoGridFrameDesktop3 = ViewBindings.findChildViewById(rootView, id);
      if (videoGridFrameDesktop3 == null) {
        break missingId;
      }

      id = R.id.videoGridFrameDesktop4;
      VideoFrameLayout videoGridFrameDesktop4 = ViewBindings.findChildViewById(rootView, id);
      if (videoGridFrameDesktop4 == null) {
        break missingId;
      }

      id = R.id.videoGridFrameDesktop5;
      VideoFrameLayout videoGridFrameDesktop5 = ViewBindings.findChildViewById(rootView, id);
      if (videoGridFrameDesktop5 == null) {
        break missingId;
      }

      id = R.id.videoGridFrameSelf;
      VideoFrameLayout videoGridFrameSelf = ViewBindings.findChildViewById(rootView, id);
      if (videoGridFrameSelf == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child was found.
      return new LayoutVideoGridViewBinding((ConstraintLayout) rootView, cardGridFrameSelf,
          llBlock1, llBlock2, videoGridFrameDesktop2, videoGridFrameDesktop3,
          videoGridFrameDesktop4, videoGridFrameDesktop5, videoGridFrameSelf);
    }
    // getResourceName gives the full name, e.g. com.pririnia:id/llBlock2, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
