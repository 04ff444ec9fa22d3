/*
 * Gives typed access to the twenty-six named views of the activity_main layout, whose root must be
 * a RelativeLayout. inflate builds the tree from the layout and passes its root to bind, and bind
 * can also be called on a tree inflated elsewhere. bind searches beneath the root for each
 * required ID in the same order the fields are declared. It wraps three included layouts in their
 * own binding classes, ToolbarBinding, HintViewLayoutBinding and ViewAbSupportBinding, and then
 * calls the private constructor. If any ID has no matching view, bind stops at that ID and throws
 * a NullPointerException carrying its resource name, so it never returns a partly filled instance.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Each of the nine FloatingActionButton fields is a separate view found by its own ID, and bind
   * fails if any one of them is absent from the layout.
   */
  @NonNull
  public final FloatingActionButton fabCollaborate;

  @NonNull
  public final FloatingActionButton fabGetConsult;

  @NonNull
  public final FloatingActionButton fabIcon;

  @NonNull
  public final FloatingActionButton fabImageRx;

  @NonNull
  public final FloatingActionButton fabLabRx;

  @NonNull
  public final FloatingActionButton fabNewConversion;

  @NonNull
  public final FloatingActionButton fabQuickReferral;

  @NonNull
  public final FloatingActionButton fabSecureMessagingRx;

  @NonNull
  public final FloatingActionButton fabTelePharma;

  /**
   * A binding object, not a view: the toolbar's child views are read through it.
   */
  @NonNull
  public final ToolbarBinding includetoolbar;

  /**
   * Also a nested binding. bind finds the included layout's root under this ID and passes it to
   * HintViewLayoutBinding.bind.
   */
  @NonNull
  public final HintViewLayoutBinding layoutHint;

  /**
   * Each of the eight LinearLayout fields is found independently by ID, so each of their IDs must
   * exist in the layout even though the fields share a type.
   */
  @NonNull
  public final LinearLayout llCollaborateContainer;

  @NonNull
  public final LinearLayout llConversionContainer;

  @NonNull
  public final LinearLayout llGetConsultContainer;

  @NonNull
  public final LinearLayout llImageRx;

  @NonNull
  public final LinearLayout llLabRx;

  @NonNull
  public final LinearLayout llQuickReferralContainer;

  @NonNull
  public final LinearLayout llSecureMessagingRx;

  @NonNull
  public final LinearLayout llTelePharmaContainer;

  @NonNull
  public final RelativeLayout rlFabAppt;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTextView tvFabAppt;

  /**
   * Nested binding built from the view found under the viewAbSupport ID, in the same way as
   * includetoolbar and layoutHint.
   */
  @NonNull
  public final ViewAbSupportBinding viewAbSupport;

  /**
   * Typed only as View, so a caller that needs a subclass's methods must cast it.
   */
  @NonNull
  public final View viewTransparent;

  /**
   * Called only from bind, after every lookup has succeeded. Many parameters share a type, so a
   * swap in argument order would still compile but put views in the wrong fields; the call in bind
   * must follow this order.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FloatingActionButton fabCollaborate, @NonNull FloatingActionButton fabGetConsult,
      @NonNull FloatingActionButton fabIcon, @NonNull FloatingActionButton fabImageRx,
      @NonNull FloatingActionButton fabLabRx, @NonNull FloatingActionButton fabNewConversion,
      @NonNull FloatingActionButton fabQuickReferral,
      @NonNull FloatingActionButton fabSecureMessagingRx,
      @NonNull FloatingActionButton fabTelePharma, @NonNull ToolbarBinding includetoolbar,
      @NonNull HintViewLayoutBinding layoutHint, @NonNull LinearLayout llCollaborateContainer,
      @NonNull LinearLayout llConversionContainer, @NonNull LinearLayout llGetConsultContainer,
      @NonNull LinearLayout llImageRx, @NonNull LinearLayout llLabRx,
      @NonNull LinearLayout llQuickReferralContainer, @NonNull LinearLayout llSecureMessagingRx,
      @NonNull LinearLayout llTelePharmaContainer, @NonNull RelativeLayout rlFabAppt,
      @NonNull FrameLayout tabContent, @NonNull TabLayout tabLayout,
      @NonNull CustomTextView tvFabAppt, @NonNull ViewAbSupportBinding viewAbSupport,
      @NonNull View viewTransparent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabCollaborate = fabCollaborate;
    this.fabGetConsult = fabGetConsult;
    this.fabIcon = fabIcon;
    this.fabImageRx = fabImageRx;
    this.fabLabRx = fabLabRx;
    this.fabNewConversion = fabNewConversion;
    this.fabQuickReferral = fabQuickReferral;
    this.fabSecureMessagingRx = fabSecureMessagingRx;
    this.fabTelePharma = fabTelePharma;
    this.includetoolbar = includetoolbar;
    this.layoutHint = layoutHint;
    this.llCollaborateContainer = llCollaborateContainer;
    this.llConversionContainer = llConversionContainer;
    this.llGetConsultContainer = llGetConsultContainer;
    this.llImageRx = llImageRx;
    this.llLabRx = llLabRx;
    this.llQuickReferralContainer = llQuickReferralContainer;
    this.llSecureMessagingRx = llSecureMessagingRx;
    this.llTelePharmaContainer = llTelePharmaContainer;
    this.rlFabAppt = rlFabAppt;
    this.tabContent = tabContent;
    this.tabLayout = tabLayout;
    this.tvFabAppt = tvFabAppt;
    this.viewAbSupport = viewAbSupport;
    this.viewTransparent = viewTransparent;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowed from View by the covariant return
   * type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params for the root; the attach
    // step is handled below instead of by the inflater.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id pointing at the first
    // view that was not found. The successful return sits inside the block, so the code after it
    // runs only after a break.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fabCollaborate;
      FloatingActionButton fabCollaborate = ViewBindings.findChildViewById(rootView, id);
      if (fabCollaborate == null) {
        break missingId;
      }

      id = R.id.fabGetConsult;
      FloatingActionButton fabGetConsult = ViewBindings.findChildViewById(rootView, id);
      if (fabGetConsult == null) {
        break missingId;
      }

      id = R.id.fabIcon;
      FloatingActionButton fabIcon = ViewBindings.findChildViewById(rootView, id);
      if (fabIcon == null) {
        break missingId;
      }

      id = R.id.fabImageRx;
      FloatingActionButton fabImageRx = ViewBindings.findChildViewById(rootView, id);
      if (fabImageRx == null) {
        break missingId;
      }

      id = R.id.fabLabRx;
      FloatingActionButton fabLabRx = ViewBindings.findChildViewById(rootView, id);
      if (fabLabRx == null) {
        break missingId;
      }

      id = R.id.fabNewConversion;
      FloatingActionButton fabNewConversion = ViewBindings.findChildViewById(rootView, id);
      if (fabNewConversion == null) {
        break missingId;
      }

      id = R.id.fabQuickReferral;
      FloatingActionButton fabQuickReferral = ViewBindings.findChildViewById(rootView, id);
      if (fabQuickReferral == null) {
        break missingId;
      }

      id = R.id.fabSecureMessagingRx;
      FloatingActionButton fabSecureMessagingRx = ViewBindings.findChildViewById(rootView, id);
      if (fabSecureMessagingRx == null) {
        break missingId;
      }

      id = R.id.fabTelePharma;
      FloatingActionButton fabTelePharma = ViewBindings.findChildViewById(rootView, id);
      if (fabTelePharma == null) {
        break missingId;
      }

      id = R.id.includetoolbar;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the binding built next.
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      // Built immediately after the lookup, so ToolbarBinding.bind receives the included layout's
      // root, while later lookups still search from the outer rootView.
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.layoutHint;
      View layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }
      // Same pattern as the toolbar: the included root found under layoutHint becomes a
      // HintViewLayoutBinding before the search moves on.
      HintViewLayoutBinding binding_layoutHint = HintViewLayoutBinding.bind(layoutHint);

      id = R.id.llCollaborateContainer;
      LinearLayout llCollaborateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCollaborateContainer == null) {
        break missingId;
      }

      id = R.id.llConversionContainer;
      LinearLayout llConversionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llConversionContainer == null) {
        break missingId;
      }

      id = R.id.llGetConsultContainer;
      LinearLayout llGetConsultContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGetConsultContainer == null) {
        break missingId;
      }

      id = R.id.llImageRx;
      LinearLayout llImageRx = ViewBindings.findChildViewById(rootView, id);
      if (llImageRx == null) {
        break missingId;
      }

      id = R.id.llLabRx;
      LinearLayout llLabRx = ViewBindings.findChildViewById(rootView, id);
      if (llLabRx == null) {
        break missingId;
      }

      id = R.id.llQuickReferralContainer;
      LinearLayout llQuickReferralContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQuickReferralContainer == null) {
        break missingId;
      }

      id = R.id.llSecureMessagingRx;
      LinearLayout llSecureMessagingRx = ViewBindings.findChildViewById(rootView, id);
      if (llSecureMessagingRx == null) {
        break missingId;
      }

      id = R.id.llTelePharmaContainer;
      LinearLayout llTelePharmaContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTelePharmaContainer == null) {
        break missingId;
      }

      id = R.id.rlFabAppt;
      RelativeLayout rlFabAppt = ViewBindings.findChildViewById(rootView, id);
      if (rlFabAppt == null) {
        break missingId;
      }

      id = R.id.tabContent;
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvFabAppt;
      CustomTextView tvFabAppt = ViewBindings.findChildViewById(rootView, id);
      if (tvFabAppt == null) {
        break missingId;
      }

      id = R.id.viewAbSupport;
      View viewAbSupport = ViewBindings.findChildViewById(rootView, id);
      if (viewAbSupport == null) {
        break missingId;
      }
      // The last of the three nested bindings, built from the view found under the viewAbSupport
      // ID.
      ViewAbSupportBinding binding_viewAbSupport = ViewAbSupportBinding.bind(viewAbSupport);

      id = R.id.viewTransparent;
      View viewTransparent = ViewBindings.findChildViewById(rootView, id);
      if (viewTransparent == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeeded; the arguments follow the
      // constructor's parameter order, with the three nested bindings in place of their raw views.
      return new ActivityMainBinding((RelativeLayout) rootView, appBarLayout, fabCollaborate,
          fabGetConsult, fabIcon, fabImageRx, fabLabRx, fabNewConversion, fabQuickReferral,
          fabSecureMessagingRx, fabTelePharma, binding_includetoolbar, binding_layoutHint,
          llCollaborateContainer, llConversionContainer, llGetConsultContainer, llImageRx,
          llLabRx, llQuickReferralContainer, llSecureMessagingRx, llTelePharmaContainer,
          rlFabAppt, tabContent, tabLayout, tvFabAppt, binding_viewAbSupport, viewTransparent);
    }
    // Turns the numeric ID into its resource name for the message. For example, if appBarLayout
    // and fabCollaborate are found but fabGetConsult is not, id still holds R.id.fabGetConsult and
    // the message ends in id/fabGetConsult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
