/*
 * Binds the activity_call_log layout, whose root is itself the FrameLayout exposed as
 * contentFrame. bind needs no child lookups, so its only failures are a null root or a root of
 * another type.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pririnia.R;

public final class ActivityCallLogBinding implements ViewBinding {
   private final FrameLayout rootView;
  @NonNull

    public final FrameLayout contentFrame;

    private ActivityCallLogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame) {
     this.rootView = rootView;
     this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
       return this.rootView;
    }

    @NonNull
    public static ActivityCallLogBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
         View root = inflater.inflate(R.layout.activity_call_log, parent, false);
     if (attachToParent) {
        parent.addView(root);
        }
              return bind(root);

    }

    @NonNull
    public static ActivityCallLogBinding bind(@NonNull View rootView) {
         // Rejects a null root at once with the message rootView, since the annotation alone does
         // not stop a null argument at runtime.
         if (rootView == null) {
             throw new NullPointerException("rootView");
           }
   // contentFrame and rootView end up as the same object, the root cast to FrameLayout, so the
   // layout's root must be a FrameLayout.
   FrameLayout frameLayout = (FrameLayout) rootView;
     return new ActivityCallLogBinding((FrameLayout) rootView, frameLayout);

    }
}
