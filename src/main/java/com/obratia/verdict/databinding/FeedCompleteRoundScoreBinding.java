/*
 * Wraps the feed_complete_round_score layout, whose RelativeLayout root holds two image and text
 * pairs plus a LinearLayout container. Both inflate overloads route into bind, and bind is also
 * usable on its own with an existing view tree. bind resolves the five children by id in
 * declaration order. It either builds the binding with all of them or throws with the name of the
 * first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class FeedCompleteRoundScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView feedFriendpredictionFighterimage;

  @NonNull
  public final TextView feedFriendpredictionText;

  @NonNull
  public final ImageView feedGlobalpredictionFighterimage;

  @NonNull
  public final TextView feedGlobalpredictionText;

  @NonNull
  public final LinearLayout layoutPredictionFriends;

  private FeedCompleteRoundScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView feedFriendpredictionFighterimage,
      @NonNull TextView feedFriendpredictionText,
      @NonNull ImageView feedGlobalpredictionFighterimage,
      @NonNull TextView feedGlobalpredictionText,
      @NonNull LinearLayout layoutPredictionFriends) {
    this.rootView = rootView;
    this.feedFriendpredictionFighterimage = feedFriendpredictionFighterimage;
    this.feedFriendpredictionText = feedFriendpredictionText;
    this.feedGlobalpredictionFighterimage = feedGlobalpredictionFighterimage;
    this.feedGlobalpredictionText = feedGlobalpredictionText;
    this.layoutPredictionFriends = layoutPredictionFriends;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedCompleteRoundScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for callers with no container; the root is inflated detached and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedCompleteRoundScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout params, and attaching is left to addView below, so the root
    // is added at most once. addView needs a non-null parent, so a true attachToParent requires
    // one.
    View root = inflater.inflate(R.layout.feed_complete_round_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedCompleteRoundScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups stop at the first null, so when several ids are absent only the earliest is
      // reported. If everything is missing, that is feed_friendprediction_fighterimage.
      id = R.id.feed_friendprediction_fighterimage;
      ImageView feedFriendpredictionFighterimage = ViewBindings.findChildViewById(rootView, id);
      if (feedFriendpredictionFighterimage == null) {
        break missingId;
      }

      id = R.id.feed_friendprediction_text;
      TextView feedFriendpredictionText = ViewBindings.findChildViewById(rootView, id);
      if (feedFriendpredictionText == null) {
        break missingId;
      }

      id = R.id.feed_globalprediction_fighterimage;
      ImageView feedGlobalpredictionFighterimage = ViewBindings.findChildViewById(rootView, id);
      if (feedGlobalpredictionFighterimage == null) {
        break missingId;
      }

      id = R.id.feed_globalprediction_text;
      TextView feedGlobalpredictionText = ViewBindings.findChildViewById(rootView, id);
      if (feedGlobalpredictionText == null) {
        break missingId;
      }

      id = R.id.layout_prediction_friends;
      // findChildViewById returns the found view as the declared type. A view with this id that is
      // not a LinearLayout fails with ClassCastException instead of a break.
      LinearLayout layoutPredictionFriends = ViewBindings.findChildViewById(rootView, id);
      if (layoutPredictionFriends == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned non-null. The cast requires the root
      // to be a RelativeLayout.
      return new FeedCompleteRoundScoreBinding((RelativeLayout) rootView,
          feedFriendpredictionFighterimage, feedFriendpredictionText,
          feedGlobalpredictionFighterimage, feedGlobalpredictionText, layoutPredictionFriends);
    }
    // At this point id holds the id of the failing lookup. For example, it is
    // R.id.layout_prediction_friends when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
