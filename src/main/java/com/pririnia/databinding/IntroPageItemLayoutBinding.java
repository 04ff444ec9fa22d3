/*
 * Holds typed references to five views inside an inflated LinearLayout, so callers read fields
 * instead of searching the tree with findViewById. Both inflate overloads build the view hierarchy
 * from the layout resource and pass its root to bind. bind looks up each required child by id in a
 * fixed order. It either builds the binding or throws, naming the first id it could not find.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class IntroPageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView ivIntroItem;

  @NonNull
  public final CustomImageView ivIntroItemHeader;

  @NonNull
  public final RelativeLayout rlIntroImage;

  @NonNull
  public final CustomTextView tvIntroItemHeader;

  @NonNull
  public final CustomTextView tvIntroItemMessage;

  /**
   * The constructor is private, so every instance comes from bind, and bind calls it only after
   * all five lookups have returned non-null views.
   */
  private IntroPageItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView ivIntroItem, @NonNull CustomImageView ivIntroItemHeader,
      @NonNull RelativeLayout rlIntroImage, @NonNull CustomTextView tvIntroItemHeader,
      @NonNull CustomTextView tvIntroItemMessage) {
    this.rootView = rootView;
    this.ivIntroItem = ivIntroItem;
    this.ivIntroItemHeader = ivIntroItemHeader;
    this.rlIntroImage = rlIntroImage;
    this.tvIntroItemHeader = tvIntroItemHeader;
    this.tvIntroItemMessage = tvIntroItemMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root comes back detached and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so the inflater returns the layout
    // root instead of parent while still using parent's layout params. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.intro_page_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroPageItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor call, and id still
    // holds the id just tried.
    missingId: {
      id = R.id.ivIntroItem;
      CustomImageView ivIntroItem = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroItem == null) {
        break missingId;
      }

      id = R.id.ivIntroItemHeader;
      CustomImageView ivIntroItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroItemHeader == null) {
        break missingId;
      }

      id = R.id.rlIntroImage;
      RelativeLayout rlIntroImage = ViewBindings.findChildViewById(rootView, id);
      if (rlIntroImage == null) {
        break missingId;
      }

      id = R.id.tvIntroItemHeader;
      CustomTextView tvIntroItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroItemHeader == null) {
        break missingId;
      }

      id = R.id.tvIntroItemMessage;
      CustomTextView tvIntroItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroItemMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, for example when bind is
      // handed the root of a different layout.
      return new IntroPageItemLayoutBinding((LinearLayout) rootView, ivIntroItem,
          ivIntroItemHeader, rlIntroImage, tvIntroItemHeader, tvIntroItemMessage);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
