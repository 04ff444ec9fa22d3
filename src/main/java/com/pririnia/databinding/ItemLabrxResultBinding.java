/*
 * Wraps one inflated item_labrx_result layout as an object with a typed, non-null field for each
 * of its twenty named child views. Both inflate overloads build the view tree and then call bind,
 * which callers can also use on a root they inflated themselves. bind looks the ids up in a fixed
 * order and stops at the first one that is absent, throwing an exception that names it. Only when
 * all ids are found does it pass the views to the private constructor. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

/**
 * The constructor is private, so an instance can only come from bind, which guarantees every field
 * below refers to a view that was present in the tree at bind time.
 */
public final class ItemLabrxResultBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot for the ViewBinding interface; typed as
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clResultPending;

  @NonNull
  public final ConstraintLayout clResults;

  @NonNull
  public final ConstraintLayout clResultsData;

  /**
   * A ConstraintLayout Group draws nothing itself; a change to its visibility applies to every
   * view it references in the layout, so several views can be shown or hidden together.
   */
  @NonNull
  public final Group groupResult;

  @NonNull
  public final CustomImageView ivArrowIndicator;

  @NonNull
  public final LinearLayout llResultGraph;

  @NonNull
  public final LinearLayout llResultText;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvPanelName;

  @NonNull
  public final CustomTextView tvResultDesc;

  @NonNull
  public final CustomTextView tvResultMain;

  @NonNull
  public final CustomTextView tvResultPending;

  @NonNull
  public final CustomTextView tvResultUnit;

  @NonNull
  public final CustomTextView tvTagResult;

  @NonNull
  public final CustomTextView tvTagSubTest;

  @NonNull
  public final CustomTextView tvTestDesc;

  @NonNull
  public final CustomTextView tvTestName;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDummyS1;

  /**
   * Only stores the references; there are no null checks here because bind has already rejected
   * any missing view before calling this.
   */
  private ItemLabrxResultBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clResultPending, @NonNull ConstraintLayout clResults,
      @NonNull ConstraintLayout clResultsData, @NonNull Group groupResult,
      @NonNull CustomImageView ivArrowIndicator, @NonNull LinearLayout llResultGraph,
      @NonNull LinearLayout llResultText, @NonNull CustomRecyclerView recyclerView,
      @NonNull CustomTextView tvPanelName, @NonNull CustomTextView tvResultDesc,
      @NonNull CustomTextView tvResultMain, @NonNull CustomTextView tvResultPending,
      @NonNull CustomTextView tvResultUnit, @NonNull CustomTextView tvTagResult,
      @NonNull CustomTextView tvTagSubTest, @NonNull CustomTextView tvTestDesc,
      @NonNull CustomTextView tvTestName, @NonNull View vDivider, @NonNull View vDummyS1) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clResultPending = clResultPending;
    this.clResults = clResults;
    this.clResultsData = clResultsData;
    this.groupResult = groupResult;
    this.ivArrowIndicator = ivArrowIndicator;
    this.llResultGraph = llResultGraph;
    this.llResultText = llResultText;
    this.recyclerView = recyclerView;
    this.tvPanelName = tvPanelName;
    this.tvResultDesc = tvResultDesc;
    this.tvResultMain = tvResultMain;
    this.tvResultPending = tvResultPending;
    this.tvResultUnit = tvResultUnit;
    this.tvTagResult = tvTagResult;
    this.tvTagSubTest = tvTagSubTest;
    this.tvTestDesc = tvTestDesc;
    this.tvTestName = tvTestName;
    this.vDivider = vDivider;
    this.vDummyS1 = vDummyS1;
  }

  /**
   * Returns the view passed to bind; on the inflate paths that is the layout's own root, not the
   * parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not turned into layout
   * params until the view is added somewhere.
   */
  @NonNull
  public static ItemLabrxResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabrxResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than the
    // parent; parent is still passed so the inflater can build matching layout params from it.
    View root = inflater.inflate(R.layout.item_labrx_result, parent, false);
    // When attachToParent is true the parent must not be null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabrxResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any check below skips the return and lands on the throw, with id still holding
    // the id that failed. For example, if cardView is found but clResultPending is not, id equals
    // R.id.clResultPending and the message names that view.
    missingId: {
      id = R.id.cardView;
      // findChildViewById returns null instead of throwing when no view with this id exists under
      // rootView, and each null check below relies on that.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clResultPending;
      ConstraintLayout clResultPending = ViewBindings.findChildViewById(rootView, id);
      if (clResultPending == null) {
        break missingId;
      }

      id = R.id.clResults;
      ConstraintLayout clResults = ViewBindings.findChildViewById(rootView, id);
      if (clResults == null) {
        break missingId;
      }

      id = R.id.clResultsData;
      ConstraintLayout clResultsData = ViewBindings.findChildViewById(rootView, id);
      if (clResultsData == null) {
        break missingId;
      }

      id = R.id.groupResult;
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      id = R.id.ivArrowIndicator;
      CustomImageView ivArrowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIndicator == null) {
        break missingId;
      }

      id = R.id.llResultGraph;
      LinearLayout llResultGraph = ViewBindings.findChildViewById(rootView, id);
      if (llResultGraph == null) {
        break missingId;
      }

      id = R.id.llResultText;
      LinearLayout llResultText = ViewBindings.findChildViewById(rootView, id);
      if (llResultText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPanelName;
      CustomTextView tvPanelName = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelName == null) {
        break missingId;
      }

      id = R.id.tvResultDesc;
      CustomTextView tvResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tvResultMain;
      CustomTextView tvResultMain = ViewBindings.findChildViewById(rootView, id);
      if (tvResultMain == null) {
        break missingId;
      }

      id = R.id.tvResultPending;
      CustomTextView tvResultPending = ViewBindings.findChildViewById(rootView, id);
      if (tvResultPending == null) {
        break missingId;
      }

      id = R.id.tvResultUnit;
      CustomTextView tvResultUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvResultUnit == null) {
        break missingId;
      }

      id = R.id.tvTagResult;
      CustomTextView tvTagResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTagResult == null) {
        break missingId;
      }

      id = R.id.tvTagSubTest;
      CustomTextView tvTagSubTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSubTest == null) {
        break missingId;
      }

      id = R.id.tvTestDesc;
      CustomTextView tvTestDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDesc == null) {
        break missingId;
      }

      id = R.id.tvTestName;
      CustomTextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vDummyS1;
      View vDummyS1 = ViewBindings.findChildViewById(rootView, id);
      if (vDummyS1 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws a ClassCastException if
      // the layout's root element is not a ConstraintLayout.
      return new ItemLabrxResultBinding((ConstraintLayout) rootView, cardView, clResultPending,
          clResults, clResultsData, groupResult, ivArrowIndicator, llResultGraph, llResultText,
          recyclerView, tvPanelName, tvResultDesc, tvResultMain, tvResultPending, tvResultUnit,
          tvTagResult, tvTagSubTest, tvTestDesc, tvTestName, vDivider, vDummyS1);
    }
    // getResourceName gives the full package:type/entry name of the id, which says more in the
    // message than the raw integer would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
