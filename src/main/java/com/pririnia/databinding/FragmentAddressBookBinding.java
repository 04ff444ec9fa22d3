/*
 * Gives typed references to the views of the fragment_address_book layout, so callers reach each
 * view through a field instead of searching for it again. A caller either calls inflate, which
 * builds the view tree, optionally attaches it to a parent and passes the new root to bind, or
 * calls bind directly on a root that is already inflated. bind looks up every required child by id
 * in a fixed order and wraps the three included sub-layouts in their own binding classes. It then
 * hands all of them to the private constructor. The first child it cannot find stops the process
 * with a NullPointerException that names that child's id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTabLayout;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.pririnia.view.slideuplayout.SlidingUpLayout;

public final class FragmentAddressBookBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout; it is kept private and reached through
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wraps the subtree found under the abMoreInfo id and is built by that class's own bind, so its
   * fields point into that subtree.
   */
  @NonNull
  public final AddressbookMoreInfoBinding abMoreInfo;

  /**
   * Holds the same object as rootView, because bind assigns the root itself to it instead of
   * searching for a child.
   */
  @NonNull
  public final CoordinatorLayout clAddressBook;

  @NonNull
  public final CustomImageView imgSearchSelectedAudio;

  @NonNull
  public final CustomImageView imgSearchSelectedMessage;

  @NonNull
  public final CustomImageView imgSearchSelectedVideo;

  /**
   * Stored as a plain View: bind null-checks it but wraps it in no binding class, so any views
   * inside it must be looked up by the caller.
   */
  @NonNull
  public final View layoutMainMenu;

  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final LinearLayout llAddressBookDialogUp;

  @NonNull
  public final PopupConversationSerachSelectedBinding popupSelectedConv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlLayoutBottom;

  @NonNull
  public final CustomRecyclerView rvAddressBook;

  @NonNull
  public final RelativeLayout rvSelectedBottomMenu;

  @NonNull
  public final SlidingUpLayout slideUpMoreInfo;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final CustomTextView tvNoContactFound;

  @NonNull
  public final CustomTextView txtAddressBookSelected;

  @NonNull
  public final ViewPager viewPager;

  private FragmentAddressBookBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AddressbookMoreInfoBinding abMoreInfo, @NonNull CoordinatorLayout clAddressBook,
      @NonNull CustomImageView imgSearchSelectedAudio,
      @NonNull CustomImageView imgSearchSelectedMessage,
      @NonNull CustomImageView imgSearchSelectedVideo, @NonNull View layoutMainMenu,
      @NonNull RetryDataFetchBinding layoutRetry, @NonNull LinearLayout llAddressBookDialogUp,
      @NonNull PopupConversationSerachSelectedBinding popupSelectedConv,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlLayoutBottom,
      @NonNull CustomRecyclerView rvAddressBook, @NonNull RelativeLayout rvSelectedBottomMenu,
      @NonNull SlidingUpLayout slideUpMoreInfo, @NonNull CustomTabLayout tabLayout,
      @NonNull CustomTextView tvNoContactFound, @NonNull CustomTextView txtAddressBookSelected,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.abMoreInfo = abMoreInfo;
    this.clAddressBook = clAddressBook;
    this.imgSearchSelectedAudio = imgSearchSelectedAudio;
    this.imgSearchSelectedMessage = imgSearchSelectedMessage;
    this.imgSearchSelectedVideo = imgSearchSelectedVideo;
    this.layoutMainMenu = layoutMainMenu;
    this.layoutRetry = layoutRetry;
    this.llAddressBookDialogUp = llAddressBookDialogUp;
    this.popupSelectedConv = popupSelectedConv;
    this.progressBar = progressBar;
    this.rlLayoutBottom = rlLayoutBottom;
    this.rvAddressBook = rvAddressBook;
    this.rvSelectedBottomMenu = rvSelectedBottomMenu;
    this.slideUpMoreInfo = slideUpMoreInfo;
    this.tabLayout = tabLayout;
    this.tvNoContactFound = tvNoContactFound;
    this.txtAddressBookSelected = txtAddressBookSelected;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to take layout parameters from, so the root's
    // layout_ attributes do not become LayoutParams until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams and root stays the
    // inflated layout; if the inflater attached the view itself, it would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_address_book, parent, false);
    // If attachToParent is true, parent must be non-null, because the addView call below
    // dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Control leaves this block early only through a break after a null lookup. If it runs to the
    // end, the return inside it is reached, so the code after the block runs only when a view is
    // missing.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was
      // searched last. When several views are absent, the lookup order decides which one is
      // reported.
      id = R.id.abMoreInfo;
      View abMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (abMoreInfo == null) {
        break missingId;
      }
      // Runs as soon as the included view is found; if a later lookup fails, this nested binding
      // is dropped with everything else.
      AddressbookMoreInfoBinding binding_abMoreInfo = AddressbookMoreInfoBinding.bind(abMoreInfo);

      // Casts the root instead of searching for it. A root that is not a CoordinatorLayout throws
      // ClassCastException here, after the abMoreInfo lookup but before any of the later ones.
      CoordinatorLayout clAddressBook = (CoordinatorLayout) rootView;

      id = R.id.imgSearchSelectedAudio;
      // findChildViewById is generic, so the cast happens at this assignment: a view with this id
      // but of another class throws ClassCastException instead of leading to a break.
      CustomImageView imgSearchSelectedAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchSelectedAudio == null) {
        break missingId;
      }

      id = R.id.imgSearchSelectedMessage;
      CustomImageView imgSearchSelectedMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchSelectedMessage == null) {
        break missingId;
      }

      id = R.id.imgSearchSelectedVideo;
      CustomImageView imgSearchSelectedVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchSelectedVideo == null) {
        break missingId;
      }

      id = R.id.layoutMainMenu;
      View layoutMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainMenu == null) {
        break missingId;
      }

      id = R.id.layoutRetry;
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

      id = R.id.llAddressBookDialogUp;
      LinearLayout llAddressBookDialogUp = ViewBindings.findChildViewById(rootView, id);
      if (llAddressBookDialogUp == null) {
        break missingId;
      }

      id = R.id.popupSelectedConv;
      View popupSelectedConv = ViewBindings.findChildViewById(rootView, id);
      if (popupSelectedConv == null) {
        break missingId;
      }
      PopupConversationSerachSelectedBinding binding_popupSelectedConv = PopupConversationSerachSelectedBinding.bind(popupSelectedConv);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlLayoutBottom;
      RelativeLayout rlLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutBottom == null) {
        break missingId;
      }

      id = R.id.rvAddressBook;
      CustomRecyclerView rvAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressBook == null) {
        break missingId;
      }

      id = R.id.rvSelectedBottomMenu;
      RelativeLayout rvSelectedBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedBottomMenu == null) {
        break missingId;
      }

      id = R.id.slideUpMoreInfo;
      SlidingUpLayout slideUpMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (slideUpMoreInfo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvNoContactFound;
      CustomTextView tvNoContactFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContactFound == null) {
        break missingId;
      }

      id = R.id.txtAddressBookSelected;
      CustomTextView txtAddressBookSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressBookSelected == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again for the private field; the earlier cast at clAddressBook has
      // already shown that it is a CoordinatorLayout.
      return new FragmentAddressBookBinding((CoordinatorLayout) rootView, binding_abMoreInfo,
          clAddressBook, imgSearchSelectedAudio, imgSearchSelectedMessage, imgSearchSelectedVideo,
          layoutMainMenu, binding_layoutRetry, llAddressBookDialogUp, binding_popupSelectedConv,
          progressBar, rlLayoutBottom, rvAddressBook, rvSelectedBottomMenu, slideUpMoreInfo,
          tabLayout, tvNoContactFound, txtAddressBookSelected, viewPager);
    }
    // Example: suppose every view before progressBar is found but progressBar is missing. The
    // break leaves id set to progressBar's id, and the later views are never searched.
    // getResourceName then turns id into a package:type/entry name ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
