/*
 * Wraps the tokbox_videocall_activity layout, whose root is a RelativeLayout, exposing two frame
 * containers, a LinearLayout and two nested bindings for included layouts. Bind looks up children
 * by id in a fixed order and throws at the first id that is missing. It hands each included
 * layout's root to that layout's own binding class. The drawerLayout field is the root itself.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;

public final class TokboxVideocallActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout containerVideoCalling;

  @NonNull
  public final RelativeLayout drawerLayout;

  /**
   * A nested binding for the included waiting-room layout; its inner views are reached through
   * this object's fields.
   */
  @NonNull
  public final ViewWaitingRoomBinding layoutWaitingRoom;

  @NonNull
  public final LinearLayout llWaitingRoom;

  @NonNull
  public final ToolbarBinding viewHeader;

  private TokboxVideocallActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout containerVideoCalling,
      @NonNull RelativeLayout drawerLayout, @NonNull ViewWaitingRoomBinding layoutWaitingRoom,
      @NonNull LinearLayout llWaitingRoom, @NonNull ToolbarBinding viewHeader) {
    this.rootView = rootView;
    this.container = container;
    this.containerVideoCalling = containerVideoCalling;
    this.drawerLayout = drawerLayout;
    this.layoutWaitingRoom = layoutWaitingRoom;
    this.llWaitingRoom = llWaitingRoom;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokboxVideocallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokboxVideocallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that bind receives the activity root rather than the
    // parent, which only supplies layout params.
    View root = inflater.inflate(R.layout.tokbox_videocall_activity, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokboxVideocallActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerVideoCalling;
      FrameLayout containerVideoCalling = ViewBindings.findChildViewById(rootView, id);
      if (containerVideoCalling == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a RelativeLayout fails
      // here with a ClassCastException.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.layoutWaitingRoom;
      // Found as a plain View because only its binding is kept; this check covers the include
      // root, and the views inside it are resolved by ViewWaitingRoomBinding.bind.
      View layoutWaitingRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitingRoom == null) {
        break missingId;
      }
      ViewWaitingRoomBinding binding_layoutWaitingRoom = ViewWaitingRoomBinding.bind(layoutWaitingRoom);

      id = R.id.llWaitingRoom;
      LinearLayout llWaitingRoom = ViewBindings.findChildViewById(rootView, id);
      if (llWaitingRoom == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // Follows the same pattern for the toolbar include: its root is found here and
      // ToolbarBinding.bind resolves its children.
      ToolbarBinding binding_viewHeader = ToolbarBinding.bind(viewHeader);

      return new TokboxVideocallActivityBinding((RelativeLayout) rootView, container,
          containerVideoCalling, drawerLayout, binding_layoutWaitingRoom, llWaitingRoom,
          binding_viewHeader);
    }
    // Reached only through a break, with id holding the first top-level id that was not found; ids
    // checked inside the two nested bind calls are not reported by this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
