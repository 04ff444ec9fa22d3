/*
 * Binds the reff_provider_bubble_token layout, a LinearLayout root holding an image and a text
 * view. bind looks up the image, reuses the root as llRefferProviderConversionBubbleView, then
 * looks up the text. It throws NullPointerException with the resource name of the first missing
 * child. getRoot and that field return the same object.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;

public final class ReffProviderBubbleTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView imgRefferProviderBubble;

  @NonNull
  public final LinearLayout llRefferProviderConversionBubbleView;

  @NonNull
  public final TextView txtRefferProviderBubble;

  private ReffProviderBubbleTokenBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView imgRefferProviderBubble,
      @NonNull LinearLayout llRefferProviderConversionBubbleView,
      @NonNull TextView txtRefferProviderBubble) {
    this.rootView = rootView;
    this.imgRefferProviderBubble = imgRefferProviderBubble;
    this.llRefferProviderConversionBubbleView = llRefferProviderConversionBubbleView;
    this.txtRefferProviderBubble = txtRefferProviderBubble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReffProviderBubbleTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReffProviderBubbleTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching during inflation keeps the returned view the layout root for bind. The
    // parent only supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.reff_provider_bubble_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReffProviderBubbleTokenBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    // Each break carries the id last assigned, so a layout without imgRefferProviderBubble fails
    // there before the text view is looked up.
    missingId: {
      id = R.id.imgRefferProviderBubble;
      CustomImageView imgRefferProviderBubble = ViewBindings.findChildViewById(rootView, id);
      if (imgRefferProviderBubble == null) {
        break missingId;
      }

      // The root is the container itself, so it needs no lookup. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llRefferProviderConversionBubbleView = (LinearLayout) rootView;

      id = R.id.txtRefferProviderBubble;
      TextView txtRefferProviderBubble = ViewBindings.findChildViewById(rootView, id);
      if (txtRefferProviderBubble == null) {
        break missingId;
      }

      return new ReffProviderBubbleTokenBinding((LinearLayout) rootView, imgRefferProviderBubble,
          llRefferProviderConversionBubbleView, txtRefferProviderBubble);
    }
    // Reached only by a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
