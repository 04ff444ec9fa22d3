/*
 * Binds a CoordinatorLayout root to typed fields: a CustomImageView, eight CustomTextViews, a
 * header RelativeLayout, a NestedScrollView and three plain Views. inflate creates the root and
 * passes it to bind. bind looks up fourteen children in a fixed order and throws at the first one
 * absent. One public field, llInfoHeader, is never looked up; it is the root itself, so it and
 * getRoot return the same object. The binding only holds references and keeps no other state.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class LayoutVaccineInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomImageView ivCloseDialog;

  @NonNull
  public final CustomTextView lblInfoContraindications;

  @NonNull
  public final CustomTextView lblInfoIngredients;

  @NonNull
  public final CustomTextView lblInfoVaccineStatement;

  /**
   * Same object as rootView, not a child, so changes made through it apply to the whole layout.
   */
  @NonNull
  public final CoordinatorLayout llInfoHeader;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final NestedScrollView svVaxigo;

  @NonNull
  public final CustomTextView txtInfoContraindications;

  @NonNull
  public final CustomTextView txtInfoIngredients;

  @NonNull
  public final CustomTextView txtInfoPackageInsert;

  @NonNull
  public final CustomTextView txtInfoVaccineName;

  @NonNull
  public final CustomTextView txtInfoVaccineStatement;

  @NonNull
  public final View viewContraindications;

  @NonNull
  public final View viewIngredients;

  @NonNull
  public final View viewPkgInsert;

  private LayoutVaccineInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomImageView ivCloseDialog,
      @NonNull CustomTextView lblInfoContraindications,
      @NonNull CustomTextView lblInfoIngredients,
      @NonNull CustomTextView lblInfoVaccineStatement,
      @NonNull CoordinatorLayout llInfoHeader, @NonNull RelativeLayout rlHeader,
      @NonNull NestedScrollView svVaxigo,
      @NonNull CustomTextView txtInfoContraindications,
      @NonNull CustomTextView txtInfoIngredients,
      @NonNull CustomTextView txtInfoPackageInsert,
      @NonNull CustomTextView txtInfoVaccineName,
      @NonNull CustomTextView txtInfoVaccineStatement, @NonNull View viewContraindications,
      @NonNull View viewIngredients, @NonNull View viewPkgInsert) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.lblInfoContraindications = lblInfoContraindications;
    this.lblInfoIngredients = lblInfoIngredients;
    this.lblInfoVaccineStatement = lblInfoVaccineStatement;
    this.llInfoHeader = llInfoHeader;
    this.rlHeader = rlHeader;
    this.svVaxigo = svVaxigo;
    this.txtInfoContraindications = txtInfoContraindications;
    this.txtInfoIngredients = txtInfoIngredients;
    this.txtInfoPackageInsert = txtInfoPackageInsert;
    this.txtInfoVaccineName = txtInfoVaccineName;
    this.txtInfoVaccineStatement = txtInfoVaccineStatement;
    this.viewContraindications = viewContraindications;
    this.viewIngredients = viewIngredients;
    this.viewPkgInsert = viewPkgInsert;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVaccineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller adds to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVaccineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root comes back for bind. Parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_vaccine_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVaccineInfoBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception names the missing one.
    int id;
    missingId: {
      // This is the first lookup. If the close image is missing, nothing else is checked and its
      // ID is reported.
      id = R.id.ivCloseDialog;
      CustomImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.lblInfoContraindications;
      CustomTextView lblInfoContraindications = ViewBindings.findChildViewById(rootView, id);
      if (lblInfoContraindications == null) {
        break missingId;
      }

      id = R.id.lblInfoIngredients;
      CustomTextView lblInfoIngredients = ViewBindings.findChildViewById(rootView, id);
      if (lblInfoIngredients == null) {
        break missingId;
      }

      id = R.id.lblInfoVaccineStatement;
      CustomTextView lblInfoVaccineStatement = ViewBindings.findChildViewById(rootView, id);
      if (lblInfoVaccineStatement == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given and searches only descendants, so the root
      // cannot be found by its own ID and is cast directly instead. No id update or null check
      // applies here. A root that is not a CoordinatorLayout throws ClassCastException at this
      // point, before the later lookups run.
      CoordinatorLayout llInfoHeader = (CoordinatorLayout) rootView;

      // id is reassigned here, so a missing rlHeader is reported under its own name, not under the
      // last label's.
      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.svVaxigo;
      NestedScrollView svVaxigo = ViewBindings.findChildViewById(rootView, id);
      if (svVaxigo == null) {
        break missingId;
      }

      id = R.id.txtInfoContraindications;
      CustomTextView txtInfoContraindications = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoContraindications == null) {
        break missingId;
      }

      id = R.id.txtInfoIngredients;
      CustomTextView txtInfoIngredients = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoIngredients == null) {
        break missingId;
      }

      id = R.id.txtInfoPackageInsert;
      CustomTextView txtInfoPackageInsert = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoPackageInsert == null) {
        break missingId;
      }

      id = R.id.txtInfoVaccineName;
      CustomTextView txtInfoVaccineName = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoVaccineName == null) {
        break missingId;
      }

      id = R.id.txtInfoVaccineStatement;
      CustomTextView txtInfoVaccineStatement = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoVaccineStatement == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this ID passes. Only absence fails.
      id = R.id.viewContraindications;
      View viewContraindications = ViewBindings.findChildViewById(rootView, id);
      if (viewContraindications == null) {
        break missingId;
      }

      id = R.id.viewIngredients;
      View viewIngredients = ViewBindings.findChildViewById(rootView, id);
      if (viewIngredients == null) {
        break missingId;
      }

      id = R.id.viewPkgInsert;
      View viewPkgInsert = ViewBindings.findChildViewById(rootView, id);
      if (viewPkgInsert == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast already succeeded for
      // llInfoHeader.
      return new LayoutVaccineInfoBinding((CoordinatorLayout) rootView, ivCloseDialog,
          lblInfoContraindications, lblInfoIngredients, lblInfoVaccineStatement, llInfoHeader,
          rlHeader, svVaxigo, txtInfoContraindications, txtInfoIngredients, txtInfoPackageInsert,
          txtInfoVaccineName, txtInfoVaccineStatement, viewContraindications, viewIngredients,
          viewPkgInsert);
    }
    // Reached only through a break, with id naming whichever of the fourteen lookups returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing viewPkgInsert gives a message ending in its package-qualified
    // id/viewPkgInsert name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
