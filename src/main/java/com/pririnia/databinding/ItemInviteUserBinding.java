/*
 * Binds the item_invite_user layout to eight typed fields, one of which is the root itself.
 * inflate creates the tree and passes it to bind. bind looks up the seven children under the root
 * and builds the binding only when all of them are present.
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

public final class ItemInviteUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRowMain;

  /**
   * Same object as rootView and the value of getRoot(), not a child of it.
   */
  @NonNull
  public final ConstraintLayout clRowMain1;

  @NonNull
  public final CardView cvRowMain;

  @NonNull
  public final CustomImageView ivInfoAdded;

  @NonNull
  public final CustomImageView ivRightArrow;

  @NonNull
  public final CustomTextView tvUserHandle;

  @NonNull
  public final CustomTextView tvUserType;

  @NonNull
  public final View view2;

  private ItemInviteUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRowMain, @NonNull ConstraintLayout clRowMain1,
      @NonNull CardView cvRowMain, @NonNull CustomImageView ivInfoAdded,
      @NonNull CustomImageView ivRightArrow, @NonNull CustomTextView tvUserHandle,
      @NonNull CustomTextView tvUserType, @NonNull View view2) {
    this.rootView = rootView;
    this.clRowMain = clRowMain;
    this.clRowMain1 = clRowMain1;
    this.cvRowMain = cvRowMain;
    this.ivInfoAdded = ivInfoAdded;
    this.ivRightArrow = ivRightArrow;
    this.tvUserHandle = tvUserHandle;
    this.tvUserType = tvUserType;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters are derived from parent, but only the addView below attaches the root, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id always holds the ID being tried. For example, a missing
    // tvUserHandle exits with id equal to R.id.tvUserHandle, and view2 is never looked up.
    missingId: {
      id = R.id.clRowMain;
      ConstraintLayout clRowMain = ViewBindings.findChildViewById(rootView, id);
      if (clRowMain == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so it cannot find the root's own ID; the
      // root is cast and used directly instead. This cast happens early: a ViewGroup root of
      // another type throws ClassCastException before cvRowMain is searched. A root that is not a
      // ViewGroup has already failed on clRowMain.
      ConstraintLayout clRowMain1 = (ConstraintLayout) rootView;

      id = R.id.cvRowMain;
      CardView cvRowMain = ViewBindings.findChildViewById(rootView, id);
      if (cvRowMain == null) {
        break missingId;
      }

      id = R.id.ivInfoAdded;
      CustomImageView ivInfoAdded = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoAdded == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      CustomImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvUserHandle;
      CustomTextView tvUserHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHandle == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      CustomTextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ItemInviteUserBinding((ConstraintLayout) rootView, clRowMain, clRowMain1, cvRowMain,
          ivInfoAdded, ivRightArrow, tvUserHandle, tvUserType, view2);
    }
    // Only a break reaches here; getResourceName turns the failing int into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
