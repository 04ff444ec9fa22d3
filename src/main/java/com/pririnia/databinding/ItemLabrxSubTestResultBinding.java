/*
 * Wraps one inflated item_labrx_sub_test_result layout, rooted in a ConstraintLayout, as fifteen
 * typed, non-null view fields. inflate builds the tree from the layout resource and passes it to
 * bind, and bind may also be given a root that was inflated elsewhere. Lookups run one id at a
 * time in a fixed order, and the first miss aborts with an exception carrying that id's resource
 * name. The private constructor runs only after every view has been found.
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
import com.pririnia.view.CustomTextView;

/**
 * Holds references only; it neither sets text nor listens for events, so filling these views is up
 * to the code that obtains the binding.
 */
public final class ItemLabrxSubTestResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clResultMain;

  @NonNull
  public final ConstraintLayout clResults;

  @NonNull
  public final ConstraintLayout clSubResultPending;

  /**
   * As a ConstraintLayout Group, its visibility is applied to each view it references, so toggling
   * it affects several views together rather than one.
   */
  @NonNull
  public final Group groupResult;

  @NonNull
  public final LinearLayout llResultGraph;

  @NonNull
  public final LinearLayout llResultText;

  @NonNull
  public final CustomTextView tvResultDesc;

  @NonNull
  public final CustomTextView tvResultMain;

  @NonNull
  public final CustomTextView tvResultUnit;

  @NonNull
  public final CustomTextView tvSubResultPending;

  @NonNull
  public final CustomTextView tvTagResult;

  @NonNull
  public final CustomTextView tvTestDesc;

  @NonNull
  public final CustomTextView tvTestName;

  @NonNull
  public final View vDummyS1;

  /**
   * Assigns the references bind collected; there are no checks here because bind throws before
   * reaching this point if any view is missing.
   */
  private ItemLabrxSubTestResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clResultMain,
      @NonNull ConstraintLayout clResults, @NonNull ConstraintLayout clSubResultPending,
      @NonNull Group groupResult, @NonNull LinearLayout llResultGraph,
      @NonNull LinearLayout llResultText, @NonNull CustomTextView tvResultDesc,
      @NonNull CustomTextView tvResultMain, @NonNull CustomTextView tvResultUnit,
      @NonNull CustomTextView tvSubResultPending, @NonNull CustomTextView tvTagResult,
      @NonNull CustomTextView tvTestDesc, @NonNull CustomTextView tvTestName,
      @NonNull View vDummyS1) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clResultMain = clResultMain;
    this.clResults = clResults;
    this.clSubResultPending = clSubResultPending;
    this.groupResult = groupResult;
    this.llResultGraph = llResultGraph;
    this.llResultText = llResultText;
    this.tvResultDesc = tvResultDesc;
    this.tvResultMain = tvResultMain;
    this.tvResultUnit = tvResultUnit;
    this.tvSubResultPending = tvSubResultPending;
    this.tvTagResult = tvTagResult;
    this.tvTestDesc = tvTestDesc;
    this.tvTestName = tvTestName;
    this.vDummyS1 = vDummyS1;
  }

  /**
   * Gives back the exact view bind received, typed as ConstraintLayout to match the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabrxSubTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which gives a detached item root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabrxSubTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the returned view is the item root itself;
    // attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_labrx_sub_test_result, parent, false);
    // Requires a non-null parent when true; otherwise addView is invoked on null and a
    // NullPointerException results.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabrxSubTestResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets a single throw at its end serve all fifteen checks, because each
    // break carries the failing id out in id. If only tvTestName were missing, the message would
    // name that id.
    missingId: {
      id = R.id.cardView;
      // Lookups go through ViewBindings.findChildViewById, which gives null rather than an
      // exception for an absent id, so every result is tested before it is used.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clResultMain;
      ConstraintLayout clResultMain = ViewBindings.findChildViewById(rootView, id);
      if (clResultMain == null) {
        break missingId;
      }

      id = R.id.clResults;
      ConstraintLayout clResults = ViewBindings.findChildViewById(rootView, id);
      if (clResults == null) {
        break missingId;
      }

      id = R.id.clSubResultPending;
      ConstraintLayout clSubResultPending = ViewBindings.findChildViewById(rootView, id);
      if (clSubResultPending == null) {
        break missingId;
      }

      id = R.id.groupResult;
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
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

      id = R.id.tvResultUnit;
      CustomTextView tvResultUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvResultUnit == null) {
        break missingId;
      }

      id = R.id.tvSubResultPending;
      CustomTextView tvSubResultPending = ViewBindings.findChildViewById(rootView, id);
      if (tvSubResultPending == null) {
        break missingId;
      }

      id = R.id.tvTagResult;
      CustomTextView tvTagResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTagResult == null) {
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

      id = R.id.vDummyS1;
      View vDummyS1 = ViewBindings.findChildViewById(rootView, id);
      if (vDummyS1 == null) {
        break missingId;
      }

      // Reached only with all fifteen views found; a root of any type other than ConstraintLayout
      // makes this cast throw a ClassCastException.
      return new ItemLabrxSubTestResultBinding((ConstraintLayout) rootView, cardView, clResultMain,
          clResults, clSubResultPending, groupResult, llResultGraph, llResultText, tvResultDesc,
          tvResultMain, tvResultUnit, tvSubResultPending, tvTagResult, tvTestDesc, tvTestName,
          vDummyS1);
    }
    // Resolves the numeric id of the failed lookup to its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
