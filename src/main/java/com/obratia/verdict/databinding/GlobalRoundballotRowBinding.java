/*
 * Looks up and holds the views of the global_roundballot_row layout: a round number, an overall
 * picks count, and, for each of two fighters, a progress indicator and rate text in a KO group and
 * in a Sub group, along with their labels and containers. inflate builds the view tree from
 * R.layout.global_roundballot_row and passes its root to bind. bind resolves all sixteen children
 * by ID once and hands them to the private constructor, so callers read the public final fields. A
 * layout missing any of those IDs makes bind throw instead of returning a partial binding.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obratia.verdict.R;

public final class GlobalRoundballotRowBinding implements ViewBinding {
  /**
   * The inflated top-level view, reachable only through getRoot(). bind casts it to RelativeLayout
   * rather than looking it up by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is set once in the constructor from a lookup that bind has
   * already checked for null.
   */
  @NonNull
  public final LinearProgressIndicator fighter1RoundKoProgressBar;

  @NonNull
  public final TextView fighter1RoundKoRate;

  @NonNull
  public final LinearProgressIndicator fighter1RoundSubProgressBar;

  @NonNull
  public final TextView fighter1RoundSubRate;

  @NonNull
  public final LinearProgressIndicator fighter2RoundKoProgressBar;

  @NonNull
  public final TextView fighter2RoundKoRate;

  @NonNull
  public final LinearProgressIndicator fighter2RoundSubProgressBar;

  @NonNull
  public final TextView fighter2RoundSubRate;

  @NonNull
  public final LinearLayout koProgressBarLayout;

  @NonNull
  public final RelativeLayout koRateTextLayout;

  @NonNull
  public final TextView koTermLabel;

  @NonNull
  public final TextView overallPicks;

  @NonNull
  public final TextView roundNumber;

  @NonNull
  public final LinearLayout subProgressBarLayout;

  @NonNull
  public final RelativeLayout subRateTextLayout;

  @NonNull
  public final TextView subTermLabel;

  /**
   * Private, so instances come only from bind. The argument order matches the order of the lookups
   * in bind.
   */
  private GlobalRoundballotRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearProgressIndicator fighter1RoundKoProgressBar,
      @NonNull TextView fighter1RoundKoRate,
      @NonNull LinearProgressIndicator fighter1RoundSubProgressBar,
      @NonNull TextView fighter1RoundSubRate,
      @NonNull LinearProgressIndicator fighter2RoundKoProgressBar,
      @NonNull TextView fighter2RoundKoRate,
      @NonNull LinearProgressIndicator fighter2RoundSubProgressBar,
      @NonNull TextView fighter2RoundSubRate, @NonNull LinearLayout koProgressBarLayout,
      @NonNull RelativeLayout koRateTextLayout, @NonNull TextView koTermLabel,
      @NonNull TextView overallPicks, @NonNull TextView roundNumber,
      @NonNull LinearLayout subProgressBarLayout, @NonNull RelativeLayout subRateTextLayout,
      @NonNull TextView subTermLabel) {
    this.rootView = rootView;
    this.fighter1RoundKoProgressBar = fighter1RoundKoProgressBar;
    this.fighter1RoundKoRate = fighter1RoundKoRate;
    this.fighter1RoundSubProgressBar = fighter1RoundSubProgressBar;
    this.fighter1RoundSubRate = fighter1RoundSubRate;
    this.fighter2RoundKoProgressBar = fighter2RoundKoProgressBar;
    this.fighter2RoundKoRate = fighter2RoundKoRate;
    this.fighter2RoundSubProgressBar = fighter2RoundSubProgressBar;
    this.fighter2RoundSubRate = fighter2RoundSubRate;
    this.koProgressBarLayout = koProgressBarLayout;
    this.koRateTextLayout = koRateTextLayout;
    this.koTermLabel = koTermLabel;
    this.overallPicks = overallPicks;
    this.roundNumber = roundNumber;
    this.subProgressBarLayout = subProgressBarLayout;
    this.subRateTextLayout = subRateTextLayout;
    this.subTermLabel = subTermLabel;
  }

  /**
   * Returns the same root object on every call. This is the view to add to a container when
   * inflate was called without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent means the root's layout_ attributes produce no layout params, and
   * the root stays detached.
   */
  @NonNull
  public static GlobalRoundballotRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalRoundballotRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from the parent's type without adding it; attaching is done separately below.
    View root = inflater.inflate(R.layout.global_roundballot_row, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static GlobalRoundballotRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // The labeled block lets any failed lookup leave early while id still holds the ID just
    // searched. Reaching the return inside the block skips the throw below.
    missingId: {
      // Assigning id before each lookup is what keeps the error accurate; assigning it afterwards
      // would report the previous ID.
      id = R.id.fighter1RoundKoProgressBar;
      // findChildViewById returns null when no view beneath rootView has this ID. The result is
      // cast to the variable's type, so a view of another class under this ID throws
      // ClassCastException instead.
      LinearProgressIndicator fighter1RoundKoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fighter1RoundKoProgressBar == null) {
        break missingId;
      }

      id = R.id.fighter1RoundKoRate;
      TextView fighter1RoundKoRate = ViewBindings.findChildViewById(rootView, id);
      if (fighter1RoundKoRate == null) {
        break missingId;
      }

      id = R.id.fighter1RoundSubProgressBar;
      LinearProgressIndicator fighter1RoundSubProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fighter1RoundSubProgressBar == null) {
        break missingId;
      }

      id = R.id.fighter1RoundSubRate;
      TextView fighter1RoundSubRate = ViewBindings.findChildViewById(rootView, id);
      if (fighter1RoundSubRate == null) {
        break missingId;
      }

      id = R.id.fighter2RoundKoProgressBar;
      LinearProgressIndicator fighter2RoundKoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fighter2RoundKoProgressBar == null) {
        break missingId;
      }

      id = R.id.fighter2RoundKoRate;
      TextView fighter2RoundKoRate = ViewBindings.findChildViewById(rootView, id);
      if (fighter2RoundKoRate == null) {
        break missingId;
      }

      id = R.id.fighter2RoundSubProgressBar;
      LinearProgressIndicator fighter2RoundSubProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fighter2RoundSubProgressBar == null) {
        break missingId;
      }

      id = R.id.fighter2RoundSubRate;
      TextView fighter2RoundSubRate = ViewBindings.findChildViewById(rootView, id);
      if (fighter2RoundSubRate == null) {
        break missingId;
      }

      id = R.id.koProgressBarLayout;
      LinearLayout koProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (koProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.koRateTextLayout;
      RelativeLayout koRateTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (koRateTextLayout == null) {
        break missingId;
      }

      id = R.id.koTermLabel;
      TextView koTermLabel = ViewBindings.findChildViewById(rootView, id);
      if (koTermLabel == null) {
        break missingId;
      }

      id = R.id.overallPicks;
      TextView overallPicks = ViewBindings.findChildViewById(rootView, id);
      if (overallPicks == null) {
        break missingId;
      }

      id = R.id.roundNumber;
      TextView roundNumber = ViewBindings.findChildViewById(rootView, id);
      if (roundNumber == null) {
        break missingId;
      }

      id = R.id.subProgressBarLayout;
      LinearLayout subProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (subProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.subRateTextLayout;
      RelativeLayout subRateTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (subRateTextLayout == null) {
        break missingId;
      }

      id = R.id.subTermLabel;
      TextView subTermLabel = ViewBindings.findChildViewById(rootView, id);
      if (subTermLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new GlobalRoundballotRowBinding((RelativeLayout) rootView, fighter1RoundKoProgressBar,
          fighter1RoundKoRate, fighter1RoundSubProgressBar, fighter1RoundSubRate,
          fighter2RoundKoProgressBar, fighter2RoundKoRate, fighter2RoundSubProgressBar,
          fighter2RoundSubRate, koProgressBarLayout, koRateTextLayout, koTermLabel, overallPicks,
          roundNumber, subProgressBarLayout, subRateTextLayout, subTermLabel);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing roundNumber gives a name ending in id/roundNumber.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported; if both koTermLabel and subTermLabel
    // are absent, the message names only koTermLabel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
