/*
 * Holds typed references to the views of the rounds7to9 layout, so callers can reach each round's
 * label, rate text, image, badge and frame without doing their own ID lookups. A binding is made
 * either by inflating the layout through one of the inflate methods, which both end in bind, or by
 * calling bind on a view tree that already exists. bind looks up every required child by ID and
 * throws an exception naming the first one it cannot find. The constructor only stores what bind
 * found.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

/**
 * Every field is final and set once by the constructor, so a binding always points at the same
 * view objects as the tree it was bound to.
 */
public final class Rounds7to9Binding implements ViewBinding {
  /**
   * The top view of the layout, the same object passed to bind. getRoot returns it, and rounds7to9
   * refers to it as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView round7Label;

  @NonNull
  public final TextView round7Rate;

  @NonNull
  public final TextView round8Label;

  @NonNull
  public final TextView round8Rate;

  @NonNull
  public final TextView round9Label;

  @NonNull
  public final TextView round9Rate;

  @NonNull
  public final ImageView roundEight;

  @NonNull
  public final ImageView roundEightBadge;

  @NonNull
  public final FrameLayout roundEightLayout;

  @NonNull
  public final ImageView roundNine;

  @NonNull
  public final ImageView roundNineBadge;

  @NonNull
  public final FrameLayout roundNineLayout;

  @NonNull
  public final ImageView roundSeven;

  @NonNull
  public final ImageView roundSevenBadge;

  @NonNull
  public final FrameLayout roundSevenLayout;

  /**
   * A LinearLayout found under the root by ID, so it is a descendant and never the root itself.
   */
  @NonNull
  public final LinearLayout roundText;

  /**
   * Not looked up by ID: bind fills it with the root view cast to LinearLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout rounds7to9;

  /**
   * Private, so instances come only through bind, which has already rejected any missing view;
   * nothing is checked again here.
   */
  private Rounds7to9Binding(@NonNull LinearLayout rootView, @NonNull TextView round7Label,
      @NonNull TextView round7Rate, @NonNull TextView round8Label, @NonNull TextView round8Rate,
      @NonNull TextView round9Label, @NonNull TextView round9Rate, @NonNull ImageView roundEight,
      @NonNull ImageView roundEightBadge, @NonNull FrameLayout roundEightLayout,
      @NonNull ImageView roundNine, @NonNull ImageView roundNineBadge,
      @NonNull FrameLayout roundNineLayout, @NonNull ImageView roundSeven,
      @NonNull ImageView roundSevenBadge, @NonNull FrameLayout roundSevenLayout,
      @NonNull LinearLayout roundText, @NonNull LinearLayout rounds7to9) {
    this.rootView = rootView;
    this.round7Label = round7Label;
    this.round7Rate = round7Rate;
    this.round8Label = round8Label;
    this.round8Rate = round8Rate;
    this.round9Label = round9Label;
    this.round9Rate = round9Rate;
    this.roundEight = roundEight;
    this.roundEightBadge = roundEightBadge;
    this.roundEightLayout = roundEightLayout;
    this.roundNine = roundNine;
    this.roundNineBadge = roundNineBadge;
    this.roundNineLayout = roundNineLayout;
    this.roundSeven = roundSeven;
    this.roundSevenBadge = roundSevenBadge;
    this.roundSevenLayout = roundSevenLayout;
    this.roundText = roundText;
    this.rounds7to9 = rounds7to9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is attached nowhere;
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static Rounds7to9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root take layout parameters suited to that container. The inflater is
   * never asked to attach, because it would then return parent instead of the layout's root, and
   * bind would search the wrong tree. parent must be non-null whenever attachToParent is true,
   * since addView is called on it.
   */
  @NonNull
  public static Rounds7to9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rounds7to9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree holding this layout, whether fresh from inflate or already on screen.
   * Children are looked up in field order, and the first null leaves the labeled block with id
   * still set to that child's ID. Example: if round8Label is absent, round7Label and round7Rate
   * are found, id ends as R.id.round8Label, and the message names that ID.
   */
  @NonNull
  public static Rounds7to9Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.round7Label;
      TextView round7Label = ViewBindings.findChildViewById(rootView, id);
      if (round7Label == null) {
        break missingId;
      }

      id = R.id.round7Rate;
      TextView round7Rate = ViewBindings.findChildViewById(rootView, id);
      if (round7Rate == null) {
        break missingId;
      }

      id = R.id.round8Label;
      TextView round8Label = ViewBindings.findChildViewById(rootView, id);
      if (round8Label == null) {
        break missingId;
      }

      id = R.id.round8Rate;
      TextView round8Rate = ViewBindings.findChildViewById(rootView, id);
      if (round8Rate == null) {
        break missingId;
      }

      id = R.id.round9Label;
      TextView round9Label = ViewBindings.findChildViewById(rootView, id);
      if (round9Label == null) {
        break missingId;
      }

      id = R.id.round9Rate;
      TextView round9Rate = ViewBindings.findChildViewById(rootView, id);
      if (round9Rate == null) {
        break missingId;
      }

      id = R.id.roundEight;
      ImageView roundEight = ViewBindings.findChildViewById(rootView, id);
      if (roundEight == null) {
        break missingId;
      }

      id = R.id.roundEightBadge;
      ImageView roundEightBadge = ViewBindings.findChildViewById(rootView, id);
      if (roundEightBadge == null) {
        break missingId;
      }

      id = R.id.roundEightLayout;
      FrameLayout roundEightLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundEightLayout == null) {
        break missingId;
      }

      id = R.id.roundNine;
      ImageView roundNine = ViewBindings.findChildViewById(rootView, id);
      if (roundNine == null) {
        break missingId;
      }

      id = R.id.roundNineBadge;
      ImageView roundNineBadge = ViewBindings.findChildViewById(rootView, id);
      if (roundNineBadge == null) {
        break missingId;
      }

      id = R.id.roundNineLayout;
      FrameLayout roundNineLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundNineLayout == null) {
        break missingId;
      }

      id = R.id.roundSeven;
      ImageView roundSeven = ViewBindings.findChildViewById(rootView, id);
      if (roundSeven == null) {
        break missingId;
      }

      id = R.id.roundSevenBadge;
      ImageView roundSevenBadge = ViewBindings.findChildViewById(rootView, id);
      if (roundSevenBadge == null) {
        break missingId;
      }

      id = R.id.roundSevenLayout;
      FrameLayout roundSevenLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundSevenLayout == null) {
        break missingId;
      }

      id = R.id.roundText;
      LinearLayout roundText = ViewBindings.findChildViewById(rootView, id);
      if (roundText == null) {
        break missingId;
      }

      // The root needs no lookup or null check. If the layout's top view is not a LinearLayout,
      // this cast throws ClassCastException.
      LinearLayout rounds7to9 = (LinearLayout) rootView;

      return new Rounds7to9Binding((LinearLayout) rootView, round7Label, round7Rate, round8Label,
          round8Rate, round9Label, round9Rate, roundEight, roundEightBadge, roundEightLayout,
          roundNine, roundNineBadge, roundNineLayout, roundSeven, roundSevenBadge,
          roundSevenLayout, roundText, rounds7to9);
    }
    // Reached only through a break. getResourceName turns the unfound id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
