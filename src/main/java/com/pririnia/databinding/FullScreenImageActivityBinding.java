/*
 * Gives typed access to the full-screen image screen from R.layout.full_screen_image_activity: a
 * rotate icon, an included toolbar, a details area, two text views and an attachment pager.
 * Inflate builds the tree and defers to bind. Bind resolves six ids in order and wraps the toolbar
 * include in ToolbarBinding. It returns an instance only when every id is found, and otherwise
 * throws naming the first missing one.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.CustomViewPager;

public final class FullScreenImageActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView ivRotate;

  /**
   * A nested binding whose views are resolved relative to the included toolbar's root, not
   * relative to this screen's root.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final RelativeLayout rlOtherDetails;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvPageCount;

  /**
   * The attachment pager is a CustomViewPager. A view under this id of any other class fails the
   * cast during bind.
   */
  @NonNull
  public final CustomViewPager vpAttachments;

  private FullScreenImageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView ivRotate, @NonNull ToolbarBinding layoutToolbar,
      @NonNull RelativeLayout rlOtherDetails, @NonNull CustomTextView tvMessage,
      @NonNull CustomTextView tvPageCount, @NonNull CustomViewPager vpAttachments) {
    this.rootView = rootView;
    this.ivRotate = ivRotate;
    this.layoutToolbar = layoutToolbar;
    this.rlOtherDetails = rlOtherDetails;
    this.tvMessage = tvMessage;
    this.tvPageCount = tvPageCount;
    this.vpAttachments = vpAttachments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns this layout's root, not the parent.
    View root = inflater.inflate(R.layout.full_screen_image_activity, parent, false);
    // Attaching is done by hand after inflation, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenImageActivityBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that is missing.
    int id;
    // The lookup order is ivRotate, layoutToolbar, rlOtherDetails, tvMessage, tvPageCount,
    // vpAttachments. For example, if the toolbar include and the pager are both absent, the
    // message names layoutToolbar.
    missingId: {
      id = R.id.ivRotate;
      CustomImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar include is bound as soon as its root is found, before rlOtherDetails is looked
      // up.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.rlOtherDetails;
      RelativeLayout rlOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherDetails == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPageCount;
      CustomTextView tvPageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPageCount == null) {
        break missingId;
      }

      id = R.id.vpAttachments;
      CustomViewPager vpAttachments = ViewBindings.findChildViewById(rootView, id);
      if (vpAttachments == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of another type throws here even though every
      // child was found.
      return new FullScreenImageActivityBinding((RelativeLayout) rootView, ivRotate,
          binding_layoutToolbar, rlOtherDetails, tvMessage, tvPageCount, vpAttachments);
    }
    // Only a break reaches this line, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
