/*
 * Inflates or binds the item_simple_textview layout and keeps typed references to its CardView
 * root and its CustomTextView child. Both inflate overloads end in bind, which looks up the child
 * by id and throws a NullPointerException naming the missing resource if it is absent. The
 * constructor is private, so instances come only from these static factories.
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
import com.pririnia.view.CustomTextView;

public final class ItemSimpleTextviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final CustomTextView textView;

  private ItemSimpleTextviewBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull CustomTextView textView) {
    this.rootView = rootView;
    this.card = card;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand afterwards, so bind always
    // gets the layout's own root rather than the parent. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_simple_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the card, so card and rootView are the same object; a root that is not
      // a CardView throws ClassCastException here.
      CardView card = (CardView) rootView;

      id = R.id.textView;
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemSimpleTextviewBinding((CardView) rootView, card, textView);
    }
    // Reached only through a break, so id holds the resource id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
