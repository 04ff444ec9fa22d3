/*
 * Binds the fragment_attachment_diaolog layout, a RelativeLayout root holding a CardView and a
 * CustomRecyclerView that bind finds by id. inflate creates the tree and passes its root to bind.
 * bind returns the binding, or throws a NullPointerException naming the first of the two ids it
 * cannot find.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class FragmentAttachmentDiaologBinding implements ViewBinding {
  /**
   * Not looked up by id; bind casts its argument to RelativeLayout for this field, so any other
   * root type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardAttachments;

  @NonNull
  public final CustomRecyclerView rvAttachments;

  private FragmentAttachmentDiaologBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardAttachments, @NonNull CustomRecyclerView rvAttachments) {
    this.rootView = rootView;
    this.cardAttachments = cardAttachments;
    this.rvAttachments = rvAttachments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentDiaologBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentDiaologBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_attachment_diaolog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentDiaologBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // cardAttachments is searched first, so if both views are missing the message names
    // cardAttachments.
    missingId: {
      id = R.id.cardAttachments;
      CardView cardAttachments = ViewBindings.findChildViewById(rootView, id);
      if (cardAttachments == null) {
        break missingId;
      }

      id = R.id.rvAttachments;
      CustomRecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      return new FragmentAttachmentDiaologBinding((RelativeLayout) rootView, cardAttachments,
          rvAttachments);
    }
    // id holds whichever of the two ids was searched last before the break, so the message names
    // exactly that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
