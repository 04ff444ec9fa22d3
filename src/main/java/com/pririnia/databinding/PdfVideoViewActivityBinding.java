/*
 * Binds the pdf_video_view_activity layout, whose root is a RelativeLayout, to a toolbar binding,
 * a VideoView and a WebView. The inflate overloads parse the layout and pass its root to bind,
 * which looks up the three ids in order and throws naming the first one it cannot find.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;

public final class PdfVideoViewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included toolbar; bind stores ToolbarBinding.bind of the found view,
   * not the view itself.
   */
  @NonNull
  public final ToolbarBinding lltoolbar;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final WebView webappointmentDetail;

  private PdfVideoViewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding lltoolbar, @NonNull VideoView videoView,
      @NonNull WebView webappointmentDetail) {
    this.rootView = rootView;
    this.lltoolbar = lltoolbar;
    this.videoView = videoView;
    this.webappointmentDetail = webappointmentDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfVideoViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfVideoViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_video_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfVideoViewActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break here jumps past the return to the throw, with id still holding the id that was just
    // looked up.
    missingId: {
      id = R.id.lltoolbar;
      View lltoolbar = ViewBindings.findChildViewById(rootView, id);
      if (lltoolbar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ToolbarBinding.bind always receives a view that was
      // found.
      ToolbarBinding bindingLltoolbar = ToolbarBinding.bind(lltoolbar);

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.webappointmentDetail;
      WebView webappointmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (webappointmentDetail == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here even though every child was found.
      return new PdfVideoViewActivityBinding((RelativeLayout) rootView, bindingLltoolbar, videoView,
          webappointmentDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
