/*
 * Holds typed references to the footer row of the thread_online_lv_footer_view layout: a load-more
 * button, text, progress bar and loading indicator inside a LinearLayout root. inflate creates the
 * tree and passes it to bind, which looks up each child by id and stops at the first missing one
 * with a NullPointerException naming it.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.loader.AVLoadingIndicatorView;

public final class ThreadOnlineLvFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avIndicatorView;

  @NonNull
  public final CustomButton btnLoadMore;

  /**
   * Not looked up by id: bind sets it to the root view itself, so llFooterView and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llFooterView;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RelativeLayout rlLoadMore;

  @NonNull
  public final CustomTextView tvLoadMore;

  private ThreadOnlineLvFooterViewBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avIndicatorView, @NonNull CustomButton btnLoadMore,
      @NonNull LinearLayout llFooterView, @NonNull ProgressBar pbLoadMore,
      @NonNull RelativeLayout rlLoadMore, @NonNull CustomTextView tvLoadMore) {
    this.rootView = rootView;
    this.avIndicatorView = avIndicatorView;
    this.btnLoadMore = btnLoadMore;
    this.llFooterView = llFooterView;
    this.pbLoadMore = pbLoadMore;
    this.rlLoadMore = rlLoadMore;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreadOnlineLvFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreadOnlineLvFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated root, not the parent, is returned, then
    // adds it by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.thread_online_lv_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreadOnlineLvFooterViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avIndicatorView;
      AVLoadingIndicatorView avIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (avIndicatorView == null) {
        break missingId;
      }

      id = R.id.btnLoadMore;
      CustomButton btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }

      // No id lookup for the root. The cast means a layout whose root is not a LinearLayout fails
      // here with ClassCastException, after avIndicatorView and btnLoadMore have already been
      // found.
      LinearLayout llFooterView = (LinearLayout) rootView;

      id = R.id.pbLoadMore;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rlLoadMore;
      RelativeLayout rlLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadMore == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      CustomTextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      return new ThreadOnlineLvFooterViewBinding((LinearLayout) rootView, avIndicatorView, btnLoadMore,
          llFooterView, pbLoadMore, rlLoadMore, tvLoadMore);
    }
    // id still holds the lookup that failed. For example, when pbLoadMore was found but rlLoadMore
    // was not, id is R.id.rlLoadMore and the message ends in id/rlLoadMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
