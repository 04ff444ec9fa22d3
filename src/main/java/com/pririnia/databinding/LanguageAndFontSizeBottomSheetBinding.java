/*
 * Binds the five child views of the language_and_font_size_bottom_sheet layout to typed fields
 * under a ConstraintLayout root. Both inflate paths end in bind, which creates the binding only
 * when every id is found and otherwise throws with the first missing id's name.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;

public final class LanguageAndFontSizeBottomSheetBinding implements ViewBinding {
  /**
   * rootView is whatever view bind was given, cast to ConstraintLayout; it is not searched for
   * itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvSettingInfo;

  @NonNull
  public final CustomTextView tvTitle;

  private LanguageAndFontSizeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnSave, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull CustomTextView tvSettingInfo,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvSettingInfo = tvSettingInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageAndFontSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached, and because no parent is given, the root receives no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageAndFontSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.language_and_font_size_bottom_sheet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageAndFontSizeBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks follow field order. If ivClose and tvTitle are both missing, ivClose is
      // reported because it is checked first.
      id = R.id.btnSave;
      CustomButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSettingInfo;
      CustomTextView tvSettingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a ConstraintLayout but holds all
      // five views throws ClassCastException instead of the missing-view error.
      return new LanguageAndFontSizeBottomSheetBinding((ConstraintLayout) rootView, btnSave, ivClose,
          recyclerView, tvSettingInfo, tvTitle);
    }
    // For a missing btnSave, the message reads "Missing required view with ID: " followed by a
    // name such as package:id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
