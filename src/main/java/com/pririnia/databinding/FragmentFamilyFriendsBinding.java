/*
 * Gives typed, non-null access to the views of the fragment_family_friends layout, rooted at a
 * RelativeLayout, including a nested VaxigoTermPolicyBinding for an included terms block. Callers
 * either use an inflate overload, which builds the tree and forwards its root to bind, or call
 * bind on a root they already have. bind resolves each child by id in a fixed order and stops at
 * the first one absent, so an instance exists only when all its views were found. The rlTopHeader
 * field is the root itself, not a looked-up child.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.slideuplayout.SlidingUpLayout;

public final class FragmentFamilyFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnShare;

  @NonNull
  public final AppCompatCheckBox cbTerms;

  @NonNull
  public final CustomEditText edtEmail;

  @NonNull
  public final CustomEditText edtFirstName;

  @NonNull
  public final CustomEditText edtLastName;

  /**
   * Built from the view found under includeTermsPolicy by passing it to
   * VaxigoTermPolicyBinding.bind, so it wraps the included layout rather than a single widget.
   */
  @NonNull
  public final VaxigoTermPolicyBinding includeTermsPolicy;

  @NonNull
  public final CustomImageView ivClose;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlTermsPolicy;

  /**
   * Same object as rootView and the value of getRoot(); bind takes it straight from the root
   * instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlTopHeader;

  @NonNull
  public final SlidingUpLayout slideUpTerms;

  @NonNull
  public final Spinner spRelationName;

  @NonNull
  public final CustomTextView txtEmail;

  @NonNull
  public final CustomTextView txtRelation;

  @NonNull
  public final CustomTextView txtTermsPolicy;

  private FragmentFamilyFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnShare, @NonNull AppCompatCheckBox cbTerms,
      @NonNull CustomEditText edtEmail, @NonNull CustomEditText edtFirstName,
      @NonNull CustomEditText edtLastName, @NonNull VaxigoTermPolicyBinding includeTermsPolicy,
      @NonNull CustomImageView ivClose, @NonNull LinearLayout llName,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlTermsPolicy, @NonNull RelativeLayout rlTopHeader,
      @NonNull SlidingUpLayout slideUpTerms, @NonNull Spinner spRelationName,
      @NonNull CustomTextView txtEmail, @NonNull CustomTextView txtRelation,
      @NonNull CustomTextView txtTermsPolicy) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.cbTerms = cbTerms;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.includeTermsPolicy = includeTermsPolicy;
    this.ivClose = ivClose;
    this.llName = llName;
    this.progressBar = progressBar;
    this.rlHeader = rlHeader;
    this.rlTermsPolicy = rlTermsPolicy;
    this.rlTopHeader = rlTopHeader;
    this.slideUpTerms = slideUpTerms;
    this.spRelationName = spRelationName;
    this.txtEmail = txtEmail;
    this.txtRelation = txtRelation;
    this.txtTermsPolicy = txtTermsPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params, for callers that attach or set
    // the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned root equal to the layout's own root even when a parent
    // is given; the parent then only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_family_friends, parent, false);
    // Attaching is done by hand, so attachToParent true with a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyFriendsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Each step stores its id before the lookup, so after a break id names exactly the first view
    // not found. Views later in the order are never searched. For example, if edtEmail is missing,
    // id holds R.id.edtEmail and edtFirstName onward are skipped.
    missingId: {
      id = R.id.btnShare;
      CustomButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      AppCompatCheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      CustomEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      CustomEditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      CustomEditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.includeTermsPolicy;
      // The include is fetched as a plain View because it is the root of another layout. It is
      // then wrapped by VaxigoTermPolicyBinding.bind before the lookups continue.
      View includeTermsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (includeTermsPolicy == null) {
        break missingId;
      }
      VaxigoTermPolicyBinding binding_includeTermsPolicy = VaxigoTermPolicyBinding.bind(includeTermsPolicy);

      id = R.id.ivClose;
      CustomImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlTermsPolicy;
      RelativeLayout rlTermsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlTermsPolicy == null) {
        break missingId;
      }

      // No lookup and no id change are needed because the header is the root view itself and
      // cannot be missing. Like the cast in the return, this requires the root to be a
      // RelativeLayout.
      RelativeLayout rlTopHeader = (RelativeLayout) rootView;

      id = R.id.slideUpTerms;
      SlidingUpLayout slideUpTerms = ViewBindings.findChildViewById(rootView, id);
      if (slideUpTerms == null) {
        break missingId;
      }

      id = R.id.spRelationName;
      Spinner spRelationName = ViewBindings.findChildViewById(rootView, id);
      if (spRelationName == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      CustomTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtRelation;
      CustomTextView txtRelation = ViewBindings.findChildViewById(rootView, id);
      if (txtRelation == null) {
        break missingId;
      }

      id = R.id.txtTermsPolicy;
      CustomTextView txtTermsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsPolicy == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share a
      // type, such as the three RelativeLayouts and the three CustomTextViews, so a swap would
      // still compile.
      return new FragmentFamilyFriendsBinding((RelativeLayout) rootView, btnShare, cbTerms,
          edtEmail, edtFirstName, edtLastName, binding_includeTermsPolicy, ivClose, llName,
          progressBar, rlHeader, rlTermsPolicy, rlTopHeader, slideUpTerms, spRelationName, txtEmail,
          txtRelation, txtTermsPolicy);
    }
    // getResourceName turns the int id into its name in package:type/entry form, so a missing
    // txtRelation is reported by its id/txtRelation name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
