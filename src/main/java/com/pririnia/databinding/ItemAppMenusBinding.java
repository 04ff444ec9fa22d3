/*
 * Binds the item_app_menus layout, whose root is a CardView, to an object that exposes that root
 * twice (through getRoot and as cardView) plus one required check box. The inflate overloads
 * inflate the layout and pass it to bind, which can also be called on an existing view and throws
 * when the check box is absent.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;

public final class ItemAppMenusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatCheckBox cbChecked;

  private ItemAppMenusBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatCheckBox cbChecked) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cbChecked = cbChecked;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppMenusBinding bind(@NonNull View rootView) {
    // The root is taken by cast rather than looked up, because findChildViewById searches only
    // below rootView. A root that is not a CardView throws ClassCastException here.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.cbChecked;
      AppCompatCheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      return new ItemAppMenusBinding((CardView) rootView, cardView, cbChecked);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
