/*
 * Binds the popup_conversation_serach_selected layout, a LinearLayout root holding a menu image, a
 * recycler view, a header container and two text views. The root doubles as the public
 * llpopupmaiview field, filled by a cast rather than a search. Either inflate overload parses the
 * layout and passes the root to bind. Bind checks the five child ids in order and throws an
 * exception naming the first missing one. After construction the object only hands back these
 * views.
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
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class PopupConversationSerachSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView imgSearchMenu;

  /**
   * Same object as the private root, reachable both through this field and through getRoot.
   */
  @NonNull
  public final LinearLayout llpopupmaiview;

  @NonNull
  public final CustomRecyclerView rvSearchSelected;

  @NonNull
  public final RelativeLayout rvselectedheader;

  @NonNull
  public final CustomTextView tvSearchClear;

  @NonNull
  public final CustomTextView txtSelected;

  private PopupConversationSerachSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView imgSearchMenu, @NonNull LinearLayout llpopupmaiview,
      @NonNull CustomRecyclerView rvSearchSelected, @NonNull RelativeLayout rvselectedheader,
      @NonNull CustomTextView tvSearchClear, @NonNull CustomTextView txtSelected) {
    this.rootView = rootView;
    this.imgSearchMenu = imgSearchMenu;
    this.llpopupmaiview = llpopupmaiview;
    this.rvSearchSelected = rvSearchSelected;
    this.rvselectedheader = rvselectedheader;
    this.tvSearchClear = tvSearchClear;
    this.txtSelected = txtSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConversationSerachSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConversationSerachSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root instead of the parent, which
    // bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.popup_conversation_serach_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConversationSerachSelectedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgSearchMenu;
      CustomImageView imgSearchMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchMenu == null) {
        break missingId;
      }

      // Taken by cast between two lookups; it cannot cause the break, but a root that is not a
      // LinearLayout throws ClassCastException here after imgSearchMenu was already found.
      LinearLayout llpopupmaiview = (LinearLayout) rootView;

      id = R.id.rvSearchSelected;
      CustomRecyclerView rvSearchSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchSelected == null) {
        break missingId;
      }

      id = R.id.rvselectedheader;
      // The declared type is RelativeLayout, so the view under this id must be one; any other type
      // fails the cast on assignment before the null check.
      RelativeLayout rvselectedheader = ViewBindings.findChildViewById(rootView, id);
      if (rvselectedheader == null) {
        break missingId;
      }

      id = R.id.tvSearchClear;
      CustomTextView tvSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchClear == null) {
        break missingId;
      }

      id = R.id.txtSelected;
      CustomTextView txtSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtSelected == null) {
        break missingId;
      }

      return new PopupConversationSerachSelectedBinding((LinearLayout) rootView, imgSearchMenu,
          llpopupmaiview, rvSearchSelected, rvselectedheader, tvSearchClear, txtSelected);
    }
    // For instance, a missing tvSearchClear leaves id at R.id.tvSearchClear, so txtSelected is
    // never looked up and the message names only tvSearchClear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
