/*
 * Declares the abstract data-binding type for the item_thread_all_files_bi layout: seven typed
 * view references and one bindable AttachmentModel variable. The static inflate and bind overloads
 * resolve the layout id and hand off to ViewDataBinding, which builds the concrete subclass.
 * Callers then set the model through setAttachmentModel and read it back with getAttachmentModel.
 * Overloads without a component argument pass DataBindingUtil's default component, while those
 * with one are deprecated.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pririnia.R;
import com.pririnia.main.thread.messagemodel.AttachmentModel;
import com.pririnia.view.CustomImageView;

public abstract class ItemThreadAllFilesBiBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flImageLayout;

  @NonNull
  public final CustomImageView ivAttachment;

  @NonNull
  public final CustomImageView ivDownload;

  @NonNull
  public final CustomImageView ivPlay;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Written only by the subclass's setter and read by getAttachmentModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected AttachmentModel mAttachmentModel;

  /**
   * The view arguments must arrive in this exact order; ivDownload and ivPlay share a type, so
   * swapping them at a call site would compile and bind the wrong views.
   */
  protected ItemThreadAllFilesBiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout flImageLayout, CustomImageView ivAttachment,
      CustomImageView ivDownload, CustomImageView ivPlay, LinearLayout llAttachment,
      ProgressBar progressBar) {
    // The superclass records the binding component, the root view and the count of observable
    // local fields, which the shown subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.flImageLayout = flImageLayout;
    this.ivAttachment = ivAttachment;
    this.ivDownload = ivDownload;
    this.ivPlay = ivPlay;
    this.llAttachment = llAttachment;
    this.progressBar = progressBar;
  }

  public abstract void setAttachmentModel(@Nullable AttachmentModel attachmentModel);

  @Nullable
  public AttachmentModel getAttachmentModel() {
    return mAttachmentModel;
  }

  @NonNull
  public static ItemThreadAllFilesBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attach flag pass through unchanged, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThreadAllFilesBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the concrete binding
    // for it, so the result can be used as this abstract type.
    return ViewDataBinding.<ItemThreadAllFilesBiBinding>inflateInternal(inflater, R.layout.item_thread_all_files_bi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThreadAllFilesBiBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches to a parent; it leaves the component choice to the deprecated
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThreadAllFilesBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflated view is returned detached, for the caller
    // to add.
    return ViewDataBinding.<ItemThreadAllFilesBiBinding>inflateInternal(inflater, R.layout.item_thread_all_files_bi, null, false, component);
  }

  public static ItemThreadAllFilesBiBinding bind(@NonNull View view) {
    // Unlike inflate, bind is not marked @NonNull; it binds an already inflated view using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThreadAllFilesBiBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's protected bind with this layout's id and casts the result to
    // this type.
    return (ItemThreadAllFilesBiBinding)bind(component, view, R.layout.item_thread_all_files_bi);
  }
}
