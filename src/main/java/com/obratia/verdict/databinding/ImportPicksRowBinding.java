/*
 * Binds the import_picks_row layout: a MaterialCardView root with a VDButton, a ConstraintLayout,
 * a second MaterialCardView, a note TextView and a LinearLayout. inflate builds the view tree from
 * R.layout.import_picks_row. bind looks up the five children by ID in turn, then takes the root
 * itself as rootLayout. A missing child ends bind with a NullPointerException naming that child's
 * ID.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;
import com.obratia.verdict.components.VDButton;

public final class ImportPicksRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final VDButton importButton;

  /**
   * A ConstraintLayout found by its own ID, separate from the card root that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout importPicksRow;

  /**
   * A MaterialCardView child looked up by note_layout. It is a different view from rootLayout,
   * even though both have the card type.
   */
  @NonNull
  public final MaterialCardView noteLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout pickLayout;

  /**
   * Refers to the same MaterialCardView as rootView and getRoot(). It is filled by casting the
   * root, not by an ID lookup.
   */
  @NonNull
  public final MaterialCardView rootLayout;

  private ImportPicksRowBinding(@NonNull MaterialCardView rootView,
      @NonNull VDButton importButton, @NonNull ConstraintLayout importPicksRow,
      @NonNull MaterialCardView noteLayout, @NonNull TextView noteText,
      @NonNull LinearLayout pickLayout, @NonNull MaterialCardView rootLayout) {
    this.rootView = rootView;
    this.importButton = importButton;
    this.importPicksRow = importPicksRow;
    this.noteLayout = noteLayout;
    this.noteText = noteText;
    this.pickLayout = pickLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportPicksRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportPicksRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.import_picks_row, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than in LayoutInflater, so a true attachToParent needs a
      // non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportPicksRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.import_button;
      VDButton importButton = ViewBindings.findChildViewById(rootView, id);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.import_picks_row;
      ConstraintLayout importPicksRow = ViewBindings.findChildViewById(rootView, id);
      if (importPicksRow == null) {
        break missingId;
      }

      id = R.id.note_layout;
      MaterialCardView noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.pick_layout;
      LinearLayout pickLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickLayout == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a missing child is reported before
      // any problem with the root's type.
      MaterialCardView rootLayout = (MaterialCardView) rootView;

      return new ImportPicksRowBinding((MaterialCardView) rootView, importButton, importPicksRow,
          noteLayout, noteText, pickLayout, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
