/*
 * Binds the popup_ab_menu layout, a CardView holding three image views and one text view. The card
 * itself is exposed twice: as the private root returned by getRoot and as the public cardABMenu
 * field. The inflate overloads feed the parsed root to bind, which checks the four child ids in
 * order and throws on the first one missing.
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

public final class PopupAbMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root: bind casts rootView rather than searching for it, so this field can
   * never be the cause of a missing-view error.
   */
  @NonNull
  public final CardView cardABMenu;

  @NonNull
  public final CustomImageView ivABItemMenuMsg;

  @NonNull
  public final CustomImageView ivABItemMenuPhoneCall;

  @NonNull
  public final CustomImageView ivABItemMenuVideo;

  @NonNull
  public final CustomTextView tvABItemMenuMore;

  private PopupAbMenuBinding(@NonNull CardView rootView, @NonNull CardView cardABMenu,
      @NonNull CustomImageView ivABItemMenuMsg, @NonNull CustomImageView ivABItemMenuPhoneCall,
      @NonNull CustomImageView ivABItemMenuVideo, @NonNull CustomTextView tvABItemMenuMore) {
    this.rootView = rootView;
    this.cardABMenu = cardABMenu;
    this.ivABItemMenuMsg = ivABItemMenuMsg;
    this.ivABItemMenuPhoneCall = ivABItemMenuPhoneCall;
    this.ivABItemMenuVideo = ivABItemMenuVideo;
    this.tvABItemMenuMore = tvABItemMenuMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAbMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAbMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_ab_menu, parent, false);
    // attachToParent true requires a non-null parent; inflation itself is told not to attach, so
    // without this step the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAbMenuBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException before any child id is checked.
      CardView cardABMenu = (CardView) rootView;

      id = R.id.ivABItemMenuMsg;
      CustomImageView ivABItemMenuMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivABItemMenuMsg == null) {
        break missingId;
      }

      id = R.id.ivABItemMenuPhoneCall;
      CustomImageView ivABItemMenuPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (ivABItemMenuPhoneCall == null) {
        break missingId;
      }

      id = R.id.ivABItemMenuVideo;
      CustomImageView ivABItemMenuVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivABItemMenuVideo == null) {
        break missingId;
      }

      id = R.id.tvABItemMenuMore;
      CustomTextView tvABItemMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (tvABItemMenuMore == null) {
        break missingId;
      }

      // The first and second arguments are the same card: one fills the private root, the other
      // the public cardABMenu field.
      return new PopupAbMenuBinding((CardView) rootView, cardABMenu, ivABItemMenuMsg,
          ivABItemMenuPhoneCall, ivABItemMenuVideo, tvABItemMenuMore);
    }
    // id holds the last id assigned before the break, so for a missing ivABItemMenuVideo the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
