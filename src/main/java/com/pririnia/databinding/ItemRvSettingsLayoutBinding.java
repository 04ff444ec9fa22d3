/*
 * Holds typed references to the item_rv_settings_layout row: a ConstraintLayout root with two
 * image views, a spinner, a switch and two text views. Instances come from inflate, which builds
 * the view tree and calls bind, or from bind on an existing view. bind looks up all six children
 * by id and constructs the binding only when every one is present. All fields are final and set
 * once, so the binding always matches the tree it was created from.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemRvSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView ivExpand;

  @NonNull
  public final CustomImageView ivSettingIcon;

  @NonNull
  public final AppCompatSpinner spTimeDuration;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final CustomTextView tvSubTitle;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private ItemRvSettingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView ivExpand, @NonNull CustomImageView ivSettingIcon,
      @NonNull AppCompatSpinner spTimeDuration, @NonNull SwitchCompat switchView,
      @NonNull CustomTextView tvSubTitle, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.ivSettingIcon = ivSettingIcon;
    this.spTimeDuration = spTimeDuration;
    this.switchView = switchView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root are not applied, and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the returned view is the layout root. A true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_rv_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvSettingsLayoutBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivExpand;
      CustomImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivSettingIcon;
      CustomImageView ivSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      id = R.id.spTimeDuration;
      // findChildViewById is generic, so its result is cast to AppCompatSpinner by this
      // assignment. A view of another type under this id throws ClassCastException.
      AppCompatSpinner spTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (spTimeDuration == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      CustomTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all six children found. The root itself must be a ConstraintLayout, or
      // the cast throws.
      return new ItemRvSettingsLayoutBinding((ConstraintLayout) rootView, ivExpand, ivSettingIcon,
          spTimeDuration, switchView, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
