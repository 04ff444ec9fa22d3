/*
 * Gathers the views of the activity_vaxigo_dose_list layout, including three nested sub-layout
 * bindings, into one holder of final references. Both inflate overloads create the tree without
 * attaching it during inflation and then defer to bind. bind walks the required ids in a fixed
 * order, stopping at the first one absent from the tree. When all are found, it passes the views,
 * and the sub-bindings built along the way, to the private constructor. A missing id ends in a
 * NullPointerException carrying that id's resource name, so a partly built holder is never
 * returned.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityVaxigoDoseListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout to fill it, so the layout's
   * outermost element must be a RelativeLayout, or a ClassCastException follows after all lookups
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View dividerViewProvider;

  /**
   * Holds the nested binding for the included toolbar, not the include's root view. layoutRetry
   * and layoutVaccineInfo below follow the same pattern with their own binding types.
   */
  @NonNull
  public final ToolbarBinding includetoolbar;

  @NonNull
  public final CustomImageView ivAttachment;

  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final LayoutVaccineInfoBinding layoutVaccineInfo;

  @NonNull
  public final LinearLayout llAttachPhotoVaccineCard;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewDoseList;

  @NonNull
  public final LinearLayout slideUpVaccineInfo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTextView tvHeaderDescription;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  @NonNull
  public final CustomTextView tvImmunityDocumented;

  @NonNull
  public final CustomTextView tvUnreadCountPhotos;

  /**
   * Only bind calls this, after every argument has been found, so no field is ever left null.
   */
  private ActivityVaxigoDoseListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View dividerViewProvider,
      @NonNull ToolbarBinding includetoolbar, @NonNull CustomImageView ivAttachment,
      @NonNull RetryDataFetchBinding layoutRetry, @NonNull LayoutVaccineInfoBinding layoutVaccineInfo,
      @NonNull LinearLayout llAttachPhotoVaccineCard, @NonNull LinearLayout llHeader,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewDoseList,
      @NonNull LinearLayout slideUpVaccineInfo, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CustomTextView tvHeaderDescription, @NonNull CustomTextView tvHeaderTitle,
      @NonNull CustomTextView tvImmunityDocumented, @NonNull CustomTextView tvUnreadCountPhotos) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.dividerViewProvider = dividerViewProvider;
    this.includetoolbar = includetoolbar;
    this.ivAttachment = ivAttachment;
    this.layoutRetry = layoutRetry;
    this.layoutVaccineInfo = layoutVaccineInfo;
    this.llAttachPhotoVaccineCard = llAttachPhotoVaccineCard;
    this.llHeader = llHeader;
    this.progressBar = progressBar;
    this.recyclerViewDoseList = recyclerViewDoseList;
    this.slideUpVaccineInfo = slideUpVaccineInfo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvHeaderDescription = tvHeaderDescription;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvImmunityDocumented = tvImmunityDocumented;
    this.tvUnreadCountPhotos = tvUnreadCountPhotos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVaxigoDoseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVaxigoDoseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent. The layout's own root is what
    // bind must receive, and the parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_vaxigo_dose_list, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVaxigoDoseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Each lookup returns null when no descendant has the id. The assignment casts the found
      // view to the declared type, so a view of a different class throws ClassCastException rather
      // than the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.dividerViewProvider;
      View dividerViewProvider = ViewBindings.findChildViewById(rootView, id);
      if (dividerViewProvider == null) {
        break missingId;
      }

      id = R.id.includetoolbar;
      // Found as a plain View because the include is then handed to ToolbarBinding.bind, which
      // produces the field's value.
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.ivAttachment;
      CustomImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.layoutRetry;
      // layoutRetry and layoutVaccineInfo below are wrapped the same way, each only after a
      // non-null check, by their own binding classes.
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

      id = R.id.layoutVaccineInfo;
      View layoutVaccineInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVaccineInfo == null) {
        break missingId;
      }
      LayoutVaccineInfoBinding binding_layoutVaccineInfo = LayoutVaccineInfoBinding.bind(layoutVaccineInfo);

      id = R.id.llAttachPhotoVaccineCard;
      LinearLayout llAttachPhotoVaccineCard = ViewBindings.findChildViewById(rootView, id);
      if (llAttachPhotoVaccineCard == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id is spelled in snake case while the field is camel case; only the id is used to find
      // the view.
      id = R.id.recycler_view_dose_list;
      RecyclerView recyclerViewDoseList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDoseList == null) {
        break missingId;
      }

      id = R.id.slideUpVaccineInfo;
      LinearLayout slideUpVaccineInfo = ViewBindings.findChildViewById(rootView, id);
      if (slideUpVaccineInfo == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvHeaderDescription;
      CustomTextView tvHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDescription == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      CustomTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvImmunityDocumented;
      CustomTextView tvImmunityDocumented = ViewBindings.findChildViewById(rootView, id);
      if (tvImmunityDocumented == null) {
        break missingId;
      }

      id = R.id.tvUnreadCountPhotos;
      CustomTextView tvUnreadCountPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCountPhotos == null) {
        break missingId;
      }

      // Reached only if all lookups above succeeded, with the three nested bindings passed in
      // place of the raw include views.
      return new ActivityVaxigoDoseListBinding((RelativeLayout) rootView, appBarLayout,
          dividerViewProvider, binding_includetoolbar, ivAttachment, binding_layoutRetry,
          binding_layoutVaccineInfo, llAttachPhotoVaccineCard, llHeader, progressBar,
          recyclerViewDoseList, slideUpVaccineInfo, swipeRefreshLayout, tvHeaderDescription,
          tvHeaderTitle, tvImmunityDocumented, tvUnreadCountPhotos);
    }
    // The id still holds the first one whose lookup returned null. For example, if
    // swipeRefreshLayout is absent, the earlier views were found and the message ends in
    // id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
