/*
 * Wraps the picks_visibility_footer layout, a RelativeLayout root holding two ImageViews, so
 * callers reach those views through typed fields. The inflate overloads build the view tree and
 * pass it to bind, which finds each required child and fails fast if one is absent; bind also
 * accepts a tree inflated elsewhere.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class PicksVisibilityFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconHelp;

  @NonNull
  public final ImageView iconVisibility;

  private PicksVisibilityFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconHelp, @NonNull ImageView iconVisibility) {
    this.rootView = rootView;
    this.iconHelp = iconHelp;
    this.iconVisibility = iconVisibility;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicksVisibilityFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicksVisibilityFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only for layout parameters; attaching is
    // done by hand below, which means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.picks_visibility_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicksVisibilityFooterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the ID that came back null; with
    // both icons missing, only iconHelp is reported.
    missingId: {
      id = R.id.iconHelp;
      ImageView iconHelp = ViewBindings.findChildViewById(rootView, id);
      if (iconHelp == null) {
        break missingId;
      }

      id = R.id.iconVisibility;
      ImageView iconVisibility = ViewBindings.findChildViewById(rootView, id);
      if (iconVisibility == null) {
        break missingId;
      }

      return new PicksVisibilityFooterBinding((RelativeLayout) rootView, iconHelp, iconVisibility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
