/*
 * Inflates fragment_compose_base and holds its toolbar binding and the ComposeView that carries
 * the screen's Compose content. Both inflate overloads pass the new root to bind, which requires
 * both views and wraps the toolbar's included layout in its own binding. Nothing is set on the
 * ComposeView here, so the caller must provide its content through composableView.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

/**
 * Typed references to the views of fragment_compose_base: the main toolbar above a ComposeView that
 * holds the screen's Compose content.
 */
public final class FragmentComposeBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Host for Compose content; the binding holds only the view, so setContent and its lifecycle
   * handling are left to the caller.
   */
  @NonNull
  public final ComposeView composableView;

  @NonNull
  public final ToolbarMainBinding toolbar;

  private FragmentComposeBaseBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composableView, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.composableView = composableView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent still supplies layout params. Passing true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_compose_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // composableView is checked before toolbar, so when both are absent the exception names
      // composableView.
      id = R.id.composableView;
      ComposeView composableView = ViewBindings.findChildViewById(rootView, id);
      if (composableView == null) {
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

      // The cast to LinearLayout runs only after both lookups pass; a root of another type throws
      // ClassCastException here.
      return new FragmentComposeBaseBinding((LinearLayout) rootView, composableView,
          binding_toolbar);
    }
    // Turns the numeric id into its resource name, so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
