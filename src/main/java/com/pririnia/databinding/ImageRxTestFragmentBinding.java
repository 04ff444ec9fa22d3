/*
 * Binds a fragment screen with a submit button, an expandable list and a no-data text view, all
 * under a RelativeLayout root. The inflate overloads create the tree and delegate to bind. bind
 * looks up the three children by ID in order and either returns a binding with every field set or
 * throws naming the first absent view. The binding only keeps references and adds no listeners or
 * state.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomExpandableList;
import com.pririnia.view.CustomTextView;

public final class ImageRxTestFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnSubmitLabRxTest;

  @NonNull
  public final CustomExpandableList cExpListLabRxTest;

  @NonNull
  public final CustomTextView tvNoData;

  private ImageRxTestFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnSubmitLabRxTest,
      @NonNull CustomExpandableList cExpListLabRxTest, @NonNull CustomTextView tvNoData) {
    this.rootView = rootView;
    this.btnSubmitLabRxTest = btnSubmitLabRxTest;
    this.cExpListLabRxTest = cExpListLabRxTest;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRxTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageRxTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the inflated root; passing false stops the
    // inflater from attaching, so attachToParent alone decides.
    View root = inflater.inflate(R.layout.image_rx_test_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRxTestFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides the error: with the button present but both the list and
      // tvNoData missing, the message names cExpListLabRxTest.
      id = R.id.btnSubmitLabRxTest;
      CustomButton btnSubmitLabRxTest = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitLabRxTest == null) {
        break missingId;
      }

      id = R.id.cExpListLabRxTest;
      CustomExpandableList cExpListLabRxTest = ViewBindings.findChildViewById(rootView, id);
      if (cExpListLabRxTest == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      CustomTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which is what allows every field to
      // be marked NonNull.
      return new ImageRxTestFragmentBinding((RelativeLayout) rootView, btnSubmitLabRxTest,
          cExpListLabRxTest, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
