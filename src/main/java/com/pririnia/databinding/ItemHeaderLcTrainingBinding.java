/*
 * Binds the item_header_lc_training layout, whose root is a FrameLayout, to fields for a card, an
 * indicator image and two text views. inflate builds the tree without attaching it, adds it to
 * parent on request, then calls bind. bind checks the children in declaration order and constructs
 * the binding only when all of them are found. A missing child stops bind with an exception naming
 * that child's id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemHeaderLcTrainingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvGroup;

  /**
   * Same object as rootView, taken from the root by cast in bind.
   */
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final CustomImageView ivIndicator;

  @NonNull
  public final CustomTextView tvCount;

  @NonNull
  public final CustomTextView tvName;

  private ItemHeaderLcTrainingBinding(@NonNull FrameLayout rootView, @NonNull CardView cvGroup,
      @NonNull FrameLayout flMain, @NonNull CustomImageView ivIndicator,
      @NonNull CustomTextView tvCount, @NonNull CustomTextView tvName) {
    this.rootView = rootView;
    this.cvGroup = cvGroup;
    this.flMain = flMain;
    this.ivIndicator = ivIndicator;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderLcTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderLcTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_header_lc_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderLcTrainingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named.
    int id;
    // Lookups run in the order cvGroup, ivIndicator, tvCount, tvName. If cvGroup and ivIndicator
    // exist but tvCount does not, the block exits with id equal to R.id.tvCount, and the message
    // names tvCount, never tvName, even if tvName is also absent.
    missingId: {
      id = R.id.cvGroup;
      CardView cvGroup = ViewBindings.findChildViewById(rootView, id);
      if (cvGroup == null) {
        break missingId;
      }

      // The root cast comes after the cvGroup lookup, so a missing cvGroup is reported before a
      // wrong root type is detected.
      FrameLayout flMain = (FrameLayout) rootView;

      id = R.id.ivIndicator;
      CustomImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tvCount;
      CustomTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHeaderLcTrainingBinding((FrameLayout) rootView, cvGroup, flMain, ivIndicator,
          tvCount, tvName);
    }
    // Runs only after a break, turning the held id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
