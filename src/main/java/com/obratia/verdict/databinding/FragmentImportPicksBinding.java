/*
 * Gives typed access to the import picks screen: a close button and a RecyclerView. inflate
 * creates the layout and hands the root to bind, which finds both children by id and returns a
 * complete instance or throws. Unlike most screens here, this layout includes no toolbar, so no
 * nested binding is built.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

/**
 * Typed references to the views of fragment_import_picks: a close button and the list of entries to
 * import from.
 */
public final class FragmentImportPicksBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot with a LinearLayout type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView importPicksRecyclerview;

  private FragmentImportPicksBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull RecyclerView importPicksRecyclerview) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.importPicksRecyclerview = importPicksRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportPicksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not applied, and the caller must attach the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so bind receives the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_import_picks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportPicksBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it holds the first missing view's id.
    int id;
    missingId: {
      id = R.id.close_button;
      // Null means no view below rootView has this id. A view with that id but another type throws
      // ClassCastException here.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.import_picks_recyclerview;
      RecyclerView importPicksRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (importPicksRecyclerview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException at this cast, after both
      // lookups.
      return new FragmentImportPicksBinding((LinearLayout) rootView, closeButton,
          importPicksRecyclerview);
    }
    // The exception carries the resource name of the missing view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // If close_button is missing, id is still R.id.close_button, so the message names it and the
    // list is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
