/*
 * Binds the tablerow_wager layout, a TableRow holding a SeekBar, several text views and two
 * RelativeLayout containers, to public final fields. inflate builds the row from the resource,
 * adds it to a parent only on request, and passes it to bind. bind looks up eight children by id
 * in order and returns a binding, or throws naming the first absent one. Unlike rows that expose
 * their root under a second name, this one keeps the root only in the private rootView field,
 * reachable through getRoot.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class TablerowWagerBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  /**
   * Despite its name this is a TextView, as is minSeekBar, so code using either must call TextView
   * methods, not SeekBar ones.
   */
  @NonNull
  public final TextView maxSeekBar;

  @NonNull
  public final TextView minSeekBar;

  @NonNull
  public final TextView noExpMesssage;

  @NonNull
  public final RelativeLayout seekBarLayout;

  @NonNull
  public final TextView userBet;

  @NonNull
  public final TextView wagerLabelText;

  /**
   * The only SeekBar in the row; no range or listener is set on it in this class.
   */
  @NonNull
  public final SeekBar wagerSeekBar;

  @NonNull
  public final RelativeLayout wagerSelection;

  private TablerowWagerBinding(@NonNull TableRow rootView, @NonNull TextView maxSeekBar,
      @NonNull TextView minSeekBar, @NonNull TextView noExpMesssage,
      @NonNull RelativeLayout seekBarLayout, @NonNull TextView userBet,
      @NonNull TextView wagerLabelText, @NonNull SeekBar wagerSeekBar,
      @NonNull RelativeLayout wagerSelection) {
    this.rootView = rootView;
    this.maxSeekBar = maxSeekBar;
    this.minSeekBar = minSeekBar;
    this.noExpMesssage = noExpMesssage;
    this.seekBarLayout = seekBarLayout;
    this.userBet = userBet;
    this.wagerLabelText = wagerLabelText;
    this.wagerSeekBar = wagerSeekBar;
    this.wagerSelection = wagerSelection;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TablerowWagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablerowWagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the row; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.tablerow_wager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablerowWagerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view; with userBet
    // and wagerSeekBar both absent, the message names userBet, which is tried first.
    int id;
    missingId: {
      id = R.id.maxSeekBar;
      TextView maxSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (maxSeekBar == null) {
        break missingId;
      }

      id = R.id.minSeekBar;
      TextView minSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (minSeekBar == null) {
        break missingId;
      }

      id = R.id.noExpMesssage;
      TextView noExpMesssage = ViewBindings.findChildViewById(rootView, id);
      if (noExpMesssage == null) {
        break missingId;
      }

      id = R.id.seekBarLayout;
      RelativeLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.userBet;
      TextView userBet = ViewBindings.findChildViewById(rootView, id);
      if (userBet == null) {
        break missingId;
      }

      id = R.id.wagerLabelText;
      TextView wagerLabelText = ViewBindings.findChildViewById(rootView, id);
      if (wagerLabelText == null) {
        break missingId;
      }

      id = R.id.wagerSeekBar;
      SeekBar wagerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (wagerSeekBar == null) {
        break missingId;
      }

      id = R.id.wagerSelection;
      RelativeLayout wagerSelection = ViewBindings.findChildViewById(rootView, id);
      if (wagerSelection == null) {
        break missingId;
      }

      // The root must be a TableRow, or this cast throws ClassCastException after all eight
      // lookups have succeeded.
      return new TablerowWagerBinding((TableRow) rootView, maxSeekBar, minSeekBar, noExpMesssage,
          seekBarLayout, userBet, wagerLabelText, wagerSeekBar, wagerSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
