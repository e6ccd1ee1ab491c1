/*
 * Binds the tooltip_leaderboard layout, a RelativeLayout root with one TextView whose id is
 * tooltip_text. inflate builds the tree and calls bind. bind returns both views together, or
 * throws a NullPointerException with the id's resource name when the text view is missing.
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

/**
 * A view binding class for the layout file tooltip_leaderboard.xml.
 * Provides access to the views in the layout.
 */
public final class TooltipLeaderboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tooltipText;

  /**
   * Private, leaving bind as the only way to get an instance, after tooltipText has been found.
   */
  private TooltipLeaderboardBinding(@NonNull RelativeLayout rootView, @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only influences layout params; attaching is done by the
    // addView that follows.
    View root = inflater.inflate(R.layout.tooltip_leaderboard, parent, false);
    // A null parent combined with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLeaderboardBinding bind(@NonNull View rootView) {
    // One child to find, so the fixed id is enough for the error path.
    TextView tooltipText = ViewBindings.findChildViewById(rootView, R.id.tooltip_text);
    if (tooltipText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tooltip_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Any root other than a RelativeLayout makes this cast throw ClassCastException.
    return new TooltipLeaderboardBinding((RelativeLayout) rootView, tooltipText);
  }
}
