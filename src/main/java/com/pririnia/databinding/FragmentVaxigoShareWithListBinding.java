/*
 * Binds the fragment_vaxigo_share_with_list layout, which exposes no child views, so the binding
 * holds only its RelativeLayout root. inflate creates the view, attaches it to parent when asked,
 * and bind wraps it.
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

public final class FragmentVaxigoShareWithListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentVaxigoShareWithListBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaxigoShareWithListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaxigoShareWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vaxigo_share_with_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaxigoShareWithListBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation. A null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new FragmentVaxigoShareWithListBinding((RelativeLayout) rootView);
  }
}
