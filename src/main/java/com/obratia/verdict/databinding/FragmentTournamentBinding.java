/*
 * Maps the tournament layout, with its lobby, waitlist and tab-paged content, onto one final field
 * per view, plus a nested binding for the included toolbar. The inflate overloads create the view
 * tree and hand it to bind, and bind can also be called on its own with a root from elsewhere.
 * Bind fetches ten children by id in a fixed order, leaves at the first one absent and raises a
 * NullPointerException naming it. rootLayout and the root view are the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.obratia.verdict.R;

public final class FragmentTournamentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton acceptTosButton;

  @NonNull
  public final LinearLayout lobbyLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TabLayout tabIndicator;

  /**
   * Holds the binding built from the included toolbar's root rather than the view itself.
   */
  @NonNull
  public final ToolbarTournamentBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView waitlistMessage;

  @NonNull
  public final ConstraintLayout waitlistView;

  private FragmentTournamentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton acceptTosButton, @NonNull LinearLayout lobbyLayout,
      @NonNull ImageView logo, @NonNull LinearLayout rootLayout, @NonNull ImageView splashImage,
      @NonNull TextView subtext, @NonNull TabLayout tabIndicator,
      @NonNull ToolbarTournamentBinding toolbar, @NonNull ViewPager viewPager,
      @NonNull TextView waitlistMessage, @NonNull ConstraintLayout waitlistView) {
    this.rootView = rootView;
    this.acceptTosButton = acceptTosButton;
    this.lobbyLayout = lobbyLayout;
    this.logo = logo;
    this.rootLayout = rootLayout;
    this.splashImage = splashImage;
    this.subtext = subtext;
    this.tabIndicator = tabIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.waitlistMessage = waitlistMessage;
    this.waitlistView = waitlistView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to derive layout params for the root; attachToRoot
    // stays false so the inflater returns the layout's own root rather than the parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the code after this block with id still holding the id that
    // was tried, so the error names the missing view and not the last one found.
    missingId: {
      id = R.id.accept_tos_button;
      MaterialButton acceptTosButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptTosButton == null) {
        break missingId;
      }

      id = R.id.lobbyLayout;
      LinearLayout lobbyLayout = ViewBindings.findChildViewById(rootView, id);
      if (lobbyLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // rootLayout is the root view itself, taken by cast because findChildViewById searches only
      // the root's descendants; no id is checked, and a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.splash_image;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is fetched as a plain View because it is the root of an included layout; its
      // typed binding is built only after the null check, so a missing toolbar is reported under
      // its own id.
      ToolbarTournamentBinding binding_toolbar = ToolbarTournamentBinding.bind(toolbar);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.waitlist_message;
      TextView waitlistMessage = ViewBindings.findChildViewById(rootView, id);
      if (waitlistMessage == null) {
        break missingId;
      }

      id = R.id.waitlist_view;
      ConstraintLayout waitlistView = ViewBindings.findChildViewById(rootView, id);
      if (waitlistView == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as rootLayout, so getRoot() and rootLayout
      // return the same LinearLayout.
      return new FragmentTournamentBinding((LinearLayout) rootView, acceptTosButton, lobbyLayout,
          logo, rootLayout, splashImage, subtext, tabIndicator, binding_toolbar, viewPager,
          waitlistMessage, waitlistView);
    }
    // The message joins a fixed prefix with the failing view's qualified resource name, for
    // example the name ending in id/viewPager when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
