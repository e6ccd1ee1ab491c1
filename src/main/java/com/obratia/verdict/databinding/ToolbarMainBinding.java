/*
 * Binds the main toolbar layout's views to typed fields so callers can reach them without repeated
 * lookups. Each inflate path inflates the layout and hands the root to bind. bind searches the
 * root's subtree for seven child views by id and wraps them, with the root, in one immutable
 * instance. The root fills both the private rootView and the public mainToolbar, so the two refer
 * to the same Toolbar. A missing child makes bind throw rather than return a partly filled
 * binding.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

/**
 * A view binding class for the layout file toolbar_main.xml.
 * Provides access to the views in the layout.
 */
public final class ToolbarMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same Toolbar object as mainToolbar, because bind passes the
   * root for both.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton leftIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final ImageButton rightIcon;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageButton secondaryRightIcon;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ToolbarMainBinding(@NonNull Toolbar rootView, @NonNull ImageButton leftIcon,
      @NonNull TextView leftText, @NonNull ImageView logo, @NonNull Toolbar mainToolbar,
      @NonNull ImageButton rightIcon, @NonNull TextView rightText,
      @NonNull ImageButton secondaryRightIcon, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.leftText = leftText;
    this.logo = logo;
    this.mainToolbar = mainToolbar;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
    this.secondaryRightIcon = secondaryRightIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container, and
    // the caller must add it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here. The addView below then attaches the root exactly once.
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break the error message below names the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the shared error code after
    // it. Only a complete set of views reaches the return inside.
    missingId: {
      id = R.id.leftIcon;
      ImageButton leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The toolbar is the root itself, not a child, so it is cast rather than looked up. A root
      // of another type throws ClassCastException here, after the first three lookups have passed.
      Toolbar mainToolbar = (Toolbar) rootView;

      id = R.id.rightIcon;
      ImageButton rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.secondaryRightIcon;
      ImageButton secondaryRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRightIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarMainBinding((Toolbar) rootView, leftIcon, leftText, logo, mainToolbar,
          rightIcon, rightText, secondaryRightIcon, toolbarTitle);
    }
    // Turns the numeric id into its resource name for the message, e.g.
    // "com.obratia.verdict:id/leftText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
