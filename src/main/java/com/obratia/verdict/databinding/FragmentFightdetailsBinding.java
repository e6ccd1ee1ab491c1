/*
 * Wraps the fragment_fightdetails layout in a binding whose 16 public fields give typed access to
 * its required views, including the app's own VDButton and UserProfileImage types. Both inflate
 * methods create the view tree and defer to bind. bind finds each view by id under the root in a
 * fixed order and builds the binding only if none is missing. A missing id ends bind with a
 * NullPointerException naming that id; otherwise every field is non-null and fixed for the
 * binding's life.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;
import com.obratia.verdict.components.VDButton;
import com.obratia.verdict.ui.UserProfileImage;

public final class FragmentFightdetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's VDButton, so the view with id editUserPicks must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final VDButton editUserPicks;

  /**
   * Fighter, round and term each come as a badge ImageView plus a FrameLayout field of the same
   * name with a Layout suffix.
   */
  @NonNull
  public final ImageView fighterBadge;

  @NonNull
  public final FrameLayout fighterBadgeLayout;

  @NonNull
  public final ListView friendsFightPrediction;

  /**
   * Custom view type; the same cast rule applies, so the layout must use UserProfileImage for this
   * id.
   */
  @NonNull
  public final UserProfileImage profileImage;

  @NonNull
  public final ImageView roundBadge;

  @NonNull
  public final FrameLayout roundBadgeLayout;

  @NonNull
  public final TextView rowLabel;

  @NonNull
  public final ImageView termBadge;

  @NonNull
  public final FrameLayout termBadgeLayout;

  @NonNull
  public final TextView userBet;

  @NonNull
  public final TextView userExpEarned;

  /**
   * The user's fighter, round and term picks are each held as an ImageView, kept apart from the
   * badge fields above.
   */
  @NonNull
  public final ImageView userFighterPick;

  @NonNull
  public final LinearLayout userPredictionLayout;

  @NonNull
  public final ImageView userRoundPick;

  @NonNull
  public final ImageView userTermPick;

  /**
   * Parameter order must match the argument order in bind. Several parameters share ImageView or
   * FrameLayout, so a swap would compile and bind the wrong views.
   */
  private FragmentFightdetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull VDButton editUserPicks, @NonNull ImageView fighterBadge,
      @NonNull FrameLayout fighterBadgeLayout, @NonNull ListView friendsFightPrediction,
      @NonNull UserProfileImage profileImage, @NonNull ImageView roundBadge,
      @NonNull FrameLayout roundBadgeLayout, @NonNull TextView rowLabel,
      @NonNull ImageView termBadge, @NonNull FrameLayout termBadgeLayout,
      @NonNull TextView userBet, @NonNull TextView userExpEarned,
      @NonNull ImageView userFighterPick, @NonNull LinearLayout userPredictionLayout,
      @NonNull ImageView userRoundPick, @NonNull ImageView userTermPick) {
    this.rootView = rootView;
    this.editUserPicks = editUserPicks;
    this.fighterBadge = fighterBadge;
    this.fighterBadgeLayout = fighterBadgeLayout;
    this.friendsFightPrediction = friendsFightPrediction;
    this.profileImage = profileImage;
    this.roundBadge = roundBadge;
    this.roundBadgeLayout = roundBadgeLayout;
    this.rowLabel = rowLabel;
    this.termBadge = termBadge;
    this.termBadgeLayout = termBadgeLayout;
    this.userBet = userBet;
    this.userExpEarned = userExpEarned;
    this.userFighterPick = userFighterPick;
    this.userPredictionLayout = userPredictionLayout;
    this.userRoundPick = userRoundPick;
    this.userTermPick = userTermPick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, typed as RelativeLayout instead of plain View.
    return rootView;
  }

  @NonNull
  public static FragmentFightdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFightdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_fightdetails, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFightdetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so a break leaves id holding the first missing view's
    // id for the message below.
    missingId: {
      id = R.id.editUserPicks;
      // The generic lookup result is cast to the local's declared type. A view with this id but
      // another class throws a ClassCastException, and lookups after it never run.
      VDButton editUserPicks = ViewBindings.findChildViewById(rootView, id);
      if (editUserPicks == null) {
        break missingId;
      }

      id = R.id.fighterBadge;
      ImageView fighterBadge = ViewBindings.findChildViewById(rootView, id);
      if (fighterBadge == null) {
        break missingId;
      }

      id = R.id.fighterBadgeLayout;
      FrameLayout fighterBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fighterBadgeLayout == null) {
        break missingId;
      }

      id = R.id.friendsFightPrediction;
      ListView friendsFightPrediction = ViewBindings.findChildViewById(rootView, id);
      if (friendsFightPrediction == null) {
        break missingId;
      }

      id = R.id.profileImage;
      UserProfileImage profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.roundBadge;
      ImageView roundBadge = ViewBindings.findChildViewById(rootView, id);
      if (roundBadge == null) {
        break missingId;
      }

      id = R.id.roundBadgeLayout;
      FrameLayout roundBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundBadgeLayout == null) {
        break missingId;
      }

      id = R.id.rowLabel;
      TextView rowLabel = ViewBindings.findChildViewById(rootView, id);
      if (rowLabel == null) {
        break missingId;
      }

      id = R.id.termBadge;
      ImageView termBadge = ViewBindings.findChildViewById(rootView, id);
      if (termBadge == null) {
        break missingId;
      }

      id = R.id.termBadgeLayout;
      FrameLayout termBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (termBadgeLayout == null) {
        break missingId;
      }

      id = R.id.userBet;
      TextView userBet = ViewBindings.findChildViewById(rootView, id);
      if (userBet == null) {
        break missingId;
      }

      id = R.id.userExpEarned;
      TextView userExpEarned = ViewBindings.findChildViewById(rootView, id);
      if (userExpEarned == null) {
        break missingId;
      }

      id = R.id.userFighterPick;
      ImageView userFighterPick = ViewBindings.findChildViewById(rootView, id);
      if (userFighterPick == null) {
        break missingId;
      }

      id = R.id.userPredictionLayout;
      LinearLayout userPredictionLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPredictionLayout == null) {
        break missingId;
      }

      id = R.id.userRoundPick;
      ImageView userRoundPick = ViewBindings.findChildViewById(rootView, id);
      if (userRoundPick == null) {
        break missingId;
      }

      id = R.id.userTermPick;
      ImageView userTermPick = ViewBindings.findChildViewById(rootView, id);
      if (userTermPick == null) {
        break missingId;
      }

      // Reached only when all 16 lookups found a view; the root is cast to RelativeLayout, not
      // looked up.
      return new FragmentFightdetailsBinding((RelativeLayout) rootView, editUserPicks, fighterBadge,
          fighterBadgeLayout, friendsFightPrediction, profileImage, roundBadge, roundBadgeLayout,
          rowLabel, termBadge, termBadgeLayout, userBet, userExpEarned, userFighterPick,
          userPredictionLayout, userRoundPick, userTermPick);
    }
    // Converts the id into its full resource name, for example package:id/userBet, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
