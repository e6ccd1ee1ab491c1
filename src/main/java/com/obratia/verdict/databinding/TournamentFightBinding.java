/*
 * Binds the views of the tournament_fight layout: two fighter slots, each a FighterImageView plus
 * a TextView, along with action and crown images, a status text, and a versus text and
 * versusLayout. Either inflate creates the tree and hands its root to bind. bind finds each child
 * by ID in a fixed order and throws for the first one absent. The root must be a ConstraintLayout
 * and is exposed both through getRoot and as rootLayout.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;
import com.obratia.verdict.components.FighterImageView;

public final class TournamentFightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView action;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final TextView fightStatus;

  /**
   * The view with this ID must be a FighterImageView, or bind fails with ClassCastException.
   */
  @NonNull
  public final FighterImageView fighter1Image;

  @NonNull
  public final TextView fighter1Name;

  @NonNull
  public final FighterImageView fighter2Image;

  @NonNull
  public final TextView fighter2Name;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView versus;

  @NonNull
  public final LinearLayout versusLayout;

  /**
   * Reached only from bind, with every view already found. Fields are assigned once and never
   * reassigned.
   */
  private TournamentFightBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView action,
      @NonNull ImageView crown, @NonNull TextView fightStatus,
      @NonNull FighterImageView fighter1Image, @NonNull TextView fighter1Name,
      @NonNull FighterImageView fighter2Image, @NonNull TextView fighter2Name,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView versus,
      @NonNull LinearLayout versusLayout) {
    this.rootView = rootView;
    this.action = action;
    this.crown = crown;
    this.fightStatus = fightStatus;
    this.fighter1Image = fighter1Image;
    this.fighter1Name = fighter1Name;
    this.fighter2Image = fighter2Image;
    this.fighter2Name = fighter2Name;
    this.rootLayout = rootLayout;
    this.versus = versus;
    this.versusLayout = versusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentFightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller gets a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentFightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false this returns the layout's own root. When attachToParent is true, the
    // next step adds it to parent, which then must not be null.
    View root = inflater.inflate(R.layout.tournament_fight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView and throws NullPointerException naming the first child not found,
   * checking from action through versusLayout.
   */
  @NonNull
  public static TournamentFightBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which is what the error path reports after a break.
    int id;
    missingId: {
      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.crown;
      ImageView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.fightStatus;
      TextView fightStatus = ViewBindings.findChildViewById(rootView, id);
      if (fightStatus == null) {
        break missingId;
      }

      id = R.id.fighter1Image;
      FighterImageView fighter1Image = ViewBindings.findChildViewById(rootView, id);
      if (fighter1Image == null) {
        break missingId;
      }

      id = R.id.fighter1Name;
      TextView fighter1Name = ViewBindings.findChildViewById(rootView, id);
      if (fighter1Name == null) {
        break missingId;
      }

      id = R.id.fighter2Image;
      FighterImageView fighter2Image = ViewBindings.findChildViewById(rootView, id);
      if (fighter2Image == null) {
        break missingId;
      }

      id = R.id.fighter2Name;
      TextView fighter2Name = ViewBindings.findChildViewById(rootView, id);
      if (fighter2Name == null) {
        break missingId;
      }

      // Uses the root itself. The cast throws ClassCastException if the root is not a
      // ConstraintLayout, before versus and versusLayout are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.versus;
      TextView versus = ViewBindings.findChildViewById(rootView, id);
      if (versus == null) {
        break missingId;
      }

      id = R.id.versusLayout;
      LinearLayout versusLayout = ViewBindings.findChildViewById(rootView, id);
      if (versusLayout == null) {
        break missingId;
      }

      return new TournamentFightBinding((ConstraintLayout) rootView, action, crown, fightStatus,
          fighter1Image, fighter1Name, fighter2Image, fighter2Name, rootLayout, versus,
          versusLayout);
    }
    // Example: with fighter2Image absent, the chain breaks at that lookup and id is
    // R.id.fighter2Image. The message is then "Missing required view with ID: " followed by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
