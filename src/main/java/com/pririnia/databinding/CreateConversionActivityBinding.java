/*
 * Gives typed access to the views of the create-conversion screen layout, whose root is a
 * RootRelativeLayout. Callers either inflate the layout through an inflate overload or pass an
 * inflated root to bind. bind finds each child by id in the order the fields are declared and
 * stops at the first one missing. At that point it throws a NullPointerException naming that id,
 * so a finished binding has every field filled. Four included sections (header, layoutHint,
 * layoutMsgSendBar, layoutRetry) are found as plain views and then wrapped by their own binding's
 * bind, which nests those bindings inside this one. layoutMainMenu and vSeparator1 are kept as
 * bare views, and the root itself is exposed both through getRoot() and as rlCreateConversionMain.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.RootRelativeLayout;
import com.pririnia.view.composeview.ComposeChipsView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Immutable holder: all fields are final and set only through bind, so every reference is non-null
 * once an instance exists.
 */
public final class CreateConversionActivityBinding implements ViewBinding {
  /**
   * Same object as rlCreateConversionMain; both are the cast root.
   */
  @NonNull
  private final RootRelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox cbForAllParticipant;

  @NonNull
  public final ComposeChipsView composeChipsView;

  @NonNull
  public final ComposeChipsView composeChipsViewSendAs;

  @NonNull
  public final CoordinatorLayout cordinatorSnackView;

  @NonNull
  public final CustomEditText edtBusinessName;

  @NonNull
  public final CustomEditText etCreateConGoupName;

  @NonNull
  public final CustomEditText etThreadName;

  @NonNull
  public final FrameLayout fragmentAttachment;

  /**
   * A nested binding built from the view with the header id, so toolbar children are reached as
   * header's fields rather than through this class.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final HintViewLayoutBinding layoutHint;

  /**
   * Kept as a plain View without a nested binding, so its children still have to be looked up by
   * callers.
   */
  @NonNull
  public final View layoutMainMenu;

  @NonNull
  public final MessageSendBarBinding layoutMsgSendBar;

  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final LinearLayout llContactSupport;

  @NonNull
  public final LinearLayout llThreadName;

  @NonNull
  public final ProgressBar pbCreateConv;

  @NonNull
  public final LinearLayout rlComposeContainer;

  @NonNull
  public final RootRelativeLayout rlCreateConversionMain;

  @NonNull
  public final RelativeLayout rlSendTo;

  @NonNull
  public final CustomTextView tvContactSupport;

  @NonNull
  public final CustomTextView tvLabelSendAs;

  @NonNull
  public final CustomTextView tvLabelTo;

  @NonNull
  public final View vSeparator1;

