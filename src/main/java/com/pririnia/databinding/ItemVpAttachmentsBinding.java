/*
 * Holds typed references to the views of one attachment page layout: a frame root, a zoomable
 * photo view, download and play icons, and a progress bar. Both inflate overloads inflate the
 * layout, optionally add it to a parent, and pass the root to bind. Bind looks up each required
 * child by ID in a fixed order and builds the instance. Callers reach the frame through getRoot
 * and the children through the public fields.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.photoview.AzPhotoView;

public final class ItemVpAttachmentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root frame for both.
   */
  @NonNull
  public final FrameLayout flFullScreenImage;

  @NonNull
  public final AzPhotoView ivAttachment;

  @NonNull
  public final CustomImageView ivDownload;

  @NonNull
  public final CustomImageView ivPlay;

  @NonNull
  public final ProgressBar progressBar;

  private ItemVpAttachmentsBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout flFullScreenImage, @NonNull final AzPhotoView ivAttachment,
      @NonNull final CustomImageView ivDownload, @NonNull final CustomImageView ivPlay,
      @NonNull final ProgressBar progressBar) {
    this.rootView = rootView;
    this.flFullScreenImage = flFullScreenImage;
    this.ivAttachment = ivAttachment;
    this.ivDownload = ivDownload;
    this.ivPlay = ivPlay;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_vp_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpAttachmentsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given root is not a FrameLayout.
    FrameLayout rootView1 = (FrameLayout) rootView;

    // Tracks the ID of the first required child that is missing.
    int id;
    // Any break leaves this block and skips the return, so control falls through to the exception
    // with id still naming the child that was not found.
    missingId: {
      id = R.id.ivAttachment;
      AzPhotoView ivAttachment = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItemVpAttachmentsBinding(rootView1, rootView1, ivAttachment,
          ivDownload, ivPlay, progressBar);
    }
    // Converts the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
