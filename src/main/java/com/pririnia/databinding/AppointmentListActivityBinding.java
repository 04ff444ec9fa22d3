/*
 * Binds the views of the appointment_list_activity layout to typed fields, so callers reach them
 * without their own lookups. A caller either uses one of the inflate overloads, which both end in
 * bind, or passes an already inflated root straight to bind. bind looks up each required child by
 * resource id in a fixed order. It wraps four included sub-layouts in their own binding objects
 * and throws NullPointerException naming the first id it cannot find. Every field is final and set
 * once by the private constructor, so a binding reflects the tree it was built from and nothing
 * refreshes it later.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

/**
 * Holds one reference per required view; because the constructor is private, instances come only
 * from bind.
 */
public final class AppointmentListActivityBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind's cast means it is a
   * RelativeLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnAllTypes;

  @NonNull
  public final CustomButton btnAnyTime;

  @NonNull
  public final CustomButton btnScheduled;

  @NonNull
  public final CustomButton btnSearchOnline;

  @NonNull
  public final CustomButton btnUnclaimed;

  @NonNull
  public final CustomButton btnUnclaimedAppt;

  @NonNull
  public final CustomButton btnUnreadAnyTimeAppt;

  @NonNull
  public final CustomButton btnUnreadScheduledAppt;

  @NonNull
  public final CardView cardAppointmentFilter;

  @NonNull
  public final View dummyView;

  @NonNull
  public final FrameLayout flFilterAppt;

  @NonNull
  public final FrameLayout flOnDemandAppt;

  @NonNull
  public final ImageView ivProviderSearch2;

  /**
   * Nested binding for an included layout. bind finds the include's root by id and hands it to
   * that layout's own bind, so the inner views are reached through this field; the next three
   * layout fields follow the same pattern.
   */
  @NonNull
  public final LayoutApptFilterProviderSearchBinding layoutAppointmentFilter;

  @NonNull
  public final LayoutCalenderViewBinding layoutCalenderView;

  @NonNull
  public final MainEmptyViewBinding layoutEmptyView;

  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final LinearLayout llAnyTimeFilterContainer;

  @NonNull
  public final ConstraintLayout llApptTypes;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llLocationFilter;

  @NonNull
  public final LinearLayout llScheduledFilterContainer;

  @NonNull
  public final LinearLayout llSearchFilterContainer;

  @NonNull
  public final LinearLayout llUnclaimedFilterContainer;

  @NonNull
  public final ProgressBar pbAppointment;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final CustomRecyclerView rvAppointments;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for it, so this
   * field has no missing-id check of its own.
   */
  @NonNull
  public final RelativeLayout rvMainViewAppointment;

  @NonNull
  public final SearchView svAppointment;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CustomTextView tvEmptyView;

  @NonNull
  public final View vApplyLocationFilter;

  @NonNull
  public final View vLineApptType;

  /**
   * Stores each argument without checks; the non-null guarantee comes from bind, which reaches
   * this constructor only after every lookup has succeeded.
   */
  private AppointmentListActivityBinding(@NonNull RelativeLayout rootView,
                                         @NonNull CustomButton btnAllTypes,
                                         @NonNull CustomButton btnAnyTime,
                                         @NonNull CustomButton btnScheduled,
                                         @NonNull CustomButton btnSearchOnline,
                                         @NonNull CustomButton btnUnclaimed,
                                         @NonNull CustomButton btnUnclaimedAppt,
                                         @NonNull CustomButton btnUnreadAnyTimeAppt,
                                         @NonNull CustomButton btnUnreadScheduledAppt,
                                         @NonNull CardView cardAppointmentFilter,
                                         @NonNull View dummyView,
                                         @NonNull FrameLayout flFilterAppt,
                                         @NonNull FrameLayout flOnDemandAppt,
                                         @NonNull ImageView ivProviderSearch2,
                                         @NonNull LayoutApptFilterProviderSearchBinding layoutAppointmentFilter,
                                         @NonNull LayoutCalenderViewBinding layoutCalenderView,
                                         @NonNull MainEmptyViewBinding layoutEmptyView,
                                         @NonNull RetryDataFetchBinding layoutRetry,
                                         @NonNull LinearLayout llAnyTimeFilterContainer,
                                         @NonNull ConstraintLayout llApptTypes,
                                         @NonNull LinearLayout llFilter,
                                         @NonNull LinearLayout llLocationFilter,
                                         @NonNull LinearLayout llScheduledFilterContainer,
                                         @NonNull LinearLayout llSearchFilterContainer,
                                         @NonNull LinearLayout llUnclaimedFilterContainer,
                                         @NonNull ProgressBar pbAppointment,
                                         @NonNull RelativeLayout rlEmptyView,
                                         @NonNull CustomRecyclerView rvAppointments,
                                         @NonNull RelativeLayout rvMainViewAppointment,
                                         @NonNull SearchView svAppointment,
                                         @NonNull SwipeRefreshLayout swipeRefresh,
                                         @NonNull CustomTextView tvEmptyView,
                                         @NonNull View vApplyLocationFilter,
                                         @NonNull View vLineApptType) {
    this.rootView = rootView;
    this.btnAllTypes = btnAllTypes;
    this.btnAnyTime = btnAnyTime;
    this.btnScheduled = btnScheduled;
    this.btnSearchOnline = btnSearchOnline;
    this.btnUnclaimed = btnUnclaimed;
    this.btnUnclaimedAppt = btnUnclaimedAppt;
    this.btnUnreadAnyTimeAppt = btnUnreadAnyTimeAppt;
    this.btnUnreadScheduledAppt = btnUnreadScheduledAppt;
    this.cardAppointmentFilter = cardAppointmentFilter;
    this.dummyView = dummyView;
    this.flFilterAppt = flFilterAppt;
    this.flOnDemandAppt = flOnDemandAppt;
    this.ivProviderSearch2 = ivProviderSearch2;
    this.layoutAppointmentFilter = layoutAppointmentFilter;
    this.layoutCalenderView = layoutCalenderView;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutRetry = layoutRetry;
    this.llAnyTimeFilterContainer = llAnyTimeFilterContainer;
    this.llApptTypes = llApptTypes;
    this.llFilter = llFilter;
    this.llLocationFilter = llLocationFilter;
    this.llScheduledFilterContainer = llScheduledFilterContainer;
    this.llSearchFilterContainer = llSearchFilterContainer;
    this.llUnclaimedFilterContainer = llUnclaimedFilterContainer;
    this.pbAppointment = pbAppointment;
    this.rlEmptyView = rlEmptyView;
    this.rvAppointments = rvAppointments;
    this.rvMainViewAppointment = rvMainViewAppointment;
    this.svAppointment = svAppointment;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptyView = tvEmptyView;
    this.vApplyLocationFilter = vApplyLocationFilter;
    this.vLineApptType = vLineApptType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root get no parent to produce layout
   * parameters, and the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static AppointmentListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent,
    // which is the view bind needs; the parent is still passed so the root gets layout parameters
    // generated from it.
    View root = inflater.inflate(R.layout.appointment_list_activity, parent, false);
    // Attaching by hand afterwards has the same end result as letting the inflater attach, while
    // keeping root as the returned view; with attachToParent true the parent must be non-null,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a RelativeLayout and that holds each listed id below
   * the root; the view need not come from this class's inflate.
   */
  @NonNull
  public static AppointmentListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example of the single exit: if btnAnyTime and tvEmptyView are both absent, btnAllTypes is
    // found, id becomes btnAnyTime, that search returns null and the error names btnAnyTime, while
    // tvEmptyView is never checked.
    missingId: {
      id = R.id.btnAllTypes;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // assigned to the declared type; a view with this id but another class throws
      // ClassCastException here instead of being reported as missing.
      CustomButton btnAllTypes = ViewBindings.findChildViewById(rootView, id);
      if (btnAllTypes == null) {
        break missingId;
      }

      id = R.id.btnAnyTime;
      CustomButton btnAnyTime = ViewBindings.findChildViewById(rootView, id);
      if (btnAnyTime == null) {
        break missingId;
      }

      id = R.id.btnScheduled;
      CustomButton btnScheduled = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduled == null) {
        break missingId;
      }

      id = R.id.btnSearchOnline;
      CustomButton btnSearchOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchOnline == null) {
        break missingId;
      }

      id = R.id.btnUnclaimed;
      CustomButton btnUnclaimed = ViewBindings.findChildViewById(rootView, id);
      if (btnUnclaimed == null) {
        break missingId;
      }

      id = R.id.btnUnclaimedAppt;
      CustomButton btnUnclaimedAppt = ViewBindings.findChildViewById(rootView, id);
      if (btnUnclaimedAppt == null) {
        break missingId;
      }

      id = R.id.btnUnreadAnyTimeAppt;
      CustomButton btnUnreadAnyTimeAppt = ViewBindings.findChildViewById(rootView, id);
      if (btnUnreadAnyTimeAppt == null) {
        break missingId;
      }

      id = R.id.btnUnreadScheduledAppt;
      CustomButton btnUnreadScheduledAppt = ViewBindings.findChildViewById(rootView, id);
      if (btnUnreadScheduledAppt == null) {
        break missingId;
      }

      id = R.id.cardAppointmentFilter;
      CardView cardAppointmentFilter = ViewBindings.findChildViewById(rootView, id);
      if (cardAppointmentFilter == null) {
        break missingId;
      }

      id = R.id.dummyView;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.flFilterAppt;
      FrameLayout flFilterAppt = ViewBindings.findChildViewById(rootView, id);
      if (flFilterAppt == null) {
        break missingId;
      }

      id = R.id.flOnDemandAppt;
      FrameLayout flOnDemandAppt = ViewBindings.findChildViewById(rootView, id);
      if (flOnDemandAppt == null) {
        break missingId;
      }

      id = R.id.ivProviderSearch2;
      ImageView ivProviderSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderSearch2 == null) {
        break missingId;
      }

      id = R.id.layoutAppointmentFilter;
      // The include's root is fetched as a plain View because only its id matters here; a null
      // means the include itself is absent from the tree.
      View layoutAppointmentFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointmentFilter == null) {
        break missingId;
      }
      // The nested bind runs at once, before later ids are checked, so anything it throws
      // propagates from here, ahead of the checks for views further down the list.
      LayoutApptFilterProviderSearchBinding binding_layoutAppointmentFilter = LayoutApptFilterProviderSearchBinding.bind(layoutAppointmentFilter);

      id = R.id.layoutCalenderView;
      View layoutCalenderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalenderView == null) {
        break missingId;
      }
      LayoutCalenderViewBinding binding_layoutCalenderView = LayoutCalenderViewBinding.bind(layoutCalenderView);

      id = R.id.layoutEmptyView;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      MainEmptyViewBinding binding_layoutEmptyView = MainEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.layoutRetry;
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

      id = R.id.llAnyTimeFilterContainer;
      LinearLayout llAnyTimeFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAnyTimeFilterContainer == null) {
        break missingId;
      }

      id = R.id.llApptTypes;
      ConstraintLayout llApptTypes = ViewBindings.findChildViewById(rootView, id);
      if (llApptTypes == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llLocationFilter;
      LinearLayout llLocationFilter = ViewBindings.findChildViewById(rootView, id);
      if (llLocationFilter == null) {
        break missingId;
      }

      id = R.id.llScheduledFilterContainer;
      LinearLayout llScheduledFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llScheduledFilterContainer == null) {
        break missingId;
      }

      id = R.id.llSearchFilterContainer;
      LinearLayout llSearchFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFilterContainer == null) {
        break missingId;
      }

      id = R.id.llUnclaimedFilterContainer;
      LinearLayout llUnclaimedFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUnclaimedFilterContainer == null) {
        break missingId;
      }

      id = R.id.pbAppointment;
      ProgressBar pbAppointment = ViewBindings.findChildViewById(rootView, id);
      if (pbAppointment == null) {
        break missingId;
      }

      id = R.id.rlEmptyView;
      RelativeLayout rlEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      id = R.id.rvAppointments;
      CustomRecyclerView rvAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvAppointments == null) {
        break missingId;
      }

      // No lookup: findChildViewById searches only below the root, so the root is cast and reused.
      // The cast throws ClassCastException for a non-RelativeLayout root, but only after all the
      // earlier lookups have succeeded.
      RelativeLayout rvMainViewAppointment = (RelativeLayout) rootView;

      id = R.id.svAppointment;
      SearchView svAppointment = ViewBindings.findChildViewById(rootView, id);
      if (svAppointment == null) {
        break missingId;
      }

      // The resource id is swipe_refresh while the field is swipeRefresh, so the R constant, not
      // the field name, decides what is found.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      CustomTextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.vApplyLocationFilter;
      View vApplyLocationFilter = ViewBindings.findChildViewById(rootView, id);
      if (vApplyLocationFilter == null) {
        break missingId;
      }

      id = R.id.vLineApptType;
      View vLineApptType = ViewBindings.findChildViewById(rootView, id);
      if (vLineApptType == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. Arguments must follow the constructor's parameter
      // order exactly. Eight CustomButtons and six LinearLayouts sit next to others of the same
      // type, so swapping two would still compile and bind the wrong views.
      return new AppointmentListActivityBinding((RelativeLayout) rootView, btnAllTypes, btnAnyTime,
          btnScheduled, btnSearchOnline, btnUnclaimed, btnUnclaimedAppt, btnUnreadAnyTimeAppt,
          btnUnreadScheduledAppt, cardAppointmentFilter, dummyView, flFilterAppt, flOnDemandAppt,
          ivProviderSearch2, binding_layoutAppointmentFilter, binding_layoutCalenderView,
          binding_layoutEmptyView, binding_layoutRetry, llAnyTimeFilterContainer, llApptTypes,
          llFilter, llLocationFilter, llScheduledFilterContainer, llSearchFilterContainer,
          llUnclaimedFilterContainer, pbAppointment, rlEmptyView, rvAppointments,
          rvMainViewAppointment, svAppointment, swipeRefresh, tvEmptyView, vApplyLocationFilter,
          vLineApptType);
    }
    // getResourceName returns the full package:type/entry form, for example
    // "com.pririnia:id/btnAllTypes" when the first button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the failing id, so the missing view can be read
    // from the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
