/*
 * Binds the fragment_ack layout, whose root RelativeLayout appears both as rootView and as rlMain.
 * Either inflate overload inflates the layout and calls bind. bind fetches eight children by id,
 * casts the root for rlMain, and builds the binding through the private constructor, or throws
 * NullPointerException naming the first id not found.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class FragmentAckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnClose;

  /**
   * Typed as CustomTextView, unlike btnClose, so only text view methods are available on it
   * without a cast.
   */
  @NonNull
  public final CustomTextView btnReadLater;

  @NonNull
  public final ImageView ivAck;

  @NonNull
  public final LinearLayout llReadLater;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final CustomRecyclerView rvAck;

  @NonNull
  public final CustomTextView tvCount;

  private FragmentAckBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton btnClose,
      @NonNull CustomTextView btnReadLater, @NonNull ImageView ivAck,
      @NonNull LinearLayout llReadLater, @NonNull RelativeLayout rlCount,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlTitle,
      @NonNull CustomRecyclerView rvAck, @NonNull CustomTextView tvCount) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnReadLater = btnReadLater;
    this.ivAck = ivAck;
    this.llReadLater = llReadLater;
    this.rlCount = rlCount;
    this.rlMain = rlMain;
    this.rlTitle = rlTitle;
    this.rvAck = rvAck;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAckBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the view is added only by the explicit
    // addView below; true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_ack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAckBinding bind(@NonNull View rootView) {
    // Children are fetched in field order and id tracks the current one, so the first missing id
    // is the one reported.
    int id;
    missingId: {
      id = R.id.btnClose;
      CustomButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnReadLater;
      CustomTextView btnReadLater = ViewBindings.findChildViewById(rootView, id);
      if (btnReadLater == null) {
        break missingId;
      }

      id = R.id.ivAck;
      ImageView ivAck = ViewBindings.findChildViewById(rootView, id);
      if (ivAck == null) {
        break missingId;
      }

      id = R.id.llReadLater;
      LinearLayout llReadLater = ViewBindings.findChildViewById(rootView, id);
      if (llReadLater == null) {
        break missingId;
      }

      id = R.id.rlCount;
      RelativeLayout rlCount = ViewBindings.findChildViewById(rootView, id);
      if (rlCount == null) {
        break missingId;
      }

      // The root is cast, since findChildViewById searches only descendants. This comes after five
      // lookups, so a root that is not a RelativeLayout throws ClassCastException only once
      // btnClose through rlCount have been found.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvAck;
      CustomRecyclerView rvAck = ViewBindings.findChildViewById(rootView, id);
      if (rvAck == null) {
        break missingId;
      }

      id = R.id.tvCount;
      CustomTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // rootView and rlMain receive the same object here.
      return new FragmentAckBinding((RelativeLayout) rootView, btnClose, btnReadLater, ivAck,
          llReadLater, rlCount, rlMain, rlTitle, rvAck, tvCount);
    }
    // The message reads Missing required view with ID: followed by a package:id/entry name, for
    // example one ending in id/rvAck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
