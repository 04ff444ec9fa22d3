/*
 * Binds the activity_vaxigo_search_school_uni layout: inflate builds the view tree and passes its
 * root to bind. bind finds the autocomplete search field, two buttons and two text views by id and
 * keeps them in final fields. A missing view makes bind throw rather than return a partial
 * binding.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomAutoCompleteEditText;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;

public final class ActivityVaxigoSearchSchoolUniBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomAutoCompleteEditText acSearchSchoolUni;

  @NonNull
  public final CustomButton btnAdd;

  @NonNull
  public final CustomButton btnContinue;

  @NonNull
  public final CustomTextView tvHeaderLabel;

  @NonNull
  public final CustomTextView tvSubHeader;

  /**
   * Private so that instances come only from bind, where every argument has already passed a null
   * check.
   */
  private ActivityVaxigoSearchSchoolUniBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAutoCompleteEditText acSearchSchoolUni, @NonNull CustomButton btnAdd,
      @NonNull CustomButton btnContinue, @NonNull CustomTextView tvHeaderLabel,
      @NonNull CustomTextView tvSubHeader) {
    this.rootView = rootView;
    this.acSearchSchoolUni = acSearchSchoolUni;
    this.btnAdd = btnAdd;
    this.btnContinue = btnContinue;
    this.tvHeaderLabel = tvHeaderLabel;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVaxigoSearchSchoolUniBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the inflated root carries no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVaxigoSearchSchoolUniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, which uses parent only
    // for layout parameters; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_vaxigo_search_school_uni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVaxigoSearchSchoolUniBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when several views are absent the reported id is acSearchSchoolUni,
      // before any of the buttons or text views.
      id = R.id.acSearchSchoolUni;
      CustomAutoCompleteEditText acSearchSchoolUni = ViewBindings.findChildViewById(rootView, id);
      if (acSearchSchoolUni == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      CustomButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      CustomButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tvHeaderLabel;
      CustomTextView tvHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLabel == null) {
        break missingId;
      }

      id = R.id.tvSubHeader;
      CustomTextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all five lookups have passed.
      return new ActivityVaxigoSearchSchoolUniBinding((RelativeLayout) rootView, acSearchSchoolUni,
          btnAdd, btnContinue, tvHeaderLabel, tvSubHeader);
    }
    // id still holds the constant from the failed lookup, for example R.id.btnContinue if the
    // first two views were found but that button was not, and getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
