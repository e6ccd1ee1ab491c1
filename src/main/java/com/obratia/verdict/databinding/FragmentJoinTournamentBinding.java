/*
 * Holds direct references to the views of the fragment_join_tournament layout, so callers do not
 * repeat id lookups. inflate builds the layout from the resource and passes its root to bind, and
 * bind can also be called on a root view that already exists. bind looks up each required child by
 * id in a fixed order and, once every lookup succeeds, passes them all to the private constructor.
 * If any lookup returns null, bind throws instead of returning a half-filled object. getRoot then
 * hands back the top RelativeLayout.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obratia.verdict.R;
import com.obratia.verdict.components.VDButton;
import com.obratia.verdict.ui.UserProfileImage;

public final class FragmentJoinTournamentBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is never null, because bind only reaches the
   * constructor after every check has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself to RelativeLayout and passes it for both
   * parameters, so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout bottomSheetContainer;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView eventShortName;

  @NonNull
  public final MaterialButton importButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout joinToolbar;

  @NonNull
  public final View lineBorder;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView picksRemaining;

  @NonNull
  public final TextView positionLabel;

  @NonNull
  public final TextView positionValue;

  @NonNull
  public final TextView prizeLabel;

  @NonNull
  public final TextView prizeValue;

  @NonNull
  public final ImageView share;

  @NonNull
  public final View slideIndicator;

  @NonNull
  public final VDButton submitTournamentPicks;

  @NonNull
  public final TextView timeRemaining;

  @NonNull
  public final LinearLayout topBarNav;

  @NonNull
  public final TextView tournamentExternalName;

  /**
   * bind only checks that this RecyclerView exists, so it arrives with no adapter or layout
   * manager set by this class.
   */
  @NonNull
  public final RecyclerView tournamentFights;

  @NonNull
  public final LinearLayout traitsFirstLine;

  @NonNull
  public final LinearLayout traitsLayout;

  @NonNull
  public final LinearLayout traitsSecondLine;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final UserProfileImage userProfileImage;

  @NonNull
  public final TextView viewingTv;

  @NonNull
  public final TextView xpGainedLabel;

  @NonNull
  public final TextView xpGainedValue;

  @NonNull
  public final TextView xpRemaining;

  /**
   * Private, so instances come only from bind, which guarantees each argument was found. The
   * argument order must match the call in bind exactly: twelve parameters are TextView and several
   * are LinearLayout, so a swap would still compile and silently bind the wrong view to a field.
   */
  private FragmentJoinTournamentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheetContainer, @NonNull ConstraintLayout buttonLayout,
      @NonNull MaterialButton clearButton, @NonNull ImageView closeButton,
      @NonNull TextView eventShortName, @NonNull MaterialButton importButton,
      @NonNull LinearLayout infoLayout, @NonNull RelativeLayout joinToolbar,
      @NonNull View lineBorder, @NonNull ImageView more, @NonNull TextView picksRemaining,
      @NonNull TextView positionLabel, @NonNull TextView positionValue,
      @NonNull TextView prizeLabel, @NonNull TextView prizeValue, @NonNull ImageView share,
      @NonNull View slideIndicator, @NonNull VDButton submitTournamentPicks,
      @NonNull TextView timeRemaining, @NonNull LinearLayout topBarNav,
      @NonNull TextView tournamentExternalName, @NonNull RecyclerView tournamentFights,
      @NonNull LinearLayout traitsFirstLine, @NonNull LinearLayout traitsLayout,
      @NonNull LinearLayout traitsSecondLine, @NonNull LinearLayout userLayout,
      @NonNull UserProfileImage userProfileImage, @NonNull TextView viewingTv,
      @NonNull TextView xpGainedLabel, @NonNull TextView xpGainedValue,
      @NonNull TextView xpRemaining) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.buttonLayout = buttonLayout;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.eventShortName = eventShortName;
    this.importButton = importButton;
    this.infoLayout = infoLayout;
    this.joinToolbar = joinToolbar;
    this.lineBorder = lineBorder;
    this.more = more;
    this.picksRemaining = picksRemaining;
    this.positionLabel = positionLabel;
    this.positionValue = positionValue;
    this.prizeLabel = prizeLabel;
    this.prizeValue = prizeValue;
    this.share = share;
    this.slideIndicator = slideIndicator;
    this.submitTournamentPicks = submitTournamentPicks;
    this.timeRemaining = timeRemaining;
    this.topBarNav = topBarNav;
    this.tournamentExternalName = tournamentExternalName;
    this.tournamentFights = tournamentFights;
    this.traitsFirstLine = traitsFirstLine;
    this.traitsLayout = traitsLayout;
    this.traitsSecondLine = traitsSecondLine;
    this.userLayout = userLayout;
    this.userProfileImage = userProfileImage;
    this.viewingTv = viewingTv;
    this.xpGainedLabel = xpGainedLabel;
    this.xpGainedValue = xpGainedValue;
    this.xpRemaining = xpRemaining;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed more narrowly than the View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: nothing is attached, and the root's layout params are not built for any
   * parent type.
   */
  @NonNull
  public static FragmentJoinTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentJoinTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than parent.
    // parent is still given so the root's layout params are built for it. Attaching is done by
    // hand so that bind always receives the new root.
    View root = inflater.inflate(R.layout.fragment_join_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in a fixed order and the first absent view ends the search. If several views are
   * missing, only the first in this order is named in the error; for example, button_layout is
   * named whenever it is among them.
   */
  @NonNull
  public static FragmentJoinTournamentBinding bind(@NonNull View rootView) {
    // Always holds the id currently being checked, so after a break it names exactly the view that
    // was not found.
    int id;
    // Labeled block: each break skips the return and jumps to the code after the block, one shared
    // failure path for every check.
    missingId: {
      // No lookup here, because the root itself is this view. A root that is not a RelativeLayout
      // fails with ClassCastException before any id is checked.
      RelativeLayout bottomSheetContainer = (RelativeLayout) rootView;
      id = R.id.button_layout;
      // The lookup searches under rootView and the result is cast to the declared type at
      // assignment. A view with this id but of another type therefore throws ClassCastException
      // rather than reaching the null check.
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, R.id.button_layout);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.clear_button;
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, R.id.clear_button);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.eventShortName;
      TextView eventShortName = ViewBindings.findChildViewById(rootView, R.id.eventShortName);
      if (eventShortName == null) {
        break missingId;
      }

      id = R.id.import_button;
      MaterialButton importButton = ViewBindings.findChildViewById(rootView, R.id.import_button);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, R.id.info_layout);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.join_toolbar;
      RelativeLayout joinToolbar = ViewBindings.findChildViewById(rootView, R.id.join_toolbar);
      if (joinToolbar == null) {
        break missingId;
      }

      id = R.id.line_border;
      View lineBorder = ViewBindings.findChildViewById(rootView, R.id.line_border);
      if (lineBorder == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, R.id.more);
      if (more == null) {
        break missingId;
      }

      id = R.id.picks_remaining;
      TextView picksRemaining = ViewBindings.findChildViewById(rootView, R.id.picks_remaining);
      if (picksRemaining == null) {
        break missingId;
      }

      id = R.id.position_label;
      TextView positionLabel = ViewBindings.findChildViewById(rootView, R.id.position_label);
      if (positionLabel == null) {
        break missingId;
      }

      id = R.id.position_value;
      TextView positionValue = ViewBindings.findChildViewById(rootView, R.id.position_value);
      if (positionValue == null) {
        break missingId;
      }

      id = R.id.prize_label;
      TextView prizeLabel = ViewBindings.findChildViewById(rootView, R.id.prize_label);
      if (prizeLabel == null) {
        break missingId;
      }

      id = R.id.prize_value;
      TextView prizeValue = ViewBindings.findChildViewById(rootView, R.id.prize_value);
      if (prizeValue == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, R.id.share);
      if (share == null) {
        break missingId;
      }

      id = R.id.slide_indicator;
      View slideIndicator = ViewBindings.findChildViewById(rootView, R.id.slide_indicator);
      if (slideIndicator == null) {
        break missingId;
      }

      id = R.id.submit_tournament_picks;
      VDButton submitTournamentPicks = ViewBindings.findChildViewById(rootView, R.id.submit_tournament_picks);
      if (submitTournamentPicks == null) {
        break missingId;
      }

      id = R.id.time_remaining;
      TextView timeRemaining = ViewBindings.findChildViewById(rootView, R.id.time_remaining);
      if (timeRemaining == null) {
        break missingId;
      }

      id = R.id.top_bar_nav;
      LinearLayout topBarNav = ViewBindings.findChildViewById(rootView, R.id.top_bar_nav);
      if (topBarNav == null) {
        break missingId;
      }

      id = R.id.tournament_external_name;
      TextView tournamentExternalName = ViewBindings.findChildViewById(rootView, R.id.tournament_external_name);
      if (tournamentExternalName == null) {
        break missingId;
      }

      id = R.id.tournament_fights;
      RecyclerView tournamentFights = ViewBindings.findChildViewById(rootView, R.id.tournament_fights);
      if (tournamentFights == null) {
        break missingId;
      }

      id = R.id.traits_first_line;
      LinearLayout traitsFirstLine = ViewBindings.findChildViewById(rootView, R.id.traits_first_line);
      if (traitsFirstLine == null) {
        break missingId;
      }

      id = R.id.traits_layout;
      LinearLayout traitsLayout = ViewBindings.findChildViewById(rootView, R.id.traits_layout);
      if (traitsLayout == null) {
        break missingId;
      }

      id = R.id.traits_second_line;
      LinearLayout traitsSecondLine = ViewBindings.findChildViewById(rootView, R.id.traits_second_line);
      if (traitsSecondLine == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, R.id.user_layout);
      if (userLayout == null) {
        break missingId;
      }

      // Typed as UserProfileImage, so the view with this id must be that class or a subclass, or
      // the assignment throws ClassCastException.
      id = R.id.userProfileImage;
      UserProfileImage userProfileImage = ViewBindings.findChildViewById(rootView, R.id.userProfileImage);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.viewing_tv;
      TextView viewingTv = ViewBindings.findChildViewById(rootView, R.id.viewing_tv);
      if (viewingTv == null) {
        break missingId;
      }

      id = R.id.xp_gained_label;
      TextView xpGainedLabel = ViewBindings.findChildViewById(rootView, R.id.xp_gained_label);
      if (xpGainedLabel == null) {
        break missingId;
      }

      id = R.id.xp_gained_value;
      TextView xpGainedValue = ViewBindings.findChildViewById(rootView, R.id.xp_gained_value);
      if (xpGainedValue == null) {
        break missingId;
      }

      // Last check; reaching the return below means all 30 looked-up views were found.
      id = R.id.xp_remaining;
      TextView xpRemaining = ViewBindings.findChildViewById(rootView, R.id.xp_remaining);
      if (xpRemaining == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and as bottomSheetContainer.
      return new FragmentJoinTournamentBinding((RelativeLayout) rootView, bottomSheetContainer,
          buttonLayout, clearButton, closeButton, eventShortName, importButton, infoLayout,
          joinToolbar, lineBorder, more, picksRemaining, positionLabel, positionValue, prizeLabel,
          prizeValue, share, slideIndicator, submitTournamentPicks, timeRemaining, topBarNav,
          tournamentExternalName, tournamentFights, traitsFirstLine, traitsLayout, traitsSecondLine,
          userLayout, userProfileImage, viewingTv, xpGainedLabel, xpGainedValue, xpRemaining);
    }
    // getResourceName gives the package-qualified name, for example
    // com.obratia.verdict:id/xp_remaining if only that check failed, which is clearer in a crash
    // report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown even though nothing was dereferenced, so a failed bind never returns a binding
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
