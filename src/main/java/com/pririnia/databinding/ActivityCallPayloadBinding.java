/*
 * Binds the activity_call_payload layout, giving typed fields for its app bar, four CustomButton
 * views, included toolbar and payload RecyclerView. The inflate overloads inflate the layout
 * unattached, optionally add it to a parent and then call bind. bind walks the seven child ids in
 * a fixed nested order and constructs the binding only when every lookup succeeds. A missing child
 * ends in a NullPointerException naming its id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCallPayloadBinding implements ViewBinding {
   /**
    * Typed RelativeLayout because bind casts the inflated root to that class.
    */
   private final RelativeLayout rootView;
  @NonNull

    public final AppBarLayout appBarLayout;
  @NonNull

    public final CustomButton btnDatabaseRecords;
  @NonNull

    public final CustomButton btnGeoLocationLogs;
  @NonNull

    public final CustomButton btnPushLogs;
  @NonNull

    public final CustomButton btnViewLocationOnMap;
  /**
   * A ToolbarBinding built over the included view, rather than the raw View found by id.
   */
  @NonNull

    public final ToolbarBinding includetoolbar;
  @NonNull

    public final RecyclerView rvCallPayload;

    private ActivityCallPayloadBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnDatabaseRecords, @NonNull CustomButton btnGeoLocationLogs, @NonNull CustomButton btnPushLogs, @NonNull CustomButton btnViewLocationOnMap, @NonNull ToolbarBinding includetoolbar, @NonNull RecyclerView rvCallPayload) {
         this.rootView = rootView;
         this.appBarLayout = appBarLayout;
         this.btnDatabaseRecords = btnDatabaseRecords;
        this.btnGeoLocationLogs = btnGeoLocationLogs;
         this.btnPushLogs = btnPushLogs;
         this.btnViewLocationOnMap = btnViewLocationOnMap;
         this.includetoolbar = includetoolbar;
         this.rvCallPayload = rvCallPayload;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
         return this.rootView;
    }

    @NonNull
    public static ActivityCallPayloadBinding inflate(@NonNull LayoutInflater inflater) {
     // No parent and no attaching: the returned root is not inside any container until the caller
     // adds it.
     return inflate(inflater, null, false);
    }

    @NonNull
     public static ActivityCallPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
           // attachToRoot is fixed at false so the returned View is the layout root, which bind
           // needs; the parent still provides layout params.
           View root = inflater.inflate(R.layout.activity_call_payload, parent, false);
          if (attachToParent) {
              // parent must be non-null when attachToParent is true.
              parent.addView(root);
          }
          return bind(root);
    }

    @NonNull
    public static ActivityCallPayloadBinding bind(@NonNull View rootView) {
        // id is set before each lookup and the chain descends only on success. For example, with
        // appBarLayout and btnDatabaseRecords present but btnGeoLocationLogs absent, the remaining
        // lookups are skipped and id is R.id.btnGeoLocationLogs at the throw.
        int id = R.id.appBarLayout;
          AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
          if (appBarLayout != null) {
              id = R.id.btnDatabaseRecords;
              CustomButton btnDatabaseRecords = (CustomButton) ViewBindings.findChildViewById(rootView, R.id.btnDatabaseRecords);
              if (btnDatabaseRecords != null) {
                  id = R.id.btnGeoLocationLogs;
                  CustomButton btnGeoLocationLogs = (CustomButton) ViewBindings.findChildViewById(rootView, R.id.btnGeoLocationLogs);
                  if (btnGeoLocationLogs != null) {
                      id = R.id.btnPushLogs;
                      CustomButton btnPushLogs = (CustomButton) ViewBindings.findChildViewById(rootView, R.id.btnPushLogs);
                      if (btnPushLogs != null) {
                          id = R.id.btnViewLocationOnMap;
                          CustomButton btnViewLocationOnMap = (CustomButton) ViewBindings.findChildViewById(rootView, R.id.btnViewLocationOnMap);
                          if (btnViewLocationOnMap != null) {
                              id = R.id.includetoolbar;
                              View includetoolbarView = ViewBindings.findChildViewById(rootView, R.id.includetoolbar);
                              if (includetoolbarView != null) {
               ToolbarBinding includetoolbar = ToolbarBinding.bind(includetoolbarView);
                id = R.id.rvCallPayload;
              RecyclerView rvCallPayload = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvCallPayload);
               if (rvCallPayload != null) {
                    // The cast requires a RelativeLayout root; another root class throws
                    // ClassCastException here even after all lookups succeeded.
                    return new ActivityCallPayloadBinding((RelativeLayout) rootView, appBarLayout, btnDatabaseRecords, btnGeoLocationLogs, btnPushLogs, btnViewLocationOnMap, includetoolbar, rvCallPayload);
                }
                              }
                          }
                      }
                  }
              }
             }
        // Only reached after a failed lookup, so id names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
