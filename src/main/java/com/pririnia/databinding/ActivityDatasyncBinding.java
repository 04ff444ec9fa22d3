/*
 * Wraps the activity_datasync layout and gives typed access to its RelativeLayout root. inflate
 * builds the view tree and hands it to bind, which does no child lookups because the only exposed
 * view is the root itself.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pririnia.R;

/**
 * This class holds all view's with ids
 */
public final class ActivityDatasyncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSync;

  private ActivityDatasyncBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSync) {
    this.rootView = rootView;
    this.rlSync = rlSync;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatasyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatasyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; the explicit
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_datasync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatasyncBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as rlSync, so getRoot() and rlSync return the same object; a root that is
    // not a RelativeLayout fails here with ClassCastException.
    RelativeLayout rlSync = (RelativeLayout) rootView;

    return new ActivityDatasyncBinding((RelativeLayout) rootView, rlSync);
  }
}
