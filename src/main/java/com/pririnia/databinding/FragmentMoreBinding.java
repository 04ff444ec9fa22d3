/*
 * Gives typed access to the views of the fragment_more layout: a list of options and a logout row
 * with an icon, an arrow and a label. Both inflate overloads build the tree under a RelativeLayout
 * root and pass it to bind. bind returns a binding only when all five children exist. Otherwise it
 * throws a NullPointerException that names the first absent view.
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
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. Callers reach children through the public fields rather than
   * searching this root again.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView ivArrow;

  @NonNull
  public final CustomImageView ivIcon;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final CustomRecyclerView rvMoreOpt;

  @NonNull
  public final CustomTextView tvLogout;

  private FragmentMoreBinding(@NonNull RelativeLayout rootView, @NonNull CustomImageView ivArrow,
      @NonNull CustomImageView ivIcon, @NonNull RelativeLayout rlLogout,
      @NonNull CustomRecyclerView rvMoreOpt, @NonNull CustomTextView tvLogout) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.rlLogout = rlLogout;
    this.rvMoreOpt = rvMoreOpt;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false keeps parent's layout params while leaving the attach to addView. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from ivArrow through tvLogout. Because id is set just before each one, breaking
    // out carries the id that failed. For example, if only tvLogout is missing, the exception
    // names tvLogout.
    missingId: {
      id = R.id.ivArrow;
      CustomImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      CustomImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // rlLogout has the same type as the root, but it is resolved by its own id among rootView's
      // children, not taken from rootView.
      id = R.id.rlLogout;
      RelativeLayout rlLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rvMoreOpt;
      CustomRecyclerView rvMoreOpt = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreOpt == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      CustomTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Every field is non-null at this point. Casting rootView assumes the layout's root is a
      // RelativeLayout.
      return new FragmentMoreBinding((RelativeLayout) rootView, ivArrow, ivIcon, rlLogout,
          rvMoreOpt, tvLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
