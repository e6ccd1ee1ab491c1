/*
 * Wraps the tooltip_round_scored layout, a RelativeLayout root with one required TextView exposed
 * as a field. Either inflate overload creates the views and hands the root to bind. bind looks up
 * the text view, then either builds the binding or throws with the name of the missing view.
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

public final class TooltipRoundScoredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tooltipText;

  private TooltipRoundScoredBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipRoundScoredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipRoundScoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root is returned rather than the parent.
    // Attaching is an explicit addView, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.tooltip_round_scored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipRoundScoredBinding bind(@NonNull View rootView) {
    int id;
    // The lookup result decides the exit. If the view is found, the method returns inside the
    // block. If it is null, control breaks out with id still set to R.id.tooltip_text for the
    // message below.
    missingId: {
      id = R.id.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Any other root type throws
      // ClassCastException here, not the missing-view exception.
      return new TooltipRoundScoredBinding((RelativeLayout) rootView, tooltipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
