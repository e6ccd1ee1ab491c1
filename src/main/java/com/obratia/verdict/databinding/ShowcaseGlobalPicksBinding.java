/*
 * Wraps the showcase_global_picks layout, whose root is a RelativeLayout, in typed references to
 * its three TextViews. Both inflate overloads inflate the layout and then call bind, and callers
 * with an already inflated root can call bind directly. bind resolves every child once and throws
 * if any is absent. The constructor is private and only bind calls it, so any instance holds all
 * four views.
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

public final class ShowcaseGlobalPicksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView showcaseDimiss;

  @NonNull
  public final TextView showcaseText;

  @NonNull
  public final TextView showcaseTitle;

  private ShowcaseGlobalPicksBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView showcaseDimiss, @NonNull TextView showcaseText,
      @NonNull TextView showcaseTitle) {
    this.rootView = rootView;
    this.showcaseDimiss = showcaseDimiss;
    this.showcaseText = showcaseText;
    this.showcaseTitle = showcaseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowcaseGlobalPicksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so the root gets layout params that
   * suit that parent but is not attached by the inflater. It is added by hand only when
   * attachToParent is set, which means it is attached at most once.
   */
  @NonNull
  public static ShowcaseGlobalPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.showcase_global_picks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowcaseGlobalPicksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // The check order decides which ID gets reported. If showcase_text and showcase_title were
    // both absent, the exception would name showcase_text, because it is looked up first and the
    // block is left at that point.
    missingId: {
      id = R.id.showcase_dimiss;
      TextView showcaseDimiss = ViewBindings.findChildViewById(rootView, id);
      if (showcaseDimiss == null) {
        break missingId;
      }

      id = R.id.showcase_text;
      TextView showcaseText = ViewBindings.findChildViewById(rootView, id);
      if (showcaseText == null) {
        break missingId;
      }

      id = R.id.showcase_title;
      TextView showcaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (showcaseTitle == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root. A root of any other type throws ClassCastException
      // here, after all three lookups have passed.
      return new ShowcaseGlobalPicksBinding((RelativeLayout) rootView, showcaseDimiss, showcaseText,
          showcaseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
