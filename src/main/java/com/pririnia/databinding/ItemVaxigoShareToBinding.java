/*
 * Binds the share-to card row: its CardView root, exposed as cardShareToItemContainer, plus an
 * arrow image and two text views. Both inflate overloads build the layout and end in bind, which
 * casts the root, looks up the three children in order, and returns the holder or throws naming
 * the first missing id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemVaxigoShareToBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardShareToItemContainer;

  @NonNull
  public final CustomImageView ivTopArrow;

  @NonNull
  public final CustomTextView txtShareWith;

  @NonNull
  public final CustomTextView txtTitle;

  private ItemVaxigoShareToBinding(@NonNull CardView rootView,
      @NonNull CardView cardShareToItemContainer, @NonNull CustomImageView ivTopArrow,
      @NonNull CustomTextView txtShareWith, @NonNull CustomTextView txtTitle) {
    this.rootView = rootView;
    this.cardShareToItemContainer = cardShareToItemContainer;
    this.ivTopArrow = ivTopArrow;
    this.txtShareWith = txtShareWith;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVaxigoShareToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVaxigoShareToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for LayoutParams only; with attachToParent true the row is added by hand,
    // and parent must not be null.
    View root = inflater.inflate(R.layout.item_vaxigo_share_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVaxigoShareToBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView fails with ClassCastException
      // rather than the missing-view error; id is not yet set here, but every break below follows
      // an assignment.
      CardView cardShareToItemContainer = (CardView) rootView;

      id = R.id.ivTopArrow;
      CustomImageView ivTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopArrow == null) {
        break missingId;
      }

      id = R.id.txtShareWith;
      CustomTextView txtShareWith = ViewBindings.findChildViewById(rootView, id);
      if (txtShareWith == null) {
        break missingId;
      }

      // txtTitle is checked last, so it is named only when ivTopArrow and txtShareWith were both
      // found.
      id = R.id.txtTitle;
      CustomTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // cardShareToItemContainer and getRoot() return the same card.
      return new ItemVaxigoShareToBinding((CardView) rootView, cardShareToItemContainer, ivTopArrow,
          txtShareWith, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
