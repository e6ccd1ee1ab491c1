/*
 * Binds the fragment_follow layout's RelativeLayout root, a RecyclerView, a ProgressBar and an
 * included toolbar to typed fields. Both inflate methods create the tree and pass its root to
 * bind. bind looks up the three ids in order and wraps the toolbar in a ToolbarMainBinding. It
 * either returns a complete binding or throws a NullPointerException naming the first missing id.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class FragmentFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView followersListView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding built on the included toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private FragmentFollowBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView followersListView, @NonNull ProgressBar progressBar,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.followersListView = followersListView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed.
    missingId: {
      id = R.id.followersListView;
      RecyclerView followersListView = ViewBindings.findChildViewById(rootView, id);
      if (followersListView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is looked up as a plain View and then wrapped; the binding's field holds this
      // wrapper.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new FragmentFollowBinding((RelativeLayout) rootView, followersListView, progressBar,
          binding_toolbar);
    }
    // Converts the failing id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
