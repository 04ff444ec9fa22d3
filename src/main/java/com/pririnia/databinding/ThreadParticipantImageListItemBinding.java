/*
 * Wraps the inflated thread_participant_image_list_item layout and exposes twenty of its child
 * views as typed final fields. Either inflate overload builds the view tree and hands it to bind.
 * Bind finds each required child by id in a fixed order and stops at the first one that is absent.
 * Bind can also be called directly on a tree inflated elsewhere, as long as its root is a
 * RelativeLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ThreadParticipantImageListItemBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed only through getRoot, which is the method
   * the ViewBinding contract requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flImageLayout;

  @NonNull
  public final CustomImageView ivAttachment;

  @NonNull
  public final CustomImageView ivDelete;

  @NonNull
  public final CustomImageView ivDownload;

  @NonNull
  public final CustomImageView ivPDF;

  @NonNull
  public final CustomImageView ivPlay;

  @NonNull
  public final CustomImageView ivRemove;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBottomPDF;

  @NonNull
  public final RelativeLayout rlDeleteSelection;

  /**
   * Declared as a ConstraintLayout, and findChildViewById casts to the declared type, so a view
   * with this id of another class makes bind throw a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout rlPDFData;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final CustomTextView tvPDFName;

  @NonNull
  public final CustomTextView tvSendDateTime;

  @NonNull
  public final CustomTextView tvShowMore;

  @NonNull
  public final CustomTextView tvTitlePDF;

  @NonNull
  public final CustomTextView tvUserName;

  @NonNull
  public final CustomTextView tvdDateTimePDF;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores them.
   */
  private ThreadParticipantImageListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull FrameLayout flImageLayout,
      @NonNull CustomImageView ivAttachment, @NonNull CustomImageView ivDelete,
      @NonNull CustomImageView ivDownload, @NonNull CustomImageView ivPDF,
      @NonNull CustomImageView ivPlay, @NonNull CustomImageView ivRemove,
      @NonNull LinearLayout llAttachment, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlBottomPDF, @NonNull RelativeLayout rlDeleteSelection,
      @NonNull ConstraintLayout rlPDFData, @NonNull RelativeLayout rlTop,
      @NonNull CustomTextView tvPDFName, @NonNull CustomTextView tvSendDateTime,
      @NonNull CustomTextView tvShowMore, @NonNull CustomTextView tvTitlePDF,
      @NonNull CustomTextView tvUserName, @NonNull CustomTextView tvdDateTimePDF) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flImageLayout = flImageLayout;
    this.ivAttachment = ivAttachment;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivPDF = ivPDF;
    this.ivPlay = ivPlay;
    this.ivRemove = ivRemove;
    this.llAttachment = llAttachment;
    this.progressBar = progressBar;
    this.rlBottomPDF = rlBottomPDF;
    this.rlDeleteSelection = rlDeleteSelection;
    this.rlPDFData = rlPDFData;
    this.rlTop = rlTop;
    this.tvPDFName = tvPDFName;
    this.tvSendDateTime = tvSendDateTime;
    this.tvShowMore = tvShowMore;
    this.tvTitlePDF = tvTitlePDF;
    this.tvUserName = tvUserName;
    this.tvdDateTimePDF = tvdDateTimePDF;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; use the three-argument overload when the item goes into one.
   */
  @NonNull
  public static ThreadParticipantImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreadParticipantImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so that bind receives the item root itself rather than
    // the parent; a non-null parent here only supplies layout params.
    View root = inflater.inflate(R.layout.thread_participant_image_list_item, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout containing all the required ids; a root of
   * another class passes every lookup and then fails at the cast in the return statement.
   */
  @NonNull
  public static ThreadParticipantImageListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every successful path ends in the return at the bottom of this block, so control reaches the
    // code after it only through a break, with id holding the id that was just not found.
    missingId: {
      id = R.id.cardView;
      // Lookups run in field order and stop at the first null; if both ivPDF and tvUserName were
      // absent, the error would name only ivPDF, because the later lookups never run.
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

      id = R.id.ivDelete;
      CustomImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      CustomImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivPDF;
      CustomImageView ivPDF = ViewBindings.findChildViewById(rootView, id);
      if (ivPDF == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      CustomImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      CustomImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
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

      id = R.id.rlBottomPDF;
      RelativeLayout rlBottomPDF = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomPDF == null) {
        break missingId;
      }

      id = R.id.rlDeleteSelection;
      RelativeLayout rlDeleteSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteSelection == null) {
        break missingId;
      }

      id = R.id.rlPDFData;
      ConstraintLayout rlPDFData = ViewBindings.findChildViewById(rootView, id);
      if (rlPDFData == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvPDFName;
      CustomTextView tvPDFName = ViewBindings.findChildViewById(rootView, id);
      if (tvPDFName == null) {
        break missingId;
      }

      id = R.id.tvSendDateTime;
      CustomTextView tvSendDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDateTime == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      CustomTextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tvTitlePDF;
      CustomTextView tvTitlePDF = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePDF == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvdDateTimePDF;
      CustomTextView tvdDateTimePDF = ViewBindings.findChildViewById(rootView, id);
      if (tvdDateTimePDF == null) {
        break missingId;
      }

      return new ThreadParticipantImageListItemBinding((RelativeLayout) rootView, cardView,
          flImageLayout, ivAttachment, ivDelete, ivDownload, ivPDF, ivPlay, ivRemove, llAttachment,
          progressBar, rlBottomPDF, rlDeleteSelection, rlPDFData, rlTop, tvPDFName, tvSendDateTime,
          tvShowMore, tvTitlePDF, tvUserName, tvdDateTimePDF);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the id as written in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception, so a layout that no longer matches this class fails at bind
    // time instead of leaving a null field behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
