/*
 * Binds the fragment_find_friends layout's FrameLayout root, together with a CardView, a TextView,
 * a RecyclerView, a SearchView and an included toolbar, to typed fields. Both inflate methods end
 * in bind. bind looks the views up by id in order and wraps the toolbar in its own
 * ToolbarMainBinding. It throws a NullPointerException naming the first id it cannot find, so a
 * returned binding has every field set.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class FragmentFindFriendsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView emptyElement;

  @NonNull
  public final RecyclerView findFriendsList;

  /**
   * Not looked up: it is the root itself, so this field and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final SearchView searchView;

  /**
   * A nested binding rather than a view; its root is the view found under the toolbar id.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private FragmentFindFriendsBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull TextView emptyElement, @NonNull RecyclerView findFriendsList,
      @NonNull FrameLayout fragmentContent, @NonNull SearchView searchView,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.emptyElement = emptyElement;
    this.findFriendsList = findFriendsList;
    this.fragmentContent = fragmentContent;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; if attachToParent is true it must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_find_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource id is card_view while the field is cardView, so an exception from this lookup
      // names card_view; the same split applies to search_view and searchView.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.emptyElement;
      TextView emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.findFriendsList;
      RecyclerView findFriendsList = ViewBindings.findChildViewById(rootView, id);
      if (findFriendsList == null) {
        break missingId;
      }

      // Taken by cast, not by id lookup, so a root that is not a FrameLayout fails here with a
      // ClassCastException.
      FrameLayout fragmentContent = (FrameLayout) rootView;

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and handed to ToolbarMainBinding.bind, which builds
      // the nested binding on it.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new FragmentFindFriendsBinding((FrameLayout) rootView, cardView, emptyElement,
          findFriendsList, fragmentContent, searchView, binding_toolbar);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
