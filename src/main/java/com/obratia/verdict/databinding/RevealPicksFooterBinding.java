/*
 * Binds reveal_picks_footer, a RelativeLayout root with a visibility icon and a text label, to
 * typed fields. inflate builds the tree from the layout resource and passes it to bind; bind finds
 * both children in a fixed order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class RevealPicksFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconVisibility;

  @NonNull
  public final TextView revealPicksText;

  private RevealPicksFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconVisibility, @NonNull TextView revealPicksText) {
    this.rootView = rootView;
    this.iconVisibility = iconVisibility;
    this.revealPicksText = revealPicksText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevealPicksFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevealPicksFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching; attachment happens
    // below only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.reveal_picks_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevealPicksFooterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path; id always names the lookup
    // just tried, so if iconVisibility is found but revealPicksText is not, the message names
    // revealPicksText.
    missingId: {
      id = R.id.iconVisibility;
      ImageView iconVisibility = ViewBindings.findChildViewById(rootView, id);
      if (iconVisibility == null) {
        break missingId;
      }

      id = R.id.revealPicksText;
      TextView revealPicksText = ViewBindings.findChildViewById(rootView, id);
      if (revealPicksText == null) {
        break missingId;
      }

      return new RevealPicksFooterBinding((RelativeLayout) rootView, iconVisibility,
          revealPicksText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
