/*
 * Binds the tournament page layout, whose fields are four included sub-layouts rather than plain
 * widgets: a loading indicator, a toolbar, a one-versus-one view and the view held as rumbleView.
 * bind finds each include by id and hands it to that sub-layout's own bind. One call here
 * therefore also runs the full child lookups of FragmentTournamentOneVsOneBinding, and a failure
 * in any of the four stops the whole bind.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class FragmentTournamentPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  /**
   * A nested binding filled by FragmentTournamentOneVsOneBinding.bind; its getRoot is the included
   * view found under the id oneVOneView.
   */
  @NonNull
  public final FragmentTournamentOneVsOneBinding oneVOneView;

  @NonNull
  public final FragmentTournamentEntryBinding rumbleView;

  @NonNull
  public final ToolbarMainBinding toolbar;

  private FragmentTournamentPageBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingIndicatorBinding loadingIndicator,
      @NonNull FragmentTournamentOneVsOneBinding oneVOneView,
      @NonNull FragmentTournamentEntryBinding rumbleView, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.oneVOneView = oneVOneView;
    this.rumbleView = rumbleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. Attaching happens below only when
    // attachToParent is true, and bind then runs on the inflated root.
    View root = inflater.inflate(R.layout.fragment_tournament_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      LoadingIndicatorBinding binding_loadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

      // Each include is found first as a plain View, so an absent include is reported here by its
      // own id. A view missing deeper inside the include is reported by the nested bind instead: a
      // one-versus-one layout lacking xp_remaining fails inside
      // FragmentTournamentOneVsOneBinding.bind with that name.
      id = R.id.oneVOneView;
      View oneVOneView = ViewBindings.findChildViewById(rootView, id);
      if (oneVOneView == null) {
        break missingId;
      }
      FragmentTournamentOneVsOneBinding binding_oneVOneView = FragmentTournamentOneVsOneBinding.bind(oneVOneView);

      id = R.id.rumbleView;
      View rumbleView = ViewBindings.findChildViewById(rootView, id);
      if (rumbleView == null) {
        break missingId;
      }
      FragmentTournamentEntryBinding binding_rumbleView = FragmentTournamentEntryBinding.bind(rumbleView);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // Assumes the page root is a LinearLayout; any other root type throws ClassCastException
      // here after all four nested binds have already run.
      return new FragmentTournamentPageBinding((LinearLayout) rootView, binding_loadingIndicator,
          binding_oneVOneView, binding_rumbleView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
