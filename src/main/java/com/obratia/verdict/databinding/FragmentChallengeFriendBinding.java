/*
 * Binds the fragment_challenge_friend layout to typed fields so callers need not search for views
 * by id. The inflate methods build the tree from that layout, then pass its root to bind. bind
 * looks up eleven required children in declaration order, stopping at the first absent one. Only
 * when all are found does it build an instance, so every public final field of a returned binding
 * is non-null. getRoot returns the ConstraintLayout root that holds them all.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obratia.verdict.R;
import com.obratia.verdict.components.VDButton;

public final class FragmentChallengeFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VDButton addFriendsButton;

  @NonNull
  public final LinearLayout addFriendsLayout;

  @NonNull
  public final TextView addFriendsText;

  @NonNull
  public final ImageView challengeFriendIcon;

  @NonNull
  public final TextView challengeFriendsIconLabel;

  @NonNull
  public final RecyclerView challengeRv;

  @NonNull
  public final MaterialButton copyLink;

  @NonNull
  public final TextView friendsLabel;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextInputEditText searchValue;

  @NonNull
  public final VDButton sendInvite;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all eleven
   * lookups succeed.
   */
  private FragmentChallengeFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull VDButton addFriendsButton, @NonNull LinearLayout addFriendsLayout,
      @NonNull TextView addFriendsText, @NonNull ImageView challengeFriendIcon,
      @NonNull TextView challengeFriendsIconLabel, @NonNull RecyclerView challengeRv,
      @NonNull MaterialButton copyLink, @NonNull TextView friendsLabel,
      @NonNull TextInputLayout searchLayout, @NonNull TextInputEditText searchValue,
      @NonNull VDButton sendInvite) {
    this.rootView = rootView;
    this.addFriendsButton = addFriendsButton;
    this.addFriendsLayout = addFriendsLayout;
    this.addFriendsText = addFriendsText;
    this.challengeFriendIcon = challengeFriendIcon;
    this.challengeFriendsIconLabel = challengeFriendsIconLabel;
    this.challengeRv = challengeRv;
    this.copyLink = copyLink;
    this.friendsLabel = friendsLabel;
    this.searchLayout = searchLayout;
    this.searchValue = searchValue;
    this.sendInvite = sendInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: nothing is attached and the root's layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the inflated root instead of parent, as bind's cast needs,
    // while parent still supplies layout params; with attachToParent true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.fragment_challenge_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeFriendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each lookup overwrites id first, so a break leaves id equal to the first missing view; if
    // add_friends_text and send_invite are both missing, the exception names add_friends_text
    // because the check stops there.
    missingId: {
      id = R.id.add_friends_button;
      // addFriendsButton and sendInvite share the VDButton type but are separate views found by
      // different ids.
      VDButton addFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (addFriendsButton == null) {
        break missingId;
      }

      id = R.id.add_friends_layout;
      LinearLayout addFriendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFriendsLayout == null) {
        break missingId;
      }

      id = R.id.add_friends_text;
      TextView addFriendsText = ViewBindings.findChildViewById(rootView, id);
      if (addFriendsText == null) {
        break missingId;
      }

      id = R.id.challenge_friend_icon;
      ImageView challengeFriendIcon = ViewBindings.findChildViewById(rootView, id);
      if (challengeFriendIcon == null) {
        break missingId;
      }

      id = R.id.challenge_friends_icon_label;
      TextView challengeFriendsIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (challengeFriendsIconLabel == null) {
        break missingId;
      }

      id = R.id.challengeRv;
      // A null here, as with every lookup, skips the remaining checks and jumps to the error path
      // below the block.
      RecyclerView challengeRv = ViewBindings.findChildViewById(rootView, id);
      if (challengeRv == null) {
        break missingId;
      }

      id = R.id.copy_link;
      MaterialButton copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.friends_label;
      TextView friendsLabel = ViewBindings.findChildViewById(rootView, id);
      if (friendsLabel == null) {
        break missingId;
      }

      id = R.id.search_layout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_value;
      TextInputEditText searchValue = ViewBindings.findChildViewById(rootView, id);
      if (searchValue == null) {
        break missingId;
      }

      id = R.id.send_invite;
      VDButton sendInvite = ViewBindings.findChildViewById(rootView, id);
      if (sendInvite == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; the argument order must match
      // the constructor's parameters.
      return new FragmentChallengeFriendBinding((ConstraintLayout) rootView, addFriendsButton,
          addFriendsLayout, addFriendsText, challengeFriendIcon, challengeFriendsIconLabel,
          challengeRv, copyLink, friendsLabel, searchLayout, searchValue, sendInvite);
    }
    // getResourceName turns the failing id into its full name, such as
    // package:id/challenge_friend_icon, so the message names the layout entry rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
