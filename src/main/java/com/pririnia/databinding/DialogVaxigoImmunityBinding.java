/*
 * Holds typed references to the views of the dialog_vaxigo_immunity layout, so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up each of seventeen child ids in turn and
 * constructs the object only once every one of them is found. Every field is final and set once in
 * the private constructor, so a binding always refers to the single tree it was built from.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class DialogVaxigoImmunityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; its static type is
   * NestedScrollView because bind casts the root to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CustomButton btnAddFiles;

  @NonNull
  public final CustomButton btnRevoke;

  @NonNull
  public final CustomEditText edtImageText;

  @NonNull
  public final CustomImageView imgAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llImagePrivew;

  @NonNull
  public final ProgressBar prImageView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlImageView;

  @NonNull
  public final RelativeLayout rlPastPrescriptionContainer;

  @NonNull
  public final RelativeLayout rlPopUpView;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final CustomTextView tvDialogTitle;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvNoRecordUploaded;

  @NonNull
  public final CustomTextView txtSave;

  /**
   * Private so that instances come only from bind, which passes a non-null view, found in the same
   * tree, for every argument.
   */
  private DialogVaxigoImmunityBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomButton btnAddFiles, @NonNull CustomButton btnRevoke,
      @NonNull CustomEditText edtImageText, @NonNull CustomImageView imgAdd,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llImagePrivew, @NonNull ProgressBar prImageView,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlImageView,
      @NonNull RelativeLayout rlPastPrescriptionContainer, @NonNull RelativeLayout rlPopUpView,
      @NonNull RecyclerView rvImageList, @NonNull CustomTextView tvDialogTitle,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvNoRecordUploaded,
      @NonNull CustomTextView txtSave) {
    this.rootView = rootView;
    this.btnAddFiles = btnAddFiles;
    this.btnRevoke = btnRevoke;
    this.edtImageText = edtImageText;
    this.imgAdd = imgAdd;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llImagePrivew = llImagePrivew;
    this.prImageView = prImageView;
    this.rlHeader = rlHeader;
    this.rlImageView = rlImageView;
    this.rlPastPrescriptionContainer = rlPastPrescriptionContainer;
    this.rlPopUpView = rlPopUpView;
    this.rvImageList = rvImageList;
    this.tvDialogTitle = tvDialogTitle;
    this.tvMessage = tvMessage;
    this.tvNoRecordUploaded = tvNoRecordUploaded;
    this.txtSave = txtSave;
  }

  /**
   * Returns the exact root object that bind received, which is the view a host such as a dialog
   * should display.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, LayoutInflater has no container to
   * resolve the root's layout_ attributes against, so they are dropped and the caller must size
   * the root when adding it.
   */
  @NonNull
  public static DialogVaxigoImmunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVaxigoImmunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so the parent only supplies
    // matching LayoutParams; attaching separately below keeps bind receiving the layout's own root
    // rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.dialog_vaxigo_immunity, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only one from inflate, and throws rather
   * than returning a partly filled binding.
   */
  @NonNull
  public static DialogVaxigoImmunityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the most recently attempted id, so after a break it names exactly the view
    // not found; lookups after the first miss never run, so a layout lacking both btnRevoke and
    // txtSave reports only btnRevoke.
    missingId: {
      id = R.id.btnAddFiles;
      // findChildViewById searches below rootView, not rootView itself, and its result is cast to
      // the declared type on assignment, so a view of another class under this id throws
      // ClassCastException here instead of yielding null.
      CustomButton btnAddFiles = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFiles == null) {
        break missingId;
      }

      id = R.id.btnRevoke;
      CustomButton btnRevoke = ViewBindings.findChildViewById(rootView, id);
      if (btnRevoke == null) {
        break missingId;
      }

      id = R.id.edtImageText;
      CustomEditText edtImageText = ViewBindings.findChildViewById(rootView, id);
      if (edtImageText == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      CustomImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llImagePrivew;
      LinearLayout llImagePrivew = ViewBindings.findChildViewById(rootView, id);
      if (llImagePrivew == null) {
        break missingId;
      }

      id = R.id.prImageView;
      ProgressBar prImageView = ViewBindings.findChildViewById(rootView, id);
      if (prImageView == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlImageView;
      RelativeLayout rlImageView = ViewBindings.findChildViewById(rootView, id);
      if (rlImageView == null) {
        break missingId;
      }

      id = R.id.rlPastPrescriptionContainer;
      RelativeLayout rlPastPrescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPastPrescriptionContainer == null) {
        break missingId;
      }

      id = R.id.rlPopUpView;
      RelativeLayout rlPopUpView = ViewBindings.findChildViewById(rootView, id);
      if (rlPopUpView == null) {
        break missingId;
      }

      id = R.id.rvImageList;
      RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      CustomTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNoRecordUploaded;
      CustomTextView tvNoRecordUploaded = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordUploaded == null) {
        break missingId;
      }

      id = R.id.txtSave;
      CustomTextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup succeeds, so a root that is not a
      // NestedScrollView surfaces as ClassCastException and never as the missing-view error.
      return new DialogVaxigoImmunityBinding((NestedScrollView) rootView, btnAddFiles, btnRevoke,
          edtImageText, imgAdd, ivClose, llContent, llImagePrivew, prImageView, rlHeader,
          rlImageView, rlPastPrescriptionContainer, rlPopUpView, rvImageList, tvDialogTitle,
          tvMessage, tvNoRecordUploaded, txtSave);
    }
    // Reached only through a break. A missing view is reported as a NullPointerException carrying
    // the full resource name, for example "com.pririnia:id/txtSave" when only txtSave is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
