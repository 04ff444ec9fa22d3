/*
 * Binds the view_waiting_room layout to typed fields, so callers can reach its buttons, pagers and
 * message views directly. inflate creates the tree and passes its root to bind. bind casts the
 * root, looks up each required child by id in field order, and builds the binding only after every
 * lookup succeeds. Unlike the other children, coordinatorLayout is not searched for: it is the
 * root itself, so it and getRoot() refer to the same view. A missing id makes bind throw
 * NullPointerException naming that id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ViewWaitingRoomBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; it comes from the cast in bind rather than from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageButton ibtnEndCall;

  @NonNull
  public final AppCompatImageView ivAddPerson;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivConversation;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout pagerItemIndicator;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final ViewPager viewPagerAds;

  @NonNull
  public final ViewPager viewPagerUser;

  private ViewWaitingRoomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageButton ibtnEndCall,
      @NonNull AppCompatImageView ivAddPerson, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivConversation,
      @NonNull LinearLayout llAction, @NonNull LinearLayout pagerItemIndicator,
      @NonNull RelativeLayout rlMessage, @NonNull CustomTextView tvMessage,
      @NonNull ViewPager viewPagerAds, @NonNull ViewPager viewPagerUser) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.ibtnEndCall = ibtnEndCall;
    this.ivAddPerson = ivAddPerson;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivConversation = ivConversation;
    this.llAction = llAction;
    this.pagerItemIndicator = pagerItemIndicator;
    this.rlMessage = rlMessage;
    this.tvMessage = tvMessage;
    this.viewPagerAds = viewPagerAds;
    this.viewPagerUser = viewPagerUser;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaitingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false, so parent only provides layout params during inflation. The
   * view is attached afterwards by addView, which needs a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static ViewWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_waiting_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id, so a null result breaks out with id naming the missing view.
   * The first absent view, in the order below, is the one reported, even if others are missing
   * too.
   */
  @NonNull
  public static ViewWaitingRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before any missing-id check can run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.ibtnEndCall;
      ImageButton ibtnEndCall = ViewBindings.findChildViewById(rootView, id);
      if (ibtnEndCall == null) {
        break missingId;
      }

      id = R.id.ivAddPerson;
      AppCompatImageView ivAddPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPerson == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivConversation;
      AppCompatImageView ivConversation = ViewBindings.findChildViewById(rootView, id);
      if (ivConversation == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.pagerItemIndicator;
      LinearLayout pagerItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemIndicator == null) {
        break missingId;
      }

      id = R.id.rlMessage;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.viewPagerAds;
      ViewPager viewPagerAds = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAds == null) {
        break missingId;
      }

      id = R.id.viewPagerUser;
      ViewPager viewPagerUser = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerUser == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as coordinatorLayout. The other
      // arguments follow the constructor order, in which neighbours share AppCompatImageView or
      // ViewPager types, so a swap would still compile.
      return new ViewWaitingRoomBinding((CoordinatorLayout) rootView, coordinatorLayout,
          ibtnEndCall, ivAddPerson, ivBack, ivClose, ivConversation, llAction, pagerItemIndicator,
          rlMessage, tvMessage, viewPagerAds, viewPagerUser);
    }
    // Reached only through a break, so id always holds the last id tried; getResourceName turns it
    // into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
