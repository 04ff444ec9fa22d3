/*
 * Binds the lv_footer_view layout, a LinearLayout root with a progress bar and a text view, to
 * typed fields. bind takes llFooterView from the root itself, then finds pbLoadMore and tvLoadMore
 * by id in that order. The binding is built only when both children exist. A missing one throws a
 * NullPointerException naming the first absent id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class LvFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llFooterView;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final CustomTextView tvLoadMore;

  private LvFooterViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFooterView,
      @NonNull ProgressBar pbLoadMore, @NonNull CustomTextView tvLoadMore) {
    this.rootView = rootView;
    this.llFooterView = llFooterView;
    this.pbLoadMore = pbLoadMore;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind casts.
    View root = inflater.inflate(R.layout.lv_footer_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvFooterViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if both children exist.
      LinearLayout llFooterView = (LinearLayout) rootView;

      id = R.id.pbLoadMore;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      CustomTextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      // The second cast repeats the first on the same object, so it cannot fail here.
      return new LvFooterViewBinding((LinearLayout) rootView, llFooterView, pbLoadMore, tvLoadMore);
    }
    // For example, a missing progress bar reports com.pririnia:id/pbLoadMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
