/*
 * Connects the government-ID instructions layout, a title, body, list header and a RecyclerView,
 * to typed final fields. Callers inflate the layout or bind a root they already have; bind finds
 * all four views first and returns a binding only if each is present, otherwise it throws naming
 * the first absent one. The RecyclerView is only located here; this class sets no adapter or
 * layout manager on it.
 */
package com.jalrador.sdk.inquiry.governmentid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk.inquiry.governmentid.R;

public final class GovernmentidInstructionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RecyclerView, so a view with this id of another class makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RecyclerView recyclerviewGovernmentidIdlist;

  @NonNull
  public final TextView textviewGovernmentidInstructionsBody;

  @NonNull
  public final TextView textviewGovernmentidInstructionsTitle;

  @NonNull
  public final TextView textviewGovernmentidInstructionslistheader;

  private GovernmentidInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewGovernmentidIdlist,
      @NonNull TextView textviewGovernmentidInstructionsBody,
      @NonNull TextView textviewGovernmentidInstructionsTitle,
      @NonNull TextView textviewGovernmentidInstructionslistheader) {
    this.rootView = rootView;
    this.recyclerviewGovernmentidIdlist = recyclerviewGovernmentidIdlist;
    this.textviewGovernmentidInstructionsBody = textviewGovernmentidInstructionsBody;
    this.textviewGovernmentidInstructionsTitle = textviewGovernmentidInstructionsTitle;
    this.textviewGovernmentidInstructionslistheader = textviewGovernmentidInstructionslistheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GovernmentidInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's declared layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GovernmentidInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root for bind; the parent, if any, only supplies
    // layout parameters at this point.
    View root = inflater.inflate(R.layout.governmentid_instructions, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GovernmentidInstructionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerview_governmentid_idlist;
      RecyclerView recyclerviewGovernmentidIdlist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewGovernmentidIdlist == null) {
        break missingId;
      }

      id = R.id.textview_governmentid_instructions_body;
      TextView textviewGovernmentidInstructionsBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewGovernmentidInstructionsBody == null) {
        break missingId;
      }

      id = R.id.textview_governmentid_instructions_title;
      TextView textviewGovernmentidInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewGovernmentidInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.textview_governmentid_instructionslistheader;
      TextView textviewGovernmentidInstructionslistheader = ViewBindings.findChildViewById(rootView, id);
      if (textviewGovernmentidInstructionslistheader == null) {
        break missingId;
      }

      // Every lookup returned non-null; the root itself must still be a ConstraintLayout for this
      // cast.
      return new GovernmentidInstructionsBinding((ConstraintLayout) rootView,
          recyclerviewGovernmentidIdlist, textviewGovernmentidInstructionsBody,
          textviewGovernmentidInstructionsTitle, textviewGovernmentidInstructionslistheader);
    }
    // Only a break gets here, with id left at the failed lookup; if the body and title are both
    // absent, the body is checked first and is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
