/*
 * Binds roundlist_footer, a LinearLayout footer with a round title and two parallel score groups,
 * one for user totals and one for world totals, each with an icon and two per-fighter totals.
 * inflate creates the footer from the layout resource and hands it to bind, which resolves nine
 * children in order and throws on the first one missing. All fields are final and set once in the
 * private constructor, so a binding's view references never change after bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class RoundlistFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roundTitle;

  /**
   * User and world totals are separate views with no link between them in this binding, so each
   * must be updated on its own.
   */
  @NonNull
  public final TextView userFighterOneTotal;

  @NonNull
  public final TextView userFighterTwoTotal;

  @NonNull
  public final ImageView userIcon;

  /**
   * Exposed as a container so a caller can show or hide a whole score group at once through its
   * visibility.
   */
  @NonNull
  public final LinearLayout userScores;

  @NonNull
  public final TextView worldFighterOneTotal;

  @NonNull
  public final TextView worldFighterTwoTotal;

  @NonNull
  public final ImageView worldIcon;

  @NonNull
  public final LinearLayout worldScores;

  private RoundlistFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView roundTitle,
      @NonNull TextView userFighterOneTotal, @NonNull TextView userFighterTwoTotal,
      @NonNull ImageView userIcon, @NonNull LinearLayout userScores,
      @NonNull TextView worldFighterOneTotal, @NonNull TextView worldFighterTwoTotal,
      @NonNull ImageView worldIcon, @NonNull LinearLayout worldScores) {
    this.rootView = rootView;
    this.roundTitle = roundTitle;
    this.userFighterOneTotal = userFighterOneTotal;
    this.userFighterTwoTotal = userFighterTwoTotal;
    this.userIcon = userIcon;
    this.userScores = userScores;
    this.worldFighterOneTotal = worldFighterOneTotal;
    this.worldFighterTwoTotal = worldFighterTwoTotal;
    this.worldIcon = worldIcon;
    this.worldScores = worldScores;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundlistFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundlistFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout parameters
    // unless attachToParent asks for the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.roundlist_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundlistFooterBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share one exit: whichever returns null first leaves id set to its ID. For
    // example, if the title and both user totals are found but userIcon is not, the message names
    // userIcon.
    missingId: {
      id = R.id.roundTitle;
      TextView roundTitle = ViewBindings.findChildViewById(rootView, id);
      if (roundTitle == null) {
        break missingId;
      }

      id = R.id.userFighterOneTotal;
      TextView userFighterOneTotal = ViewBindings.findChildViewById(rootView, id);
      if (userFighterOneTotal == null) {
        break missingId;
      }

      id = R.id.userFighterTwoTotal;
      TextView userFighterTwoTotal = ViewBindings.findChildViewById(rootView, id);
      if (userFighterTwoTotal == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userScores;
      // Typed lookups rely on the layout declaring each view with a matching class; a mismatch
      // throws ClassCastException on assignment rather than the named missing-view error.
      LinearLayout userScores = ViewBindings.findChildViewById(rootView, id);
      if (userScores == null) {
        break missingId;
      }

      id = R.id.worldFighterOneTotal;
      TextView worldFighterOneTotal = ViewBindings.findChildViewById(rootView, id);
      if (worldFighterOneTotal == null) {
        break missingId;
      }

      id = R.id.worldFighterTwoTotal;
      TextView worldFighterTwoTotal = ViewBindings.findChildViewById(rootView, id);
      if (worldFighterTwoTotal == null) {
        break missingId;
      }

      id = R.id.worldIcon;
      ImageView worldIcon = ViewBindings.findChildViewById(rootView, id);
      if (worldIcon == null) {
        break missingId;
      }

      id = R.id.worldScores;
      LinearLayout worldScores = ViewBindings.findChildViewById(rootView, id);
      if (worldScores == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new RoundlistFooterBinding((LinearLayout) rootView, roundTitle, userFighterOneTotal,
          userFighterTwoTotal, userIcon, userScores, worldFighterOneTotal, worldFighterTwoTotal,
          worldIcon, worldScores);
    }
    // Runs only after a break; getResourceName converts the numeric ID into its resource name so
    // the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
