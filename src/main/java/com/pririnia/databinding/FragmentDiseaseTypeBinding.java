/*
 * Gives typed references to the views of the fragment_disease_type layout, whose root is a
 * LinearLayout holding one RecyclerView. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks the RecyclerView up by id and, if it is absent, throws with that id's
 * resource name.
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

public final class FragmentDiseaseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewVaxigo;

  private FragmentDiseaseTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewVaxigo) {
    this.rootView = rootView;
    this.recyclerViewVaxigo = recyclerViewVaxigo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiseaseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiseaseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind always receives the layout's own root; a
    // given parent only supplies layout params. With attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_disease_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiseaseTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.recycler_view_vaxigo;
      RecyclerView recyclerViewVaxigo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVaxigo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of any other type fails
      // here with ClassCastException.
      return new FragmentDiseaseTypeBinding((LinearLayout) rootView, recyclerViewVaxigo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
