/*
 * Binds thread_all_files_item: a RelativeLayout holding a CardView, an image frame, three
 * CustomImageViews, a LinearLayout and a ProgressBar. The inflate overloads produce the view tree
 * and pass it to bind, which finds each child by ID and builds the binding only once all seven are
 * present. A missing child ends the search at that view and raises an exception naming its
 * resource ID, so no partly filled binding is returned.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;

public final class ThreadAllFilesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flImageLayout;

  @NonNull
  public final CustomImageView ivAttachment;

  @NonNull
  public final CustomImageView ivDownload;

  @NonNull
  public final CustomImageView ivPlay;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; bind is the only place instances are made.
   */
  private ThreadAllFilesItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout flImageLayout, @NonNull CustomImageView ivAttachment,
      @NonNull CustomImageView ivDownload, @NonNull CustomImageView ivPlay,
      @NonNull LinearLayout llAttachment, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flImageLayout = flImageLayout;
    this.ivAttachment = ivAttachment;
    this.ivDownload = ivDownload;
    this.ivPlay = ivPlay;
    this.llAttachment = llAttachment;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreadAllFilesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreadAllFilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below so that the result is this layout's root rather than
    // parent; when the flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.thread_all_files_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreadAllFilesItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being sought; on a break it names the first missing child, e.g.
    // R.id.ivDownload if cardView, flImageLayout and ivAttachment were found but ivDownload was
    // not.
    int id;
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches the root's descendants, so these views may sit at any depth
      // under the RelativeLayout.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.flImageLayout;
      FrameLayout flImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (flImageLayout == null) {
        break missingId;
      }

      id = R.id.ivAttachment;
      CustomImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      CustomImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      CustomImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llAttachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ThreadAllFilesItemBinding((RelativeLayout) rootView, cardView, flImageLayout,
          ivAttachment, ivDownload, ivPlay, llAttachment, progressBar);
    }
    // getResourceName converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
