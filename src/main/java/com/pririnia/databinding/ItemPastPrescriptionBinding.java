/*
 * Binds R.layout.item_past_prescription, whose root is a CardView, to a holder of eleven public
 * views plus the private root. Both inflate overloads inflate the layout and pass its root to
 * bind, and bind also accepts a view inflated elsewhere. bind casts the root first, then finds ten
 * children by ID in a fixed order, and builds the binding only when all of them are present, so no
 * field of a returned instance is null.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemPastPrescriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind takes both from the one root view, which exposes the root card
   * under a public name.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final RelativeLayout rlPastPreExtraView;

  @NonNull
  public final RelativeLayout rlPrescribedBy;

  @NonNull
  public final CustomTextView tvNote;

  @NonNull
  public final CustomTextView tvPrescribedBy;

  @NonNull
  public final CustomTextView tvPrescribedByTag;

  @NonNull
  public final CustomTextView tvRefill;

  @NonNull
  public final CustomTextView tvRefillTag;

  @NonNull
  public final CustomTextView tvSubstitution;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private ItemPastPrescriptionBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView ivRightIcon, @NonNull AppCompatImageView ivSelect,
      @NonNull RelativeLayout rlPastPreExtraView, @NonNull RelativeLayout rlPrescribedBy,
      @NonNull CustomTextView tvNote, @NonNull CustomTextView tvPrescribedBy,
      @NonNull CustomTextView tvPrescribedByTag, @NonNull CustomTextView tvRefill,
      @NonNull CustomTextView tvRefillTag, @NonNull CustomTextView tvSubstitution) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivRightIcon = ivRightIcon;
    this.ivSelect = ivSelect;
    this.rlPastPreExtraView = rlPastPreExtraView;
    this.rlPrescribedBy = rlPrescribedBy;
    this.tvNote = tvNote;
    this.tvPrescribedBy = tvPrescribedBy;
    this.tvPrescribedByTag = tvPrescribedByTag;
    this.tvRefill = tvRefill;
    this.tvRefillTag = tvRefillTag;
    this.tvSubstitution = tvSubstitution;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so a given parent only supplies layout params; the attach
    // happens through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_past_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastPrescriptionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any ID is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.ivRightIcon;
      // Each lookup sets id first, and a miss breaks out with id naming the absent view; later
      // views are not searched. If both ivSelect and tvRefill were missing, only ivSelect would be
      // reported.
      AppCompatImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rlPastPreExtraView;
      RelativeLayout rlPastPreExtraView = ViewBindings.findChildViewById(rootView, id);
      if (rlPastPreExtraView == null) {
        break missingId;
      }

      id = R.id.rlPrescribedBy;
      RelativeLayout rlPrescribedBy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrescribedBy == null) {
        break missingId;
      }

      id = R.id.tvNote;
      CustomTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPrescribedBy;
      CustomTextView tvPrescribedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescribedBy == null) {
        break missingId;
      }

      id = R.id.tvPrescribedByTag;
      CustomTextView tvPrescribedByTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescribedByTag == null) {
        break missingId;
      }

      id = R.id.tvRefill;
      CustomTextView tvRefill = ViewBindings.findChildViewById(rootView, id);
      if (tvRefill == null) {
        break missingId;
      }

      id = R.id.tvRefillTag;
      CustomTextView tvRefillTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRefillTag == null) {
        break missingId;
      }

      id = R.id.tvSubstitution;
      CustomTextView tvSubstitution = ViewBindings.findChildViewById(rootView, id);
      if (tvSubstitution == null) {
        break missingId;
      }

      // The rootView and cardView arguments are the same object, so getRoot() and cardView return
      // one view.
      return new ItemPastPrescriptionBinding((CardView) rootView, cardView, ivRightIcon, ivSelect,
          rlPastPreExtraView, rlPrescribedBy, tvNote, tvPrescribedBy, tvPrescribedByTag, tvRefill,
          tvRefillTag, tvSubstitution);
    }
    // The name has the form package:id/entry. For example, a missing tvNote gives "Missing
    // required view with ID: com.pririnia:id/tvNote".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
