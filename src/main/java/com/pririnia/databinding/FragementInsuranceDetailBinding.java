/*
 * Binds the fragement_insurance_detail layout: a RelativeLayout root plus fifteen children found
 * by id, including two card views, two frame layouts, five image views, two progress bars, a
 * recycler view and a title. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks up all fifteen children in field order and passes them, with the root, to the private
 * constructor, or throws NullPointerException naming the first missing id. No field here aliases
 * the root; llHeader is a child found by lookup.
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
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class FragementInsuranceDetailBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot(); it is the view passed to bind, not a child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final CardView cvFront;

  @NonNull
  public final FrameLayout flImageBack;

  @NonNull
  public final FrameLayout flImageFront;

  @NonNull
  public final CustomImageView ivBack;

  @NonNull
  public final CustomImageView ivBackAttch;

  @NonNull
  public final CustomImageView ivDownloadBack;

  @NonNull
  public final CustomImageView ivDownloadFront;

  @NonNull
  public final CustomImageView ivFrontAttch;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarBack;

  @NonNull
  public final CustomRecyclerView rvDetails;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private, so bind is the only way to build one; each argument is the view bind found or cast,
   * stored unchanged.
   */
  private FragementInsuranceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvBack, @NonNull CardView cvFront, @NonNull FrameLayout flImageBack,
      @NonNull FrameLayout flImageFront, @NonNull CustomImageView ivBack,
      @NonNull CustomImageView ivBackAttch, @NonNull CustomImageView ivDownloadBack,
      @NonNull CustomImageView ivDownloadFront, @NonNull CustomImageView ivFrontAttch,
      @NonNull LinearLayout llAttachment, @NonNull LinearLayout llHeader,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarBack,
      @NonNull CustomRecyclerView rvDetails, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.cvBack = cvBack;
    this.cvFront = cvFront;
    this.flImageBack = flImageBack;
    this.flImageFront = flImageFront;
    this.ivBack = ivBack;
    this.ivBackAttch = ivBackAttch;
    this.ivDownloadBack = ivDownloadBack;
    this.ivDownloadFront = ivDownloadFront;
    this.ivFrontAttch = ivFrontAttch;
    this.llAttachment = llAttachment;
    this.llHeader = llHeader;
    this.progressBar = progressBar;
    this.progressBarBack = progressBarBack;
    this.rvDetails = rvDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag stays false here even when the caller asks to attach, so the parent is used for
    // LayoutParams only and the view is added once, below. Asking to attach with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragement_insurance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementInsuranceDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the fifteen lookups, so after a break it holds the id that
    // came back null. With only progressBarBack and tvTitle missing, the message names
    // progressBarBack.
    int id;
    missingId: {
      id = R.id.cvBack;
      // The result is cast to the declared variable type, so a view with this id but another class
      // throws ClassCastException rather than being reported missing.
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cvFront;
      CardView cvFront = ViewBindings.findChildViewById(rootView, id);
      if (cvFront == null) {
        break missingId;
      }

      id = R.id.flImageBack;
      FrameLayout flImageBack = ViewBindings.findChildViewById(rootView, id);
      if (flImageBack == null) {
        break missingId;
      }

      id = R.id.flImageFront;
      FrameLayout flImageFront = ViewBindings.findChildViewById(rootView, id);
      if (flImageFront == null) {
        break missingId;
      }

      id = R.id.ivBack;
      CustomImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackAttch;
      CustomImageView ivBackAttch = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAttch == null) {
        break missingId;
      }

      id = R.id.ivDownloadBack;
      CustomImageView ivDownloadBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadBack == null) {
        break missingId;
      }

      id = R.id.ivDownloadFront;
      CustomImageView ivDownloadFront = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadFront == null) {
        break missingId;
      }

      id = R.id.ivFrontAttch;
      CustomImageView ivFrontAttch = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontAttch == null) {
        break missingId;
      }

      id = R.id.llAttachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      // Looked up as a child, so unlike a root cast it only needs the id to exist somewhere below
      // the root, at any depth.
      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarBack;
      ProgressBar progressBarBack = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBack == null) {
        break missingId;
      }

      id = R.id.rvDetails;
      CustomRecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new FragementInsuranceDetailBinding((RelativeLayout) rootView, cvBack, cvFront,
          flImageBack, flImageFront, ivBack, ivBackAttch, ivDownloadBack, ivDownloadFront,
          ivFrontAttch, llAttachment, llHeader, progressBar, progressBarBack, rvDetails, tvTitle);
    }
    // Resources.getResourceName yields package:id/entry, for example a name ending in
    // id/rvDetails, so the message names the view by its layout id rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
