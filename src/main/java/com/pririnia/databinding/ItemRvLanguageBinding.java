/*
 * Binds the item_rv_language layout, whose ConstraintLayout root is itself exposed as clLanguage
 * alongside its child views. inflate creates the view and passes it to bind. bind checks the
 * required children by id, in order, and throws a NullPointerException naming the first one
 * missing.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemRvLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root itself rather than
   * from a lookup.
   */
  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final CustomTextView tvLanguageInEng;

  @NonNull
  public final CustomTextView tvLanguageName;

  private ItemRvLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLanguage, @NonNull Guideline guideline,
      @NonNull ImageView ivSelected, @NonNull CustomTextView tvLanguageInEng,
      @NonNull CustomTextView tvLanguageName) {
    this.rootView = rootView;
    this.clLanguage = clLanguage;
    this.guideline = guideline;
    this.ivSelected = ivSelected;
    this.tvLanguageInEng = tvLanguageInEng;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching, when requested, is done afterwards with addView, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast and used directly with no id lookup, so clLanguage can never trigger the
      // missing-view error; a root that is not a ConstraintLayout throws ClassCastException here
      // instead.
      ConstraintLayout clLanguage = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvLanguageInEng;
      CustomTextView tvLanguageInEng = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageInEng == null) {
        break missingId;
      }

      id = R.id.tvLanguageName;
      CustomTextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      return new ItemRvLanguageBinding((ConstraintLayout) rootView, clLanguage, guideline,
          ivSelected, tvLanguageInEng, tvLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the lookup that failed, so the message names the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
