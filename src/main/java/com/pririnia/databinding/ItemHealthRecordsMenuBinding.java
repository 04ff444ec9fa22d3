/*
 * Binds the item_health_records_menu layout, a ConstraintLayout root, to fields for a nested
 * ConstraintLayout, two images, a text view and a plain view. inflate creates the tree unattached,
 * optionally adds it to parent, and calls bind. bind casts the root first, then finds the five
 * children by id in order. It builds the binding only when every child is present, and otherwise
 * throws with the resource name of the first absent id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemHealthRecordsMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained in bind by cast rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout clRowMain;

  @NonNull
  public final ConstraintLayout clSubRow;

  @NonNull
  public final CustomImageView ivArrow;

  @NonNull
  public final CustomImageView ivMenu;

  @NonNull
  public final CustomTextView tvServiceName;

  /**
   * Typed only as View, so callers get no widget-specific methods through it.
   */
  @NonNull
  public final View view2;

  private ItemHealthRecordsMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRowMain, @NonNull ConstraintLayout clSubRow,
      @NonNull CustomImageView ivArrow, @NonNull CustomImageView ivMenu,
      @NonNull CustomTextView tvServiceName, @NonNull View view2) {
    this.rootView = rootView;
    this.clRowMain = clRowMain;
    this.clSubRow = clSubRow;
    this.ivArrow = ivArrow;
    this.ivMenu = ivMenu;
    this.tvServiceName = tvServiceName;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthRecordsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthRecordsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that root is the layout itself; parent, if given, still
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.item_health_records_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthRecordsMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException without reaching the missing-id path.
      ConstraintLayout clRowMain = (ConstraintLayout) rootView;

      // If clSubRow is missing, the break leaves id as R.id.clSubRow, and the exception names it
      // even when later children are also absent.
      id = R.id.clSubRow;
      ConstraintLayout clSubRow = ViewBindings.findChildViewById(rootView, id);
      if (clSubRow == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      CustomImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      CustomImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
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

      // The root is cast again for the rootView argument; this succeeds because clRowMain was
      // already cast from the same object.
      return new ItemHealthRecordsMenuBinding((ConstraintLayout) rootView, clRowMain, clSubRow,
          ivArrow, ivMenu, tvServiceName, view2);
    }
    // Only a break reaches here, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
