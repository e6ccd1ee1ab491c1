/*
 * Wraps the community post screen and gives typed access to the post's text, image and player, its
 * comment list, and the input and reaction bars. inflate builds the tree from fragment_community
 * and passes its root to bind. bind looks up each required child once, in a fixed order, and
 * creates the binding in one constructor call, so a partly bound object never exists. Two fields,
 * toolbar and loadingIndicator, are bindings of included layouts rather than views, and their own
 * bind runs inside this one.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;
import com.obratia.verdict.ui.MessageInputBar;
import com.obratia.verdict.ui.ReactionBar;

/**
 * Typed references to the views of fragment_community. mediaContainer sits directly in the
 * ConstraintLayout constraintLayout, so its layout params are ConstraintLayout params.
 */
public final class FragmentCommunityBinding implements ViewBinding {
  /**
   * The tree's root; bind requires it to be a LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final RecyclerView commentsRecyclerView;

  /**
   * Looked up from the root like every other field, not through a parent, so it is found wherever
   * it sits below the root as long as its id stays the same.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView link;

  @NonNull
  public final LinearLayout linkLayout;

  /**
   * Binding of an included layout, not a view; its views are reached through it, and its root is
   * the view with id loading_indicator.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  /**
   * A plain ProgressBar looked up by its own id, unlike loadingIndicator, which is a nested
   * binding.
   */
  @NonNull
  public final ProgressBar loadingIndicatorComments;

  @NonNull
  public final FrameLayout mediaContainer;

  /**
   * The binding only holds this reference, so attaching a player to it and releasing that player
   * are left to the caller.
   */
  @NonNull
  public final PlayerView mediaPlayer;

  /**
   * The lookup's generic result is cast to this custom type on assignment, so an id that points at
   * a different view class fails with ClassCastException.
   */
  @NonNull
  public final MessageInputBar messageInputBar;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final ReactionBar reactionBar;

  @NonNull
  public final TextView title;

  /**
   * Binding of the included toolbar layout, so callers reach the toolbar's views through its
   * fields and not as a single View.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final TextView viewComments;

  private FragmentCommunityBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull TextView commentCount, @NonNull ImageView commentIcon,
      @NonNull RecyclerView commentsRecyclerView, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView content, @NonNull TextView link, @NonNull LinearLayout linkLayout,
      @NonNull LoadingIndicatorBinding loadingIndicator,
      @NonNull ProgressBar loadingIndicatorComments, @NonNull FrameLayout mediaContainer,
      @NonNull PlayerView mediaPlayer, @NonNull MessageInputBar messageInputBar,
      @NonNull ImageView postImage, @NonNull ReactionBar reactionBar, @NonNull TextView title,
      @NonNull ToolbarMainBinding toolbar, @NonNull TextView viewComments) {
    this.rootView = rootView;
    this.author = author;
    this.commentCount = commentCount;
    this.commentIcon = commentIcon;
    this.commentsRecyclerView = commentsRecyclerView;
    this.constraintLayout = constraintLayout;
    this.content = content;
    this.link = link;
    this.linkLayout = linkLayout;
    this.loadingIndicator = loadingIndicator;
    this.loadingIndicatorComments = loadingIndicatorComments;
    this.mediaContainer = mediaContainer;
    this.mediaPlayer = mediaPlayer;
    this.messageInputBar = messageInputBar;
    this.postImage = postImage;
    this.reactionBar = reactionBar;
    this.title = title;
    this.toolbar = toolbar;
    this.viewComments = viewComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so the return value is the layout root. A null parent
    // with attachToParent set to true throws on addView.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    // addView runs before bind, so if a lookup then fails, the inflated tree stays attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The lookup order decides which id is reported: with both postImage and title absent, bind
    // stops at postImage and the message names it.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.commentIcon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.commentsRecyclerView;
      RecyclerView commentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.linkLayout;
      LinearLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // loadingIndicator is an included layout, found as a plain View and wrapped in
      // LoadingIndicatorBinding. A view missing inside it throws from that class's bind, not from
      // this method.
      LoadingIndicatorBinding binding_loadingIndicator =
          LoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.loading_indicator_comments;
      ProgressBar loadingIndicatorComments = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorComments == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.media_player;
      PlayerView mediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayer == null) {
        break missingId;
      }

      id = R.id.messageInputBar;
      MessageInputBar messageInputBar = ViewBindings.findChildViewById(rootView, id);
      if (messageInputBar == null) {
        break missingId;
      }

      id = R.id.postImage;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.reactionBar;
      ReactionBar reactionBar = ViewBindings.findChildViewById(rootView, id);
      if (reactionBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // toolbar is an included layout, found as a plain View and wrapped in ToolbarMainBinding. A
      // view missing inside it throws from that class's bind, not from this method.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // This is the last lookup; because toolbar is bound just before it, a missing view inside
      // the toolbar layout is reported ahead of a missing viewComments.
      id = R.id.viewComments;
      TextView viewComments = ViewBindings.findChildViewById(rootView, id);
      if (viewComments == null) {
        break missingId;
      }

      // Nineteen references are passed by position, and many neighbours share a type such as
      // TextView, so reordering the constructor parameters would swap fields without any compile
      // error.
      return new FragmentCommunityBinding((LinearLayout) rootView, author, commentCount,
          commentIcon, commentsRecyclerView, constraintLayout, content, link, linkLayout,
          binding_loadingIndicator, loadingIndicatorComments, mediaContainer, mediaPlayer,
          messageInputBar, postImage, reactionBar, title, binding_toolbar, viewComments);
    }
    // id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full name in package:id/name form, and the message carries that
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
