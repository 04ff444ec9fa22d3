/*
 * Holds typed references to the views of the fragment_pre_post_observation layout, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which pass the new root to bind, or calls bind directly on a view tree that was
 * inflated elsewhere. bind looks up every required child by id in a fixed order. It then either
 * builds the holder through the private constructor or throws with the first absent id, so an
 * instance only exists with every field set. The root must be a ConstraintLayout, because bind
 * casts it to that type.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CircularProgressView;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.photoview.AzPhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Every field is final and assigned once in the constructor, so the references never change after
 * bind returns; they stay tied to the one view tree that bind received.
 */
public final class FragmentPrePostObservationBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which narrows the
   * interface's return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnContinueS2;

  @NonNull
  public final CustomButton btnContinueS3;

  @NonNull
  public final CustomButton btnTakeAnother;

  @NonNull
  public final ConstraintLayout clStep1;

  @NonNull
  public final ConstraintLayout clStep2;

  @NonNull
  public final ConstraintLayout clStep3;

  @NonNull
  public final ConstraintLayout clSteps;

  @NonNull
  public final ConstraintLayout clStepsDetail;

  @NonNull
  public final ConstraintLayout clStepsMain;

  @NonNull
  public final ConstraintLayout clThankYouHold;

  @NonNull
  public final CircularProgressView cpMinuteProgress;

  @NonNull
  public final FloatingActionButton fabMessage;

  /**
   * A ConstraintLayout Group draws nothing of its own; setting its visibility applies to every
   * view it references in the layout, so a caller can show or hide that whole set with one call.
   */
  @NonNull
  public final Group groupCamera;

  /**
   * Same mechanism as groupCamera but a separate set of referenced views, so the two sets can be
   * toggled independently.
   */
  @NonNull
  public final Group groupShowImage;

  @NonNull
  public final CustomImageView ivAppLogo;

  @NonNull
  public final CustomImageView ivAppLogoHeader;

  @NonNull
  public final CustomImageView ivCaptureImage;

  @NonNull
  public final AzPhotoView ivDisplayPhoto;

  @NonNull
  public final CustomImageView ivHoldApp;

  @NonNull
  public final CustomImageView ivShowImage;

  @NonNull
  public final ProgressBar pbAddPhoto;

  @NonNull
  public final ProgressBar pbLoadPhoto;

  @NonNull
  public final ProgressBar progressBarHold;

  /**
   * Being a RadioGroup, its getCheckedRadioButtonId gives the id of the checked child button, or
   * -1 when none is checked.
   */
  @NonNull
  public final RadioGroup rgTestResult;

  @NonNull
  public final CustomTextView tvCaptureImage;

  @NonNull
  public final CustomTextView tvDescriptionS1;

  @NonNull
  public final CustomTextView tvDescriptionS2;

  @NonNull
  public final CustomTextView tvDoNotCloseWindow;

  @NonNull
  public final CustomTextView tvMinutesS2;

  @NonNull
  public final CustomTextView tvORText;

  @NonNull
  public final CustomTextView tvObservationDescription;

  @NonNull
  public final CustomTextView tvObservationTitle;

  @NonNull
  public final CustomTextView tvStep1;

  @NonNull
  public final CustomTextView tvStep2;

  @NonNull
  public final CustomTextView tvStep3;

  @NonNull
  public final CustomTextView tvSubmitDescription;

  @NonNull
  public final CustomTextView tvSubmitTitle;

  @NonNull
  public final CustomTextView tvTimeOfTest;

  @NonNull
  public final CustomTextView tvTitleS2;

  @NonNull
  public final View vDummyBottom;

  @NonNull
  public final View vDummyS2;

  @NonNull
  public final View vDummyS3;

  @NonNull
  public final View vLineS2;

  @NonNull
  public final View vStep1;

  @NonNull
  public final View vStep2;

  @NonNull
  public final View vStep3;

  @NonNull
  public final View vStepLine;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewButtons;

  @NonNull
  public final View viewCapturePhoto;

  /**
   * A CameraX PreviewView; it shows frames only after a Preview use case has been connected to its
   * surface provider.
   */
  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final View viewLayer;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewTop;

  /**
   * Private, so only bind can create an instance, and bind reaches this call only after every
   * lookup returned non-null. The parameter order must match the argument order at the end of
   * bind: many parameters share a type, so swapping two of them would still compile but would bind
   * the wrong views.
   */
  private FragmentPrePostObservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnContinueS2, @NonNull CustomButton btnContinueS3,
      @NonNull CustomButton btnTakeAnother, @NonNull ConstraintLayout clStep1,
      @NonNull ConstraintLayout clStep2, @NonNull ConstraintLayout clStep3,
      @NonNull ConstraintLayout clSteps, @NonNull ConstraintLayout clStepsDetail,
      @NonNull ConstraintLayout clStepsMain, @NonNull ConstraintLayout clThankYouHold,
      @NonNull CircularProgressView cpMinuteProgress, @NonNull FloatingActionButton fabMessage,
      @NonNull Group groupCamera, @NonNull Group groupShowImage, @NonNull CustomImageView ivAppLogo,
      @NonNull CustomImageView ivAppLogoHeader, @NonNull CustomImageView ivCaptureImage,
      @NonNull AzPhotoView ivDisplayPhoto, @NonNull CustomImageView ivHoldApp,
      @NonNull CustomImageView ivShowImage, @NonNull ProgressBar pbAddPhoto,
      @NonNull ProgressBar pbLoadPhoto, @NonNull ProgressBar progressBarHold,
      @NonNull RadioGroup rgTestResult, @NonNull CustomTextView tvCaptureImage,
      @NonNull CustomTextView tvDescriptionS1, @NonNull CustomTextView tvDescriptionS2,
      @NonNull CustomTextView tvDoNotCloseWindow, @NonNull CustomTextView tvMinutesS2,
      @NonNull CustomTextView tvORText, @NonNull CustomTextView tvObservationDescription,
      @NonNull CustomTextView tvObservationTitle, @NonNull CustomTextView tvStep1,
      @NonNull CustomTextView tvStep2, @NonNull CustomTextView tvStep3,
      @NonNull CustomTextView tvSubmitDescription, @NonNull CustomTextView tvSubmitTitle,
      @NonNull CustomTextView tvTimeOfTest, @NonNull CustomTextView tvTitleS2,
      @NonNull View vDummyBottom, @NonNull View vDummyS2, @NonNull View vDummyS3,
      @NonNull View vLineS2, @NonNull View vStep1, @NonNull View vStep2, @NonNull View vStep3,
      @NonNull View vStepLine, @NonNull View viewBottom, @NonNull View viewButtons,
      @NonNull View viewCapturePhoto, @NonNull PreviewView viewFinder, @NonNull View viewLayer,
      @NonNull View viewLeft, @NonNull View viewRight, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnContinueS2 = btnContinueS2;
    this.btnContinueS3 = btnContinueS3;
    this.btnTakeAnother = btnTakeAnother;
    this.clStep1 = clStep1;
    this.clStep2 = clStep2;
    this.clStep3 = clStep3;
    this.clSteps = clSteps;
    this.clStepsDetail = clStepsDetail;
    this.clStepsMain = clStepsMain;
    this.clThankYouHold = clThankYouHold;
    this.cpMinuteProgress = cpMinuteProgress;
    this.fabMessage = fabMessage;
    this.groupCamera = groupCamera;
    this.groupShowImage = groupShowImage;
    this.ivAppLogo = ivAppLogo;
    this.ivAppLogoHeader = ivAppLogoHeader;
    this.ivCaptureImage = ivCaptureImage;
    this.ivDisplayPhoto = ivDisplayPhoto;
    this.ivHoldApp = ivHoldApp;
    this.ivShowImage = ivShowImage;
    this.pbAddPhoto = pbAddPhoto;
    this.pbLoadPhoto = pbLoadPhoto;
    this.progressBarHold = progressBarHold;
    this.rgTestResult = rgTestResult;
    this.tvCaptureImage = tvCaptureImage;
    this.tvDescriptionS1 = tvDescriptionS1;
    this.tvDescriptionS2 = tvDescriptionS2;
    this.tvDoNotCloseWindow = tvDoNotCloseWindow;
    this.tvMinutesS2 = tvMinutesS2;
    this.tvORText = tvORText;
    this.tvObservationDescription = tvObservationDescription;
    this.tvObservationTitle = tvObservationTitle;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvSubmitDescription = tvSubmitDescription;
    this.tvSubmitTitle = tvSubmitTitle;
    this.tvTimeOfTest = tvTimeOfTest;
    this.tvTitleS2 = tvTitleS2;
    this.vDummyBottom = vDummyBottom;
    this.vDummyS2 = vDummyS2;
    this.vDummyS3 = vDummyS3;
    this.vLineS2 = vLineS2;
    this.vStep1 = vStep1;
    this.vStep2 = vStep2;
    this.vStep3 = vStep3;
    this.vStepLine = vStepLine;
    this.viewBottom = viewBottom;
    this.viewButtons = viewButtons;
    this.viewCapturePhoto = viewCapturePhoto;
    this.viewFinder = viewFinder;
    this.viewLayer = viewLayer;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very object that bind received, so identity comparisons against the inflated
    // root hold.
    return rootView;
  }

  @NonNull
  public static FragmentPrePostObservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call below fails.
   */
  @NonNull
  public static FragmentPrePostObservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when the caller wants attaching. The parent, when present,
    // is then used only to build the root's layout parameters from its XML attributes, and the
    // returned value is always the layout's own root rather than the parent. This matters because
    // bind needs that root.
    View root = inflater.inflate(R.layout.fragment_pre_post_observation, parent, false);
    if (attachToParent) {
      // Attaching happens here, before bind validates anything.
      parent.addView(root);
    }
    // Because validation runs after attaching, a missing required view makes bind throw while the
    // root is already a child of the parent.
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root with every listed id among its descendants. For example, if
   * the layout lacks groupShowImage, the first thirteen lookups succeed, id holds
   * R.id.groupShowImage when the break runs, and the exception message ends with that view's
   * resource name. Lookups that come after a missing view are never tried, so only the first
   * missing view is reported.
   */
  @NonNull
  public static FragmentPrePostObservationBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id left in "id".
    int id;
    // The labeled block gives a single failure exit: each failed lookup breaks out and skips the
    // constructor, while a full run returns from inside the block and never reaches the code after
    // it.
    missingId: {
      // id is reassigned just before each lookup, so at any break it names the view that was just
      // found missing. A new lookup must keep this assign-then-find order, or the message would
      // name the previous view.
      id = R.id.btnContinueS2;
      // The generic result is cast to the declared local type. A view that has this id but another
      // class therefore fails here with ClassCastException instead of reaching the break.
      CustomButton btnContinueS2 = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueS2 == null) {
        break missingId;
      }

      id = R.id.btnContinueS3;
      CustomButton btnContinueS3 = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueS3 == null) {
        break missingId;
      }

      id = R.id.btnTakeAnother;
      CustomButton btnTakeAnother = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeAnother == null) {
        break missingId;
      }

      id = R.id.clStep1;
      ConstraintLayout clStep1 = ViewBindings.findChildViewById(rootView, id);
      if (clStep1 == null) {
        break missingId;
      }

      id = R.id.clStep2;
      ConstraintLayout clStep2 = ViewBindings.findChildViewById(rootView, id);
      if (clStep2 == null) {
        break missingId;
      }

      id = R.id.clStep3;
      ConstraintLayout clStep3 = ViewBindings.findChildViewById(rootView, id);
      if (clStep3 == null) {
        break missingId;
      }

      id = R.id.clSteps;
      ConstraintLayout clSteps = ViewBindings.findChildViewById(rootView, id);
      if (clSteps == null) {
        break missingId;
      }

      id = R.id.clStepsDetail;
      ConstraintLayout clStepsDetail = ViewBindings.findChildViewById(rootView, id);
      if (clStepsDetail == null) {
        break missingId;
      }

      id = R.id.clStepsMain;
      ConstraintLayout clStepsMain = ViewBindings.findChildViewById(rootView, id);
      if (clStepsMain == null) {
        break missingId;
      }

      id = R.id.clThankYouHold;
      ConstraintLayout clThankYouHold = ViewBindings.findChildViewById(rootView, id);
      if (clThankYouHold == null) {
        break missingId;
      }

      // Custom view classes follow the same rule: the layout must declare CircularProgressView, or
      // a subclass of it, under this id.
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

      id = R.id.groupCamera;
      Group groupCamera = ViewBindings.findChildViewById(rootView, id);
      if (groupCamera == null) {
        break missingId;
      }

      id = R.id.groupShowImage;
      Group groupShowImage = ViewBindings.findChildViewById(rootView, id);
      if (groupShowImage == null) {
        break missingId;
      }

      id = R.id.ivAppLogo;
      CustomImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ivAppLogoHeader;
      CustomImageView ivAppLogoHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogoHeader == null) {
        break missingId;
      }

      id = R.id.ivCaptureImage;
      CustomImageView ivCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptureImage == null) {
        break missingId;
      }

      id = R.id.ivDisplayPhoto;
      // The only lookup typed as AzPhotoView; an ordinary image view under this id would fail with
      // a ClassCastException, not with the missing-view error.
      AzPhotoView ivDisplayPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayPhoto == null) {
        break missingId;
      }

      id = R.id.ivHoldApp;
      CustomImageView ivHoldApp = ViewBindings.findChildViewById(rootView, id);
      if (ivHoldApp == null) {
        break missingId;
      }

      id = R.id.ivShowImage;
      CustomImageView ivShowImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImage == null) {
        break missingId;
      }

      id = R.id.pbAddPhoto;
      ProgressBar pbAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pbAddPhoto == null) {
        break missingId;
      }

      id = R.id.pbLoadPhoto;
      ProgressBar pbLoadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadPhoto == null) {
        break missingId;
      }

      id = R.id.progressBarHold;
      ProgressBar progressBarHold = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHold == null) {
        break missingId;
      }

      // A RadioGroup is matched by its own id only; its child buttons are not looked up or checked
      // here.
      id = R.id.rgTestResult;
      RadioGroup rgTestResult = ViewBindings.findChildViewById(rootView, id);
      if (rgTestResult == null) {
        break missingId;
      }

      id = R.id.tvCaptureImage;
      CustomTextView tvCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureImage == null) {
        break missingId;
      }

      id = R.id.tvDescriptionS1;
      CustomTextView tvDescriptionS1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionS1 == null) {
        break missingId;
      }

      id = R.id.tvDescriptionS2;
      CustomTextView tvDescriptionS2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionS2 == null) {
        break missingId;
      }

      id = R.id.tvDoNotCloseWindow;
      CustomTextView tvDoNotCloseWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotCloseWindow == null) {
        break missingId;
      }

      id = R.id.tvMinutesS2;
      CustomTextView tvMinutesS2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesS2 == null) {
        break missingId;
      }

      id = R.id.tvORText;
      CustomTextView tvORText = ViewBindings.findChildViewById(rootView, id);
      if (tvORText == null) {
        break missingId;
      }

      id = R.id.tvObservationDescription;
      CustomTextView tvObservationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvObservationDescription == null) {
        break missingId;
      }

      id = R.id.tvObservationTitle;
      CustomTextView tvObservationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvObservationTitle == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      CustomTextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      CustomTextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      CustomTextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvSubmitDescription;
      CustomTextView tvSubmitDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitDescription == null) {
        break missingId;
      }

      id = R.id.tvSubmitTitle;
      CustomTextView tvSubmitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeOfTest;
      CustomTextView tvTimeOfTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOfTest == null) {
        break missingId;
      }

      id = R.id.tvTitleS2;
      CustomTextView tvTitleS2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleS2 == null) {
        break missingId;
      }

      // Apart from viewFinder, every lookup from here on is typed as plain View. These accept any
      // view class under their ids, so only an absent id makes them fail.
      id = R.id.vDummyBottom;
      View vDummyBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDummyBottom == null) {
        break missingId;
      }

      id = R.id.vDummyS2;
      View vDummyS2 = ViewBindings.findChildViewById(rootView, id);
      if (vDummyS2 == null) {
        break missingId;
      }

      id = R.id.vDummyS3;
      View vDummyS3 = ViewBindings.findChildViewById(rootView, id);
      if (vDummyS3 == null) {
        break missingId;
      }

      id = R.id.vLineS2;
      View vLineS2 = ViewBindings.findChildViewById(rootView, id);
      if (vLineS2 == null) {
        break missingId;
      }

      id = R.id.vStep1;
      View vStep1 = ViewBindings.findChildViewById(rootView, id);
      if (vStep1 == null) {
        break missingId;
      }

      id = R.id.vStep2;
      View vStep2 = ViewBindings.findChildViewById(rootView, id);
      if (vStep2 == null) {
        break missingId;
      }

      id = R.id.vStep3;
      View vStep3 = ViewBindings.findChildViewById(rootView, id);
      if (vStep3 == null) {
        break missingId;
      }

      id = R.id.vStepLine;
      View vStepLine = ViewBindings.findChildViewById(rootView, id);
      if (vStepLine == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewButtons;
      View viewButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewButtons == null) {
        break missingId;
      }

      id = R.id.viewCapturePhoto;
      View viewCapturePhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewCapturePhoto == null) {
        break missingId;
      }

      // Unlike its plain View neighbours, this lookup demands a PreviewView, so changing this
      // element's class in the layout breaks bind.
      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.viewLayer;
      View viewLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewLayer == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView is the only check on the
      // root's class and throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPrePostObservationBinding((ConstraintLayout) rootView, btnContinueS2,
          btnContinueS3, btnTakeAnother, clStep1, clStep2, clStep3, clSteps, clStepsDetail,
          clStepsMain, clThankYouHold, cpMinuteProgress, fabMessage, groupCamera, groupShowImage,
          ivAppLogo, ivAppLogoHeader, ivCaptureImage, ivDisplayPhoto, ivHoldApp, ivShowImage,
          pbAddPhoto, pbLoadPhoto, progressBarHold, rgTestResult, tvCaptureImage, tvDescriptionS1,
          tvDescriptionS2, tvDoNotCloseWindow, tvMinutesS2, tvORText, tvObservationDescription,
          tvObservationTitle, tvStep1, tvStep2, tvStep3, tvSubmitDescription, tvSubmitTitle,
          tvTimeOfTest, tvTitleS2, vDummyBottom, vDummyS2, vDummyS3, vLineS2, vStep1, vStep2,
          vStep3, vStepLine, viewBottom, viewButtons, viewCapturePhoto, viewFinder, viewLayer,
          viewLeft, viewRight, viewTop);
    }
    // Turns the numeric id into its full resource name (package, type and entry) so the message
    // names the view; getResourceName throws Resources.NotFoundException if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled holder, so
    // callers may use every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
