/*
 * Declares the binding holder for the item_thread_participant_bi row: five view references, a
 * bindable ThreadParticipantModel and static factories. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id, using the default component when
 * none is given. A concrete subclass writes the model into the views by implementing
 * setThreadParticipantModel.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pririnia.R;
import com.pririnia.main.thread.threadmodel.ThreadParticipantModel;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public abstract class ItemThreadParticipantBiBinding extends ViewDataBinding {
  @NonNull
  public final CustomImageView ivDelete;

  @NonNull
  public final CustomImageView ivProfilePic;

  @NonNull
  public final LinearLayout rlParticipantContent;

  @NonNull
  public final CustomTextView tvDesgTitle;

  @NonNull
  public final CustomTextView tvUserName;

  /**
   * Read back by getThreadParticipantModel; it stays null until a subclass stores a model here.
   */
  @Bindable
  protected ThreadParticipantModel mThreadParticipantModel;

  /**
   * Only subclasses call this, passing the views already located in the inflated layout and the
   * count of observed local fields.
   */
  protected ItemThreadParticipantBiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomImageView ivDelete, CustomImageView ivProfilePic,
      LinearLayout rlParticipantContent, CustomTextView tvDesgTitle, CustomTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivProfilePic = ivProfilePic;
    this.rlParticipantContent = rlParticipantContent;
    this.tvDesgTitle = tvDesgTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * The parameter may be null; what the views then show is up to the implementing subclass.
   */
  public abstract void setThreadParticipantModel(@Nullable ThreadParticipantModel userModel);

  @Nullable
  public ThreadParticipantModel getThreadParticipantModel() {
    return mThreadParticipantModel;
  }

  @NonNull
  public static ItemThreadParticipantBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThreadParticipantBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_thread_participant_bi through ViewDataBinding and returns its
    // binding, typed as this class.
    return ViewDataBinding.<ItemThreadParticipantBiBinding>inflateInternal(inflater, R.layout.item_thread_participant_bi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThreadParticipantBiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThreadParticipantBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches, since the root is null and attachToRoot is false.
    return ViewDataBinding.<ItemThreadParticipantBiBinding>inflateInternal(inflater, R.layout.item_thread_participant_bi, null, false, component);
  }

  @NonNull
  public static ItemThreadParticipantBiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThreadParticipantBiBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on view; the cast assumes view comes from
    // item_thread_participant_bi.
    return (ItemThreadParticipantBiBinding)bind(component, view, R.layout.item_thread_participant_bi);
  }
}
