/*
 * Binds the tablerow_fighterselection layout, a TableRow that lays out two mirrored sets of six
 * views, one set per fighter: a badge image, a ballot icon, a frame, a FighterInfoBadge, a name
 * and a rate. It also holds a label and three shared containers for images, names and rates. bind
 * runs sixteen ID lookups in a fixed order: fighter1's six views, fighter2's six, the label, then
 * the three containers. It casts the root to serve as fighterSelectionRow. The first lookup that
 * returns null ends bind with an exception naming that ID, so no instance is built with a gap in
 * it. Both inflate overloads reach their result through the same bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;
import com.obratia.verdict.components.FighterInfoBadge;

public final class TablerowFighterselectionBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  /**
   * Fields prefixed fighter1 and fighter2 form two parallel sets. Adding a view to either set
   * means adding its field, constructor parameter, lookup and constructor argument, each at the
   * matching position.
   */
  @NonNull
  public final ImageView fighter1Badge;

  @NonNull
  public final ImageView fighter1BallotIcon;

  @NonNull
  public final FrameLayout fighter1Frame;

  @NonNull
  public final FighterInfoBadge fighter1InfoBadge;

  @NonNull
  public final TextView fighter1Name;

  @NonNull
  public final TextView fighter1Rate;

  @NonNull
  public final ImageView fighter2Badge;

  @NonNull
  public final ImageView fighter2BallotIcon;

  @NonNull
  public final FrameLayout fighter2Frame;

  @NonNull
  public final FighterInfoBadge fighter2InfoBadge;

  @NonNull
  public final TextView fighter2Name;

  @NonNull
  public final TextView fighter2Rate;

  @NonNull
  public final TextView fighterLabelText;

  /**
   * This field holds the same object as rootView; bind fills it by casting the root, not by a
   * lookup.
   */
  @NonNull
  public final TableRow fighterSelectionRow;

  @NonNull
  public final ConstraintLayout fightersImageLayout;

  @NonNull
  public final LinearLayout fightersNameLayout;

  @NonNull
  public final LinearLayout fightersRateLayout;

  /**
   * The parameters are positional and many share a type, nine TextView or ImageView among them.
   * Swapping two arguments of the same type in bind's call would still compile and would leave
   * fields pointing at the wrong views.
   */
  private TablerowFighterselectionBinding(@NonNull TableRow rootView,
      @NonNull ImageView fighter1Badge, @NonNull ImageView fighter1BallotIcon,
      @NonNull FrameLayout fighter1Frame, @NonNull FighterInfoBadge fighter1InfoBadge,
      @NonNull TextView fighter1Name, @NonNull TextView fighter1Rate,
      @NonNull ImageView fighter2Badge, @NonNull ImageView fighter2BallotIcon,
      @NonNull FrameLayout fighter2Frame, @NonNull FighterInfoBadge fighter2InfoBadge,
      @NonNull TextView fighter2Name, @NonNull TextView fighter2Rate,
      @NonNull TextView fighterLabelText, @NonNull TableRow fighterSelectionRow,
      @NonNull ConstraintLayout fightersImageLayout, @NonNull LinearLayout fightersNameLayout,
      @NonNull LinearLayout fightersRateLayout) {
    this.rootView = rootView;
    this.fighter1Badge = fighter1Badge;
    this.fighter1BallotIcon = fighter1BallotIcon;
    this.fighter1Frame = fighter1Frame;
    this.fighter1InfoBadge = fighter1InfoBadge;
    this.fighter1Name = fighter1Name;
    this.fighter1Rate = fighter1Rate;
    this.fighter2Badge = fighter2Badge;
    this.fighter2BallotIcon = fighter2BallotIcon;
    this.fighter2Frame = fighter2Frame;
    this.fighter2InfoBadge = fighter2InfoBadge;
    this.fighter2Name = fighter2Name;
    this.fighter2Rate = fighter2Rate;
    this.fighterLabelText = fighterLabelText;
    this.fighterSelectionRow = fighterSelectionRow;
    this.fightersImageLayout = fightersImageLayout;
    this.fightersNameLayout = fightersNameLayout;
    this.fightersRateLayout = fightersRateLayout;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TablerowFighterselectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablerowFighterselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the row take layout params that suit
    // that parent. addView below attaches it only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.tablerow_fighterselection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablerowFighterselectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Each local's declared type drives the generic return of findChildViewById. A view found
    // under fighter1Frame that is not a FrameLayout therefore throws ClassCastException at the
    // assignment rather than taking the missing-ID path.
    missingId: {
      id = R.id.fighter1Badge;
      ImageView fighter1Badge = ViewBindings.findChildViewById(rootView, id);
      if (fighter1Badge == null) {
        break missingId;
      }

      id = R.id.fighter1BallotIcon;
      ImageView fighter1BallotIcon = ViewBindings.findChildViewById(rootView, id);
      if (fighter1BallotIcon == null) {
        break missingId;
      }

      id = R.id.fighter1Frame;
      FrameLayout fighter1Frame = ViewBindings.findChildViewById(rootView, id);
      if (fighter1Frame == null) {
        break missingId;
      }

      // The info badge is looked up with the custom FighterInfoBadge type, so the view under this
      // ID must be that class or a subclass.
      id = R.id.fighter1InfoBadge;
      FighterInfoBadge fighter1InfoBadge = ViewBindings.findChildViewById(rootView, id);
      if (fighter1InfoBadge == null) {
        break missingId;
      }

      id = R.id.fighter1Name;
      TextView fighter1Name = ViewBindings.findChildViewById(rootView, id);
      if (fighter1Name == null) {
        break missingId;
      }

      id = R.id.fighter1Rate;
      TextView fighter1Rate = ViewBindings.findChildViewById(rootView, id);
      if (fighter1Rate == null) {
        break missingId;
      }

      id = R.id.fighter2Badge;
      ImageView fighter2Badge = ViewBindings.findChildViewById(rootView, id);
      if (fighter2Badge == null) {
        break missingId;
      }

      id = R.id.fighter2BallotIcon;
      ImageView fighter2BallotIcon = ViewBindings.findChildViewById(rootView, id);
      if (fighter2BallotIcon == null) {
        break missingId;
      }

      id = R.id.fighter2Frame;
      FrameLayout fighter2Frame = ViewBindings.findChildViewById(rootView, id);
      if (fighter2Frame == null) {
        break missingId;
      }

      id = R.id.fighter2InfoBadge;
      FighterInfoBadge fighter2InfoBadge = ViewBindings.findChildViewById(rootView, id);
      if (fighter2InfoBadge == null) {
        break missingId;
      }

      id = R.id.fighter2Name;
      TextView fighter2Name = ViewBindings.findChildViewById(rootView, id);
      if (fighter2Name == null) {
        break missingId;
      }

      id = R.id.fighter2Rate;
      TextView fighter2Rate = ViewBindings.findChildViewById(rootView, id);
      if (fighter2Rate == null) {
        break missingId;
      }

      // The label is checked only after both fighter sets. If fighter2Rate and fighterLabelText
      // were both absent, the message would name fighter2Rate.
      id = R.id.fighterLabelText;
      TextView fighterLabelText = ViewBindings.findChildViewById(rootView, id);
      if (fighterLabelText == null) {
        break missingId;
      }

      // A root that is not a TableRow throws ClassCastException here, after thirteen lookups have
      // already succeeded.
      TableRow fighterSelectionRow = (TableRow) rootView;

      id = R.id.fightersImageLayout;
      ConstraintLayout fightersImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fightersImageLayout == null) {
        break missingId;
      }

      id = R.id.fightersNameLayout;
      LinearLayout fightersNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fightersNameLayout == null) {
        break missingId;
      }

      id = R.id.fightersRateLayout;
      LinearLayout fightersRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (fightersRateLayout == null) {
        break missingId;
      }

      // This argument order must match the constructor's parameter order exactly, since same-typed
      // views would swap without a compile error.
      return new TablerowFighterselectionBinding((TableRow) rootView, fighter1Badge,
          fighter1BallotIcon, fighter1Frame, fighter1InfoBadge, fighter1Name, fighter1Rate,
          fighter2Badge, fighter2BallotIcon, fighter2Frame, fighter2InfoBadge, fighter2Name,
          fighter2Rate, fighterLabelText, fighterSelectionRow, fightersImageLayout,
          fightersNameLayout, fightersRateLayout);
    }
    // By this point id holds the first ID whose lookup returned null, and it is turned into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
