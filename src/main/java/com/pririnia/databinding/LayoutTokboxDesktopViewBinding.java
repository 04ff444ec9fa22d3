/*
 * Binds a RelativeLayout root to typed fields: four CardViews, a bottom LinearLayout and six
 * TokboxVideoFrameLayout frames. The inflate overloads create the root and pass it to bind. bind
 * looks up each child in a fixed order and stops at the first one absent. The binding is built
 * only after all eleven lookups succeed, so every public field is non-null and final. getRoot
 * returns the same RelativeLayout that was passed to bind.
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
import com.pririnia.main.videochat.tokbox.TokboxVideoFrameLayout;

/**
 * Holds only view references and no other state. Calling bind twice on the same root gives two
 * bindings that share the same views.
 */
public final class LayoutTokboxDesktopViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose covariant return type lets callers use
   * RelativeLayout methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardFrameDesktop3;

  @NonNull
  public final CardView cardFrameDesktop4;

  @NonNull
  public final CardView cardFrameDesktop5;

  @NonNull
  public final CardView cardFrameDesktopSelf;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TokboxVideoFrameLayout videoFrameDesktop2;

  @NonNull
  public final TokboxVideoFrameLayout videoFrameDesktop3;

  @NonNull
  public final TokboxVideoFrameLayout videoFrameDesktop4;

  @NonNull
  public final TokboxVideoFrameLayout videoFrameDesktop5;

  @NonNull
  public final TokboxVideoFrameLayout videoFrameSelf;

  @NonNull
  public final TokboxVideoFrameLayout videoFrameSelfLarge;

  private LayoutTokboxDesktopViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardFrameDesktop3, @NonNull CardView cardFrameDesktop4,
      @NonNull CardView cardFrameDesktop5, @NonNull CardView cardFrameDesktopSelf,
      @NonNull LinearLayout llBottom, @NonNull TokboxVideoFrameLayout videoFrameDesktop2,
      @NonNull TokboxVideoFrameLayout videoFrameDesktop3,
      @NonNull TokboxVideoFrameLayout videoFrameDesktop4,
      @NonNull TokboxVideoFrameLayout videoFrameDesktop5,
      @NonNull TokboxVideoFrameLayout videoFrameSelf,
      @NonNull TokboxVideoFrameLayout videoFrameSelfLarge) {
    this.rootView = rootView;
    this.cardFrameDesktop3 = cardFrameDesktop3;
    this.cardFrameDesktop4 = cardFrameDesktop4;
    this.cardFrameDesktop5 = cardFrameDesktop5;
    this.cardFrameDesktopSelf = cardFrameDesktopSelf;
    this.llBottom = llBottom;
    this.videoFrameDesktop2 = videoFrameDesktop2;
    this.videoFrameDesktop3 = videoFrameDesktop3;
    this.videoFrameDesktop4 = videoFrameDesktop4;
    this.videoFrameDesktop5 = videoFrameDesktop5;
    this.videoFrameSelf = videoFrameSelf;
    this.videoFrameSelfLarge = videoFrameSelfLarge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTokboxDesktopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTokboxDesktopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated root itself rather than parent.
    // That root is what bind needs, and parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_tokbox_desktop_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTokboxDesktopViewBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception names the missing one.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are absent, only the first in this sequence
      // is reported.
      id = R.id.cardFrameDesktop3;
      // findChildViewById searches only the descendants of rootView, so the root itself is never
      // matched by this ID.
      CardView cardFrameDesktop3 = ViewBindings.findChildViewById(rootView, id);
      if (cardFrameDesktop3 == null) {
        break missingId;
      }

      id = R.id.cardFrameDesktop4;
      CardView cardFrameDesktop4 = ViewBindings.findChildViewById(rootView, id);
      if (cardFrameDesktop4 == null) {
        break missingId;
      }

      id = R.id.cardFrameDesktop5;
      CardView cardFrameDesktop5 = ViewBindings.findChildViewById(rootView, id);
      if (cardFrameDesktop5 == null) {
        break missingId;
      }

      id = R.id.cardFrameDesktopSelf;
      CardView cardFrameDesktopSelf = ViewBindings.findChildViewById(rootView, id);
      if (cardFrameDesktopSelf == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.videoFrameDesktop2;
      TokboxVideoFrameLayout videoFrameDesktop2 = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameDesktop2 == null) {
        break missingId;
      }

      id = R.id.videoFrameDesktop3;
      TokboxVideoFrameLayout videoFrameDesktop3 = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameDesktop3 == null) {
        break missingId;
      }

      id = R.id.videoFrameDesktop4;
      TokboxVideoFrameLayout videoFrameDesktop4 = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameDesktop4 == null) {
        break missingId;
      }

      id = R.id.videoFrameDesktop5;
      TokboxVideoFrameLayout videoFrameDesktop5 = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameDesktop5 == null) {
        break missingId;
      }

      id = R.id.videoFrameSelf;
      TokboxVideoFrameLayout videoFrameSelf = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameSelf == null) {
        break missingId;
      }

      id = R.id.videoFrameSelfLarge;
      TokboxVideoFrameLayout videoFrameSelfLarge = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameSelfLarge == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The cast throws ClassCastException
      // for a root that is not a RelativeLayout.
      return new LayoutTokboxDesktopViewBinding((RelativeLayout) rootView, cardFrameDesktop3,
          cardFrameDesktop4, cardFrameDesktop5, cardFrameDesktopSelf, llBottom, videoFrameDesktop2,
          videoFrameDesktop3, videoFrameDesktop4, videoFrameDesktop5, videoFrameSelf,
          videoFrameSelfLarge);
    }
    // The name is package-qualified, such as "com.pririnia:id/llBottom", which locates the view in
    // the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
