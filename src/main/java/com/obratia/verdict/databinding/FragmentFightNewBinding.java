/*
 * Inflates the fight list screen and exposes the sponsor layout, its image, a header text and the
 * fight RecyclerView. Both inflate overloads lead into bind, which finds the four required views
 * once and throws a NullPointerException naming the first one missing. The references are final,
 * so they keep pointing at the views of the tree passed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

/**
 * Typed references to the views of fragment_fight_new: the sponsor header, hidden until a sponsor
 * is shown, and the fight list.
 */
public final class FragmentFightNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding does not touch this layout's visibility, so whatever the layout XML sets stays in
   * place until the caller changes it.
   */
  @NonNull
  public final LinearLayout fightSponsorLayout;

  @NonNull
  public final TextView header;

  /**
   * List of fights; it stays empty until the caller sets an adapter, and also a layout manager if
   * the XML gives none.
   */
  @NonNull
  public final RecyclerView rvFights;

  @NonNull
  public final ImageView sponsorImage;

  private FragmentFightNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fightSponsorLayout, @NonNull TextView header,
      @NonNull RecyclerView rvFights, @NonNull ImageView sponsorImage) {
    this.rootView = rootView;
    this.fightSponsorLayout = fightSponsorLayout;
    this.header = header;
    this.rvFights = rvFights;
    this.sponsorImage = sponsorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFightNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and the layout_ attributes on its XML
    // root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFightNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so the return value is the layout root. A null parent
    // with attachToParent set to true throws on addView.
    View root = inflater.inflate(R.layout.fragment_fight_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFightNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // fightSponsorLayout is looked up first, so a layout missing both it and rvFights reports
      // fightSponsorLayout.
      id = R.id.fightSponsorLayout;
      LinearLayout fightSponsorLayout = ViewBindings.findChildViewById(rootView, id);
      if (fightSponsorLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvFights;
      RecyclerView rvFights = ViewBindings.findChildViewById(rootView, id);
      if (rvFights == null) {
        break missingId;
      }

      id = R.id.sponsorImage;
      ImageView sponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorImage == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups succeed and throws ClassCastException for any
      // other root type.
      return new FragmentFightNewBinding((LinearLayout) rootView, fightSponsorLayout, header,
          rvFights, sponsorImage);
    }
    // id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
