/*
 * Binds the popup_chips_demo layout: a CardView root that is also exposed as cardPopupMenu, plus
 * one required CustomRecyclerView. inflate parses the layout and hands the root to bind, which
 * fails with an exception naming the recycler view's id when it is absent.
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
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class PopupChipsDemoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardPopupMenu;

  @NonNull
  public final CustomRecyclerView rvChipsUserList;

  private PopupChipsDemoBinding(@NonNull CardView rootView, @NonNull CardView cardPopupMenu,
      @NonNull CustomRecyclerView rvChipsUserList) {
    this.rootView = rootView;
    this.cardPopupMenu = cardPopupMenu;
    this.rvChipsUserList = rvChipsUserList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChipsDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChipsDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_chips_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChipsDemoBinding bind(@NonNull View rootView) {
    // The card is the root itself, taken by cast, so only the recycler view needs a lookup.
    CardView cardPopupMenu = (CardView) rootView;

    // With a single lookup there is no labeled block; the null branch throws directly with the
    // resolved resource name of this id.
    int id = R.id.rvChipsUserList;
    CustomRecyclerView rvChipsUserList = ViewBindings.findChildViewById(rootView, id);
    if (rvChipsUserList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both the private root and cardPopupMenu receive the same card.
    return new PopupChipsDemoBinding((CardView) rootView, cardPopupMenu, rvChipsUserList);
  }
}
