/*
 * Gives typed access to the ID-bearing views of the activity_thread_info layout. inflate builds
 * the tree from the layout resource and passes its root to bind, which looks each ID up among the
 * root's descendants in a fixed order. bind wraps the four included layouts (empty view, frame,
 * hint and toolbar) in their own binding objects and hands every reference to the private
 * constructor. A missing view stops the lookup and raises NullPointerException naming that view's
 * resource. Otherwise callers read the views through public final fields and the root through
 * getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.pririnia.view.slideuplayout.SlidingUpLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityThreadInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clParticipant;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CustomImageView ivEditGroupIcon;

  @NonNull
  public final CustomImageView ivGroupIcon;

  @NonNull
  public final CustomImageView ivLock;

  /**
   * Holds the binding of the included empty-view layout rather than the include's root view;
   * layoutFrame, layoutHint and layoutToolbar follow the same rule.
   */
  @NonNull
  public final EmptyViewBinding layoutEmptyView;

  @NonNull
  public final FrameLayoutBinding layoutFrame;

  @NonNull
  public final HintViewLayoutBinding layoutHint;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llShowAppt;

  @NonNull
  public final LinearLayout llShowMembership;

  @NonNull
  public final LinearLayout llThreadActions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressUpload;

  @NonNull
  public final RelativeLayout rlGroupIcon;

  @NonNull
  public final RelativeLayout rlSeeAllFiles;

  @NonNull
  public final CustomRecyclerView rvAttachments;

  @NonNull
  public final CustomRecyclerView rvParticipants;

  @NonNull
  public final SlidingUpLayout slideUpProfileDetails;

  @NonNull
  public final CustomTextView tvApptLabel;

  @NonNull
  public final CustomTextView tvDeleteThread;

  @NonNull
  public final CustomTextView tvExportasPdf;

  @NonNull
  public final CustomTextView tvMembershipLabel;

  @NonNull
  public final CustomTextView tvMembershipTitle;

  @NonNull
  public final CustomTextView tvMuteThread;

  @NonNull
  public final CustomTextView tvSeeAll;

  @NonNull
  public final CustomTextView tvSeeAllAppt;

  @NonNull
  public final CustomTextView tvSeeAppt;

  @NonNull
  public final CustomTextView tvSeeMembership;

  @NonNull
  public final CustomTextView tvSharedFilesTitle;

  @NonNull
  public final CustomTextView tvThreadApptProviderName;

  @NonNull
  public final CustomTextView tvThreadApptTime;

  @NonNull
  public final CustomTextView tvThreadMembershipTime;

  @NonNull
  public final CustomTextView tvThreadParticipant;

  @NonNull
  public final CustomTextView tvThreadParticipantCreateByValue;

  @NonNull
  public final CustomTextView tvThreadParticipantCreateOnValue;

  @NonNull
  public final CustomTextView tvThreadStartStop;

  @NonNull
  public final CustomImageView tvUploadIcon;

  /**
   * Private; bind is the only caller and passes every argument in the same order as these
   * parameters. Many neighbouring parameters share the type CustomTextView, so swapping two in
   * either list still compiles and quietly crosses the fields.
   */
  private ActivityThreadInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clParticipant,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout content,
      @NonNull CustomImageView ivEditGroupIcon, @NonNull CustomImageView ivGroupIcon,
      @NonNull CustomImageView ivLock, @NonNull EmptyViewBinding layoutEmptyView,
      @NonNull FrameLayoutBinding layoutFrame, @NonNull HintViewLayoutBinding layoutHint,
      @NonNull ToolbarBinding layoutToolbar, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llShowAppt, @NonNull LinearLayout llShowMembership,
      @NonNull LinearLayout llThreadActions, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressUpload, @NonNull RelativeLayout rlGroupIcon,
      @NonNull RelativeLayout rlSeeAllFiles, @NonNull CustomRecyclerView rvAttachments,
      @NonNull CustomRecyclerView rvParticipants, @NonNull SlidingUpLayout slideUpProfileDetails,
      @NonNull CustomTextView tvApptLabel, @NonNull CustomTextView tvDeleteThread,
      @NonNull CustomTextView tvExportasPdf, @NonNull CustomTextView tvMembershipLabel,
      @NonNull CustomTextView tvMembershipTitle, @NonNull CustomTextView tvMuteThread,
      @NonNull CustomTextView tvSeeAll, @NonNull CustomTextView tvSeeAllAppt,
      @NonNull CustomTextView tvSeeAppt, @NonNull CustomTextView tvSeeMembership,
      @NonNull CustomTextView tvSharedFilesTitle, @NonNull CustomTextView tvThreadApptProviderName,
      @NonNull CustomTextView tvThreadApptTime, @NonNull CustomTextView tvThreadMembershipTime,
      @NonNull CustomTextView tvThreadParticipant,
      @NonNull CustomTextView tvThreadParticipantCreateByValue,
      @NonNull CustomTextView tvThreadParticipantCreateOnValue,
      @NonNull CustomTextView tvThreadStartStop, @NonNull CustomImageView tvUploadIcon) {
    // Only plain assignments; no view is touched, so nothing here can fail once bind has collected
    // all references.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clParticipant = clParticipant;
    this.collapsingToolbar = collapsingToolbar;
    this.content = content;
    this.ivEditGroupIcon = ivEditGroupIcon;
    this.ivGroupIcon = ivGroupIcon;
    this.ivLock = ivLock;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutFrame = layoutFrame;
    this.layoutHint = layoutHint;
    this.layoutToolbar = layoutToolbar;
    this.llBottom = llBottom;
    this.llShowAppt = llShowAppt;
    this.llShowMembership = llShowMembership;
    this.llThreadActions = llThreadActions;
    this.progressBar = progressBar;
    this.progressUpload = progressUpload;
    this.rlGroupIcon = rlGroupIcon;
    this.rlSeeAllFiles = rlSeeAllFiles;
    this.rvAttachments = rvAttachments;
    this.rvParticipants = rvParticipants;
    this.slideUpProfileDetails = slideUpProfileDetails;
    this.tvApptLabel = tvApptLabel;
    this.tvDeleteThread = tvDeleteThread;
    this.tvExportasPdf = tvExportasPdf;
    this.tvMembershipLabel = tvMembershipLabel;
    this.tvMembershipTitle = tvMembershipTitle;
    this.tvMuteThread = tvMuteThread;
    this.tvSeeAll = tvSeeAll;
    this.tvSeeAllAppt = tvSeeAllAppt;
    this.tvSeeAppt = tvSeeAppt;
    this.tvSeeMembership = tvSeeMembership;
    this.tvSharedFilesTitle = tvSharedFilesTitle;
    this.tvThreadApptProviderName = tvThreadApptProviderName;
    this.tvThreadApptTime = tvThreadApptTime;
    this.tvThreadMembershipTime = tvThreadMembershipTime;
    this.tvThreadParticipant = tvThreadParticipant;
    this.tvThreadParticipantCreateByValue = tvThreadParticipantCreateByValue;
    this.tvThreadParticipantCreateOnValue = tvThreadParticipantCreateOnValue;
    this.tvThreadStartStop = tvThreadStartStop;
    this.tvUploadIcon = tvUploadIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, the top of the inflated tree that every
    // field points into.
    return rootView;
  }

  @NonNull
  public static ActivityThreadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no container to turn them into
    // LayoutParams, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when parent is non-null, so the parent only supplies LayoutParams;
    // attachment is done by addView below, and attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.activity_thread_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityThreadInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump past the constructor call to the shared
    // error path, with id still holding the ID being searched.
    missingId: {
      // Lookups run in this order and the first absent ID ends the search; for example, if both
      // app_bar_layout and tvUploadIcon are missing, only app_bar_layout is reported.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clParticipant;
      ConstraintLayout clParticipant = ViewBindings.findChildViewById(rootView, id);
      if (clParticipant == null) {
        break missingId;
      }

      // Like app_bar_layout, this ID is snake_case in the layout and fills the camelCase field
      // collapsingToolbar.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // This is the app's own R.id.content from com.pririnia.R, not android.R.id.content. The lookup
      // never finds the platform content frame.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivEditGroupIcon;
      // The lookup is generic and the assignment casts the found view to CustomImageView, so a
      // layout element of another class under this ID throws ClassCastException rather than the
      // missing-view error.
      CustomImageView ivEditGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditGroupIcon == null) {
        break missingId;
      }

      id = R.id.ivGroupIcon;
      CustomImageView ivGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.ivLock;
      CustomImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      // Included layouts are fetched as plain View objects and then given to their own binding's
      // bind; only the binding is stored.
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      EmptyViewBinding binding_layoutEmptyView = EmptyViewBinding.bind(layoutEmptyView);

      id = R.id.layoutFrame;
      View layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }
      FrameLayoutBinding binding_layoutFrame = FrameLayoutBinding.bind(layoutFrame);

      id = R.id.layoutHint;
      // Same include pattern as layoutEmptyView and layoutFrame; a missing include stops here
      // before its binding is built.
      View layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }
      HintViewLayoutBinding binding_layoutHint = HintViewLayoutBinding.bind(layoutHint);

      // This toolbar include is a separate lookup from collapsing_toolbar above; both must be
      // present.
      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llShowAppt;
      LinearLayout llShowAppt = ViewBindings.findChildViewById(rootView, id);
      if (llShowAppt == null) {
        break missingId;
      }

      id = R.id.llShowMembership;
      LinearLayout llShowMembership = ViewBindings.findChildViewById(rootView, id);
      if (llShowMembership == null) {
        break missingId;
      }

      id = R.id.llThreadActions;
      LinearLayout llThreadActions = ViewBindings.findChildViewById(rootView, id);
      if (llThreadActions == null) {
        break missingId;
      }

      // Every view here is required: one set to gone is still found, but deleting it or its ID
      // from the layout makes bind throw.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressUpload;
      ProgressBar progressUpload = ViewBindings.findChildViewById(rootView, id);
      if (progressUpload == null) {
        break missingId;
      }

      id = R.id.rlGroupIcon;
      RelativeLayout rlGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupIcon == null) {
        break missingId;
      }

      id = R.id.rlSeeAllFiles;
      RelativeLayout rlSeeAllFiles = ViewBindings.findChildViewById(rootView, id);
      if (rlSeeAllFiles == null) {
        break missingId;
      }

      // Both recycler views are cast to CustomRecyclerView, so the layout must declare that class
      // (or a subclass) for these IDs, not a plain RecyclerView.
      id = R.id.rvAttachments;
      CustomRecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.rvParticipants;
      // Checked after rvAttachments; with both IDs absent the error names rvAttachments.
      CustomRecyclerView rvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipants == null) {
        break missingId;
      }

      id = R.id.slideUpProfileDetails;
      SlidingUpLayout slideUpProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (slideUpProfileDetails == null) {
        break missingId;
      }

      // The remaining steps follow the same find, test, break pattern; adding a view means a new
      // step here, a constructor parameter and a field, all in matching positions.
      id = R.id.tvApptLabel;
      CustomTextView tvApptLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApptLabel == null) {
        break missingId;
      }

      id = R.id.tvDeleteThread;
      CustomTextView tvDeleteThread = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteThread == null) {
        break missingId;
      }

      id = R.id.tvExportasPdf;
      CustomTextView tvExportasPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvExportasPdf == null) {
        break missingId;
      }

      id = R.id.tvMembershipLabel;
      CustomTextView tvMembershipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipLabel == null) {
        break missingId;
      }

      id = R.id.tvMembershipTitle;
      CustomTextView tvMembershipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipTitle == null) {
        break missingId;
      }

      id = R.id.tvMuteThread;
      CustomTextView tvMuteThread = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteThread == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvSeeAllAppt;
      CustomTextView tvSeeAllAppt = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllAppt == null) {
        break missingId;
      }

      id = R.id.tvSeeAppt;
      CustomTextView tvSeeAppt = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAppt == null) {
        break missingId;
      }

      id = R.id.tvSeeMembership;
      CustomTextView tvSeeMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMembership == null) {
        break missingId;
      }

      id = R.id.tvSharedFilesTitle;
      CustomTextView tvSharedFilesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedFilesTitle == null) {
        break missingId;
      }

      id = R.id.tvThreadApptProviderName;
      CustomTextView tvThreadApptProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreadApptProviderName == null) {
        break missingId;
      }

      id = R.id.tvThreadApptTime;
      CustomTextView tvThreadApptTime = ViewBindings.findChildViewById(rootView, id);
      if (tvThreadApptTime == null) {
        break missingId;
      }

      id = R.id.tvThreadMembershipTime;
      CustomTextView tvThreadMembershipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvThreadMembershipTime == null) {
        break missingId;
      }

      // This and the next two IDs use underscores in the layout while their fields use camelCase,
      // so the constant names differ from the field names.
      id = R.id.tv_thread_participant;
      CustomTextView tvThreadParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvThreadParticipant == null) {
        break missingId;
      }

      id = R.id.tv_thread_participant_create_by_value;
      CustomTextView tvThreadParticipantCreateByValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThreadParticipantCreateByValue == null) {
        break missingId;
      }

      id = R.id.tv_thread_participant_create_on_value;
      CustomTextView tvThreadParticipantCreateOnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThreadParticipantCreateOnValue == null) {
        break missingId;
      }

      id = R.id.tvThreadStartStop;
      CustomTextView tvThreadStartStop = ViewBindings.findChildViewById(rootView, id);
      if (tvThreadStartStop == null) {
        break missingId;
      }

      // Last check; reaching the return means every lookup succeeded and no field will be null.
      id = R.id.tvUploadIcon;
      CustomImageView tvUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadIcon == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly; the cast assumes the
      // layout root is a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityThreadInfoBinding((RelativeLayout) rootView, appBarLayout, clParticipant,
          collapsingToolbar, content, ivEditGroupIcon, ivGroupIcon, ivLock, binding_layoutEmptyView,
          binding_layoutFrame, binding_layoutHint, binding_layoutToolbar, llBottom, llShowAppt,
          llShowMembership, llThreadActions, progressBar, progressUpload, rlGroupIcon,
          rlSeeAllFiles, rvAttachments, rvParticipants, slideUpProfileDetails, tvApptLabel,
          tvDeleteThread, tvExportasPdf, tvMembershipLabel, tvMembershipTitle, tvMuteThread,
          tvSeeAll, tvSeeAllAppt, tvSeeAppt, tvSeeMembership, tvSharedFilesTitle,
          tvThreadApptProviderName, tvThreadApptTime, tvThreadMembershipTime, tvThreadParticipant,
          tvThreadParticipantCreateByValue, tvThreadParticipantCreateOnValue, tvThreadStartStop,
          tvUploadIcon);
    }
    // Only a break reaches here; getResourceName turns the stored int into a readable name such as
    // package:id/tvUploadIcon, and it throws Resources.NotFoundException if the ID is unknown to
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
