/*
 * Wraps the inflated fragment_pre_observation layout in an object that holds typed, non-null
 * references to its root ConstraintLayout and to twenty-three child views looked up by id. Callers
 * either use an inflate overload, which inflates the layout and hands the root to bind, or call
 * bind directly on a view they already inflated. bind finds every child before the constructor
 * runs, so an instance exists only when all required views were found. Otherwise bind throws,
 * naming the first absent id. The references are final, so they stay tied to the one view tree
 * they were read from.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CircularProgressView;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomRadioButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.CustomViewPager;
import com.pririnia.view.photoview.AzPhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentPreObservationBinding implements ViewBinding {
  /**
   * Private root of the inflated tree, exposed only through getRoot; every public view below was
   * found beneath this view by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a non-null lookup result, so
   * it can be used without null checks for the life of the binding.
   */
  @NonNull
  public final CustomButton btnCancelUpload;

  @NonNull
  public final CustomButton btnChooseFile;

  @NonNull
  public final CustomButton btnContiune;

  @NonNull
  public final ConstraintLayout clTimerView;

  @NonNull
  public final CircularProgressView cpMinuteProgress;

  @NonNull
  public final FloatingActionButton fabMessage;

  @NonNull
  public final CustomButton fabMinimize;

  @NonNull
  public final CustomImageView ivAppLogo;

  @NonNull
  public final CustomImageView ivDisplayPhoto;

  @NonNull
  public final AzPhotoView ivPhoto;

  @NonNull
  public final CustomImageView ivRemovePhoto;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final ProgressBar pbAddPhoto;

  @NonNull
  public final CustomRadioButton rbIndeterminate;

  @NonNull
  public final CustomRadioButton rbNo;

  @NonNull
  public final CustomRadioButton rbYes;

  @NonNull
  public final RadioGroup rgTestResult;

  @NonNull
  public final CustomTextView tvMinutesS2;

  @NonNull
  public final CustomTextView tvObservationTitle;

  @NonNull
  public final CustomTextView tvTagContinueDetail;

  @NonNull
  public final CustomTextView tvTagTestResult;

  @NonNull
  public final View vDummyBottom;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Private so that only bind can create an instance, which means every argument has already
   * passed its null check; the constructor only stores references and does no lookups itself.
   */
  private FragmentPreObservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnCancelUpload, @NonNull CustomButton btnChooseFile,
      @NonNull CustomButton btnContiune, @NonNull ConstraintLayout clTimerView,
      @NonNull CircularProgressView cpMinuteProgress, @NonNull FloatingActionButton fabMessage,
      @NonNull CustomButton fabMinimize, @NonNull CustomImageView ivAppLogo,
      @NonNull CustomImageView ivDisplayPhoto, @NonNull AzPhotoView ivPhoto,
      @NonNull CustomImageView ivRemovePhoto, @NonNull NestedScrollView nestedScrollView2,
      @NonNull ProgressBar pbAddPhoto, @NonNull CustomRadioButton rbIndeterminate,
      @NonNull CustomRadioButton rbNo, @NonNull CustomRadioButton rbYes,
      @NonNull RadioGroup rgTestResult, @NonNull CustomTextView tvMinutesS2,
      @NonNull CustomTextView tvObservationTitle, @NonNull CustomTextView tvTagContinueDetail,
      @NonNull CustomTextView tvTagTestResult, @NonNull View vDummyBottom,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.btnCancelUpload = btnCancelUpload;
    this.btnChooseFile = btnChooseFile;
    this.btnContiune = btnContiune;
    this.clTimerView = clTimerView;
    this.cpMinuteProgress = cpMinuteProgress;
    this.fabMessage = fabMessage;
    this.fabMinimize = fabMinimize;
    this.ivAppLogo = ivAppLogo;
    this.ivDisplayPhoto = ivDisplayPhoto;
    this.ivPhoto = ivPhoto;
    this.ivRemovePhoto = ivRemovePhoto;
    this.nestedScrollView2 = nestedScrollView2;
    this.pbAddPhoto = pbAddPhoto;
    this.rbIndeterminate = rbIndeterminate;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgTestResult = rgTestResult;
    this.tvMinutesS2 = tvMinutesS2;
    this.tvObservationTitle = tvObservationTitle;
    this.tvTagContinueDetail = tvTagContinueDetail;
    this.tvTagTestResult = tvTagTestResult;
    this.vDummyBottom = vDummyBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, cast to ConstraintLayout; repeated
    // calls give that same instance.
    return rootView;
  }

  @NonNull
  public static FragmentPreObservationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the layout's root gets no layout parameters from a
    // parent and is left detached, so the caller must add getRoot() to a hierarchy if it needs
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreObservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, while still receiving parent so it can build layout parameters suited to it;
    // attachment, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_pre_observation, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so callers passing attachToParent as true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    // Binding runs after any attachment, and the lookups search only beneath root, so the result
    // is the same whether or not root was added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPreObservationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, and the first miss breaks out of this labeled
    // block with id still holding that view's id; reaching the return means all twenty-three were
    // found. Lookups run in field order, so when several views are absent only the earliest in
    // this sequence is reported.
    missingId: {
      id = R.id.btnCancelUpload;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id, which triggers the break. Its generic result is cast at this assignment, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
      CustomButton btnCancelUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelUpload == null) {
        break missingId;
      }

      id = R.id.btnChooseFile;
      CustomButton btnChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFile == null) {
        break missingId;
      }

      id = R.id.btnContiune;
      CustomButton btnContiune = ViewBindings.findChildViewById(rootView, id);
      if (btnContiune == null) {
        break missingId;
      }

      id = R.id.clTimerView;
      ConstraintLayout clTimerView = ViewBindings.findChildViewById(rootView, id);
      if (clTimerView == null) {
        break missingId;
      }

      id = R.id.cpMinuteProgress;
      CircularProgressView cpMinuteProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpMinuteProgress == null) {
        break missingId;
      }

      id = R.id.fabMessage;
      FloatingActionButton fabMessage = ViewBindings.findChildViewById(rootView, id);
      if (fabMessage == null) {
        break missingId;
      }

      id = R.id.fabMinimize;
      CustomButton fabMinimize = ViewBindings.findChildViewById(rootView, id);
      if (fabMinimize == null) {
        break missingId;
      }

      id = R.id.ivAppLogo;
      CustomImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ivDisplayPhoto;
      CustomImageView ivDisplayPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayPhoto == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AzPhotoView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivRemovePhoto;
      CustomImageView ivRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRemovePhoto == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.pbAddPhoto;
      ProgressBar pbAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pbAddPhoto == null) {
        break missingId;
      }

      id = R.id.rbIndeterminate;
      CustomRadioButton rbIndeterminate = ViewBindings.findChildViewById(rootView, id);
      if (rbIndeterminate == null) {
        break missingId;
      }

      id = R.id.rbNo;
      CustomRadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      CustomRadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rgTestResult;
      RadioGroup rgTestResult = ViewBindings.findChildViewById(rootView, id);
      if (rgTestResult == null) {
        break missingId;
      }

      id = R.id.tvMinutesS2;
      CustomTextView tvMinutesS2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesS2 == null) {
        break missingId;
      }

      id = R.id.tvObservationTitle;
      CustomTextView tvObservationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvObservationTitle == null) {
        break missingId;
      }

      id = R.id.tvTagContinueDetail;
      CustomTextView tvTagContinueDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTagContinueDetail == null) {
        break missingId;
      }

      id = R.id.tvTagTestResult;
      CustomTextView tvTagTestResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTestResult == null) {
        break missingId;
      }

      id = R.id.vDummyBottom;
      View vDummyBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDummyBottom == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws ClassCastException for a root of any
      // other class even after every child id was found.
      return new FragmentPreObservationBinding((ConstraintLayout) rootView, btnCancelUpload,
          btnChooseFile, btnContiune, clTimerView, cpMinuteProgress, fabMessage, fabMinimize,
          ivAppLogo, ivDisplayPhoto, ivPhoto, ivRemovePhoto, nestedScrollView2, pbAddPhoto,
          rbIndeterminate, rbNo, rbYes, rgTestResult, tvMinutesS2, tvObservationTitle,
          tvTagContinueDetail, tvTagTestResult, vDummyBottom, viewPager);
    }
    // This is reached only through a break, so id holds the first missing view's id.
    // getResourceName gives it in package:type/entry form; for example, a missing fabMessage
    // yields a message ending in "id/fabMessage".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to catch a missing
    // required view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
