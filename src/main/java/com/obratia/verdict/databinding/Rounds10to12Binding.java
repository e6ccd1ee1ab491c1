/*
 * Gives typed access to the views of the rounds10to12 layout: an ImageView, a badge ImageView, a
 * FrameLayout, a label TextView and a rate TextView for each of three rounds, plus the
 * LinearLayouts rateText and roundText. Both inflate overloads end in bind, which resolves
 * seventeen child ids one after another and stops at the first one that is absent, reporting it by
 * resource name. The field rounds10to12 is never looked up; it is filled with the root view
 * itself, so it and getRoot() hand back the same LinearLayout.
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

public final class Rounds10to12Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rateText;

  @NonNull
  public final TextView round10Label;

  @NonNull
  public final TextView round10Rate;

  @NonNull
  public final TextView round11Label;

  @NonNull
  public final TextView round11Rate;

  @NonNull
  public final TextView round12Label;

  @NonNull
  public final TextView round12Rate;

  @NonNull
  public final ImageView roundEleven;

  @NonNull
  public final ImageView roundElevenBadge;

  @NonNull
  public final FrameLayout roundElevenLayout;

  @NonNull
  public final ImageView roundTen;

  @NonNull
  public final ImageView roundTenBadge;

  @NonNull
  public final FrameLayout roundTenLayout;

  @NonNull
  public final LinearLayout roundText;

  @NonNull
  public final ImageView roundTwelve;

  @NonNull
  public final ImageView roundTwelveBadge;

  @NonNull
  public final FrameLayout roundTwelveLayout;

  @NonNull
  public final LinearLayout rounds10to12;

  /**
   * Called only from bind, after every child argument has been found non-null.
   */
  private Rounds10to12Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout rateText,
      @NonNull TextView round10Label, @NonNull TextView round10Rate,
      @NonNull TextView round11Label, @NonNull TextView round11Rate,
      @NonNull TextView round12Label, @NonNull TextView round12Rate,
      @NonNull ImageView roundEleven, @NonNull ImageView roundElevenBadge,
      @NonNull FrameLayout roundElevenLayout, @NonNull ImageView roundTen,
      @NonNull ImageView roundTenBadge, @NonNull FrameLayout roundTenLayout,
      @NonNull LinearLayout roundText, @NonNull ImageView roundTwelve,
      @NonNull ImageView roundTwelveBadge, @NonNull FrameLayout roundTwelveLayout,
      @NonNull LinearLayout rounds10to12) {
    this.rootView = rootView;
    this.rateText = rateText;
    this.round10Label = round10Label;
    this.round10Rate = round10Rate;
    this.round11Label = round11Label;
    this.round11Rate = round11Rate;
    this.round12Label = round12Label;
    this.round12Rate = round12Rate;
    this.roundEleven = roundEleven;
    this.roundElevenBadge = roundElevenBadge;
    this.roundElevenLayout = roundElevenLayout;
    this.roundTen = roundTen;
    this.roundTenBadge = roundTenBadge;
    this.roundTenLayout = roundTenLayout;
    this.roundText = roundText;
    this.roundTwelve = roundTwelve;
    this.roundTwelveBadge = roundTwelveBadge;
    this.roundTwelveLayout = roundTwelveLayout;
    this.rounds10to12 = rounds10to12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Rounds10to12Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the layout is inflated detached and gets no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Rounds10to12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. This way the returned view is the
    // layout's own root and not parent, which is what bind must search.
    View root = inflater.inflate(R.layout.rounds10to12, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since parent is called on
      // directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Rounds10to12Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it names the view that failed; the error path
    // below relies on this.
    int id;
    missingId: {
      id = R.id.rateText;
      // Ids are checked in alphabetical order of their names, and when several are missing the
      // first in that order is reported. For example, with round10Rate and roundTwelve both
      // absent, the message names round10Rate.
      LinearLayout rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.round10Label;
      TextView round10Label = ViewBindings.findChildViewById(rootView, id);
      if (round10Label == null) {
        break missingId;
      }

      id = R.id.round10Rate;
      TextView round10Rate = ViewBindings.findChildViewById(rootView, id);
      if (round10Rate == null) {
        break missingId;
      }

      id = R.id.round11Label;
      TextView round11Label = ViewBindings.findChildViewById(rootView, id);
      if (round11Label == null) {
        break missingId;
      }

      id = R.id.round11Rate;
      TextView round11Rate = ViewBindings.findChildViewById(rootView, id);
      if (round11Rate == null) {
        break missingId;
      }

      id = R.id.round12Label;
      TextView round12Label = ViewBindings.findChildViewById(rootView, id);
      if (round12Label == null) {
        break missingId;
      }

      id = R.id.round12Rate;
      TextView round12Rate = ViewBindings.findChildViewById(rootView, id);
      if (round12Rate == null) {
        break missingId;
      }

      id = R.id.roundEleven;
      ImageView roundEleven = ViewBindings.findChildViewById(rootView, id);
      if (roundEleven == null) {
        break missingId;
      }

      id = R.id.roundElevenBadge;
      ImageView roundElevenBadge = ViewBindings.findChildViewById(rootView, id);
      if (roundElevenBadge == null) {
        break missingId;
      }

      id = R.id.roundElevenLayout;
      // The FrameLayouts are resolved by id like any other child; bind does not check which views
      // sit inside them.
      FrameLayout roundElevenLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundElevenLayout == null) {
        break missingId;
      }

      id = R.id.roundTen;
      ImageView roundTen = ViewBindings.findChildViewById(rootView, id);
      if (roundTen == null) {
        break missingId;
      }

      id = R.id.roundTenBadge;
      ImageView roundTenBadge = ViewBindings.findChildViewById(rootView, id);
      if (roundTenBadge == null) {
        break missingId;
      }

      id = R.id.roundTenLayout;
      FrameLayout roundTenLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundTenLayout == null) {
        break missingId;
      }

      id = R.id.roundText;
      LinearLayout roundText = ViewBindings.findChildViewById(rootView, id);
      if (roundText == null) {
        break missingId;
      }

      id = R.id.roundTwelve;
      ImageView roundTwelve = ViewBindings.findChildViewById(rootView, id);
      if (roundTwelve == null) {
        break missingId;
      }

      id = R.id.roundTwelveBadge;
      ImageView roundTwelveBadge = ViewBindings.findChildViewById(rootView, id);
      if (roundTwelveBadge == null) {
        break missingId;
      }

      id = R.id.roundTwelveLayout;
      FrameLayout roundTwelveLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundTwelveLayout == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById only looks below rootView. Instead
      // the same view is cast and passed both as rootView and as rounds10to12.
      LinearLayout rounds10to121 = (LinearLayout) rootView;

      // Fails with ClassCastException rather than the missing-view error if the root is not a
      // LinearLayout.
      return new Rounds10to12Binding((LinearLayout) rootView, rateText, round10Label, round10Rate,
          round11Label, round11Rate, round12Label, round12Rate, roundEleven, roundElevenBadge,
          roundElevenLayout, roundTen, roundTenBadge, roundTenLayout, roundText, roundTwelve,
          roundTwelveBadge, roundTwelveLayout, rounds10to121);
    }
    // The error names the view by its full resource name, such as
    // "com.obratia.verdict:id/roundTenBadge", not by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException whichever view is missing; only the message distinguishes one
    // case from another.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
