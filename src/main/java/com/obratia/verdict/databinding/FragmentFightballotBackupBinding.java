/*
 * Binds the views of the fragment_fightballot_backup layout to typed fields, so callers reach them
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up 28 required views by id in a fixed order. Once all are found, it hands them with the root to
 * the private constructor, so every field of a returned instance is set. If any lookup comes back
 * empty, no instance is made and a NullPointerException naming the first missing id is thrown.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

/**
 * Each field is final and set once by the private constructor, which only bind calls. A binding
 * therefore keeps pointing at the views found at bind time.
 */
public final class FragmentFightballotBackupBinding implements ViewBinding {
  /**
   * Top element of the layout. bind casts the passed root to RelativeLayout, so a root of another
   * type fails with a ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The decision, KO and submission terms each have a matching trio of fields: an icon ImageView,
   * a term TextView and a rate TextView, named in the same pattern.
   */
  @NonNull
  public final TextView decisionRateText;

  @NonNull
  public final ImageView decisionTermIcon;

  @NonNull
  public final TextView decisionTermText;

  @NonNull
  public final ViewFlipper fightViewFlipper;

  /**
   * Fighter 1 and fighter 2 each get an ImageView icon and two TextViews for name and rate, in
   * parallel fields.
   */
  @NonNull
  public final ImageView fighter1Icon;

  @NonNull
  public final TextView fighter1Name;

  @NonNull
  public final TextView fighter1Rate;

  @NonNull
  public final ImageView fighter2Icon;

  @NonNull
  public final TextView fighter2Name;

  @NonNull
  public final TextView fighter2Rate;

  @NonNull
  public final TextView fighterLabelText;

  /**
   * This field and five others are typed TableRow: payoutDetails, roundSelection, submitPicks,
   * termSelectionRow and wagerSelection. The layout element behind each of those ids must be a
   * TableRow or a subclass for bind to succeed.
   */
  @NonNull
  public final TableRow fighterSelectionRow;

  @NonNull
  public final LinearLayout fightersImageLayout;

  @NonNull
  public final LinearLayout fightersNameLayout;

  @NonNull
  public final LinearLayout fightersRateLayout;

  @NonNull
  public final TextView koRateText;

  @NonNull
  public final ImageView koTermIcon;

  @NonNull
  public final TextView koTermText;

  @NonNull
  public final TableRow payoutDetails;

  @NonNull
  public final LinearLayout picksOrRoundTab;

  @NonNull
  public final TableRow roundSelection;

  @NonNull
  public final TextView submissionRateText;

  @NonNull
  public final ImageView submissionTermIcon;

  @NonNull
  public final TextView submissionTermText;

  @NonNull
  public final TableRow submitPicks;

  @NonNull
  public final LinearLayout termSelection;

  @NonNull
  public final TableRow termSelectionRow;

  @NonNull
  public final TableRow wagerSelection;

