/*
 * Gives typed access to the root of the showcase_make_picks layout and to its three TextViews. The
 * views are resolved once, inside bind, which both inflate overloads end in. From then on the
 * fields can be read without further lookups. A missing child aborts construction with a
 * NullPointerException naming that child's resource.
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

public final class ShowcaseMakePicksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView showcaseDimiss;

  @NonNull
  public final TextView showcaseText;

  @NonNull
  public final TextView showcaseTitle;

  private ShowcaseMakePicksBinding(@NonNull RelativeLayout rootView,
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
  public static ShowcaseMakePicksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached, so
    // adding it to a view tree is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowcaseMakePicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.showcase_make_picks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowcaseMakePicksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // The lookups run in the order dismiss, text, title. A layout that lacks only showcase_dimiss
    // fails on the first check, so text and title are never searched.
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

      return new ShowcaseMakePicksBinding((RelativeLayout) rootView, showcaseDimiss, showcaseText,
          showcaseTitle);
    }
    // getResourceName turns the numeric ID still held in id into its full package:type/entry
    // resource name. The message therefore identifies the view by name rather than by a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
