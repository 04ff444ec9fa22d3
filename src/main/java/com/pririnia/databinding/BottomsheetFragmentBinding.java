/*
 * Binds the bottomsheet_fragment layout to typed fields: the RelativeLayout root itself plus a
 * frame and two RelativeLayout panels found below it. inflate creates the tree and calls bind.
 * bind looks up the three child ids in order and throws NullPointerException naming the first one
 * missing. The root is reachable both through getRoot and through contentFrame1.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;

public final class BottomsheetFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout contentFrame1;

  @NonNull
  public final FrameLayout contentFrameBottomsheet;

  @NonNull
  public final RelativeLayout rlBottomSheet;

  @NonNull
  public final RelativeLayout rvTopPanel;

  private BottomsheetFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentFrame1, @NonNull FrameLayout contentFrameBottomsheet,
      @NonNull RelativeLayout rlBottomSheet, @NonNull RelativeLayout rvTopPanel) {
    this.rootView = rootView;
    this.contentFrame1 = contentFrame1;
    this.contentFrameBottomsheet = contentFrameBottomsheet;
    this.rlBottomSheet = rlBottomSheet;
    this.rvTopPanel = rvTopPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.bottomsheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException ahead of any missing-id report, even when all three child views are
      // present.
      RelativeLayout contentFrame1 = (RelativeLayout) rootView;

      // The id is content_frame_bottomsheet while the field is camel-case; the R constant, not the
      // field name, decides the lookup.
      id = R.id.content_frame_bottomsheet;
      FrameLayout contentFrameBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameBottomsheet == null) {
        break missingId;
      }

      id = R.id.rlBottomSheet;
      RelativeLayout rlBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomSheet == null) {
        break missingId;
      }

      id = R.id.rvTopPanel;
      RelativeLayout rvTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (rvTopPanel == null) {
        break missingId;
      }

      // rootView and contentFrame1 are the same view, passed once under each parameter.
      return new BottomsheetFragmentBinding((RelativeLayout) rootView, contentFrame1,
          contentFrameBottomsheet, rlBottomSheet, rvTopPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
