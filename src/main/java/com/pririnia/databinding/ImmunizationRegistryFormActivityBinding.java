/*
 * Binds a form screen whose RelativeLayout root holds an app bar, a toolbar include, three
 * included consent layouts, a progress bar and two scroll views. inflate creates the tree and
 * passes it to bind, which looks up each view by ID. For the four included layouts, bind then
 * calls that layout's own bind on the found view, so those fields hold nested bindings rather than
 * raw views. Any view found absent here stops bind with an exception, so callers never receive a
 * partly bound screen.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ImmunizationRegistryFormActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A nested binding built from the view with this ID, not the view itself; the included layout's
   * children are reached through it.
   */
  @NonNull
  public final ActivityConsentsMontanaBinding consentFormForMontana;

  @NonNull
  public final ActivityConsentsTexasBinding consentFormForTexas;

  @NonNull
  public final ActivityConsentsOtherBinding consentsFormOther;

  @NonNull
  public final ToolbarBinding includeHeader;

  /**
   * The root itself, cast: it is the same object as getRoot rather than a separate child.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView svConsentForm;

  @NonNull
  public final ScrollView svMontana;

  private ImmunizationRegistryFormActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ActivityConsentsMontanaBinding consentFormForMontana,
      @NonNull ActivityConsentsTexasBinding consentFormForTexas,
      @NonNull ActivityConsentsOtherBinding consentsFormOther,
      @NonNull ToolbarBinding includeHeader, @NonNull RelativeLayout parent,
      @NonNull ProgressBar progressBar, @NonNull ScrollView svConsentForm,
      @NonNull ScrollView svMontana) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.consentFormForMontana = consentFormForMontana;
    this.consentFormForTexas = consentFormForTexas;
    this.consentsFormOther = consentsFormOther;
    this.includeHeader = includeHeader;
    this.parent = parent;
    this.progressBar = progressBar;
    this.svConsentForm = svConsentForm;
    this.svMontana = svMontana;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImmunizationRegistryFormActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImmunizationRegistryFormActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is attached by the addView
    // call below and not by the inflater.
    View root = inflater.inflate(R.layout.immunization_registry_form_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImmunizationRegistryFormActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.consentFormForMontana;
      View consentFormForMontana = ViewBindings.findChildViewById(rootView, id);
      if (consentFormForMontana == null) {
        break missingId;
      }
      // The included view goes to the nested bind right after it is found; an exception that call
      // raises for a missing inner view is not caught here, so it leaves this method directly and
      // skips the missingId block.
      ActivityConsentsMontanaBinding binding_consentFormForMontana = ActivityConsentsMontanaBinding.bind(consentFormForMontana);

      id = R.id.consentFormForTexas;
      View consentFormForTexas = ViewBindings.findChildViewById(rootView, id);
      if (consentFormForTexas == null) {
        break missingId;
      }
      ActivityConsentsTexasBinding binding_consentFormForTexas = ActivityConsentsTexasBinding.bind(consentFormForTexas);

      id = R.id.consentsFormOther;
      View consentsFormOther = ViewBindings.findChildViewById(rootView, id);
      if (consentsFormOther == null) {
        break missingId;
      }
      ActivityConsentsOtherBinding binding_consentsFormOther = ActivityConsentsOtherBinding.bind(consentsFormOther);

      id = R.id.includeHeader;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // Same pattern as the consent includes: the found include root becomes a ToolbarBinding, so
      // toolbar children are reached through includeHeader.
      ToolbarBinding binding_includeHeader = ToolbarBinding.bind(includeHeader);

      // No lookup happens here, so this can never be the view reported as missing.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.svConsentForm;
      ScrollView svConsentForm = ViewBindings.findChildViewById(rootView, id);
      if (svConsentForm == null) {
        break missingId;
      }

      id = R.id.svMontana;
      ScrollView svMontana = ViewBindings.findChildViewById(rootView, id);
      if (svMontana == null) {
        break missingId;
      }

      return new ImmunizationRegistryFormActivityBinding((RelativeLayout) rootView, appBarLayout,
          binding_consentFormForMontana, binding_consentFormForTexas, binding_consentsFormOther,
          binding_includeHeader, parent, progressBar, svConsentForm, svMontana);
    }
    // id holds the ID of the last lookup tried; for example, if only progressBar is absent, every
    // earlier lookup passed, the message names progressBar, and svConsentForm and svMontana are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
