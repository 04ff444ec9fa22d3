/*
 * Binds the fragment_pre_observation_pager layout. inflate inflates it and passes the root to
 * bind, which looks up eight required child views by id and builds the object only when all are
 * present. Flow and failure behaviour match the pre-observation binding, with its own smaller view
 * set that includes a VideoView and a text view for a playback error. The held references are
 * final and never change.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.photoview.AzPhotoView;

public final class FragmentPreObservationPagerBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot; all the public views below were found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView ivAppLogo;

  @NonNull
  public final AzPhotoView ivPhoto;

  @NonNull
  public final ProgressBar pbAddPhoto;

  @NonNull
  public final CustomTextView tvObservationTitle;

  @NonNull
  public final CustomTextView tvTagContinueDetail;

  @NonNull
  public final CustomTextView tvVideoPlayError;

  @NonNull
  public final View vDummyBottom;

  @NonNull
  public final VideoView videoView;

  /**
   * Reachable only from bind, so each argument has already passed its null check.
   */
  private FragmentPreObservationPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView ivAppLogo, @NonNull AzPhotoView ivPhoto,
      @NonNull ProgressBar pbAddPhoto, @NonNull CustomTextView tvObservationTitle,
      @NonNull CustomTextView tvTagContinueDetail, @NonNull CustomTextView tvVideoPlayError,
      @NonNull View vDummyBottom, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.ivPhoto = ivPhoto;
    this.pbAddPhoto = pbAddPhoto;
    this.tvObservationTitle = tvObservationTitle;
    this.tvTagContinueDetail = tvTagContinueDetail;
    this.tvVideoPlayError = tvVideoPlayError;
    this.vDummyBottom = vDummyBottom;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreObservationPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root carries no parent-derived layout parameters
    // and must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreObservationPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so the returned view is the layout's root, while
    // parent still supplies layout parameters; parent must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_pre_observation_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreObservationPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first absent view, checked in order from ivAppLogo through videoView, breaks out with id
    // left at its value; only that first one is reported even if more are missing.
    missingId: {
      id = R.id.ivAppLogo;
      CustomImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AzPhotoView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.pbAddPhoto;
      ProgressBar pbAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pbAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvObservationTitle;
      CustomTextView tvObservationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvObservationTitle == null) {
        break missingId;
      }

      id = R.id.tvTagContinueDetail;
      CustomTextView tvTagContinueDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTagContinueDetail == null) {
        break missingId;
      }

      id = R.id.tvVideoPlayError;
      CustomTextView tvVideoPlayError = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlayError == null) {
        break missingId;
      }

      id = R.id.vDummyBottom;
      View vDummyBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDummyBottom == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The generic lookup is cast to VideoView at this assignment, so a different view class
      // under this id throws ClassCastException instead of breaking out.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other class fails here, after all
      // children were found.
      return new FragmentPreObservationPagerBinding((ConstraintLayout) rootView, ivAppLogo, ivPhoto,
          pbAddPhoto, tvObservationTitle, tvTagContinueDetail, tvVideoPlayError, vDummyBottom,
          videoView);
    }
    // For example, with videoView absent, id equals R.id.videoView here and the message ends in
    // "id/videoView", the entry part of its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
