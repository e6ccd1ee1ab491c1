/*
 * Binds the views of the one-versus-one tournament layout to typed fields: two users' images,
 * names, xp and progress bars, the event details, the picks list and the action buttons. The
 * inflate overloads create the layout and hand it to bind. bind checks each required child by id,
 * wraps the loading indicator in its own LoadingIndicatorBinding, and casts the root for getRoot
 * and oneVOneRootLayout. FragmentTournamentPageBinding also calls bind on an included view, so the
 * same lookup runs whether this layout stands alone or is nested.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;
import com.obratia.verdict.components.VDButton;
import com.obratia.verdict.ui.ParallelogramProgressBar;
import com.obratia.verdict.ui.UserProfileImage;

public final class FragmentTournamentOneVsOneBinding implements ViewBinding {
  /**
   * Private, so callers reach it through getRoot; it is the same object as oneVOneRootLayout,
   * because bind casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final MaterialCardView amountCard;

  @NonNull
  public final VDButton continueButton;

  @NonNull
  public final TextView eventAssociation;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final LinearLayout eventLayout;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final TextView importButton;

  /**
   * Holds a nested binding rather than a view, so callers reach the indicator's children through
   * its fields and its top view through its getRoot.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  /**
   * Filled by casting the root in bind, not by a child lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout oneVOneRootLayout;

  /**
   * The progress bars and the user1 and user2 fields come in matching pairs, one set per side.
   * bind looks each one up separately, so a layout that lacks only a second-side view still fails.
   */
  @NonNull
  public final ParallelogramProgressBar parallelogram1ProgressBar;

  @NonNull
  public final ParallelogramProgressBar parallelogram2ProgressBar;

  @NonNull
  public final TextView picksRemaining;

  @NonNull
  public final RecyclerView picksRv;

  @NonNull
  public final LinearLayout topBarNav;

  @NonNull
  public final UserProfileImage user1Image;

  @NonNull
  public final TextView user1Text;

  @NonNull
  public final ImageView user1WinnerBackground;

  @NonNull
  public final TextView user1name;

  @NonNull
  public final TextView user1xp;

  @NonNull
  public final UserProfileImage user2Image;

  @NonNull
  public final TextView user2Text;

  @NonNull
  public final ImageView user2WinnerBackground;

  @NonNull
  public final TextView user2name;

  @NonNull
  public final TextView user2xp;

  @NonNull
  public final TextView xpRemaining;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field is null. Many neighbouring parameters share the type TextView, so a swapped argument
   * would still compile; the order must match the field list exactly.
   */
  private FragmentTournamentOneVsOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull MaterialCardView amountCard,
      @NonNull VDButton continueButton, @NonNull TextView eventAssociation,
      @NonNull TextView eventDate, @NonNull LinearLayout eventLayout, @NonNull TextView eventTitle,
      @NonNull TextView importButton, @NonNull LoadingIndicatorBinding loadingIndicator,
      @NonNull ConstraintLayout oneVOneRootLayout,
      @NonNull ParallelogramProgressBar parallelogram1ProgressBar,
      @NonNull ParallelogramProgressBar parallelogram2ProgressBar,
      @NonNull TextView picksRemaining, @NonNull RecyclerView picksRv,
      @NonNull LinearLayout topBarNav, @NonNull UserProfileImage user1Image,
      @NonNull TextView user1Text, @NonNull ImageView user1WinnerBackground,
      @NonNull TextView user1name, @NonNull TextView user1xp, @NonNull UserProfileImage user2Image,
      @NonNull TextView user2Text, @NonNull ImageView user2WinnerBackground,
      @NonNull TextView user2name, @NonNull TextView user2xp, @NonNull TextView xpRemaining) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountCard = amountCard;
    this.continueButton = continueButton;
    this.eventAssociation = eventAssociation;
    this.eventDate = eventDate;
    this.eventLayout = eventLayout;
    this.eventTitle = eventTitle;
    this.importButton = importButton;
    this.loadingIndicator = loadingIndicator;
    this.oneVOneRootLayout = oneVOneRootLayout;
    this.parallelogram1ProgressBar = parallelogram1ProgressBar;
    this.parallelogram2ProgressBar = parallelogram2ProgressBar;
    this.picksRemaining = picksRemaining;
    this.picksRv = picksRv;
    this.topBarNav = topBarNav;
    this.user1Image = user1Image;
    this.user1Text = user1Text;
    this.user1WinnerBackground = user1WinnerBackground;
    this.user1name = user1name;
    this.user1xp = user1xp;
    this.user2Image = user2Image;
    this.user2Text = user2Text;
    this.user2WinnerBackground = user2WinnerBackground;
    this.user2name = user2name;
    this.user2xp = user2xp;
    this.xpRemaining = xpRemaining;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; pass a parent
   * through the other overload when one is known.
   */
  @NonNull
  public static FragmentTournamentOneVsOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentOneVsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params, and
    // the view is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tournament_one_vs_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentOneVsOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The order of these checks decides which id the error reports. Only the first null is
      // named, even when several views are missing.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountCard;
      MaterialCardView amountCard = ViewBindings.findChildViewById(rootView, id);
      if (amountCard == null) {
        break missingId;
      }

      id = R.id.continue_button;
      VDButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.eventAssociation;
      TextView eventAssociation = ViewBindings.findChildViewById(rootView, id);
      if (eventAssociation == null) {
        break missingId;
      }

      id = R.id.eventDate;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.eventLayout;
      LinearLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.import_button;
      TextView importButton = ViewBindings.findChildViewById(rootView, id);
      if (importButton == null) {
        break missingId;
      }

      // The included loading indicator is fetched as a plain View first, so a missing include is
      // reported under this id before its own binding is built.
      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // Delegates to LoadingIndicatorBinding.bind; nothing here catches what that call throws, so
      // its failure passes straight out of this method.
      LoadingIndicatorBinding binding_loadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

      // Assumes the root is a ConstraintLayout. When this layout is nested through
      // FragmentTournamentPageBinding, the included view found there must also be a
      // ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout oneVOneRootLayout = (ConstraintLayout) rootView;

      // findChildViewById is generic, so the cast to ParallelogramProgressBar happens at this
      // assignment. A view with this id but of another type throws ClassCastException here, not
      // the missing-view error.
      id = R.id.parallelogram1ProgressBar;
      ParallelogramProgressBar parallelogram1ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (parallelogram1ProgressBar == null) {
        break missingId;
      }

      id = R.id.parallelogram2ProgressBar;
      ParallelogramProgressBar parallelogram2ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (parallelogram2ProgressBar == null) {
        break missingId;
      }

      id = R.id.picks_remaining;
      TextView picksRemaining = ViewBindings.findChildViewById(rootView, id);
      if (picksRemaining == null) {
        break missingId;
      }

      id = R.id.picks_rv;
      RecyclerView picksRv = ViewBindings.findChildViewById(rootView, id);
      if (picksRv == null) {
        break missingId;
      }

      id = R.id.top_bar_nav;
      LinearLayout topBarNav = ViewBindings.findChildViewById(rootView, id);
      if (topBarNav == null) {
        break missingId;
      }

      id = R.id.user1Image;
      UserProfileImage user1Image = ViewBindings.findChildViewById(rootView, id);
      if (user1Image == null) {
        break missingId;
      }

      id = R.id.user1Text;
      TextView user1Text = ViewBindings.findChildViewById(rootView, id);
      if (user1Text == null) {
        break missingId;
      }

      id = R.id.user1WinnerBackground;
      ImageView user1WinnerBackground = ViewBindings.findChildViewById(rootView, id);
      if (user1WinnerBackground == null) {
        break missingId;
      }

      id = R.id.user1name;
      TextView user1name = ViewBindings.findChildViewById(rootView, id);
      if (user1name == null) {
        break missingId;
      }

      id = R.id.user1xp;
      TextView user1xp = ViewBindings.findChildViewById(rootView, id);
      if (user1xp == null) {
        break missingId;
      }

      id = R.id.user2Image;
      UserProfileImage user2Image = ViewBindings.findChildViewById(rootView, id);
      if (user2Image == null) {
        break missingId;
      }

      id = R.id.user2Text;
      TextView user2Text = ViewBindings.findChildViewById(rootView, id);
      if (user2Text == null) {
        break missingId;
      }

      id = R.id.user2WinnerBackground;
      ImageView user2WinnerBackground = ViewBindings.findChildViewById(rootView, id);
      if (user2WinnerBackground == null) {
        break missingId;
      }

      id = R.id.user2name;
      TextView user2name = ViewBindings.findChildViewById(rootView, id);
      if (user2name == null) {
        break missingId;
      }

      id = R.id.user2xp;
      TextView user2xp = ViewBindings.findChildViewById(rootView, id);
      if (user2xp == null) {
        break missingId;
      }

      id = R.id.xp_remaining;
      TextView xpRemaining = ViewBindings.findChildViewById(rootView, id);
      if (xpRemaining == null) {
        break missingId;
      }

      // Arguments line up by position with the constructor parameters. The root is passed both as
      // rootView and, already cast, as oneVOneRootLayout.
      return new FragmentTournamentOneVsOneBinding((ConstraintLayout) rootView, amount, amountCard,
          continueButton, eventAssociation, eventDate, eventLayout, eventTitle, importButton,
          binding_loadingIndicator, oneVOneRootLayout, parallelogram1ProgressBar,
          parallelogram2ProgressBar, picksRemaining, picksRv, topBarNav, user1Image, user1Text,
          user1WinnerBackground, user1name, user1xp, user2Image, user2Text, user2WinnerBackground,
          user2name, user2xp, xpRemaining);
    }
    // Builds a readable error from the id left by the last lookup. For example, if only
    // xp_remaining is absent, the message ends in id/xp_remaining after every earlier check has
    // passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
