/*
 * Holds typed references to the views of the dialog_invite_user layout, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each of the 31 child views in a fixed order and constructs
 * the binding only when all are present. The first absent id ends the search and is named in a
 * NullPointerException. The root must be a RelativeLayout because bind casts it to that type, and
 * getRoot hands back that same instance.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomRadioButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class DialogInviteUserBinding implements ViewBinding {
/**
 * Root of the view tree, kept private and exposed through getRoot, which narrows the ViewBinding
 * return type to RelativeLayout.
 */
@NonNull
private final RelativeLayout rootView;

/**
 * The public fields are final and set once in the constructor. bind throws before construction if
 * any view is missing, so callers can use every field without null checks for as long as this
 * binding lives.
 */
@NonNull
public final CustomButton btnSave;

@NonNull
public final CustomEditText edtBusinessName;

@NonNull
public final CustomEditText edtCity;

@NonNull
public final CustomEditText edtDob;

@NonNull
public final CustomEditText edtEmail;

@NonNull
public final CustomEditText edtFirstName;

@NonNull
public final CustomEditText edtLastName;

@NonNull
public final CustomEditText edtPhone;

@NonNull
public final ImageView ivClose;

@NonNull
public final AppCompatImageView ivHelpGender;

@NonNull
public final LinearLayout llBusinessName;

@NonNull
public final LinearLayout llCity;

@NonNull
public final LinearLayout llDob;

@NonNull
public final LinearLayout llEmail;

@NonNull
public final LinearLayout llGender;

@NonNull
public final LinearLayout llPhone;

@NonNull
public final LinearLayout llState;

@NonNull
public final CustomRadioButton rbFemale;

@NonNull
public final CustomRadioButton rbMale;

@NonNull
public final CustomRadioButton rbOther;

@NonNull
public final RadioGroup rgGender;

@NonNull
public final RelativeLayout rlInviteHeader;

@NonNull
public final CustomRecyclerView rvUserType;

@NonNull
public final Spinner spState;

@NonNull
public final CustomTextView tvGender;

@NonNull
public final CustomTextView tvTagBusinessName;

@NonNull
public final CustomTextView tvTagDOB;

@NonNull
public final CustomTextView tvTagEmail;

@NonNull
public final CustomTextView tvTagFirstName;

@NonNull
public final CustomTextView tvTagLastName;

@NonNull
public final CustomTextView tvTitle;

/**
 * Private so that bind is the only way to create a binding; it just stores views that bind has
 * already found, with arguments in the same order as the fields.
 */
private DialogInviteUserBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton btnSave,
    @NonNull CustomEditText edtBusinessName, @NonNull CustomEditText edtCity,
    @NonNull CustomEditText edtDob, @NonNull CustomEditText edtEmail,
    @NonNull CustomEditText edtFirstName, @NonNull CustomEditText edtLastName,
    @NonNull CustomEditText edtPhone, @NonNull ImageView ivClose,
    @NonNull AppCompatImageView ivHelpGender, @NonNull LinearLayout llBusinessName,
    @NonNull LinearLayout llCity, @NonNull LinearLayout llDob, @NonNull LinearLayout llEmail,
    @NonNull LinearLayout llGender, @NonNull LinearLayout llPhone, @NonNull LinearLayout llState,
    @NonNull CustomRadioButton rbFemale, @NonNull CustomRadioButton rbMale,
    @NonNull CustomRadioButton rbOther, @NonNull RadioGroup rgGender,
    @NonNull RelativeLayout rlInviteHeader, @NonNull CustomRecyclerView rvUserType,
    @NonNull Spinner spState, @NonNull CustomTextView tvGender,
    @NonNull CustomTextView tvTagBusinessName, @NonNull CustomTextView tvTagDOB,
    @NonNull CustomTextView tvTagEmail, @NonNull CustomTextView tvTagFirstName,
    @NonNull CustomTextView tvTagLastName, @NonNull CustomTextView tvTitle) {
  this.rootView = rootView;
  this.btnSave = btnSave;
  this.edtBusinessName = edtBusinessName;
  this.edtCity = edtCity;
  this.edtDob = edtDob;
  this.edtEmail = edtEmail;
  this.edtFirstName = edtFirstName;
  this.edtLastName = edtLastName;
  this.edtPhone = edtPhone;
  this.ivClose = ivClose;
  this.ivHelpGender = ivHelpGender;
  this.llBusinessName = llBusinessName;
  this.llCity = llCity;
  this.llDob = llDob;
  this.llEmail = llEmail;
  this.llGender = llGender;
  this.llPhone = llPhone;
  this.llState = llState;
  this.rbFemale = rbFemale;
  this.rbMale = rbMale;
  this.rbOther = rbOther;
  this.rgGender = rgGender;
  this.rlInviteHeader = rlInviteHeader;
  this.rvUserType = rvUserType;
  this.spState = spState;
  this.tvGender = tvGender;
  this.tvTagBusinessName = tvTagBusinessName;
  this.tvTagDOB = tvTagDOB;
  this.tvTagEmail = tvTagEmail;
  this.tvTagFirstName = tvTagFirstName;
  this.tvTagLastName = tvTagLastName;
  this.tvTitle = tvTitle;
}

