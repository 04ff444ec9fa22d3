/*
 * Binds a layout that holds a nested RelativeLayout container and a skip text view. inflate
 * creates the view tree and hands it to bind, which finds both children by ID and then wraps them
 * with the root. If either lookup returns null, bind throws with the missing view's resource name
 * and never returns a partly filled binding.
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

/**
 * Maintains the layout which holds the hints
 */

public final class HintLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the root, this is a child found by ID, so it is a different view from the one getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlHintcontainer;

  @NonNull
  public final CustomTextView tvHintSkip;

  private HintLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlHintcontainer, @NonNull CustomTextView tvHintSkip) {
    this.rootView = rootView;
    this.rlHintcontainer = rlHintcontainer;
    this.tvHintSkip = tvHintSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.rlHintcontainer;
      // Checked first, so when both children are missing the error names rlHintcontainer.
      RelativeLayout rlHintcontainer = ViewBindings.findChildViewById(rootView, id);
      if (rlHintcontainer == null) {
        break missingId;
      }

      id = R.id.tvHintSkip;
      CustomTextView tvHintSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvHintSkip == null) {
        break missingId;
      }

      // rootView is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type is.
      return new HintLayoutBinding((RelativeLayout) rootView, rlHintcontainer, tvHintSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
