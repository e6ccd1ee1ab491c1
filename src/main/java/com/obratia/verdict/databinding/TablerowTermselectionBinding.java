/*
 * Binds the tablerow_termselection layout, a TableRow with three parallel groups of frame, icon,
 * badge and two text views plus the containers that arrange them. Callers either inflate the
 * layout, optionally adding it to a parent, or hand an existing row to bind, and both routes end
 * in bind. bind looks up nineteen children by id in a fixed order and takes the root row itself by
 * cast. The result is either a binding whose public final fields all point into that one row, or a
 * NullPointerException naming the first id that was not found.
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

/**
 * Instances exist only through bind, so every field is non-null and all of them belong to the same
 * row.
 */
public final class TablerowTermselectionBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final FrameLayout decTermLayout;

  @NonNull
  public final TextView decisionRateText;

  @NonNull
  public final ImageView decisionTermBadge;

  @NonNull
  public final ImageView decisionTermIcon;

  @NonNull
  public final TextView decisionTermText;

  @NonNull
  public final TextView koRateText;

  @NonNull
  public final ImageView koTermBadge;

  @NonNull
  public final ImageView koTermIcon;

  @NonNull
  public final FrameLayout koTermLayout;

  @NonNull
  public final TextView koTermText;

  @NonNull
  public final FrameLayout subTermLayout;

  @NonNull
  public final TextView submissionRateText;

  @NonNull
  public final ImageView submissionTermBadge;

  @NonNull
  public final ImageView submissionTermIcon;

  @NonNull
  public final TextView submissionTermText;

  @NonNull
  public final TextView termLabelText;

  @NonNull
  public final LinearLayout termRate;

  @NonNull
  public final LinearLayout termSelection;

  /**
   * Same object as rootView; bind assigns the cast root here instead of a looked-up child.
   */
  @NonNull
  public final TableRow termSelectionRow;

  @NonNull
  public final LinearLayout termText;

  /**
   * Stores the twenty views as given. bind passes them by position, and with many TextView and
   * ImageView parameters next to each other, a swapped pair would compile and bind the wrong view.
   */
  private TablerowTermselectionBinding(@NonNull TableRow rootView,
      @NonNull FrameLayout decTermLayout, @NonNull TextView decisionRateText,
      @NonNull ImageView decisionTermBadge, @NonNull ImageView decisionTermIcon,
      @NonNull TextView decisionTermText, @NonNull TextView koRateText,
      @NonNull ImageView koTermBadge, @NonNull ImageView koTermIcon,
      @NonNull FrameLayout koTermLayout, @NonNull TextView koTermText,
      @NonNull FrameLayout subTermLayout, @NonNull TextView submissionRateText,
      @NonNull ImageView submissionTermBadge, @NonNull ImageView submissionTermIcon,
      @NonNull TextView submissionTermText, @NonNull TextView termLabelText,
      @NonNull LinearLayout termRate, @NonNull LinearLayout termSelection,
      @NonNull TableRow termSelectionRow, @NonNull LinearLayout termText) {
    this.rootView = rootView;
    this.decTermLayout = decTermLayout;
    this.decisionRateText = decisionRateText;
    this.decisionTermBadge = decisionTermBadge;
    this.decisionTermIcon = decisionTermIcon;
    this.decisionTermText = decisionTermText;
    this.koRateText = koRateText;
    this.koTermBadge = koTermBadge;
    this.koTermIcon = koTermIcon;
    this.koTermLayout = koTermLayout;
    this.koTermText = koTermText;
    this.subTermLayout = subTermLayout;
    this.submissionRateText = submissionRateText;
    this.submissionTermBadge = submissionTermBadge;
    this.submissionTermIcon = submissionTermIcon;
    this.submissionTermText = submissionTermText;
    this.termLabelText = termLabelText;
    this.termRate = termRate;
    this.termSelection = termSelection;
    this.termSelectionRow = termSelectionRow;
    this.termText = termText;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the row is inflated without container layout params and is not
   * attached.
   */
  @NonNull
  public static TablerowTermselectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablerowTermselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the row itself; attaching is done
    // separately by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tablerow_termselection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablerowTermselectionBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Any null lookup breaks out of this block and skips the return, so only a row containing all
    // nineteen ids reaches the constructor. Order decides what is reported: with decisionTermIcon
    // and koTermText both absent, id is left at decisionTermIcon because the lookups stop there.
    missingId: {
      id = R.id.decTermLayout;
      FrameLayout decTermLayout = ViewBindings.findChildViewById(rootView, id);
      if (decTermLayout == null) {
        break missingId;
      }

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

      id = R.id.koTermLayout;
      FrameLayout koTermLayout = ViewBindings.findChildViewById(rootView, id);
      if (koTermLayout == null) {
        break missingId;
      }

      id = R.id.koTermText;
      TextView koTermText = ViewBindings.findChildViewById(rootView, id);
      if (koTermText == null) {
        break missingId;
      }

      id = R.id.subTermLayout;
      FrameLayout subTermLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTermLayout == null) {
        break missingId;
      }

      id = R.id.submissionRateText;
      TextView submissionRateText = ViewBindings.findChildViewById(rootView, id);
      if (submissionRateText == null) {
        break missingId;
      }

      id = R.id.submissionTermBadge;
      ImageView submissionTermBadge = ViewBindings.findChildViewById(rootView, id);
      if (submissionTermBadge == null) {
        break missingId;
      }

      id = R.id.submissionTermIcon;
      ImageView submissionTermIcon = ViewBindings.findChildViewById(rootView, id);
      if (submissionTermIcon == null) {
        break missingId;
      }

      id = R.id.submissionTermText;
      TextView submissionTermText = ViewBindings.findChildViewById(rootView, id);
      if (submissionTermText == null) {
        break missingId;
      }

      id = R.id.termLabelText;
      TextView termLabelText = ViewBindings.findChildViewById(rootView, id);
      if (termLabelText == null) {
        break missingId;
      }

      id = R.id.termRate;
      LinearLayout termRate = ViewBindings.findChildViewById(rootView, id);
      if (termRate == null) {
        break missingId;
      }

      id = R.id.termSelection;
      LinearLayout termSelection = ViewBindings.findChildViewById(rootView, id);
      if (termSelection == null) {
        break missingId;
      }

      // Taken from the root by cast, not looked up. It sits after termSelection, so a root that is
      // not a TableRow throws ClassCastException before termText is checked.
      TableRow termSelectionRow = (TableRow) rootView;

      id = R.id.termText;
      LinearLayout termText = ViewBindings.findChildViewById(rootView, id);
      if (termText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts give the same object.
      return new TablerowTermselectionBinding((TableRow) rootView, decTermLayout, decisionRateText,
          decisionTermBadge, decisionTermIcon, decisionTermText, koRateText, koTermBadge, koTermIcon,
          koTermLayout, koTermText, subTermLayout, submissionRateText, submissionTermBadge, submissionTermIcon,
          submissionTermText, termLabelText, termRate, termSelection, termSelectionRow, termText);
    }
    // The message carries the full resource name, for example
    // "com.obratia.verdict:id/koTermBadge". That name says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled by an exception instead of a null return, so a binding never holds
    // a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
