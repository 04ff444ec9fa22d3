/*
 * Wraps the activity_appointment_reminder layout with typed references to its app bar, included
 * toolbar and reminder RecyclerView. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each child by id and calls the private constructor only when all three
 * are found; otherwise it throws a NullPointerException naming the missing id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAppointmentReminderBinding implements ViewBinding {
     private final LinearLayout rootView;
    @NonNull

    public final AppBarLayout appBarLayout;
    @NonNull

    public final ToolbarBinding includetoolbar;
    @NonNull

    public final RecyclerView rvNotificationReminder;

    private ActivityAppointmentReminderBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ToolbarBinding includetoolbar, @NonNull RecyclerView rvNotificationReminder) {
       this.rootView = rootView;
       this.appBarLayout = appBarLayout;
       this.includetoolbar = includetoolbar;
       this.rvNotificationReminder = rvNotificationReminder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
         return this.rootView;
    }

    @NonNull
    public static ActivityAppointmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppointmentReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing the parent lets the inflater build layout params for the root, while attachment
     // stays false so that bind always gets the layout's own root and not the parent.
     View root = inflater.inflate(R.layout.activity_appointment_reminder, parent, false);
    if (attachToParent) {
        // A true attachToParent needs a non-null parent, since addView is called on it.
        parent.addView(root);
     }
      return bind(root);
    }

    @NonNull
    public static ActivityAppointmentReminderBinding bind(@NonNull View rootView) {
        // id always holds the view currently being looked up, so the throw at the end can name the
        // first one missing.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.includetoolbar;
            View includetoolbarView = ViewBindings.findChildViewById(rootView, R.id.includetoolbar);
            if (includetoolbarView != null) {
                ToolbarBinding includetoolbar = ToolbarBinding.bind(includetoolbarView);
                RecyclerView rvNotificationReminder = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvNotificationReminder);
                if (rvNotificationReminder != null) {
                    return new ActivityAppointmentReminderBinding((LinearLayout) rootView, appBarLayout, includetoolbar, rvNotificationReminder);
                }
                // Here id is updated after the failed lookup rather than before it, which leaves
                // the same id in place for the throw.
                id = R.id.rvNotificationReminder;
            }
        }
         throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
