/*
 * Gives typed access to three text views and an image view of the user_transactions_row layout
 * under a ConstraintLayout root. inflate produces the tree and defers to bind. bind searches the
 * children in the order date, reason, image, type and throws on the first one absent. On success
 * all four fields and the root are set, and they cannot change because they are final.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class UserTransactionsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView reasonTextView;

  @NonNull
  public final ImageView transactionImageView;

  @NonNull
  public final TextView typeTextView;

  private UserTransactionsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTextView, @NonNull TextView reasonTextView,
      @NonNull ImageView transactionImageView, @NonNull TextView typeTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.reasonTextView = reasonTextView;
    this.transactionImageView = transactionImageView;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTransactionsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTransactionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in each inflate here, parent only supplies layout params during inflation. It must be
    // non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.user_transactions_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTransactionsRowBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in this order, so a layout missing both reasonTextView and typeTextView
    // reports reasonTextView.
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.reasonTextView;
      TextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.transactionImageView;
      ImageView transactionImageView = ViewBindings.findChildViewById(rootView, id);
      if (transactionImageView == null) {
        break missingId;
      }

      id = R.id.typeTextView;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; any other type throws a
      // ClassCastException.
      return new UserTransactionsRowBinding((ConstraintLayout) rootView, dateTextView,
          reasonTextView, transactionImageView, typeTextView);
    }
    // getResourceName maps the failed id to its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
