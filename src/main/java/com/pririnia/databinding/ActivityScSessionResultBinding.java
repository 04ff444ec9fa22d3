/*
 * Binds the views of the activity_sc_session_result layout, a purchase button, a result image, two
 * texts and an included toolbar, to typed fields. inflate builds the layout and hands its root to
 * bind, or bind is called directly on an existing tree. bind resolves each child by id in
 * declaration order and wraps the toolbar include in a ToolbarBinding. It builds the instance only
 * if every view is found, and otherwise throws a NullPointerException carrying the name of the
 * first id that was missing.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityScSessionResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnBuy;

  @NonNull
  public final AppCompatImageView ivWesperResult;

  /**
   * A nested ToolbarBinding rather than a View, created from the include found under
   * R.id.lltoolbar.
   */
  @NonNull
  public final ToolbarBinding lltoolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CustomTextView tvTestDesc;

  @NonNull
  public final CustomTextView tvTestName;

  /**
   * Private: instances come only from bind, after all seven lookups have succeeded.
   */
  private ActivityScSessionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnBuy,
      @NonNull AppCompatImageView ivWesperResult, @NonNull ToolbarBinding lltoolbar,
      @NonNull NestedScrollView nestedScrollView, @NonNull CustomTextView tvTestDesc,
      @NonNull CustomTextView tvTestName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBuy = btnBuy;
    this.ivWesperResult = ivWesperResult;
    this.lltoolbar = lltoolbar;
    this.nestedScrollView = nestedScrollView;
    this.tvTestDesc = tvTestDesc;
    this.tvTestName = tvTestName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScSessionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root stands alone until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScSessionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. This way inflate returns the layout root itself
    // rather than parent, while parent can still supply layout params.
    View root = inflater.inflate(R.layout.activity_sc_session_result, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScSessionResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // The first failed check wins. For example, with both btnBuy and tvTestName absent, the
    // message names btnBuy because its lookup runs earlier.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      CustomButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.ivWesperResult;
      AppCompatImageView ivWesperResult = ViewBindings.findChildViewById(rootView, id);
      if (ivWesperResult == null) {
        break missingId;
      }

      id = R.id.lltoolbar;
      View lltoolbar = ViewBindings.findChildViewById(rootView, id);
      if (lltoolbar == null) {
        break missingId;
      }
      // The include is bound as its own binding, so callers reach the toolbar's children through
      // lltoolbar's fields.
      ToolbarBinding binding_lltoolbar = ToolbarBinding.bind(lltoolbar);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvTestDesc;
      CustomTextView tvTestDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDesc == null) {
        break missingId;
      }

      id = R.id.tvTestName;
      CustomTextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityScSessionResultBinding((ConstraintLayout) rootView, appBarLayout, btnBuy,
          ivWesperResult, binding_lltoolbar, nestedScrollView, tvTestDesc, tvTestName);
    }
    // id is the one whose lookup returned null. Its full resource name, such as one ending in
    // id/btnBuy, makes the message point to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
