/*
 * Turns the leagues_view_fragment layout into an object holding a ProgressBar, a WebView and the
 * nested binding of an included toolbar, under a ConstraintLayout root. inflate creates the tree
 * and calls bind. bind finds progressCircular, then the toolbar view, which it wraps with
 * ToolbarMainBinding.bind, then webView. A missing view stops the sequence and throws with that
 * ID's name.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class LeaguesViewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Holds the nested binding for the included toolbar layout, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final WebView webView;

  private LeaguesViewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressCircular, @NonNull ToolbarMainBinding toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressCircular = progressCircular;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaguesViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaguesViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent adds the root below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.leagues_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaguesViewFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.progressCircular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is only handed on to ToolbarMainBinding.bind, and the
      // field keeps that binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before webView is looked up, so the nested binding is built even when a later lookup
      // fails.
      ToolbarMainBinding toolbarBinding = ToolbarMainBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LeaguesViewFragmentBinding((ConstraintLayout) rootView, progressCircular,
          toolbarBinding, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
