/*
 * Binds the lv_footer layout, whose RelativeLayout root holds a progress bar and a text view, to
 * typed fields. bind finds the two children by id and sets rlFooterViewMain to the root itself, so
 * that field and getRoot return the same object. A missing child throws a NullPointerException
 * naming its id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class LvFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoadMoreView;

  /**
   * Same object as rootView, taken by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rlFooterViewMain;

  @NonNull
  public final CustomTextView tvLoadMoreView;

  private LvFooterBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbLoadMoreView,
      @NonNull RelativeLayout rlFooterViewMain, @NonNull CustomTextView tvLoadMoreView) {
    this.rootView = rootView;
    this.pbLoadMoreView = pbLoadMoreView;
    this.rlFooterViewMain = rlFooterViewMain;
    this.tvLoadMoreView = tvLoadMoreView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.lv_footer, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvFooterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.pbLoadMoreView;
      ProgressBar pbLoadMoreView = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMoreView == null) {
        break missingId;
      }

      // This is a cast, not a lookup, because findChildViewById searches only below the root. It
      // throws ClassCastException if the root is not a RelativeLayout, before tvLoadMoreView is
      // checked.
      RelativeLayout rlFooterViewMain = (RelativeLayout) rootView;

      id = R.id.tvLoadMoreView;
      CustomTextView tvLoadMoreView = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreView == null) {
        break missingId;
      }

      return new LvFooterBinding((RelativeLayout) rootView, pbLoadMoreView, rlFooterViewMain,
          tvLoadMoreView);
    }
    // For example, a missing label reports com.pririnia:id/tvLoadMoreView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