  /**
   * Takes the root plus the 28 views in the order bind passes them. Adding a view to this binding
   * needs a field, a parameter here, an assignment and a lookup in bind, with argument and
   * parameter order kept in step.
   */
  private FragmentFightballotBackupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView decisionRateText, @NonNull ImageView decisionTermIcon,
      @NonNull TextView decisionTermText, @NonNull ViewFlipper fightViewFlipper,
      @NonNull ImageView fighter1Icon, @NonNull TextView fighter1Name,
      @NonNull TextView fighter1Rate, @NonNull ImageView fighter2Icon,
      @NonNull TextView fighter2Name, @NonNull TextView fighter2Rate,
      @NonNull TextView fighterLabelText, @NonNull TableRow fighterSelectionRow,
      @NonNull LinearLayout fightersImageLayout, @NonNull LinearLayout fightersNameLayout,
      @NonNull LinearLayout fightersRateLayout, @NonNull TextView koRateText,
      @NonNull ImageView koTermIcon, @NonNull TextView koTermText, @NonNull TableRow payoutDetails,
      @NonNull LinearLayout picksOrRoundTab, @NonNull TableRow roundSelection,
      @NonNull TextView submissionRateText, @NonNull ImageView submissionTermIcon,
      @NonNull TextView submissionTermText, @NonNull TableRow submitPicks,
      @NonNull LinearLayout termSelection, @NonNull TableRow termSelectionRow,
      @NonNull TableRow wagerSelection) {
    this.rootView = rootView;
    this.decisionRateText = decisionRateText;
    this.decisionTermIcon = decisionTermIcon;
    this.decisionTermText = decisionTermText;
    this.fightViewFlipper = fightViewFlipper;
    this.fighter1Icon = fighter1Icon;
    this.fighter1Name = fighter1Name;
    this.fighter1Rate = fighter1Rate;
    this.fighter2Icon = fighter2Icon;
    this.fighter2Name = fighter2Name;
    this.fighter2Rate = fighter2Rate;
    this.fighterLabelText = fighterLabelText;
    this.fighterSelectionRow = fighterSelectionRow;
    this.fightersImageLayout = fightersImageLayout;
    this.fightersNameLayout = fightersNameLayout;
    this.fightersRateLayout = fightersRateLayout;
    this.koRateText = koRateText;
    this.koTermIcon = koTermIcon;
    this.koTermText = koTermText;
    this.payoutDetails = payoutDetails;
    this.picksOrRoundTab = picksOrRoundTab;
    this.roundSelection = roundSelection;
    this.submissionRateText = submissionRateText;
    this.submissionTermIcon = submissionTermIcon;
    this.submissionTermText = submissionTermText;
    this.submitPicks = submitPicks;
    this.termSelection = termSelection;
    this.termSelectionRow = termSelectionRow;
    this.wagerSelection = wagerSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFightballotBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The inflater then has no parent to build layout
    // params for the root, so use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFightballotBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The false
    // flag keeps the inflater from attaching it, which leaves attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_fightballot_backup, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly. The view is added before bind runs, so a missing view still throws after the root
    // has joined the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing: it works on any root that contains the expected ids, such as one inflated by
   * other code.
   */
  @NonNull
  public static FragmentFightballotBackupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup. When a lookup returns null, the break leaves the
    // block with id still holding the failing id, which the lines after the block turn into the
    // message.
    missingId: {
      id = R.id.decisionRateText;
      // findChildViewById returns a generic type, so this assignment casts the result to TextView.
      // A view that has the right id but the wrong class fails here with a ClassCastException, not
      // with the missing-view message, and the same holds for every lookup below.
      TextView decisionRateText = ViewBindings.findChildViewById(rootView, id);
      if (decisionRateText == null) {
        break missingId;
      }

      id = R.id.decisionTermIcon;
      ImageView decisionTermIcon = ViewBindings.findChildViewById(rootView, id);
      if (decisionTermIcon == null) {
        break missingId;
      }

      id = R.id.decisionTermText;
      TextView decisionTermText = ViewBindings.findChildViewById(rootView, id);
      if (decisionTermText == null) {
        break missingId;
      }

      id = R.id.fightViewFlipper;
      ViewFlipper fightViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (fightViewFlipper == null) {
        break missingId;
      }

      // Lookups stop at the first null. For example, if both fighter1Icon and koTermIcon are
      // absent, the block breaks at fighter1Icon and koTermIcon is never checked.
      id = R.id.fighter1Icon;
      ImageView fighter1Icon = ViewBindings.findChildViewById(rootView, id);
      if (fighter1Icon == null) {
        break missingId;
      }

      id = R.id.fighter1Name;
      TextView fighter1Name = ViewBindings.findChildViewById(rootView, id);
      if (fighter1Name == null) {
        break missingId;
      }

      id = R.id.fighter1Rate;
      TextView fighter1Rate = ViewBindings.findChildViewById(rootView, id);
      if (fighter1Rate == null) {
        break missingId;
      }

      id = R.id.fighter2Icon;
      ImageView fighter2Icon = ViewBindings.findChildViewById(rootView, id);
      if (fighter2Icon == null) {
        break missingId;
      }

      id = R.id.fighter2Name;
      TextView fighter2Name = ViewBindings.findChildViewById(rootView, id);
      if (fighter2Name == null) {
        break missingId;
      }

      id = R.id.fighter2Rate;
      TextView fighter2Rate = ViewBindings.findChildViewById(rootView, id);
      if (fighter2Rate == null) {
        break missingId;
      }

      id = R.id.fighterLabelText;
      TextView fighterLabelText = ViewBindings.findChildViewById(rootView, id);
      if (fighterLabelText == null) {
        break missingId;
      }

      id = R.id.fighterSelectionRow;
      TableRow fighterSelectionRow = ViewBindings.findChildViewById(rootView, id);
      if (fighterSelectionRow == null) {
        break missingId;
      }

      id = R.id.fightersImageLayout;
      LinearLayout fightersImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fightersImageLayout == null) {
        break missingId;
      }

      id = R.id.fightersNameLayout;
      LinearLayout fightersNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fightersNameLayout == null) {
        break missingId;
      }

      id = R.id.fightersRateLayout;
      LinearLayout fightersRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (fightersRateLayout == null) {
        break missingId;
      }

      id = R.id.koRateText;
      TextView koRateText = ViewBindings.findChildViewById(rootView, id);
      if (koRateText == null) {
        break missingId;
      }

      id = R.id.koTermIcon;
      ImageView koTermIcon = ViewBindings.findChildViewById(rootView, id);
      if (koTermIcon == null) {
        break missingId;
      }

      id = R.id.koTermText;
      TextView koTermText = ViewBindings.findChildViewById(rootView, id);
      if (koTermText == null) {
        break missingId;
      }

      id = R.id.payoutDetails;
      TableRow payoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (payoutDetails == null) {
        break missingId;
      }

      id = R.id.picksOrRoundTab;
      LinearLayout picksOrRoundTab = ViewBindings.findChildViewById(rootView, id);
      if (picksOrRoundTab == null) {
        break missingId;
      }

      id = R.id.roundSelection;
      TableRow roundSelection = ViewBindings.findChildViewById(rootView, id);
      if (roundSelection == null) {
        break missingId;
      }

      id = R.id.submissionRateText;
      TextView submissionRateText = ViewBindings.findChildViewById(rootView, id);
      if (submissionRateText == null) {
        break missingId;
      }

      id = R.id.submissionTermIcon;
      ImageView submissionTermIcon = ViewBindings.findChildViewById(rootView, id);
      if (submissionTermIcon == null) {
        break missingId;
      }

      id = R.id.submissionTermText;
      TextView submissionTermText = ViewBindings.findChildViewById(rootView, id);
      if (submissionTermText == null) {
        break missingId;
      }

      id = R.id.submitPicks;
      TableRow submitPicks = ViewBindings.findChildViewById(rootView, id);
      if (submitPicks == null) {
        break missingId;
      }

      id = R.id.termSelection;
      LinearLayout termSelection = ViewBindings.findChildViewById(rootView, id);
      if (termSelection == null) {
        break missingId;
      }

      id = R.id.termSelectionRow;
      TableRow termSelectionRow = ViewBindings.findChildViewById(rootView, id);
      if (termSelectionRow == null) {
        break missingId;
      }

      id = R.id.wagerSelection;
      TableRow wagerSelection = ViewBindings.findChildViewById(rootView, id);
      if (wagerSelection == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeed; the root is cast rather than looked up. Many
      // arguments share a type, such as the TextViews, so a swapped argument would still compile
      // and silently bind the wrong view.
      return new FragmentFightballotBackupBinding((RelativeLayout) rootView, decisionRateText,
          decisionTermIcon, decisionTermText, fightViewFlipper, fighter1Icon, fighter1Name,
          fighter1Rate, fighter2Icon, fighter2Name, fighter2Rate, fighterLabelText,
          fighterSelectionRow, fightersImageLayout, fightersNameLayout, fightersRateLayout,
          koRateText, koTermIcon, koTermText, payoutDetails, picksOrRoundTab, roundSelection,
          submissionRateText, submissionTermIcon, submissionTermText, submitPicks, termSelection,
          termSelectionRow, wagerSelection);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/koTermText
    // for the koTermText lookup. The message therefore names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
