/*
 * Binds the main_empty_view layout to typed, final fields, so callers reach its seven child views
 * without doing their own lookups. Both inflate methods build the view tree and pass its root to
 * bind. bind finds each child by ID and calls the private constructor only when every lookup
 * succeeds. A missing child raises a NullPointerException naming its ID, so no binding is ever
 * returned with a null field. Other bindings in this package reach this one by calling bind on an
 * included view.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class MainEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView imgEmptyVerticalMsg;

  @NonNull
  public final CustomImageView imgEmptyView;

  @NonNull
  public final LinearLayout llEmptyHorizMsg;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final CustomTextView txtEmptyViewnodata;

  @NonNull
  public final CustomTextView txtEmptyViewtitle;

  @NonNull
  public final View vDummyBottom;

  private MainEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView imgEmptyVerticalMsg, @NonNull CustomImageView imgEmptyView,
      @NonNull LinearLayout llEmptyHorizMsg, @NonNull LinearLayout llEmptyView,
      @NonNull CustomTextView txtEmptyViewnodata, @NonNull CustomTextView txtEmptyViewtitle,
      @NonNull View vDummyBottom) {
    this.rootView = rootView;
    this.imgEmptyVerticalMsg = imgEmptyVerticalMsg;
    this.imgEmptyView = imgEmptyView;
    this.llEmptyHorizMsg = llEmptyHorizMsg;
    this.llEmptyView = llEmptyView;
    this.txtEmptyViewnodata = txtEmptyViewnodata;
    this.txtEmptyViewtitle = txtEmptyViewtitle;
    this.vDummyBottom = vDummyBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // root stays detached; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from that
    // parent, while adding it is left to the check below. If attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.main_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      id = R.id.imgEmptyVerticalMsg;
      // findChildViewById searches beneath rootView, not rootView itself. Its result takes the
      // type of the assignment, so a view of another class under this ID throws ClassCastException
      // here.
      CustomImageView imgEmptyVerticalMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyVerticalMsg == null) {
        break missingId;
      }

      id = R.id.imgEmptyView;
      CustomImageView imgEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyView == null) {
        break missingId;
      }

      id = R.id.llEmptyHorizMsg;
      LinearLayout llEmptyHorizMsg = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyHorizMsg == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.txtEmptyViewnodata;
      CustomTextView txtEmptyViewnodata = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyViewnodata == null) {
        break missingId;
      }

      id = R.id.txtEmptyViewtitle;
      CustomTextView txtEmptyViewtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyViewtitle == null) {
        break missingId;
      }

      id = R.id.vDummyBottom;
      View vDummyBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDummyBottom == null) {
        break missingId;
      }

      // This cast assumes a RelativeLayout root, and it runs only after all seven children were
      // found.
      return new MainEmptyViewBinding((RelativeLayout) rootView, imgEmptyVerticalMsg, imgEmptyView,
          llEmptyHorizMsg, llEmptyView, txtEmptyViewnodata, txtEmptyViewtitle, vDummyBottom);
    }
    // id still holds the ID that failed, and getResourceName renders it as package:id/name; a
    // missing vDummyBottom gives a message ending in id/vDummyBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
