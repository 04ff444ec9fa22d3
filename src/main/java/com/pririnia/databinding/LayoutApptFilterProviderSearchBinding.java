/*
 * Gives typed access to the fifteen child views of the layout_appt_filter_provider_search layout
 * under a ConstraintLayout root. The inflate methods build the tree and delegate to bind. bind
 * finds each view by id in a fixed order, casts it to its declared type, and only then builds the
 * binding. A missing view stops the process with a NullPointerException naming the first id not
 * found, so any instance a caller holds has every field set.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.composeview.ComposeChipsView;

public final class LayoutApptFilterProviderSearchBinding implements ViewBinding {
  /**
   * This field holds the exact view passed to bind, and it is returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnApply;

  @NonNull
  public final CardView cvApptFilterProvideSearch;

  /**
   * This field is typed as NestedScrollView even though its prefix matches the CardView field
   * above; the type bind checks against decides what may sit under this id.
   */
  @NonNull
  public final NestedScrollView cvApptFilterProviderScroll;

  /**
   * findChildViewById returns an unchecked generic, so if a view of another class carries this id,
   * the ClassCastException is raised at the assignment in bind, not inside the lookup.
   */
  @NonNull
  public final ComposeChipsView cvLocation;

  @NonNull
  public final ComposeChipsView cvProvider;

  @NonNull
  public final CustomImageView ivApptFilterPrSearchClose;

  @NonNull
  public final CustomImageView ivSelect;

  @NonNull
  public final LinearLayout llApptLocationFilter;

  @NonNull
  public final LinearLayout llSelectProvider;

  @NonNull
  public final RelativeLayout rlSetAsDefault;

  @NonNull
  public final CustomTextView tvClear;

  @NonNull
  public final CustomTextView tvLocation;

  @NonNull
  public final CustomTextView tvProvider;

  @NonNull
  public final CustomTextView tvSetAsDefault;

  @NonNull
  public final CustomTextView tvTagSearchLocation;

  private LayoutApptFilterProviderSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnApply, @NonNull CardView cvApptFilterProvideSearch,
      @NonNull NestedScrollView cvApptFilterProviderScroll, @NonNull ComposeChipsView cvLocation,
      @NonNull ComposeChipsView cvProvider, @NonNull CustomImageView ivApptFilterPrSearchClose,
      @NonNull CustomImageView ivSelect, @NonNull LinearLayout llApptLocationFilter,
      @NonNull LinearLayout llSelectProvider, @NonNull RelativeLayout rlSetAsDefault,
      @NonNull CustomTextView tvClear, @NonNull CustomTextView tvLocation,
      @NonNull CustomTextView tvProvider, @NonNull CustomTextView tvSetAsDefault,
      @NonNull CustomTextView tvTagSearchLocation) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cvApptFilterProvideSearch = cvApptFilterProvideSearch;
    this.cvApptFilterProviderScroll = cvApptFilterProviderScroll;
    this.cvLocation = cvLocation;
    this.cvProvider = cvProvider;
    this.ivApptFilterPrSearchClose = ivApptFilterPrSearchClose;
    this.ivSelect = ivSelect;
    this.llApptLocationFilter = llApptLocationFilter;
    this.llSelectProvider = llSelectProvider;
    this.rlSetAsDefault = rlSetAsDefault;
    this.tvClear = tvClear;
    this.tvLocation = tvLocation;
    this.tvProvider = tvProvider;
    this.tvSetAsDefault = tvSetAsDefault;
    this.tvTagSearchLocation = tvTagSearchLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApptFilterProviderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as the three-argument form with a null parent and no attaching, so
    // the root's XML layout_ attributes get no parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApptFilterProviderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root; the parent is still
    // used to generate LayoutParams for it.
    View root = inflater.inflate(R.layout.layout_appt_filter_provider_search, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation finished. A true flag with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any view whose descendants carry these ids, but the root itself must be a
   * ConstraintLayout.
   */
  @NonNull
  public static LayoutApptFilterProviderSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The search order follows the fields, from btnApply through tvTagSearchLocation. For
      // example, if rlSetAsDefault and tvClear are both missing, the error names rlSetAsDefault.
      id = R.id.btnApply;
      // The lookup searches beneath rootView only, so an id placed on rootView itself is not
      // found.
      CustomButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cvApptFilterProvideSearch;
      CardView cvApptFilterProvideSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvApptFilterProvideSearch == null) {
        break missingId;
      }

      id = R.id.cvApptFilterProviderScroll;
      NestedScrollView cvApptFilterProviderScroll = ViewBindings.findChildViewById(rootView, id);
      if (cvApptFilterProviderScroll == null) {
        break missingId;
      }

      id = R.id.cvLocation;
      ComposeChipsView cvLocation = ViewBindings.findChildViewById(rootView, id);
      if (cvLocation == null) {
        break missingId;
      }

      id = R.id.cvProvider;
      ComposeChipsView cvProvider = ViewBindings.findChildViewById(rootView, id);
      if (cvProvider == null) {
        break missingId;
      }

      id = R.id.ivApptFilterPrSearchClose;
      CustomImageView ivApptFilterPrSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivApptFilterPrSearchClose == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      CustomImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llApptLocationFilter;
      LinearLayout llApptLocationFilter = ViewBindings.findChildViewById(rootView, id);
      if (llApptLocationFilter == null) {
        break missingId;
      }

      id = R.id.llSelectProvider;
      LinearLayout llSelectProvider = ViewBindings.findChildViewById(rootView, id);
      if (llSelectProvider == null) {
        break missingId;
      }

      id = R.id.rlSetAsDefault;
      RelativeLayout rlSetAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (rlSetAsDefault == null) {
        break missingId;
      }

      id = R.id.tvClear;
      CustomTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      CustomTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      CustomTextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvSetAsDefault;
      CustomTextView tvSetAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAsDefault == null) {
        break missingId;
      }

      id = R.id.tvTagSearchLocation;
      CustomTextView tvTagSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSearchLocation == null) {
        break missingId;
      }

      // This line is reached only after all fifteen lookups succeeded. The cast here can still
      // fail if the root is not a ConstraintLayout.
      return new LayoutApptFilterProviderSearchBinding((ConstraintLayout) rootView, btnApply,
          cvApptFilterProvideSearch, cvApptFilterProviderScroll, cvLocation, cvProvider,
          ivApptFilterPrSearchClose, ivSelect, llApptLocationFilter, llSelectProvider,
          rlSetAsDefault, tvClear, tvLocation, tvProvider, tvSetAsDefault, tvTagSearchLocation);
    }
    // id still holds the value from the failed check, so this resolves the name of exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so no partial binding can
    // escape.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
