/*
 * Binds the item_simple_selection_row layout: a CardView, a selection image and a text view under
 * a RelativeLayout root. The inflate overloads inflate the layout and hand the result to bind.
 * bind can also take a view inflated elsewhere. All three children are looked up by ID once, and
 * bind throws if any is absent, so a returned binding always has every field set.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemSimpleSelectionRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomImageView ivSelect;

  @NonNull
  public final CustomTextView textView;

  private ItemSimpleSelectionRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull CustomImageView ivSelect,
      @NonNull CustomTextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivSelect = ivSelect;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleSelectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; adding the root to a container is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleSelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. The parent serves only for layout parameters, and
    // the following addView attaches it, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_simple_selection_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleSelectionRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order cardView, ivSelect, textView, with id updated before each. A
      // missing ivSelect, for example, is reported by name even if textView is also missing.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      CustomImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.textView;
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // though all children were found.
      return new ItemSimpleSelectionRowBinding((RelativeLayout) rootView, cardView, ivSelect,
          textView);
    }
    // Reached only via break. The ID left in id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
