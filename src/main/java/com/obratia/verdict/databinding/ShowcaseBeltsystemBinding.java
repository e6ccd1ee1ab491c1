/*
 * Binds the showcase_beltsystem layout, a RelativeLayout root with eight TextViews, to public
 * final fields. There is one TextView per belt colour, plus showcaseText, showcaseTitle and
 * showcaseDimiss. Callers either inflate the layout or pass an already inflated root to bind. bind
 * resolves the eight IDs one after another, in alphabetical order of their resource names. It
 * returns a binding only when all eight are present, and otherwise throws a NullPointerException
 * with the first missing ID.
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

public final class ShowcaseBeltsystemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView showcaseBlackBelt;

  @NonNull
  public final TextView showcaseBlueBelt;

  @NonNull
  public final TextView showcaseBrownBelt;

  @NonNull
  public final TextView showcaseDimiss;

  @NonNull
  public final TextView showcasePurpleBelt;

  @NonNull
  public final TextView showcaseText;

  @NonNull
  public final TextView showcaseTitle;

  @NonNull
  public final TextView showcaseWhiteBelt;

  /**
   * Every parameter after the root is a TextView, so only the argument order in bind decides which
   * view lands in which field. A swapped pair there would compile without complaint.
   */
  private ShowcaseBeltsystemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView showcaseBlackBelt, @NonNull TextView showcaseBlueBelt,
      @NonNull TextView showcaseBrownBelt, @NonNull TextView showcaseDimiss,
      @NonNull TextView showcasePurpleBelt, @NonNull TextView showcaseText,
      @NonNull TextView showcaseTitle, @NonNull TextView showcaseWhiteBelt) {
    this.rootView = rootView;
    this.showcaseBlackBelt = showcaseBlackBelt;
    this.showcaseBlueBelt = showcaseBlueBelt;
    this.showcaseBrownBelt = showcaseBrownBelt;
    this.showcaseDimiss = showcaseDimiss;
    this.showcasePurpleBelt = showcasePurpleBelt;
    this.showcaseText = showcaseText;
    this.showcaseTitle = showcaseTitle;
    this.showcaseWhiteBelt = showcaseWhiteBelt;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed so that no cast is needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowcaseBeltsystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowcaseBeltsystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attach stays false so that bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.showcase_beltsystem, parent, false);
    // Manual attach: with attachToParent true, parent must be non-null because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowcaseBeltsystemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id before searching, so a break leaves id on the first view
    // not found. Example: if the black and blue belt views exist but showcase_brown_belt does not,
    // the block exits at the third lookup, and the message names showcase_brown_belt even if later
    // views are missing too.
    missingId: {
      id = R.id.showcase_black_belt;
      // findChildViewById looks only at the root's children and their subtrees. A view under this
      // ID that is not a TextView fails with ClassCastException at this assignment.
      TextView showcaseBlackBelt = ViewBindings.findChildViewById(rootView, id);
      if (showcaseBlackBelt == null) {
        break missingId;
      }

      id = R.id.showcase_blue_belt;
      TextView showcaseBlueBelt = ViewBindings.findChildViewById(rootView, id);
      if (showcaseBlueBelt == null) {
        break missingId;
      }

      id = R.id.showcase_brown_belt;
      TextView showcaseBrownBelt = ViewBindings.findChildViewById(rootView, id);
      if (showcaseBrownBelt == null) {
        break missingId;
      }

      id = R.id.showcase_dimiss;
      TextView showcaseDimiss = ViewBindings.findChildViewById(rootView, id);
      if (showcaseDimiss == null) {
        break missingId;
      }

      id = R.id.showcase_purple_belt;
      TextView showcasePurpleBelt = ViewBindings.findChildViewById(rootView, id);
      if (showcasePurpleBelt == null) {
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

      id = R.id.showcase_white_belt;
      TextView showcaseWhiteBelt = ViewBindings.findChildViewById(rootView, id);
      if (showcaseWhiteBelt == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. A root that is not a RelativeLayout throws
      // ClassCastException here instead.
      return new ShowcaseBeltsystemBinding((RelativeLayout) rootView, showcaseBlackBelt,
          showcaseBlueBelt, showcaseBrownBelt, showcaseDimiss, showcasePurpleBelt, showcaseText,
          showcaseTitle, showcaseWhiteBelt);
    }
    // Reached only through a break. The numeric id is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
