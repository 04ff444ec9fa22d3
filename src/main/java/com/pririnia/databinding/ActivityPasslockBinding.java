/*
 * Gathers the views of the activity_passlock layout into one object: an app bar, twelve buttons,
 * four edit fields, three linear layouts, a text view and an included toolbar. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up the twenty-two ids in the
 * order the fields are declared, wrapping the toolbar include in a ToolbarBinding, and builds the
 * object only if every lookup returns a view. The first id that is not found is named in a
 * NullPointerException and no binding is returned. getRoot returns the outer RelativeLayout.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every field is final and set once in the private constructor, so a binding always refers to the
 * views of the single tree it was built from.
 */
public final class ActivityPasslockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * btn0 through btn9 are ten separate fields, each tied to its own id and looked up in ascending
   * order in bind.
   */
  @NonNull
  public final CustomButton btn0;

  @NonNull
  public final CustomButton btn1;

  @NonNull
  public final CustomButton btn2;

  @NonNull
  public final CustomButton btn3;

  @NonNull
  public final CustomButton btn4;

  @NonNull
  public final CustomButton btn5;

  @NonNull
  public final CustomButton btn6;

  @NonNull
  public final CustomButton btn7;

  @NonNull
  public final CustomButton btn8;

  @NonNull
  public final CustomButton btn9;

  /**
   * btnClear and btnDelete share the CustomButton type with the ten numbered buttons and are told
   * apart only by id.
   */
  @NonNull
  public final CustomButton btnClear;

  @NonNull
  public final CustomButton btnDelete;

  /**
   * The four passcode fields are separate EditText views, not a list; code that walks them must
   * name each one.
   */
  @NonNull
  public final EditText etPasscode1;

  @NonNull
  public final EditText etPasscode2;

  @NonNull
  public final EditText etPasscode3;

  @NonNull
  public final EditText etPasscode4;

  @NonNull
  public final LinearLayout llApplock;

  @NonNull
  public final LinearLayout llPasscodes;

  /**
   * A binding of the included toolbar, not a view; use llToolbar.getRoot() to reach the toolbar's
   * view itself.
   */
  @NonNull
  public final ToolbarBinding llToolbar;

  @NonNull
  public final LinearLayout tlKeys;

  @NonNull
  public final CustomTextView tvMessage;

  /**
   * The twenty-three arguments are matched by position, and twelve share the CustomButton type, so
   * the compiler cannot catch two of them swapped. The call in bind must keep the same order as
   * this list.
   */
  private ActivityPasslockBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btn0, @NonNull CustomButton btn1,
      @NonNull CustomButton btn2, @NonNull CustomButton btn3, @NonNull CustomButton btn4,
      @NonNull CustomButton btn5, @NonNull CustomButton btn6, @NonNull CustomButton btn7,
      @NonNull CustomButton btn8, @NonNull CustomButton btn9, @NonNull CustomButton btnClear,
      @NonNull CustomButton btnDelete, @NonNull EditText etPasscode1, @NonNull EditText etPasscode2,
      @NonNull EditText etPasscode3, @NonNull EditText etPasscode4, @NonNull LinearLayout llApplock,
      @NonNull LinearLayout llPasscodes, @NonNull ToolbarBinding llToolbar,
      @NonNull LinearLayout tlKeys, @NonNull CustomTextView tvMessage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnClear = btnClear;
    this.btnDelete = btnDelete;
    this.etPasscode1 = etPasscode1;
    this.etPasscode2 = etPasscode2;
    this.etPasscode3 = etPasscode3;
    this.etPasscode4 = etPasscode4;
    this.llApplock = llApplock;
    this.llPasscodes = llPasscodes;
    this.llToolbar = llToolbar;
    this.tlKeys = tlKeys;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasslockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root has no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasslockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching happens below; with attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_passlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasslockBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the throw below.
    int id;
    missingId: {
      // The app bar is checked first, so when the layout lacks several views, the error names
      // appBarLayout before any button.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Each button lookup overwrites id before searching; for example, if btn4 is absent, id
      // holds R.id.btn4 when the break jumps to the throw.
      id = R.id.btn0;
      CustomButton btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      CustomButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      CustomButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      CustomButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      CustomButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      CustomButton btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      CustomButton btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      CustomButton btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      CustomButton btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      CustomButton btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnClear;
      CustomButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      CustomButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The passcode fields are checked after all twelve buttons, so a layout missing both a
      // button and a field reports the button.
      id = R.id.etPasscode1;
      EditText etPasscode1 = ViewBindings.findChildViewById(rootView, id);
      if (etPasscode1 == null) {
        break missingId;
      }

      id = R.id.etPasscode2;
      EditText etPasscode2 = ViewBindings.findChildViewById(rootView, id);
      if (etPasscode2 == null) {
        break missingId;
      }

      id = R.id.etPasscode3;
      EditText etPasscode3 = ViewBindings.findChildViewById(rootView, id);
      if (etPasscode3 == null) {
        break missingId;
      }

      id = R.id.etPasscode4;
      EditText etPasscode4 = ViewBindings.findChildViewById(rootView, id);
      if (etPasscode4 == null) {
        break missingId;
      }

      id = R.id.llApplock;
      LinearLayout llApplock = ViewBindings.findChildViewById(rootView, id);
      if (llApplock == null) {
        break missingId;
      }

      id = R.id.llPasscodes;
      LinearLayout llPasscodes = ViewBindings.findChildViewById(rootView, id);
      if (llPasscodes == null) {
        break missingId;
      }

      // The include is fetched as a plain View, since its type comes from the toolbar layout and
      // not from this one.
      id = R.id.llToolbar;
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind may throw for a view missing inside the toolbar, even though llToolbar
      // itself was found.
      ToolbarBinding binding_llToolbar = ToolbarBinding.bind(llToolbar);

      // Found as a LinearLayout; the cast in findChildViewById fails if the view with this id has
      // another type.
      id = R.id.tlKeys;
      LinearLayout tlKeys = ViewBindings.findChildViewById(rootView, id);
      if (tlKeys == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // All twenty-two lookups succeeded, and the root is cast to RelativeLayout to match the
      // rootView field.
      return new ActivityPasslockBinding((RelativeLayout) rootView, appBarLayout, btn0, btn1, btn2,
          btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnClear, btnDelete, etPasscode1, etPasscode2,
          etPasscode3, etPasscode4, llApplock, llPasscodes, binding_llToolbar, tlKeys, tvMessage);
    }
    // getResourceName turns the failed id back into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
