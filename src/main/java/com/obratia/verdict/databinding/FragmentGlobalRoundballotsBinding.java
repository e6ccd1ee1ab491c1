/*
 * Gives typed access to the two views of the global round ballots screen. inflate builds the
 * layout and hands its root to bind, which looks up the list and the included toolbar by id. bind
 * either returns a complete instance or throws, naming the first missing view.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

/**
 * Typed references to the views of fragment_global_roundballots: the main toolbar and one
 * RecyclerView.
 */
public final class FragmentGlobalRoundballotsBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. getRoot's LinearLayout return type lets callers use it
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarMainBinding toolbar;

  private FragmentGlobalRoundballotsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes are not applied, and the caller attaches the
   * view.
   */
  @NonNull
  public static FragmentGlobalRoundballotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalRoundballotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so the return value is the layout root. A null parent
    // with attachToParent set to true throws on addView.
    View root = inflater.inflate(R.layout.fragment_global_roundballots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalRoundballotsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // Null here means no view below rootView has this id. A view of a different type throws
      // ClassCastException on assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // toolbar is an included layout, found as a plain View and wrapped in ToolbarMainBinding. A
      // view missing inside it throws from that class's bind, not from this method.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // Both lookups have succeeded by this point. A root that is not a LinearLayout fails with
      // ClassCastException here.
      return new FragmentGlobalRoundballotsBinding((LinearLayout) rootView, recyclerView,
          binding_toolbar);
    }
    // id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // If recyclerView is missing, id still holds R.id.recyclerView, so the message names that id
    // and toolbar is not examined.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
