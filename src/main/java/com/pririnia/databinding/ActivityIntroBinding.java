/*
 * Declares the typed view fields and a bindable IntroViewModel slot for the activity_intro
 * data-binding layout, and leaves setIntroViewModel to a subclass. Every static inflate and bind
 * method routes through ViewDataBinding, either inflateInternal or bind with the layout id, and
 * those calls create the instance. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pririnia.R;
import com.pririnia.main.intro.IntroViewModel;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.libpagerdot.DotsIndicator;

/**
 * This class holds all view's with ids
 */
public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btIntroContinue;

  @NonNull
  public final DotsIndicator diPagerDots;

  @NonNull
  public final CustomTextView ivIntroSkip;

  @NonNull
  public final CustomImageView ivIntroSkip2;

  @NonNull
  public final RelativeLayout rlIntroBottom;

  @NonNull
  public final ViewPager vpIntro;

  /**
   * Starts as null because the constructor does not set it; getIntroViewModel returns the field as
   * is, so it gives null until something assigns it.
   */
  @Bindable
  protected IntroViewModel mIntroViewModel;

  /**
   * _localFieldCount and the component are forwarded untouched to ViewDataBinding; the view
   * arguments are stored as given.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btIntroContinue, DotsIndicator diPagerDots, CustomTextView ivIntroSkip,
      CustomImageView ivIntroSkip2, RelativeLayout rlIntroBottom, ViewPager vpIntro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btIntroContinue = btIntroContinue;
    this.diPagerDots = diPagerDots;
    this.ivIntroSkip = ivIntroSkip;
    this.ivIntroSkip2 = ivIntroSkip2;
    this.rlIntroBottom = rlIntroBottom;
    this.vpIntro = vpIntro;
  }

  public abstract void setIntroViewModel(@Nullable IntroViewModel introViewModel);

  @Nullable
  public IntroViewModel getIntroViewModel() {
    return mIntroViewModel;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, and passes the given component through.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind returns the base type; the layout id
    // selects which binding is built for the view.
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}
