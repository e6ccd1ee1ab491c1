/*
 * Gives typed access to the views of the fragment_rounds layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind, which checks eight required children in declaration order
 * and passes them to the private constructor. The first missing id makes bind throw, so a returned
 * binding has every field set. Unlike the other lookups, the empty text view is found by the
 * platform id android.R.id.empty rather than an app id.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class FragmentRoundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crown;

  /**
   * The layout must give this view the platform id android.R.id.empty; an app-defined id named
   * empty is a different value and would not match.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView fighter1Name;

  @NonNull
  public final TextView fighter2Name;

  @NonNull
  public final LinearLayout flipperLayoutOne;

  /**
   * A ListView rather than a RecyclerView, so it is filled through a ListAdapter.
   */
  @NonNull
  public final ListView scoreView;

  @NonNull
  public final ImageView statFighter1Icon;

  @NonNull
  public final ImageView statFighter2Icon;

  private FragmentRoundsBinding(@NonNull LinearLayout rootView, @NonNull ImageView crown,
      @NonNull TextView empty, @NonNull TextView fighter1Name, @NonNull TextView fighter2Name,
      @NonNull LinearLayout flipperLayoutOne, @NonNull ListView scoreView,
      @NonNull ImageView statFighter1Icon, @NonNull ImageView statFighter2Icon) {
    this.rootView = rootView;
    this.crown = crown;
    this.empty = empty;
    this.fighter1Name = fighter1Name;
    this.fighter2Name = fighter2Name;
    this.flipperLayoutOne = flipperLayoutOne;
    this.scoreView = scoreView;
    this.statFighter1Icon = statFighter1Icon;
    this.statFighter2Icon = statFighter2Icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root with addView only when asked, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentRoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoundsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.crown;
      ImageView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      // Because this id comes from the platform, a failure here yields a resource name in the
      // android package rather than the app's.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.fighter1Name;
      TextView fighter1Name = ViewBindings.findChildViewById(rootView, id);
      if (fighter1Name == null) {
        break missingId;
      }

      id = R.id.fighter2Name;
      TextView fighter2Name = ViewBindings.findChildViewById(rootView, id);
      if (fighter2Name == null) {
        break missingId;
      }

      id = R.id.flipperLayoutOne;
      LinearLayout flipperLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (flipperLayoutOne == null) {
        break missingId;
      }

      id = R.id.scoreView;
      ListView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.statFighter1Icon;
      ImageView statFighter1Icon = ViewBindings.findChildViewById(rootView, id);
      if (statFighter1Icon == null) {
        break missingId;
      }

      id = R.id.statFighter2Icon;
      ImageView statFighter2Icon = ViewBindings.findChildViewById(rootView, id);
      if (statFighter2Icon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups pass; a root of another
      // class throws ClassCastException here.
      return new FragmentRoundsBinding((LinearLayout) rootView, crown, empty, fighter1Name,
          fighter2Name, flipperLayoutOne, scoreView, statFighter1Icon, statFighter2Icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
