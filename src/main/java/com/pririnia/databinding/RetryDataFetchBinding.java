/*
 * Binds the retry_data_fetch layout, a RelativeLayout root holding one CustomButton, to typed
 * fields. inflate builds the tree detached, attaches it if asked and passes the root to bind,
 * which finds the button and wraps it with the root in one instance.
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

public final class RetryDataFetchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnRetry;

  /**
   * The same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final RelativeLayout rlRetry;

  private RetryDataFetchBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton btnRetry,
      @NonNull RelativeLayout rlRetry) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.rlRetry = rlRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryDataFetchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetryDataFetchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so bind always receives the layout root and never
    // parent.
    View root = inflater.inflate(R.layout.retry_data_fetch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetryDataFetchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.btnRetry;
      CustomButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // rlRetry is the root itself, and findChildViewById searches only below the root, so it is
      // taken by a cast with no null check rather than looked up.
      RelativeLayout rlRetry = (RelativeLayout) rootView;

      return new RetryDataFetchBinding((RelativeLayout) rootView, btnRetry, rlRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
