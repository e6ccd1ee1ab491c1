/*
 * Exposes the children of the fightlist_row layout, under a ConstraintLayout root, as typed
 * fields. These are two FighterImageView and name text pairs, two plain views, an image, a status
 * text and a versus text inside a LinearLayout. The inflate overloads create the root and pass it
 * to bind, which can also wrap a tree built elsewhere. bind resolves ten ids in a fixed order,
 * takes rootLayout from the root itself, and either returns a binding with every field set or
 * throws naming the first missing id.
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

public final class FightlistRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as a plain View, so only View methods are available without a cast; redCorner is
   * the same.
   */
  @NonNull
  public final View blueCorner;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final TextView fightStatus;

  @NonNull
  public final FighterImageView fighter1Image;

  @NonNull
  public final TextView fighter1Name;

  @NonNull
  public final FighterImageView fighter2Image;

  @NonNull
  public final TextView fighter2Name;

  @NonNull
  public final View redCorner;

  /**
   * This holds the same object as the private root, taken by a cast in bind rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView versus;

  @NonNull
  public final LinearLayout versusLayout;

  private FightlistRowBinding(@NonNull ConstraintLayout rootView, @NonNull View blueCorner,
      @NonNull ImageView crown, @NonNull TextView fightStatus,
      @NonNull FighterImageView fighter1Image, @NonNull TextView fighter1Name,
      @NonNull FighterImageView fighter2Image, @NonNull TextView fighter2Name,
      @NonNull View redCorner, @NonNull ConstraintLayout rootLayout, @NonNull TextView versus,
      @NonNull LinearLayout versusLayout) {
    this.rootView = rootView;
    this.blueCorner = blueCorner;
    this.crown = crown;
    this.fightStatus = fightStatus;
    this.fighter1Image = fighter1Image;
    this.fighter1Name = fighter1Name;
    this.fighter2Image = fighter2Image;
    this.fighter2Name = fighter2Name;
    this.redCorner = redCorner;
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
  public static FightlistRowBinding inflate(@NonNull LayoutInflater inflater) {
    // This leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FightlistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. addView attaches the root when requested, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.fightlist_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FightlistRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.blueCorner;
      View blueCorner = ViewBindings.findChildViewById(rootView, id);
      if (blueCorner == null) {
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
      // The result is returned as FighterImageView. A view with this id of any other class throws
      // ClassCastException here rather than breaking out.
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

      id = R.id.redCorner;
      View redCorner = ViewBindings.findChildViewById(rootView, id);
      if (redCorner == null) {
        break missingId;
      }

      // Between the redCorner and versus lookups, rootLayout comes from the root without a lookup,
      // so id is unchanged and no break can occur. A root of another class throws
      // ClassCastException instead.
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

      // All ten lookups succeeded here, and the root passed the ConstraintLayout cast above, so
      // this cast succeeds too.
      return new FightlistRowBinding((ConstraintLayout) rootView, blueCorner, crown, fightStatus,
          fighter1Image, fighter1Name, fighter2Image, fighter2Name, redCorner, rootLayout, versus,
          versusLayout);
    }
    // id names the lookup that broke out, e.g. R.id.versus when everything through redCorner
    // exists but versus does not; versusLayout is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
