/*
 * Binds the empty_view layout to typed fields. Both inflate overloads load the layout and hand its
 * root to bind, which looks up the one required child and throws if it is absent. The root
 * RelativeLayout serves as both rootView and rlEmptyView.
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
import com.pririnia.view.CustomTextView;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final CustomTextView tvEmptyView;

  private EmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlEmptyView, @NonNull CustomTextView tvEmptyView) {
    this.rootView = rootView;
    this.rlEmptyView = rlEmptyView;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params; attaching is left to the next
    // step, so true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched, since findChildViewById checks only descendants; a
      // root of another type throws ClassCastException.
      RelativeLayout rlEmptyView = (RelativeLayout) rootView;
      id = R.id.tvEmptyView;
      CustomTextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      return new EmptyViewBinding((RelativeLayout) rootView, rlEmptyView, tvEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
