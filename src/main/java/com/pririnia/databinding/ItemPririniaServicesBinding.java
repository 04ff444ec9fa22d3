/*
 * Binds the item_pririnia_services layout, a ConstraintLayout, to an object exposing a nested
 * constraint layout, a card, an image view, a text view and a plain view, all of them required.
 * The inflate overloads inflate the layout and pass it to bind, which can also wrap an existing
 * view. bind fetches the five descendants in order and throws a NullPointerException naming the
 * first absent one, so no field of a returned binding is null.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

/**
 * Holds the required views of item_pririnia_services. The root itself is exposed both through getRoot
 * and through clRowMain.
 */
public final class ItemPririniaServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRowMain;

  @NonNull
  public final ConstraintLayout clRowMain1;

  @NonNull
  public final CardView cvRowMain;

  @NonNull
  public final CustomImageView ivServiceLogo;

  @NonNull
  public final CustomTextView tvServiceName;

  @NonNull
  public final View view2;

  private ItemPririniaServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRowMain, @NonNull ConstraintLayout clRowMain1,
      @NonNull CardView cvRowMain, @NonNull CustomImageView ivServiceLogo,
      @NonNull CustomTextView tvServiceName, @NonNull View view2) {
    this.rootView = rootView;
    this.clRowMain = clRowMain;
    this.clRowMain1 = clRowMain1;
    this.cvRowMain = cvRowMain;
    this.ivServiceLogo = ivServiceLogo;
    this.tvServiceName = tvServiceName;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPririniaServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the result is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPririniaServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pririnia_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPririniaServicesBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up, because findChildViewById only searches below
    // rootView. A root of another type fails here with ClassCastException before any lookup runs.
    ConstraintLayout clRowMain = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // clRowMain1 is a separate descendant, not the root. For example, if it is missing, the
      // block breaks at once with id holding R.id.clRowMain1, and the exception names it.
      id = R.id.clRowMain1;
      ConstraintLayout clRowMain1 = ViewBindings.findChildViewById(rootView, id);
      if (clRowMain1 == null) {
        break missingId;
      }

      id = R.id.cvRowMain;
      CardView cvRowMain = ViewBindings.findChildViewById(rootView, id);
      if (cvRowMain == null) {
        break missingId;
      }

      id = R.id.ivServiceLogo;
      CustomImageView ivServiceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceLogo == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      CustomTextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ItemPririniaServicesBinding((ConstraintLayout) rootView, clRowMain, clRowMain1,
          cvRowMain, ivServiceLogo, tvServiceName, view2);
    }
    // Reached only after a break; getResourceName turns the saved ID into its package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
