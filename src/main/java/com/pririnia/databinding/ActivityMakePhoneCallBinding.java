/*
 * Maps the activity_make_phone_call layout to fifteen typed view fields plus the root. inflate
 * builds the tree and passes its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind checks every required ID beneath that root in declaration order and builds the
 * instance through the private constructor. The first absent ID ends the search and becomes a
 * NullPointerException naming that resource. The root itself must be a ConstraintLayout because
 * bind casts it to one.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomClearableEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMakePhoneCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cbAudioOnOff;

  /**
   * A plain platform TextView, unlike the CustomTextView fields, so callers get only TextView
   * methods from it without a cast.
   */
  @NonNull
  public final TextView connectionStatusTextView;

  /**
   * A ConstraintLayout found by ID beneath the root; it is a separate view from rootView, which
   * only getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CustomClearableEditText edtPhone;

  @NonNull
  public final FloatingActionButton endCallButton;

  @NonNull
  public final AppCompatImageView ivMinimize;

  @NonNull
  public final AppCompatImageView ivSpeakerOnOff;

  @NonNull
  public final CustomImageView ivUserProfilePic;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final CustomButton startCallButton;

  @NonNull
  public final CustomTextView tvCallStatus;

  @NonNull
  public final CustomTextView tvUserName;

  @NonNull
  public final CustomTextView tvUserPhone;

  /**
   * Typed only as View, as is view4 below, so neither offers subclass methods without a cast.
   */
  @NonNull
  public final View vBgLayer;

  @NonNull
  public final View view4;

  /**
   * Called only from bind once all fifteen views were found. Several parameters share a type, such
   * as the three AppCompatImageView and four CustomTextView ones, so a misordered call would still
   * compile; the call in bind must match this order.
   */
  private ActivityMakePhoneCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cbAudioOnOff, @NonNull TextView connectionStatusTextView,
      @NonNull ConstraintLayout constraintLayout, @NonNull CustomClearableEditText edtPhone,
      @NonNull FloatingActionButton endCallButton, @NonNull AppCompatImageView ivMinimize,
      @NonNull AppCompatImageView ivSpeakerOnOff, @NonNull CustomImageView ivUserProfilePic,
      @NonNull ProgressBar pbLoader, @NonNull CustomButton startCallButton,
      @NonNull CustomTextView tvCallStatus, @NonNull CustomTextView tvUserName,
      @NonNull CustomTextView tvUserPhone, @NonNull View vBgLayer, @NonNull View view4) {
    this.rootView = rootView;
    this.cbAudioOnOff = cbAudioOnOff;
    this.connectionStatusTextView = connectionStatusTextView;
    this.constraintLayout = constraintLayout;
    this.edtPhone = edtPhone;
    this.endCallButton = endCallButton;
    this.ivMinimize = ivMinimize;
    this.ivSpeakerOnOff = ivSpeakerOnOff;
    this.ivUserProfilePic = ivUserProfilePic;
    this.pbLoader = pbLoader;
    this.startCallButton = startCallButton;
    this.tvCallStatus = tvCallStatus;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.vBgLayer = vBgLayer;
    this.view4 = view4;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowed from View by the covariant
   * return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakePhoneCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakePhoneCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater derive layout params for the root. Attaching happens
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_make_phone_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakePhoneCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching, so a break leaves id naming the first view
    // not found and skips every later lookup. The successful return is inside the block, so the
    // code after it runs only after a break.
    missingId: {
      id = R.id.cbAudioOnOff;
      AppCompatImageView cbAudioOnOff = ViewBindings.findChildViewById(rootView, id);
      if (cbAudioOnOff == null) {
        break missingId;
      }

      id = R.id.connectionStatusTextView;
      TextView connectionStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusTextView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      CustomClearableEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.endCallButton;
      FloatingActionButton endCallButton = ViewBindings.findChildViewById(rootView, id);
      if (endCallButton == null) {
        break missingId;
      }

      id = R.id.ivMinimize;
      AppCompatImageView ivMinimize = ViewBindings.findChildViewById(rootView, id);
      if (ivMinimize == null) {
        break missingId;
      }

      id = R.id.ivSpeakerOnOff;
      AppCompatImageView ivSpeakerOnOff = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakerOnOff == null) {
        break missingId;
      }

      id = R.id.ivUserProfilePic;
      CustomImageView ivUserProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfilePic == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.startCallButton;
      CustomButton startCallButton = ViewBindings.findChildViewById(rootView, id);
      if (startCallButton == null) {
        break missingId;
      }

      id = R.id.tvCallStatus;
      CustomTextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      CustomTextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.vBgLayer;
      View vBgLayer = ViewBindings.findChildViewById(rootView, id);
      if (vBgLayer == null) {
        break missingId;
      }

      // Last lookup; getting past it means all fifteen views exist beneath the root.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a ConstraintLayout,
      // even when every child view was found.
      return new ActivityMakePhoneCallBinding((ConstraintLayout) rootView, cbAudioOnOff,
          connectionStatusTextView, constraintLayout, edtPhone, endCallButton, ivMinimize,
          ivSpeakerOnOff, ivUserProfilePic, pbLoader, startCallButton, tvCallStatus, tvUserName,
          tvUserPhone, vBgLayer, view4);
    }
    // Converts the numeric ID into its resource name for the message. For example, if the first
    // three views are found but edtPhone is not, id still holds R.id.edtPhone and the message ends
    // in id/edtPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
