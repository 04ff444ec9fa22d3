/*
 * Binds the main_thread_list_activity layout to typed final fields, thirteen of them public.
 * inflate builds the tree and passes its root to bind, which looks up each child by ID in a fixed
 * order and constructs the binding only when all are found. Two children are included layouts.
 * Their found views are handed to MainEmptyViewBinding.bind and RetryDataFetchBinding.bind, so
 * layoutEmptyView and layoutRetry hold bindings rather than views. An exception from either nested
 * bind propagates straight out of this one.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MainThreadListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnSearchOnline;

  @NonNull
  public final CardView cardThreadFilter;

  @NonNull
  public final FloatingActionButton fabGoToBottom;

  @NonNull
  public final FrameLayout flThreadContent;

  /**
   * A nested binding, not a view. Its getRoot returns the view found under R.id.layoutEmptyView,
   * which must be a RelativeLayout for MainEmptyViewBinding.bind's cast to pass.
   */
  @NonNull
  public final MainEmptyViewBinding layoutEmptyView;

  /**
   * Built by handing the view found under R.id.layoutRetry to RetryDataFetchBinding.bind.
   */
  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final ProgressBar pbMainThreadList;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final RelativeLayout rlOOMEnabled;

  @NonNull
  public final CustomRecyclerView rvThread;

  @NonNull
  public final CustomRecyclerView rvThreadFilter;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTextView tvOOMEnabled;

  private MainThreadListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnSearchOnline, @NonNull CardView cardThreadFilter,
      @NonNull FloatingActionButton fabGoToBottom, @NonNull FrameLayout flThreadContent,
      @NonNull MainEmptyViewBinding layoutEmptyView, @NonNull RetryDataFetchBinding layoutRetry,
      @NonNull ProgressBar pbMainThreadList, @NonNull RelativeLayout rlEmptyView,
      @NonNull RelativeLayout rlOOMEnabled, @NonNull CustomRecyclerView rvThread,
      @NonNull CustomRecyclerView rvThreadFilter, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CustomTextView tvOOMEnabled) {
    this.rootView = rootView;
    this.btnSearchOnline = btnSearchOnline;
    this.cardThreadFilter = cardThreadFilter;
    this.fabGoToBottom = fabGoToBottom;
    this.flThreadContent = flThreadContent;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutRetry = layoutRetry;
    this.pbMainThreadList = pbMainThreadList;
    this.rlEmptyView = rlEmptyView;
    this.rlOOMEnabled = rlOOMEnabled;
    this.rvThread = rvThread;
    this.rvThreadFilter = rvThreadFilter;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvOOMEnabled = tvOOMEnabled;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainThreadListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainThreadListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent and
    // leaves adding it to the next step.
    View root = inflater.inflate(R.layout.main_thread_list_activity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainThreadListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      id = R.id.btnSearchOnline;
      CustomButton btnSearchOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchOnline == null) {
        break missingId;
      }

      id = R.id.cardThreadFilter;
      CardView cardThreadFilter = ViewBindings.findChildViewById(rootView, id);
      if (cardThreadFilter == null) {
        break missingId;
      }

      id = R.id.fabGoToBottom;
      FloatingActionButton fabGoToBottom = ViewBindings.findChildViewById(rootView, id);
      if (fabGoToBottom == null) {
        break missingId;
      }

      id = R.id.flThreadContent;
      FrameLayout flThreadContent = ViewBindings.findChildViewById(rootView, id);
      if (flThreadContent == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      // The include is fetched as a plain View, and its type is checked only inside the nested
      // bind. If the include is absent, the error names layoutEmptyView. If a child inside it is
      // absent, MainEmptyViewBinding.bind throws with the inner ID, for example
      // id/txtEmptyViewtitle, before any later view here is searched.
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The nested binding runs its own seven lookups at once, so the views after this point are
      // searched only once the empty-view subtree has passed.
      MainEmptyViewBinding binding_layoutEmptyView = MainEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.layoutRetry;
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      // Handing the view to the nested bind happens before pb_mainThreadList is looked up, so any
      // exception it raises ends this method first.
      RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

      // The XML ID is pb_mainThreadList while the field is pbMainThreadList, so a missing bar is
      // reported under the underscored name.
      id = R.id.pb_mainThreadList;
      ProgressBar pbMainThreadList = ViewBindings.findChildViewById(rootView, id);
      if (pbMainThreadList == null) {
        break missingId;
      }

      id = R.id.rlEmptyView;
      RelativeLayout rlEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      id = R.id.rlOOMEnabled;
      RelativeLayout rlOOMEnabled = ViewBindings.findChildViewById(rootView, id);
      if (rlOOMEnabled == null) {
        break missingId;
      }

      id = R.id.rvThread;
      CustomRecyclerView rvThread = ViewBindings.findChildViewById(rootView, id);
      if (rvThread == null) {
        break missingId;
      }

      id = R.id.rvThreadFilter;
      CustomRecyclerView rvThreadFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvThreadFilter == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // findChildViewById types its result by the assignment, so a view of another class under
      // this ID throws ClassCastException rather than the missing-view error.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvOOMEnabled;
      CustomTextView tvOOMEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvOOMEnabled == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root comes last, so a different root type throws
      // ClassCastException only after every child and both nested bindings have succeeded.
      return new MainThreadListActivityBinding((RelativeLayout) rootView, btnSearchOnline,
          cardThreadFilter, fabGoToBottom, flThreadContent, binding_layoutEmptyView,
          binding_layoutRetry, pbMainThreadList, rlEmptyView, rlOOMEnabled, rvThread,
          rvThreadFilter, swipeRefreshLayout, tvOOMEnabled);
    }
    // id holds the last ID assigned, which is the one whose lookup failed. Only that single ID is
    // reported, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
