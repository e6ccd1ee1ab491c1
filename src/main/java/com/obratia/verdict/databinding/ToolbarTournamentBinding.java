/*
 * Binds the tournament toolbar layout's views to typed fields on an immutable instance. inflate
 * builds the view tree and passes its root to bind. bind looks up five child views by id, among
 * them a text view and a LinearLayout for the deposit, and stops at the first one that is absent.
 * The root Toolbar is stored both as the private rootView returned by getRoot and as the public
 * mainToolbar, so these fields hold one object.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

/**
 * A view binding class for the layout file toolbar_tournament.xml.
 * Provides access to the views in the layout.
 */
public final class ToolbarTournamentBinding implements ViewBinding {
  /**
   * The same object as mainToolbar; getRoot hands it out for placing into a view hierarchy.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView depositText;

  @NonNull
  public final LinearLayout depositView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final ImageButton rightIcon;

  @NonNull
  public final ImageButton secondaryRightIcon;

  /**
   * Reachable only through bind, which guarantees that no argument is null.
   */
  private ToolbarTournamentBinding(@NonNull Toolbar rootView, @NonNull TextView depositText,
      @NonNull LinearLayout depositView, @NonNull ImageView logo, @NonNull Toolbar mainToolbar,
      @NonNull ImageButton rightIcon, @NonNull ImageButton secondaryRightIcon) {
    this.rootView = rootView;
    this.depositText = depositText;
    this.depositView = depositView;
    this.logo = logo;
    this.mainToolbar = mainToolbar;
    this.rightIcon = rightIcon;
    this.secondaryRightIcon = secondaryRightIcon;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide layout params without attaching.
    // Attaching is left to the explicit addView so it happens only once.
    View root = inflater.inflate(R.layout.toolbar_tournament, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTournamentBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so a break leaves it pointing at the missing view for the
    // error message.
    int id;
    // The labeled block funnels every failed lookup to a single throw below instead of repeating
    // it five times.
    missingId: {
      id = R.id.depositText;
      TextView depositText = ViewBindings.findChildViewById(rootView, id);
      if (depositText == null) {
        break missingId;
      }

      id = R.id.depositView;
      LinearLayout depositView = ViewBindings.findChildViewById(rootView, id);
      if (depositView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Cast, not searched, because the root is the toolbar. A non-Toolbar root fails with
      // ClassCastException once depositText, depositView and logo have been found.
      Toolbar mainToolbar = (Toolbar) rootView;

      id = R.id.rightIcon;
      ImageButton rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.secondaryRightIcon;
      ImageButton secondaryRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRightIcon == null) {
        break missingId;
      }

      return new ToolbarTournamentBinding((Toolbar) rootView, depositText, depositView, logo,
          mainToolbar, rightIcon, secondaryRightIcon);
    }
    // A missing view is reported as a NullPointerException carrying its resource name, e.g.
    // "com.obratia.verdict:id/depositView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
