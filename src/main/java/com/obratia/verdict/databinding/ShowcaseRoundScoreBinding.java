/*
 * Turns the showcase_round_score layout into an object holding its RelativeLayout root and three
 * TextViews. Callers reach it through inflate, which creates the view tree and then delegates, or
 * through bind, which takes an existing root. bind locates each child by ID, stops at the first
 * one it cannot find and reports it by resource name. Otherwise it builds the binding from the
 * root and the three children.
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

public final class ShowcaseRoundScoreBinding implements ViewBinding {
  /**
   * The field is private and only getRoot exposes it, with the RelativeLayout type, so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView showcaseDimiss;

  @NonNull
  public final TextView showcaseText;

  @NonNull
  public final TextView showcaseTitle;

  private ShowcaseRoundScoreBinding(@NonNull RelativeLayout rootView,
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
  public static ShowcaseRoundScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowcaseRoundScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call; attaching is done separately below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.showcase_round_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowcaseRoundScoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Each failed check leaves id at the value just tried. For example, if showcase_title alone is
    // missing, the thrown message names showcase_title.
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

      // A root that is not a RelativeLayout makes this cast throw ClassCastException instead of
      // the missing-ID exception.
      return new ShowcaseRoundScoreBinding((RelativeLayout) rootView, showcaseDimiss, showcaseText,
          showcaseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
