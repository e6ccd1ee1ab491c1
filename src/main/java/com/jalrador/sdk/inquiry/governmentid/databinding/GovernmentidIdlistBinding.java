/*
 * Connects the government-ID idlist layout, an icon, a label and a right arrow, to typed final
 * fields. inflate builds the layout and hands its root to bind, which checks all three views and
 * returns the binding only when each was found; otherwise it throws naming the missing one.
 */
package com.jalrador.sdk.inquiry.governmentid.databinding;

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

import com.jalrador.sdk.inquiry.governmentid.R;

public final class GovernmentidIdlistBinding implements ViewBinding {
  /**
   * Filled with the view passed to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewCountryselectListrightarrow;

  @NonNull
  public final ImageView imageviewGovernmentidListicon;

  @NonNull
  public final TextView textviewGovernmentidListlabel;

  private GovernmentidIdlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewCountryselectListrightarrow,
      @NonNull ImageView imageviewGovernmentidListicon,
      @NonNull TextView textviewGovernmentidListlabel) {
    this.rootView = rootView;
    this.imageviewCountryselectListrightarrow = imageviewCountryselectListrightarrow;
    this.imageviewGovernmentidListicon = imageviewGovernmentidListicon;
    this.textviewGovernmentidListlabel = textviewGovernmentidListlabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GovernmentidIdlistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's declared layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GovernmentidIdlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of this call so that inflate returns the layout root; a parent with
    // attachToParent false still lets the root receive layout parameters suited to that container.
    View root = inflater.inflate(R.layout.governmentid_idlist, parent, false);
    // Needs a non-null parent when true, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GovernmentidIdlistBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageview_countryselect_listrightarrow;
      ImageView imageviewCountryselectListrightarrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCountryselectListrightarrow == null) {
        break missingId;
      }

      id = R.id.imageview_governmentid_listicon;
      ImageView imageviewGovernmentidListicon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewGovernmentidListicon == null) {
        break missingId;
      }

      id = R.id.textview_governmentid_listlabel;
      TextView textviewGovernmentidListlabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewGovernmentidListlabel == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new GovernmentidIdlistBinding((ConstraintLayout) rootView,
          imageviewCountryselectListrightarrow, imageviewGovernmentidListicon,
          textviewGovernmentidListlabel);
    }
    // Reached only by a break; if the label alone is missing, id is
    // textview_governmentid_listlabel and the message carries its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
