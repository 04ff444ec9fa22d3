/*
 * Gives typed, non-null access to the views of the fragment_healthcare_professionals layout,
 * rooted at a RelativeLayout. Besides plain widgets it holds a ComposeChipsView, a
 * CustomRecyclerView and two nested bindings, one for an included terms layout and one for an
 * included retry layout. The inflate overloads create the tree and pass its root to bind. bind
 * walks the ids in a fixed order, returns a fully populated instance only when every view is
 * present, and otherwise throws NullPointerException with the resource name of the first absent
 * id.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.composeview.ComposeChipsView;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.pririnia.view.slideuplayout.SlidingUpLayout;

public final class FragmentHealthcareProfessionalsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnShare;

  @NonNull
  public final AppCompatCheckBox cbTerms;

  /**
   * Found like any other child by its id, chipViewShereeProviderPririniaName; its type is taken on
   * trust by the typed lookup.
   */
  @NonNull
  public final ComposeChipsView chipViewShereeProviderPririniaName;

  @NonNull
  public final CustomEditText edtPririniaHandle;

  /**
   * Nested binding built from the view under includeVaxigoTermPolicy by
   * VaxigoTermPolicyBinding.bind.
   */
  @NonNull
  public final VaxigoTermPolicyBinding includeVaxigoTermPolicy;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSchoolOrg;

  /**
   * Nested binding built from the view under layoutRetry by RetryDataFetchBinding.bind, in the
   * same way as the terms include.
   */
  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlListTerms;

  @NonNull
  public final RelativeLayout rlTermsPolicy;

  /**
   * Refers to the root view itself, so it is always the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlTopHeader;

  @NonNull
  public final CustomRecyclerView rvHealthcare;

  @NonNull
  public final SlidingUpLayout slideUpTerms;

  @NonNull
  public final CustomTextView txtEmptyView;

  @NonNull
  public final CustomTextView txtHeader;

  @NonNull
  public final CustomTextView txtPatientName;

  @NonNull
  public final CustomTextView txtQuickShareTo;

  @NonNull
  public final CustomTextView txtShareWithOrg;

  @NonNull
  public final CustomTextView txtTermsPolicy;

  private FragmentHealthcareProfessionalsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnShare, @NonNull AppCompatCheckBox cbTerms,
      @NonNull ComposeChipsView chipViewShereeProviderPririniaName,
      @NonNull CustomEditText edtPririniaHandle,
      @NonNull VaxigoTermPolicyBinding includeVaxigoTermPolicy, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivSchoolOrg, @NonNull RetryDataFetchBinding layoutRetry,
      @NonNull LinearLayout llContainer, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlListTerms,
      @NonNull RelativeLayout rlTermsPolicy, @NonNull RelativeLayout rlTopHeader,
      @NonNull CustomRecyclerView rvHealthcare, @NonNull SlidingUpLayout slideUpTerms,
      @NonNull CustomTextView txtEmptyView, @NonNull CustomTextView txtHeader,
      @NonNull CustomTextView txtPatientName, @NonNull CustomTextView txtQuickShareTo,
      @NonNull CustomTextView txtShareWithOrg, @NonNull CustomTextView txtTermsPolicy) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.cbTerms = cbTerms;
    this.chipViewShereeProviderPririniaName = chipViewShereeProviderPririniaName;
    this.edtPririniaHandle = edtPririniaHandle;
    this.includeVaxigoTermPolicy = includeVaxigoTermPolicy;
    this.ivClose = ivClose;
    this.ivSchoolOrg = ivSchoolOrg;
    this.layoutRetry = layoutRetry;
    this.llContainer = llContainer;
    this.progressBar = progressBar;
    this.rlHeader = rlHeader;
    this.rlListTerms = rlListTerms;
    this.rlTermsPolicy = rlTermsPolicy;
    this.rlTopHeader = rlTopHeader;
    this.rvHealthcare = rvHealthcare;
    this.slideUpTerms = slideUpTerms;
    this.txtEmptyView = txtEmptyView;
    this.txtHeader = txtHeader;
    this.txtPatientName = txtPatientName;
    this.txtQuickShareTo = txtQuickShareTo;
    this.txtShareWithOrg = txtShareWithOrg;
    this.txtTermsPolicy = txtTermsPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthcareProfessionalsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the root is returned detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthcareProfessionalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_healthcare_professionals, parent, false);
    // Attaching is done manually; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthcareProfessionalsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Before each lookup, id is set to the view about to be searched, so a break leaves it naming
    // the first view that was not found. Views after that point are never searched. For example,
    // if ivClose is missing, id holds R.id.ivClose, and ivSchoolOrg onward are skipped.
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

      id = R.id.chipViewShereeProviderPririniaName;
      ComposeChipsView chipViewShereeProviderPririniaName = ViewBindings.findChildViewById(rootView, id);
      if (chipViewShereeProviderPririniaName == null) {
        break missingId;
      }

      id = R.id.edtPririniaHandle;
      CustomEditText edtPririniaHandle = ViewBindings.findChildViewById(rootView, id);
      if (edtPririniaHandle == null) {
        break missingId;
      }

      id = R.id.includeVaxigoTermPolicy;
      // The include root is fetched as a plain View and only then wrapped in its nested binding.
      // The remaining lookups continue after that wrapping.
      View includeVaxigoTermPolicy = ViewBindings.findChildViewById(rootView, id);
      if (includeVaxigoTermPolicy == null) {
        break missingId;
      }
      VaxigoTermPolicyBinding binding_includeVaxigoTermPolicy = VaxigoTermPolicyBinding.bind(includeVaxigoTermPolicy);

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSchoolOrg;
      AppCompatImageView ivSchoolOrg = ViewBindings.findChildViewById(rootView, id);
      if (ivSchoolOrg == null) {
        break missingId;
      }

      id = R.id.layoutRetry;
      // Another include, handled the same way: the plain View found here is passed to
      // RetryDataFetchBinding.bind on the following line.
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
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

      id = R.id.rlListTerms;
      RelativeLayout rlListTerms = ViewBindings.findChildViewById(rootView, id);
      if (rlListTerms == null) {
        break missingId;
      }

      id = R.id.rlTermsPolicy;
      RelativeLayout rlTermsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlTermsPolicy == null) {
        break missingId;
      }

      // No lookup and no id update because the header is the root itself and cannot be missing.
      // This cast, like the one in the return, needs the root to be a RelativeLayout.
      RelativeLayout rlTopHeader = (RelativeLayout) rootView;

      id = R.id.rvHealthcare;
      CustomRecyclerView rvHealthcare = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthcare == null) {
        break missingId;
      }

      id = R.id.slideUpTerms;
      SlidingUpLayout slideUpTerms = ViewBindings.findChildViewById(rootView, id);
      if (slideUpTerms == null) {
        break missingId;
      }

      id = R.id.txtEmptyView;
      CustomTextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyView == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      CustomTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtPatientName;
      CustomTextView txtPatientName = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientName == null) {
        break missingId;
      }

      id = R.id.txtQuickShareTo;
      CustomTextView txtQuickShareTo = ViewBindings.findChildViewById(rootView, id);
      if (txtQuickShareTo == null) {
        break missingId;
      }

      id = R.id.txtShareWithOrg;
      CustomTextView txtShareWithOrg = ViewBindings.findChildViewById(rootView, id);
      if (txtShareWithOrg == null) {
        break missingId;
      }

      id = R.id.txtTermsPolicy;
      CustomTextView txtTermsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsPolicy == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list. Many arguments share a type,
      // such as the four RelativeLayouts, the two AppCompatImageViews and the six CustomTextViews,
      // so a misordering would compile but mix up the fields.
      return new FragmentHealthcareProfessionalsBinding((RelativeLayout) rootView, btnShare,
          cbTerms, chipViewShereeProviderPririniaName, edtPririniaHandle, binding_includeVaxigoTermPolicy,
          ivClose, ivSchoolOrg, binding_layoutRetry, llContainer, progressBar, rlHeader, rlListTerms,
          rlTermsPolicy, rlTopHeader, rvHealthcare, slideUpTerms, txtEmptyView, txtHeader,
          txtPatientName, txtQuickShareTo, txtShareWithOrg, txtTermsPolicy);
    }
    // getResourceName converts the int id into its name in package:type/entry form. A missing
    // txtHeader is therefore reported by its id/txtHeader name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the exception type raised when a required view is absent. Callers
    // that want to survive a malformed layout must catch it around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
