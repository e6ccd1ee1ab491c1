/*
 * Binds the showcase_fighter_cards layout, a RelativeLayout root with three TextViews, to public
 * final fields. Both inflate overloads inflate the layout without attaching it, optionally add it
 * to parent, and hand the root to bind. bind looks up showcase_dimiss, showcase_text and
 * showcase_title in that order. It throws a NullPointerException with the first missing ID, so
 * every field of a returned binding is set.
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

public final class ShowcaseFighterCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView showcaseDimiss;

  @NonNull
  public final TextView showcaseText;

  @NonNull
  public final TextView showcaseTitle;

  private ShowcaseFighterCardsBinding(@NonNull RelativeLayout rootView,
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
  public static ShowcaseFighterCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowcaseFighterCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the new root rather than parent; parent, if given,
    // supplies layout params.
    View root = inflater.inflate(R.layout.showcase_fighter_cards, parent, false);
    // With attachToParent true, parent must be non-null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowcaseFighterCardsBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress. Example: if showcase_dimiss is found but showcase_text is
    // not, the block exits on the second lookup and the message names showcase_text.
    missingId: {
      id = R.id.showcase_dimiss;
      // The search covers only the root's descendants; a non-TextView under this ID fails here
      // with ClassCastException.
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

      // The cast requires the layout root to be a RelativeLayout.
      return new ShowcaseFighterCardsBinding((RelativeLayout) rootView, showcaseDimiss,
          showcaseText, showcaseTitle);
    }
    // Builds the message from the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