  /**
   * Private so that only bind, after its null checks, can build an instance.
   */
  private CreateConversionActivityBinding(@NonNull RootRelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox cbForAllParticipant,
      @NonNull ComposeChipsView composeChipsView, @NonNull ComposeChipsView composeChipsViewSendAs,
      @NonNull CoordinatorLayout cordinatorSnackView, @NonNull CustomEditText edtBusinessName,
      @NonNull CustomEditText etCreateConGoupName, @NonNull CustomEditText etThreadName,
      @NonNull FrameLayout fragmentAttachment, @NonNull ToolbarBinding header,
      @NonNull HintViewLayoutBinding layoutHint, @NonNull View layoutMainMenu,
      @NonNull MessageSendBarBinding layoutMsgSendBar, @NonNull RetryDataFetchBinding layoutRetry,
      @NonNull LinearLayout llContactSupport, @NonNull LinearLayout llThreadName,
      @NonNull ProgressBar pbCreateConv, @NonNull LinearLayout rlComposeContainer,
      @NonNull RootRelativeLayout rlCreateConversionMain, @NonNull RelativeLayout rlSendTo,
      @NonNull CustomTextView tvContactSupport, @NonNull CustomTextView tvLabelSendAs,
      @NonNull CustomTextView tvLabelTo, @NonNull View vSeparator1) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cbForAllParticipant = cbForAllParticipant;
    this.composeChipsView = composeChipsView;
    this.composeChipsViewSendAs = composeChipsViewSendAs;
    this.cordinatorSnackView = cordinatorSnackView;
    this.edtBusinessName = edtBusinessName;
    this.etCreateConGoupName = etCreateConGoupName;
    this.etThreadName = etThreadName;
    this.fragmentAttachment = fragmentAttachment;
    this.header = header;
    this.layoutHint = layoutHint;
    this.layoutMainMenu = layoutMainMenu;
    this.layoutMsgSendBar = layoutMsgSendBar;
    this.layoutRetry = layoutRetry;
    this.llContactSupport = llContactSupport;
    this.llThreadName = llThreadName;
    this.pbCreateConv = pbCreateConv;
    this.rlComposeContainer = rlComposeContainer;
    this.rlCreateConversionMain = rlCreateConversionMain;
    this.rlSendTo = rlSendTo;
    this.tvContactSupport = tvContactSupport;
    this.tvLabelSendAs = tvLabelSendAs;
    this.tvLabelTo = tvLabelTo;
    this.vSeparator1 = vSeparator1;
  }

  @Override
  @NonNull
  public RootRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateConversionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes take effect only once the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateConversionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching and makes it return the layout root rather than
    // parent, which bind needs because it casts that root to RootRelativeLayout.
    View root = inflater.inflate(R.layout.create_conversion_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateConversionActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // Lookups run in field declaration order, so when several views are missing only the
      // earliest in that order is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cbForAllParticipant;
      CheckBox cbForAllParticipant = ViewBindings.findChildViewById(rootView, id);
      if (cbForAllParticipant == null) {
        break missingId;
      }

      id = R.id.composeChipsView;
      ComposeChipsView composeChipsView = ViewBindings.findChildViewById(rootView, id);
      if (composeChipsView == null) {
        break missingId;
      }

      id = R.id.composeChipsViewSendAs;
      ComposeChipsView composeChipsViewSendAs = ViewBindings.findChildViewById(rootView, id);
      if (composeChipsViewSendAs == null) {
        break missingId;
      }

      id = R.id.cordinatorSnackView;
      CoordinatorLayout cordinatorSnackView = ViewBindings.findChildViewById(rootView, id);
      if (cordinatorSnackView == null) {
        break missingId;
      }

      id = R.id.edtBusinessName;
      CustomEditText edtBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (edtBusinessName == null) {
        break missingId;
      }

      id = R.id.etCreateConGoupName;
      CustomEditText etCreateConGoupName = ViewBindings.findChildViewById(rootView, id);
      if (etCreateConGoupName == null) {
        break missingId;
      }

      id = R.id.etThreadName;
      CustomEditText etThreadName = ViewBindings.findChildViewById(rootView, id);
      if (etThreadName == null) {
        break missingId;
      }

      id = R.id.fragmentAttachment;
      FrameLayout fragmentAttachment = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAttachment == null) {
        break missingId;
      }

      id = R.id.header;
      // The include is found as a plain View and checked for null before ToolbarBinding.bind runs,
      // so an absent include is reported under this id.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only once header is found; any exception thrown by the nested bind escapes from here,
      // and the remaining ids are never checked.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.layoutHint;
      View layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }
      HintViewLayoutBinding binding_layoutHint = HintViewLayoutBinding.bind(layoutHint);

      id = R.id.layoutMainMenu;
      // Only null-checked; no nested binding is made for this include.
      View layoutMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainMenu == null) {
        break missingId;
      }

      id = R.id.layoutMsgSendBar;
      View layoutMsgSendBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgSendBar == null) {
        break missingId;
      }
      // Wraps the send bar include the same way as header, so its children are reached through
      // layoutMsgSendBar.
      MessageSendBarBinding binding_layoutMsgSendBar = MessageSendBarBinding.bind(layoutMsgSendBar);

      id = R.id.layoutRetry;
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      // Same wrapping for the retry include; a failure inside it stops bind before
      // llContactSupport is looked up.
      RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

      id = R.id.llContactSupport;
      LinearLayout llContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (llContactSupport == null) {
        break missingId;
      }

      id = R.id.llThreadName;
      LinearLayout llThreadName = ViewBindings.findChildViewById(rootView, id);
      if (llThreadName == null) {
        break missingId;
      }

      id = R.id.pbCreateConv;
      ProgressBar pbCreateConv = ViewBindings.findChildViewById(rootView, id);
      if (pbCreateConv == null) {
        break missingId;
      }

      id = R.id.rlComposeContainer;
      LinearLayout rlComposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlComposeContainer == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so id is not updated; a root of
      // another type throws ClassCastException here, but only if every earlier lookup succeeded.
      RootRelativeLayout rlCreateConversionMain = (RootRelativeLayout) rootView;

      id = R.id.rlSendTo;
      RelativeLayout rlSendTo = ViewBindings.findChildViewById(rootView, id);
      if (rlSendTo == null) {
        break missingId;
      }

      id = R.id.tvContactSupport;
      CustomTextView tvContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSupport == null) {
        break missingId;
      }

      id = R.id.tvLabelSendAs;
      CustomTextView tvLabelSendAs = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSendAs == null) {
        break missingId;
      }

      id = R.id.tvLabelTo;
      CustomTextView tvLabelTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTo == null) {
        break missingId;
      }

      id = R.id.vSeparator1;
      // Kept as a plain View, since only its presence and identity are bound.
      View vSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator1 == null) {
        break missingId;
      }

      // The root is cast again and also passed as rlCreateConversionMain, so getRoot() and that
      // field return the same object.
      return new CreateConversionActivityBinding((RootRelativeLayout) rootView, appBarLayout,
          cbForAllParticipant, composeChipsView, composeChipsViewSendAs, cordinatorSnackView,
          edtBusinessName, etCreateConGoupName, etThreadName, fragmentAttachment, binding_header,
          binding_layoutHint, layoutMainMenu, binding_layoutMsgSendBar, binding_layoutRetry,
          llContactSupport, llThreadName, pbCreateConv, rlComposeContainer, rlCreateConversionMain,
          rlSendTo, tvContactSupport, tvLabelSendAs, tvLabelTo, vSeparator1);
    }
    // For example, if every view up to llThreadName is found but pbCreateConv is absent, id holds
    // R.id.pbCreateConv when the block breaks, and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
