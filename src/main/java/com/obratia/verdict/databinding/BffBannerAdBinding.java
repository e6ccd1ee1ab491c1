/*
 * Wraps the inflated bff_banner_ad layout, whose root is itself the one exposed LinearLayout, so
 * callers reach the banner container without any lookup. Callers either go through the inflate
 * overloads, which end in bind, or pass an already inflated view straight to bind.
 */
package com.obratia.verdict.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obratia.verdict.R;

/** A view binding for {@code R.layout.bff_banner_ad} layout. */
public final class BffBannerAdBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Same object as rootView: nothing is looked up by id here, so the root doubles as the banner
   * container.
   */
  @NonNull public final LinearLayout adBannerLayout;

  private BffBannerAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adBannerLayout) {
    this.rootView = rootView;
    this.adBannerLayout = adBannerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BffBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("UseRequireInsteadOfGet")
  @NonNull
  public static BffBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's LayoutParams; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.bff_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BffBannerAdBinding.bind(root);
  }

  @SuppressLint({"DiscouragedId", "UseCompatLoadingForDrawables"})
  @NonNull
  public static BffBannerAdBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout adBannerLayout = (LinearLayout) rootView;

    return new BffBannerAdBinding((LinearLayout) rootView, adBannerLayout);
  }
}
