/*
 * Wraps the item_rv_msg_read_status_title layout, a LinearLayout root with one required text view,
 * and gives typed access to both. inflate builds the view tree and passes it to bind. bind looks
 * up the text view and throws a NullPointerException naming the id when it is absent.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemRvMsgReadStatusTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvAckStatusTitle;

  private ItemRvMsgReadStatusTitleBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvAckStatusTitle) {
    this.rootView = rootView;
    this.tvAckStatusTitle = tvAckStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvMsgReadStatusTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached and the root's XML layout parameters
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMsgReadStatusTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the returned view is always the inflated root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_rv_msg_read_status_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMsgReadStatusTitleBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tvAckStatusTitle;
      CustomTextView tvAckStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAckStatusTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied view is not a LinearLayout.
      return new ItemRvMsgReadStatusTitleBinding((LinearLayout) rootView, tvAckStatusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