/**
 * Returns the exact RelativeLayout that was passed to bind, not the parent given to inflate.
 */
@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

/**
 * Passes no parent, so the root's layout attributes have no parent from which to build
 * LayoutParams; use the three-argument form when the container is known.
 */
@NonNull
public static DialogInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogInviteUserBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater is told not to attach even when attachToParent is true, because with attach on
  // LayoutInflater returns the parent rather than the new root, and bind needs the root. Passing
  // parent still lets the root receive LayoutParams that fit it.
  View root = inflater.inflate(R.layout.dialog_invite_user, parent, false);
  // Attaching is done by hand instead. A true flag with a null parent throws on the next line, so
  // attachToParent true requires a parent.
  if (attachToParent) {
    parent.addView(root);
  }
  // bind runs after addView, so a missing child view throws here with the root already added to
  // parent.
  return bind(root);
}

/**
 * Accepts any view tree whose root is a RelativeLayout containing all 31 ids, whether it came from
 * inflate or was inflated elsewhere.
 */
@NonNull
public static DialogInviteUserBinding bind(@NonNull View rootView) {
  // Each lookup records its id so that a missing view can be named in the exception.
  int id;
  // Labeled block: each null lookup breaks out past the return, leaving id holding the missing
  // view's id. Only a full run of successful lookups reaches the constructor.
  missingId: {
    // Lookups run in a fixed order and stop at the first gap, so if both edtCity and spState were
    // absent only edtCity would be reported.
    id = R.id.btnSave;
    // The result type is inferred from the variable's declared type, so a view with this id of
    // another class fails with ClassCastException at this assignment rather than giving null.
    CustomButton btnSave = ViewBindings.findChildViewById(rootView, id);
    if (btnSave == null) {
      break missingId;
    }

    id = R.id.edtBusinessName;
    CustomEditText edtBusinessName = ViewBindings.findChildViewById(rootView, id);
    if (edtBusinessName == null) {
      break missingId;
    }

    id = R.id.edtCity;
    CustomEditText edtCity = ViewBindings.findChildViewById(rootView, id);
    if (edtCity == null) {
      break missingId;
    }

    id = R.id.edtDob;
    CustomEditText edtDob = ViewBindings.findChildViewById(rootView, id);
    if (edtDob == null) {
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

    id = R.id.edtPhone;
    CustomEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
    if (edtPhone == null) {
      break missingId;
    }

    id = R.id.ivClose;
    ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
    if (ivClose == null) {
      break missingId;
    }

    id = R.id.ivHelpGender;
    AppCompatImageView ivHelpGender = ViewBindings.findChildViewById(rootView, id);
    if (ivHelpGender == null) {
      break missingId;
    }

    id = R.id.llBusinessName;
    LinearLayout llBusinessName = ViewBindings.findChildViewById(rootView, id);
    if (llBusinessName == null) {
      break missingId;
    }

    id = R.id.llCity;
    LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
    if (llCity == null) {
      break missingId;
    }

    id = R.id.llDob;
    LinearLayout llDob = ViewBindings.findChildViewById(rootView, id);
    if (llDob == null) {
      break missingId;
    }

    id = R.id.llEmail;
    LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
    if (llEmail == null) {
      break missingId;
    }

    id = R.id.llGender;
    LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
    if (llGender == null) {
      break missingId;
    }

    id = R.id.llPhone;
    LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
    if (llPhone == null) {
      break missingId;
    }

    id = R.id.llState;
    LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
    if (llState == null) {
      break missingId;
    }

    id = R.id.rbFemale;
    CustomRadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
    if (rbFemale == null) {
      break missingId;
    }

    id = R.id.rbMale;
    CustomRadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
    if (rbMale == null) {
      break missingId;
    }

    id = R.id.rbOther;
    CustomRadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
    if (rbOther == null) {
      break missingId;
    }

    id = R.id.rgGender;
    RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
    if (rgGender == null) {
      break missingId;
    }

    id = R.id.rlInviteHeader;
    RelativeLayout rlInviteHeader = ViewBindings.findChildViewById(rootView, id);
    if (rlInviteHeader == null) {
      break missingId;
    }

    id = R.id.rvUserType;
    CustomRecyclerView rvUserType = ViewBindings.findChildViewById(rootView, id);
    if (rvUserType == null) {
      break missingId;
    }

    id = R.id.spState;
    Spinner spState = ViewBindings.findChildViewById(rootView, id);
    if (spState == null) {
      break missingId;
    }

    id = R.id.tvGender;
    CustomTextView tvGender = ViewBindings.findChildViewById(rootView, id);
    if (tvGender == null) {
      break missingId;
    }

    id = R.id.tvTagBusinessName;
    CustomTextView tvTagBusinessName = ViewBindings.findChildViewById(rootView, id);
    if (tvTagBusinessName == null) {
      break missingId;
    }

    id = R.id.tvTagDOB;
    CustomTextView tvTagDOB = ViewBindings.findChildViewById(rootView, id);
    if (tvTagDOB == null) {
      break missingId;
    }

    id = R.id.tvTagEmail;
    CustomTextView tvTagEmail = ViewBindings.findChildViewById(rootView, id);
    if (tvTagEmail == null) {
      break missingId;
    }

    id = R.id.tvTagFirstName;
    CustomTextView tvTagFirstName = ViewBindings.findChildViewById(rootView, id);
    if (tvTagFirstName == null) {
      break missingId;
    }

    id = R.id.tvTagLastName;
    CustomTextView tvTagLastName = ViewBindings.findChildViewById(rootView, id);
    if (tvTagLastName == null) {
      break missingId;
    }

    id = R.id.tvTitle;
    CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    // The root is cast only after every lookup succeeds. A root that is not a RelativeLayout fails
    // here with ClassCastException instead of the missing-view error.
    return new DialogInviteUserBinding((RelativeLayout) rootView, btnSave, edtBusinessName,
        edtCity, edtDob, edtEmail, edtFirstName, edtLastName, edtPhone, ivClose, ivHelpGender,
        llBusinessName, llCity, llDob, llEmail, llGender, llPhone, llState, rbFemale, rbMale,
        rbOther, rgGender, rlInviteHeader, rvUserType, spState, tvGender, tvTagBusinessName,
        tvTagDOB, tvTagEmail, tvTagFirstName, tvTagLastName, tvTitle);
  }
  // Reached only through a break. getResourceName turns the int id into a package:type/entry
  // string, for example com.pririnia:id/edtCity when edtCity is absent.
  String missingId = rootView.getResources().getResourceName(id);
  // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch it.
  // The message is the fixed prefix followed by that resource name.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
