/*
 * Binds the activity_appointment_web_detail layout, exposing its app bar, three image views,
 * bottom menu row, included toolbar, progress bar and WebView as typed fields. The inflate
 * overloads inflate the layout without attaching it, optionally add it to a parent, and then call
 * bind. bind looks up the eight children one after another in a nested chain. It builds the
 * binding only when all of them exist, so a binding returned from bind holds no null view.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAppointmentWebDetailBinding implements ViewBinding {
   /**
    * Typed RelativeLayout because bind casts the inflated root to that class; getRoot returns this
    * same object.
    */
   private final RelativeLayout rootView;
  @NonNull

    public final AppBarLayout appBarLayout;
  @NonNull

    public final CustomImageView ivAptDetailAudio;
  @NonNull

    public final CustomImageView ivAptDetailMessage;
  @NonNull

    public final CustomImageView ivAptDetailVideo;
  @NonNull

    public final LinearLayout llAppointmentDetailBottomMenu;
  @NonNull

    public final ToolbarBinding lltoolbar;
  @NonNull

    public final ProgressBar progress;
  @NonNull

    public final WebView webappointmentDetail;

    private ActivityAppointmentWebDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CustomImageView ivAptDetailAudio, @NonNull CustomImageView ivAptDetailMessage, @NonNull CustomImageView ivAptDetailVideo, @NonNull LinearLayout llAppointmentDetailBottomMenu, @NonNull ToolbarBinding lltoolbar, @NonNull ProgressBar progress, @NonNull WebView webappointmentDetail) {
     this.rootView = rootView;
     this.appBarLayout = appBarLayout;
     this.ivAptDetailAudio = ivAptDetailAudio;
     this.ivAptDetailMessage = ivAptDetailMessage;
     this.ivAptDetailVideo = ivAptDetailVideo;
     this.llAppointmentDetailBottomMenu = llAppointmentDetailBottomMenu;
     this.lltoolbar = lltoolbar;
     this.progress = progress;
     this.webappointmentDetail = webappointmentDetail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
       return this.rootView;
    }

    @NonNull
    public static ActivityAppointmentWebDetailBinding inflate(@NonNull LayoutInflater inflater) {
  // Delegates with a null parent and attachToParent false, so the result is unattached and carries
  // no layout params from a container.
  return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppointmentWebDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is always false here, so inflate returns the layout root itself; attachment,
     // when requested, happens through addView below.
     View root = inflater.inflate(R.layout.activity_appointment_web_detail, parent, false);
     if (attachToParent) {
       // Needs a non-null parent whenever attachToParent is true.
       parent.addView(root);
       }
       return bind(root);
    }

    @NonNull
    public static ActivityAppointmentWebDetailBinding bind(@NonNull View rootView) {
         // Each step sets id before its lookup and only descends when the view is found. For
         // example, if appBarLayout and ivAptDetailAudio exist but ivAptDetailMessage does not, id
         // is still R.id.ivAptDetailMessage when control falls out of the nesting to the throw.
         int id = R.id.appBarLayout;
         AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.ivAptDetailAudio;
            CustomImageView ivAptDetailAudio = (CustomImageView) ViewBindings.findChildViewById(rootView, R.id.ivAptDetailAudio);
            if (ivAptDetailAudio != null) {
                id = R.id.ivAptDetailMessage;
                CustomImageView ivAptDetailMessage = (CustomImageView) ViewBindings.findChildViewById(rootView, R.id.ivAptDetailMessage);
                if (ivAptDetailMessage != null) {
                    id = R.id.ivAptDetailVideo;
                    CustomImageView ivAptDetailVideo = (CustomImageView) ViewBindings.findChildViewById(rootView, R.id.ivAptDetailVideo);
                    if (ivAptDetailVideo != null) {
                        id = R.id.llAppointmentDetailBottomMenu;
                        LinearLayout llAppointmentDetailBottomMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llAppointmentDetailBottomMenu);
                        if (llAppointmentDetailBottomMenu != null) {
                            id = R.id.lltoolbar;
                            // The include is fetched as a plain View and then wrapped by
                            // ToolbarBinding.bind; the wrapper, not the View, is what the binding
                            // stores.
                            View lltoolbarView = ViewBindings.findChildViewById(rootView, R.id.lltoolbar);
                            if (lltoolbarView != null) {
                                ToolbarBinding lltoolbar = ToolbarBinding.bind(lltoolbarView);
                                id = R.id.progress;
                                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
                                if (progress != null) {
                                    id = R.id.webappointmentDetail;
                                    WebView webappointmentDetail = (WebView) ViewBindings.findChildViewById(rootView, R.id.webappointmentDetail);
                                    if (webappointmentDetail != null) {
                                        // The cast requires the layout's root to be a
                                        // RelativeLayout; any other root type makes this line
                                        // throw ClassCastException rather than the
                                        // NullPointerException below.
                                        return new ActivityAppointmentWebDetailBinding((RelativeLayout) rootView, appBarLayout, ivAptDetailAudio, ivAptDetailMessage, ivAptDetailVideo, llAppointmentDetailBottomMenu, lltoolbar, progress, webappointmentDetail);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
         // Reached only when some lookup returned null, with id naming that first missing view.
         throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }
}
