/*
 * Turns the message_input_bar_layout layout into an object holding ten typed child views, among
 * them an EditText, a MaterialButton, a UserProfileImage and a nested ConstraintLayout, under a
 * ConstraintLayout root. inflate creates the tree and calls bind. bind looks up all ten children
 * by ID in declaration order and builds the object only when none is null. It throws on the first
 * absent one, naming its ID.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obratia.verdict.R;
import com.obratia.verdict.ui.UserProfileImage;

public final class MessageInputBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView content;

  /**
   * Must be an EditText or a subclass of it; a view of another class under this ID fails with
   * ClassCastException at the lookup.
   */
  @NonNull
  public final EditText inputField;

  /**
   * Typed as the app's own UserProfileImage, so the layout must use that class for this ID.
   */
  @NonNull
  public final UserProfileImage profileImage;

  @NonNull
  public final TextView rankName;

  @NonNull
  public final ImageView replyIcon;

  /**
   * A ConstraintLayout nested inside the root and looked up like any other child, unlike the root
   * itself, which is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final TextView replyText;

  /**
   * Typed as MaterialButton, so a plain Button under this ID would fail the lookup's cast.
   */
  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final TextView timeAgo;

  private MessageInputBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorName, @NonNull TextView content, @NonNull EditText inputField,
      @NonNull UserProfileImage profileImage, @NonNull TextView rankName,
      @NonNull ImageView replyIcon, @NonNull ConstraintLayout replyLayout,
      @NonNull TextView replyText, @NonNull MaterialButton sendButton, @NonNull TextView timeAgo) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.content = content;
    this.inputField = inputField;
    this.profileImage = profileImage;
    this.rankName = rankName;
    this.replyIcon = replyIcon;
    this.replyLayout = replyLayout;
    this.replyText = replyText;
    this.sendButton = sendButton;
    this.timeAgo = timeAgo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInputBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInputBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached below only for a true
    // attachToParent, which requires a non-null parent.
    View root = inflater.inflate(R.layout.message_input_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInputBarLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Order of checks: authorName, content, inputField, profileImage, rankName, replyIcon,
      // replyLayout, replyText, sendButton, timeAgo. For example, a layout lacking both sendButton
      // and timeAgo reports sendButton.
      id = R.id.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.profileImage;
      UserProfileImage profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rankName;
      TextView rankName = ViewBindings.findChildViewById(rootView, id);
      if (rankName == null) {
        break missingId;
      }

      id = R.id.replyIcon;
      ImageView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.replyText;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.timeAgo;
      TextView timeAgo = ViewBindings.findChildViewById(rootView, id);
      if (timeAgo == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must also be a ConstraintLayout for
      // this cast to succeed.
      return new MessageInputBarLayoutBinding((ConstraintLayout) rootView, authorName, content,
          inputField, profileImage, rankName, replyIcon, replyLayout, replyText, sendButton,
          timeAgo);
    }
    // id holds the last assigned ID, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
