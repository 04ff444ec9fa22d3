/*
 * Gives typed access to the views of the autocomplete token layout so callers can reach them
 * without looking each one up by id. A binding is built either by an inflate overload, which
 * inflates the layout detached, adds it to a parent if asked, and passes its root to bind, or by
 * calling bind on a view that is already inflated. bind casts the root to CardView and finds each
 * required child by id in declared order. If a child is missing, it stops and throws a
 * NullPointerException naming the first missing id, so an instance exists only when every view was
 * found.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * which only bind calls.
 */
public final class CoversionAutocompleteTokenViewBinding implements ViewBinding {
  /**
   * The same object as the public cardview field, because bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final CheckBox cbConversionUserImage;

  @NonNull
  public final FrameLayout flConversionUserImage;

  @NonNull
  public final CustomImageView imgConversionUserImage;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView txtConversionEmail;

  @NonNull
  public final TextView txtConversionIdentity;

  @NonNull
  public final TextView txtConversionName;

  /**
   * Private so that every instance goes through bind's null checks; no field can ever hold null.
   */
  private CoversionAutocompleteTokenViewBinding(@NonNull CardView rootView,
      @NonNull CardView cardview, @NonNull CheckBox cbConversionUserImage,
      @NonNull FrameLayout flConversionUserImage, @NonNull CustomImageView imgConversionUserImage,
      @NonNull RelativeLayout rlContainer, @NonNull TextView txtConversionEmail,
      @NonNull TextView txtConversionIdentity, @NonNull TextView txtConversionName) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.cbConversionUserImage = cbConversionUserImage;
    this.flConversionUserImage = flConversionUserImage;
    this.imgConversionUserImage = imgConversionUserImage;
    this.rlContainer = rlContainer;
    this.txtConversionEmail = txtConversionEmail;
    this.txtConversionIdentity = txtConversionIdentity;
    this.txtConversionName = txtConversionName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoversionAutocompleteTokenViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout attributes apply only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoversionAutocompleteTokenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches the view itself and returns the layout's own
    // root rather than the parent; attaching is done explicitly below so bind always receives the
    // CardView.
    View root = inflater.inflate(R.layout.coversion_autocomplete_token_view, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoversionAutocompleteTokenViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // The root is cast without a lookup, so it can never count as missing; a root of any other
      // type throws ClassCastException before any id is checked.
      CardView cardview = (CardView) rootView;

      id = R.id.cbConversionUserImage;
      // Searches the descendants of rootView and returns null when no view carries the id, which
      // is what the break tests for.
      CheckBox cbConversionUserImage = ViewBindings.findChildViewById(rootView, id);
      if (cbConversionUserImage == null) {
        break missingId;
      }

      id = R.id.flConversionUserImage;
      FrameLayout flConversionUserImage = ViewBindings.findChildViewById(rootView, id);
      if (flConversionUserImage == null) {
        break missingId;
      }

      id = R.id.imgConversionUserImage;
      CustomImageView imgConversionUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imgConversionUserImage == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.txtConversionEmail;
      TextView txtConversionEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtConversionEmail == null) {
        break missingId;
      }

      id = R.id.txtConversionIdentity;
      TextView txtConversionIdentity = ViewBindings.findChildViewById(rootView, id);
      if (txtConversionIdentity == null) {
        break missingId;
      }

      id = R.id.txtConversionName;
      TextView txtConversionName = ViewBindings.findChildViewById(rootView, id);
      if (txtConversionName == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot() and cardview return the same view.
      return new CoversionAutocompleteTokenViewBinding((CardView) rootView, cardview,
          cbConversionUserImage, flConversionUserImage, imgConversionUserImage, rlContainer,
          txtConversionEmail, txtConversionIdentity, txtConversionName);
    }
    // id still holds the lookup that failed. For example, if the checkbox and frame are found but
    // imgConversionUserImage is not, the block breaks with that id and the message ends with its
    // full resource name; later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
