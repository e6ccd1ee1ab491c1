/*
 * Wraps the empty_fightballot layout, a RelativeLayout root holding one TextView, and exposes that
 * TextView as emptyElement. bind fails with a NullPointerException naming empty_element if the
 * TextView is missing.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class EmptyFightballotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyElement;

  private EmptyFightballotBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyElement) {
    this.rootView = rootView;
    this.emptyElement = emptyElement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFightballotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFightballotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the RelativeLayout root is returned, not parent.
    View root = inflater.inflate(R.layout.empty_fightballot, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFightballotBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view break out to the error path below with id still set
    // to the missing view's id.
    missingId: {
      id = R.id.empty_element;
      TextView emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new EmptyFightballotBinding((RelativeLayout) rootView, emptyElement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
