/*
 * Gives typed access to the tournament entry screen's layout: header card, collapsing toolbar,
 * entry, prize and leaderboard lists, an empty state and trait rows, plus a nested binding for the
 * included loading indicator. Callers inflate through either overload or pass an existing root to
 * bind, and every path ends in bind. Bind resolves twenty-seven children by id one after another,
 * breaks out at the first one absent and turns its id into a resource name for the thrown
 * NullPointerException. The root view serves both as getRoot() and as rumbleLayout, so it is never
 * looked up.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.obratia.verdict.R;

public final class FragmentTournamentEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Space bgSpacer;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Declared as a plain View, so only View methods are available without a cast; slideIndicator is
   * the same.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final NestedScrollView emptyMessageSv;

  @NonNull
  public final ImageView emptyStateArrow;

  @NonNull
  public final RecyclerView entriesRv;

  @NonNull
  public final CoordinatorLayout entryLayout;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView externalName;

  @NonNull
  public final ImageView heroIv;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final RecyclerView leaderboardRv;

  /**
   * Binding of the included loading indicator layout, not a view; its root is found under the
   * loading_indicator id.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final LinearLayout prizeLayout;

  @NonNull
  public final RecyclerView prizesRv;

  @NonNull
  public final LinearLayout recyclerviewContainer;

  /**
   * Same object as the private root view; bind fills both from one cast.
   */
  @NonNull
  public final RelativeLayout rumbleLayout;

  @NonNull
  public final MaterialButton selectFightsBtn;

  @NonNull
  public final View slideIndicator;

  @NonNull
  public final MaterialCardView statusBackground;

  @NonNull
  public final TextView tournamentDescription;

  @NonNull
  public final TextView tournamentStatus;

  @NonNull
  public final LinearLayout traitsFirstLine;

  @NonNull
  public final LinearLayout traitsLayout;

  @NonNull
  public final LinearLayout traitsSecondLine;

  /**
   * Only bind calls this private constructor, and it passes the root twice, once as rootView and
   * once as rumbleLayout. The argument order must match bind's call exactly because many
   * parameters share a type: swapping two TextView arguments would still compile but would
   * mislabel the fields.
   */
  private FragmentTournamentEntryBinding(@NonNull RelativeLayout rootView, @NonNull Space bgSpacer,
      @NonNull MaterialCardView cardview, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider,
      @NonNull TextView emptyMessage, @NonNull NestedScrollView emptyMessageSv,
      @NonNull ImageView emptyStateArrow, @NonNull RecyclerView entriesRv,
      @NonNull CoordinatorLayout entryLayout, @NonNull TextView eventName,
      @NonNull TextView externalName, @NonNull ImageView heroIv, @NonNull TabLayout indicator,
      @NonNull RecyclerView leaderboardRv, @NonNull LoadingIndicatorBinding loadingIndicator,
      @NonNull LinearLayout prizeLayout, @NonNull RecyclerView prizesRv,
      @NonNull LinearLayout recyclerviewContainer, @NonNull RelativeLayout rumbleLayout,
      @NonNull MaterialButton selectFightsBtn, @NonNull View slideIndicator,
      @NonNull MaterialCardView statusBackground, @NonNull TextView tournamentDescription,
      @NonNull TextView tournamentStatus, @NonNull LinearLayout traitsFirstLine,
      @NonNull LinearLayout traitsLayout, @NonNull LinearLayout traitsSecondLine) {
    this.rootView = rootView;
    this.bgSpacer = bgSpacer;
    this.cardview = cardview;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.emptyMessage = emptyMessage;
    this.emptyMessageSv = emptyMessageSv;
    this.emptyStateArrow = emptyStateArrow;
    this.entriesRv = entriesRv;
    this.entryLayout = entryLayout;
    this.eventName = eventName;
    this.externalName = externalName;
    this.heroIv = heroIv;
    this.indicator = indicator;
    this.leaderboardRv = leaderboardRv;
    this.loadingIndicator = loadingIndicator;
    this.prizeLayout = prizeLayout;
    this.prizesRv = prizesRv;
    this.recyclerviewContainer = recyclerviewContainer;
    this.rumbleLayout = rumbleLayout;
    this.selectFightsBtn = selectFightsBtn;
    this.slideIndicator = slideIndicator;
    this.statusBackground = statusBackground;
    this.tournamentDescription = tournamentDescription;
    this.tournamentStatus = tournamentStatus;
    this.traitsFirstLine = traitsFirstLine;
    this.traitsLayout = traitsLayout;
    this.traitsSecondLine = traitsSecondLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_tournament_entry, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, a null parent fails
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label marks the block that every failed lookup breaks out of; id always holds the most
    // recently attempted id, so the error names exactly the view that was missing.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is reported;
      // for example, if both empty_message and prizes_rv are missing, the exception names
      // empty_message.
      id = R.id.bgSpacer;
      // Assigning to a typed local casts the found view, so a view of another class under this id
      // throws ClassCastException rather than being reported as missing.
      Space bgSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bgSpacer == null) {
        break missingId;
      }

      id = R.id.cardview;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // Untyped, so any view class under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_message_sv;
      NestedScrollView emptyMessageSv = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageSv == null) {
        break missingId;
      }

      id = R.id.empty_state_arrow;
      ImageView emptyStateArrow = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateArrow == null) {
        break missingId;
      }

      id = R.id.entries_rv;
      // This and the two RecyclerViews below (leaderboard, prizes) are only located here; no
      // adapter or layout manager is set by this class.
      RecyclerView entriesRv = ViewBindings.findChildViewById(rootView, id);
      if (entriesRv == null) {
        break missingId;
      }

      id = R.id.entryLayout;
      CoordinatorLayout entryLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout == null) {
        break missingId;
      }

      id = R.id.eventName;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.externalName;
      TextView externalName = ViewBindings.findChildViewById(rootView, id);
      if (externalName == null) {
        break missingId;
      }

      id = R.id.hero_iv;
      ImageView heroIv = ViewBindings.findChildViewById(rootView, id);
      if (heroIv == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.leaderboard_rv;
      RecyclerView leaderboardRv = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardRv == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      // Fetched as a plain View because it is the root of an included layout;
      // LoadingIndicatorBinding.bind then binds its contents, and it runs only once the null check
      // passes.
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      LoadingIndicatorBinding binding_loadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.prize_layout;
      LinearLayout prizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (prizeLayout == null) {
        break missingId;
      }

      id = R.id.prizes_rv;
      RecyclerView prizesRv = ViewBindings.findChildViewById(rootView, id);
      if (prizesRv == null) {
        break missingId;
      }

      id = R.id.recyclerview_container;
      LinearLayout recyclerviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewContainer == null) {
        break missingId;
      }

      // No id is checked for rumbleLayout: findChildViewById looks only below the root, so the
      // root itself is used through a cast, which throws ClassCastException if it is not a
      // RelativeLayout.
      RelativeLayout rumbleLayout = (RelativeLayout) rootView;

      id = R.id.select_fights_btn;
      MaterialButton selectFightsBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectFightsBtn == null) {
        break missingId;
      }

      id = R.id.slide_indicator;
      View slideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (slideIndicator == null) {
        break missingId;
      }

      id = R.id.status_background;
      MaterialCardView statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      id = R.id.tournamentDescription;
      TextView tournamentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDescription == null) {
        break missingId;
      }

      id = R.id.tournament_status;
      TextView tournamentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tournamentStatus == null) {
        break missingId;
      }

      id = R.id.traits_first_line;
      LinearLayout traitsFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (traitsFirstLine == null) {
        break missingId;
      }

      id = R.id.traits_layout;
      LinearLayout traitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (traitsLayout == null) {
        break missingId;
      }

      id = R.id.traits_second_line;
      LinearLayout traitsSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (traitsSecondLine == null) {
        break missingId;
      }

      // rumbleLayout goes in first as the root and again as its own field, so getRoot() and
      // rumbleLayout are one object.
      return new FragmentTournamentEntryBinding(rumbleLayout, bgSpacer, cardview,
          collapsingToolbarLayout, constraintLayout, divider, emptyMessage, emptyMessageSv,
          emptyStateArrow, entriesRv, entryLayout, eventName, externalName, heroIv, indicator,
          leaderboardRv, binding_loadingIndicator, prizeLayout, prizesRv, recyclerviewContainer,
          rumbleLayout, selectFightsBtn, slideIndicator, statusBackground, tournamentDescription,
          tournamentStatus, traitsFirstLine, traitsLayout, traitsSecondLine);
    }
    // getResourceName gives the qualified name of the last attempted id, which is appended to the
    // message of the NullPointerException thrown to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
