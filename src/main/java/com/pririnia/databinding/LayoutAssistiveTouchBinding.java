/*
 * Binds the two child views of the layout_assistive_touch layout under a FrameLayout root. bind
 * looks up badgeCallCount and then menuView, builds the binding only when both exist, and
 * otherwise throws with the missing id's resource name.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class LayoutAssistiveTouchBinding implements ViewBinding {
  /**
   * The root is typed FrameLayout, so bind requires the given view to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView badgeCallCount;

  @NonNull
  public final CustomImageView menuView;

  private LayoutAssistiveTouchBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView badgeCallCount, @NonNull CustomImageView menuView) {
    this.rootView = rootView;
    this.badgeCallCount = badgeCallCount;
    this.menuView = menuView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssistiveTouchBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is returned unattached, without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssistiveTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_assistive_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssistiveTouchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // badgeCallCount is checked first, so if both views are missing, its id is the one reported.
      id = R.id.badgeCallCount;
      CustomTextView badgeCallCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCallCount == null) {
        break missingId;
      }

      id = R.id.menuView;
      CustomImageView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups pass.
      return new LayoutAssistiveTouchBinding((FrameLayout) rootView, badgeCallCount, menuView);
    }
    // The failed id becomes a name such as package:id/menuView for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
