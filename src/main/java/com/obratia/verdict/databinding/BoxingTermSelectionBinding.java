/*
 * Binds the boxing_term_selection layout, whose root is a TableRow. It exposes twelve child views
 * found by id, plus the root again as fighterSelectionRow. inflate always ends in bind. bind walks
 * the ids in a fixed order and leaves at the first null; otherwise it hands all thirteen views to
 * the private constructor. getRoot returns the TableRow type directly.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class BoxingTermSelectionBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView decisionRateText;

  @NonNull
  public final ImageView decisionTermBadge;

  @NonNull
  public final ImageView decisionTermIcon;

  @NonNull
  public final TextView decisionTermText;

  @NonNull
  public final FrameLayout fighter2Frame;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final TableRow fighterSelectionRow;

  @NonNull
  public final TextView koRateText;

  @NonNull
  public final ImageView koTermBadge;

  @NonNull
  public final ImageView koTermIcon;

  @NonNull
  public final TextView koTermText;

  @NonNull
  public final TextView termLabelText;

  @NonNull
  public final LinearLayout termSelection;

  @NonNull
  public final LinearLayout termText;

  /**
   * Called only from bind, with every view non-null. The parameter order must stay in step with
   * that call.
   */
  private BoxingTermSelectionBinding(@NonNull TableRow rootView, @NonNull TextView decisionRateText,
      @NonNull ImageView decisionTermBadge, @NonNull ImageView decisionTermIcon,
      @NonNull TextView decisionTermText, @NonNull FrameLayout fighter2Frame,
      @NonNull TableRow fighterSelectionRow, @NonNull TextView koRateText,
      @NonNull ImageView koTermBadge, @NonNull ImageView koTermIcon, @NonNull TextView koTermText,
      @NonNull TextView termLabelText, @NonNull LinearLayout termSelection,
      @NonNull LinearLayout termText) {
    this.rootView = rootView;
    this.decisionRateText = decisionRateText;
    this.decisionTermBadge = decisionTermBadge;
    this.decisionTermIcon = decisionTermIcon;
    this.decisionTermText = decisionTermText;
    this.fighter2Frame = fighter2Frame;
    this.fighterSelectionRow = fighterSelectionRow;
    this.koRateText = koRateText;
    this.koTermBadge = koTermBadge;
    this.koTermIcon = koTermIcon;
    this.koTermText = koTermText;
    this.termLabelText = termLabelText;
    this.termSelection = termSelection;
    this.termText = termText;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxingTermSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to inflate keeps the TableRow as the returned view, which bind requires. When
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static BoxingTermSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.boxing_term_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are found anywhere below the root, not only among its direct children. A null from any
   * lookup ends the block before anything is constructed.
   */
  @NonNull
  public static BoxingTermSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.decisionRateText;
      TextView decisionRateText = ViewBindings.findChildViewById(rootView, id);
      if (decisionRateText == null) {
        break missingId;
      }

      id = R.id.decisionTermBadge;
      ImageView decisionTermBadge = ViewBindings.findChildViewById(rootView, id);
      if (decisionTermBadge == null) {
        break missingId;
      }

      id = R.id.decisionTermIcon;
      ImageView decisionTermIcon = ViewBindings.findChildViewById(rootView, id);
      if (decisionTermIcon == null) {
        break missingId;
      }

      id = R.id.decisionTermText;
      TextView decisionTermText = ViewBindings.findChildViewById(rootView, id);
      if (decisionTermText == null) {
        break missingId;
      }

      id = R.id.fighter2Frame;
      FrameLayout fighter2Frame = ViewBindings.findChildViewById(rootView, id);
      if (fighter2Frame == null) {
        break missingId;
      }

      // Cast only after the five lookups above succeed. With a non-TableRow root and all of those
      // present, ClassCastException is thrown here before koRateText is checked.
      TableRow fighterSelectionRow = (TableRow) rootView;

      id = R.id.koRateText;
      TextView koRateText = ViewBindings.findChildViewById(rootView, id);
      if (koRateText == null) {
        break missingId;
      }

      id = R.id.koTermBadge;
      ImageView koTermBadge = ViewBindings.findChildViewById(rootView, id);
      if (koTermBadge == null) {
        break missingId;
      }

      id = R.id.koTermIcon;
      ImageView koTermIcon = ViewBindings.findChildViewById(rootView, id);
      if (koTermIcon == null) {
        break missingId;
      }

      id = R.id.koTermText;
      TextView koTermText = ViewBindings.findChildViewById(rootView, id);
      if (koTermText == null) {
        break missingId;
      }

      id = R.id.termLabelText;
      TextView termLabelText = ViewBindings.findChildViewById(rootView, id);
      if (termLabelText == null) {
        break missingId;
      }

      // termSelection and termText are typed LinearLayout. A view with that id but a different
      // type makes the assignment of the generic lookup result fail with ClassCastException, not
      // take the null path.
      id = R.id.termSelection;
      LinearLayout termSelection = ViewBindings.findChildViewById(rootView, id);
      if (termSelection == null) {
        break missingId;
      }

      id = R.id.termText;
      LinearLayout termText = ViewBindings.findChildViewById(rootView, id);
      if (termText == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field; it and fighterSelectionRow refer to
      // the same TableRow.
      return new BoxingTermSelectionBinding((TableRow) rootView, decisionRateText, decisionTermBadge,
          decisionTermIcon, decisionTermText, fighter2Frame, fighterSelectionRow, koRateText,
          koTermBadge, koTermIcon, koTermText, termLabelText, termSelection, termText);
    }
    // For example, "com.obratia.verdict:id/koTermIcon" when that icon is missing from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is a NullPointerException, a missing view has the same exception type as a null
    // argument; only the message tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
