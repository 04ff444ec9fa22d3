/*
 * Binds the layout_tokbox_view layout to typed fields. Its RelativeLayout root holds a card, a
 * publisher container, four subscriber containers, a Button and six ToggleButtons. Callers either
 * inflate, which creates the root and forwards it to bind, or call bind directly on an existing
 * root. bind resolves thirteen required children one after another and builds the binding only
 * when every one is present. Otherwise it throws, naming the first absent ID.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;

/**
 * Instances only hold view references and neither listen to nor change the views, so each toggle's
 * checked state lives in the ToggleButton itself.
 */
public final class LayoutTokboxViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * LayoutTokboxDesktopViewBinding has a field with the same ID name, but each binding resolves it
   * inside its own root, so separate inflations give separate views.
   */
  @NonNull
  public final CardView cardFrameDesktopSelf;

  @NonNull
  public final RelativeLayout publisherview;

  /**
   * The four subscriber containers are separate fields, each with its own lookup, rather than an
   * array indexed 0 to 3.
   */
  @NonNull
  public final RelativeLayout subscriberview0;

  @NonNull
  public final RelativeLayout subscriberview1;

  @NonNull
  public final RelativeLayout subscriberview2;

  @NonNull
  public final RelativeLayout subscriberview3;

  @NonNull
  public final Button swapCamera;

  @NonNull
  public final ToggleButton toggleAudio;

  @NonNull
  public final ToggleButton toggleAudioSubscriber0;

  @NonNull
  public final ToggleButton toggleAudioSubscriber1;

  @NonNull
  public final ToggleButton toggleAudioSubscriber2;

  @NonNull
  public final ToggleButton toggleAudioSubscriber3;

  @NonNull
  public final ToggleButton toggleVideo;

  private LayoutTokboxViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardFrameDesktopSelf, @NonNull RelativeLayout publisherview,
      @NonNull RelativeLayout subscriberview0, @NonNull RelativeLayout subscriberview1,
      @NonNull RelativeLayout subscriberview2, @NonNull RelativeLayout subscriberview3,
      @NonNull Button swapCamera, @NonNull ToggleButton toggleAudio,
      @NonNull ToggleButton toggleAudioSubscriber0, @NonNull ToggleButton toggleAudioSubscriber1,
      @NonNull ToggleButton toggleAudioSubscriber2, @NonNull ToggleButton toggleAudioSubscriber3,
      @NonNull ToggleButton toggleVideo) {
    this.rootView = rootView;
    this.cardFrameDesktopSelf = cardFrameDesktopSelf;
    this.publisherview = publisherview;
    this.subscriberview0 = subscriberview0;
    this.subscriberview1 = subscriberview1;
    this.subscriberview2 = subscriberview2;
    this.subscriberview3 = subscriberview3;
    this.swapCamera = swapCamera;
    this.toggleAudio = toggleAudio;
    this.toggleAudioSubscriber0 = toggleAudioSubscriber0;
    this.toggleAudioSubscriber1 = toggleAudioSubscriber1;
    this.toggleAudioSubscriber2 = toggleAudioSubscriber2;
    this.toggleAudioSubscriber3 = toggleAudioSubscriber3;
    this.toggleVideo = toggleVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTokboxViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTokboxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned because attachToRoot is false, and it is what bind expects.
    // Parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_tokbox_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTokboxViewBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception names the missing one.
    int id;
    missingId: {
      // Checks proceed in field order, so a layout missing both this card and publisherview
      // reports only this ID.
      id = R.id.cardFrameDesktopSelf;
      CardView cardFrameDesktopSelf = ViewBindings.findChildViewById(rootView, id);
      if (cardFrameDesktopSelf == null) {
        break missingId;
      }

      id = R.id.publisherview;
      RelativeLayout publisherview = ViewBindings.findChildViewById(rootView, id);
      if (publisherview == null) {
        break missingId;
      }

      id = R.id.subscriberview0;
      RelativeLayout subscriberview0 = ViewBindings.findChildViewById(rootView, id);
      if (subscriberview0 == null) {
        break missingId;
      }

      id = R.id.subscriberview1;
      RelativeLayout subscriberview1 = ViewBindings.findChildViewById(rootView, id);
      if (subscriberview1 == null) {
        break missingId;
      }

      id = R.id.subscriberview2;
      RelativeLayout subscriberview2 = ViewBindings.findChildViewById(rootView, id);
      if (subscriberview2 == null) {
        break missingId;
      }

      id = R.id.subscriberview3;
      RelativeLayout subscriberview3 = ViewBindings.findChildViewById(rootView, id);
      if (subscriberview3 == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast to Button on assignment, so a view with
      // this ID of an unrelated type throws ClassCastException here rather than being reported as
      // missing.
      id = R.id.swapCamera;
      Button swapCamera = ViewBindings.findChildViewById(rootView, id);
      if (swapCamera == null) {
        break missingId;
      }

      id = R.id.toggleAudio;
      ToggleButton toggleAudio = ViewBindings.findChildViewById(rootView, id);
      if (toggleAudio == null) {
        break missingId;
      }

      id = R.id.toggleAudioSubscriber0;
      ToggleButton toggleAudioSubscriber0 = ViewBindings.findChildViewById(rootView, id);
      if (toggleAudioSubscriber0 == null) {
        break missingId;
      }

      id = R.id.toggleAudioSubscriber1;
      ToggleButton toggleAudioSubscriber1 = ViewBindings.findChildViewById(rootView, id);
      if (toggleAudioSubscriber1 == null) {
        break missingId;
      }

      id = R.id.toggleAudioSubscriber2;
      ToggleButton toggleAudioSubscriber2 = ViewBindings.findChildViewById(rootView, id);
      if (toggleAudioSubscriber2 == null) {
        break missingId;
      }

      id = R.id.toggleAudioSubscriber3;
      ToggleButton toggleAudioSubscriber3 = ViewBindings.findChildViewById(rootView, id);
      if (toggleAudioSubscriber3 == null) {
        break missingId;
      }

      id = R.id.toggleVideo;
      ToggleButton toggleVideo = ViewBindings.findChildViewById(rootView, id);
      if (toggleVideo == null) {
        break missingId;
      }

      // Reached only with all thirteen views found. A root that is not a RelativeLayout fails the
      // cast.
      return new LayoutTokboxViewBinding((RelativeLayout) rootView, cardFrameDesktopSelf,
          publisherview, subscriberview0, subscriberview1, subscriberview2, subscriberview3,
          swapCamera, toggleAudio, toggleAudioSubscriber0, toggleAudioSubscriber1,
          toggleAudioSubscriber2, toggleAudioSubscriber3, toggleVideo);
    }
    // Turns the numeric ID still held in id into its resource name for the message. This runs only
    // on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing toggleVideo gives a message ending in its package-qualified
    // id/toggleVideo name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
