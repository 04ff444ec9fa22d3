/*
 * Binds the row_payload layout, whose root is a CardView, to a CustomButton and three
 * CustomTextViews. inflate creates the tree detached, optionally adds it to parent and passes the
 * root to bind. bind finds the four ids in order and throws an exception naming the first one
 * absent; otherwise it builds the instance with fixed references to that tree.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;

public final class RowPayloadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomButton btnViewPayload;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvType;

  @NonNull
  public final CustomTextView tvUserName;

  private RowPayloadBinding(@NonNull CardView rootView, @NonNull CustomButton btnViewPayload,
      @NonNull CustomTextView tvTime, @NonNull CustomTextView tvType,
      @NonNull CustomTextView tvUserName) {
    this.rootView = rootView;
    this.btnViewPayload = btnViewPayload;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPayloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPayloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still gives the root layout params from parent; attaching
    // happens afterwards so that the root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.row_payload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order affects only the error: if both tvTime and tvType were missing, the message names
   * tvTime, because its check comes first.
   */
  @NonNull
  public static RowPayloadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.btnViewPayload;
      CustomButton btnViewPayload = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPayload == null) {
        break missingId;
      }

      id = R.id.tvTime;
      CustomTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      CustomTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The CardView cast is the final check, so a root of another type throws ClassCastException
      // even after every child was found.
      return new RowPayloadBinding((CardView) rootView, btnViewPayload, tvTime, tvType, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
