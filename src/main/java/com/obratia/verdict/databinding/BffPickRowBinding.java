/*
 * Binds the bff_pick_row layout, a LinearLayout row with a title, an action title, an entry layout
 * and a UserProfileImage, into typed fields. The inflate overloads inflate the layout and pass the
 * view to bind. bind resolves the four children by id and reuses the root as rootLayout, throwing
 * on the first child it cannot find.
 */
package com.obratia.verdict.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;
import com.obratia.verdict.ui.UserProfileImage;

/** A view binding for {@code R.layout.bff_pick_row} layout. */
public final class BffPickRowBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView actionTitle;

  @NonNull public final LinearLayout entryLayout;

  /**
   * Alias of rootView; it is not searched for by id, so it can never be the reported missing view.
   */
  @NonNull public final LinearLayout rootLayout;

  @NonNull public final UserProfileImage scorecardImage;

  @NonNull public final TextView title;

  private BffPickRowBinding(@NonNull LinearLayout rootView, @NonNull TextView actionTitle,
      @NonNull LinearLayout entryLayout, @NonNull LinearLayout rootLayout,
      @NonNull UserProfileImage scorecardImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.entryLayout = entryLayout;
    this.rootLayout = rootLayout;
    this.scorecardImage = scorecardImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BffPickRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("UseRequireInsteadOfGet")
  @NonNull
  public static BffPickRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.bff_pick_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BffPickRowBinding.bind(root);
  }

  @SuppressLint({"DiscouragedId", "UseCompatLoadingForDrawables"})
  @NonNull
  public static BffPickRowBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.actionTitle;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.entryLayout;
      LinearLayout entryLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout == null) {
        break missingId;
      }

      // Lookups run in field-name order with the root cast in between, so a missing actionTitle is
      // reported even when scorecardImage is missing as well.
      @SuppressWarnings("UnnecessaryLocalVariable")
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.scorecardImage;
      UserProfileImage scorecardImage = ViewBindings.findChildViewById(rootView, id);
      if (scorecardImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BffPickRowBinding((LinearLayout) rootView, actionTitle, entryLayout, rootLayout,
          scorecardImage, title);
    }
    // getResourceName maps the int id back to its resource name, so the exception message
    // identifies the absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
