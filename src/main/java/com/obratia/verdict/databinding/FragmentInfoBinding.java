/*
 * Gives typed access to the info screen: a TextView and the included toolbar. inflate creates the
 * layout and passes the root to bind. bind finds both views by id and wraps the toolbar in its own
 * binding, or throws with the first missing id.
 */
package com.obratia.verdict.databinding;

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

/**
 * Typed references to the views of fragment_info: the main toolbar and the info text.
 */
public final class FragmentInfoBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final ToolbarMainBinding toolbar;

  private FragmentInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView infoView,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes are not applied, and nothing attaches
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so the return value is the layout root. A null parent
    // with attachToParent set to true throws on addView.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.infoView;
      // A null here means no descendant of rootView has this id. A view of another type throws
      // ClassCastException on assignment.
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // toolbar is an included layout, found as a plain View and wrapped in ToolbarMainBinding. A
      // view missing inside it throws from that class's bind, not from this method.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // Runs only after both lookups succeed. A non-LinearLayout root throws ClassCastException at
      // this cast.
      return new FragmentInfoBinding((LinearLayout) rootView, infoView, binding_toolbar);
    }
    // id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if infoView is absent, the message names R.id.infoView and toolbar is never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
