/*
 * Gives typed access to the fragment_ballot layout. It has two mirrored fighter columns, each with
 * a frame, an icon and four score buttons, plus name and round texts, a timer, a submit button and
 * an included toolbar. inflate builds the tree and calls bind. bind resolves twenty ids in a fixed
 * order, wraps the toolbar view in its own ToolbarMainBinding, and calls the private constructor
 * only if nothing was missing. After that, all fields point at views in that one tree.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.obratia.verdict.R;

public final class FragmentBallotBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is assigned once by the constructor with a view that bind found. bind
     * throws rather than constructing when a lookup fails, so no field is ever null on a built
     * instance.
     */
    @NonNull
    public final TextView ballotFighter1Name;

    @NonNull
    public final TextView ballotFighter2Name;

    @NonNull
    public final TextView ballotRoundText;

    @NonNull
    public final RelativeLayout fighter1Column;

    /**
     * fighter1 and fighter2 have matching field sets: column, frame layout, icon, and ten, nine,
     * eight and seven score buttons. Only the numeric prefix differs, so code handling one fighter
     * maps directly onto the other.
     */
    @NonNull
    public final MaterialButton fighter1EightScore;

    @NonNull
    public final FrameLayout fighter1FrameLayout;

    @NonNull
    public final ShapeableImageView fighter1Icon;

    @NonNull
    public final MaterialButton fighter1NineScore;

    @NonNull
    public final MaterialButton fighter1SevenScore;

    @NonNull
    public final MaterialButton fighter1TenScore;

    @NonNull
    public final RelativeLayout fighter2Column;

    @NonNull
    public final MaterialButton fighter2EightScore;

    @NonNull
    public final FrameLayout fighter2FrameLayout;

    @NonNull
    public final ShapeableImageView fighter2Icon;

    @NonNull
    public final MaterialButton fighter2NineScore;

    @NonNull
    public final MaterialButton fighter2SevenScore;

    @NonNull
    public final MaterialButton fighter2TenScore;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextView timer;

    /**
     * Holds the nested binding for the included toolbar, not a toolbar widget. Views inside the
     * toolbar are reached through this object's own fields.
     */
    @NonNull
    public final ToolbarMainBinding toolbar;

    /**
     * Private, so bind is the only caller. It stores references without checking them and relies
     * on bind having rejected every null.
     */
    private FragmentBallotBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView ballotFighter1Name, @NonNull TextView ballotFighter2Name,
            @NonNull TextView ballotRoundText, @NonNull RelativeLayout fighter1Column,
            @NonNull MaterialButton fighter1EightScore,
            @NonNull FrameLayout fighter1FrameLayout, @NonNull ShapeableImageView fighter1Icon,
            @NonNull MaterialButton fighter1NineScore,
            @NonNull MaterialButton fighter1SevenScore, @NonNull MaterialButton fighter1TenScore,
            @NonNull RelativeLayout fighter2Column, @NonNull MaterialButton fighter2EightScore,
            @NonNull FrameLayout fighter2FrameLayout, @NonNull ShapeableImageView fighter2Icon,
            @NonNull MaterialButton fighter2NineScore,
            @NonNull MaterialButton fighter2SevenScore, @NonNull MaterialButton fighter2TenScore,
            @NonNull MaterialButton submitButton, @NonNull TextView timer,
            @NonNull ToolbarMainBinding toolbar) {
        this.rootView = rootView;
        this.ballotFighter1Name = ballotFighter1Name;
        this.ballotFighter2Name = ballotFighter2Name;
        this.ballotRoundText = ballotRoundText;
        this.fighter1Column = fighter1Column;
        this.fighter1EightScore = fighter1EightScore;
        this.fighter1FrameLayout = fighter1FrameLayout;
        this.fighter1Icon = fighter1Icon;
        this.fighter1NineScore = fighter1NineScore;
        this.fighter1SevenScore = fighter1SevenScore;
        this.fighter1TenScore = fighter1TenScore;
        this.fighter2Column = fighter2Column;
        this.fighter2EightScore = fighter2EightScore;
        this.fighter2FrameLayout = fighter2FrameLayout;
        this.fighter2Icon = fighter2Icon;
        this.fighter2NineScore = fighter2NineScore;
        this.fighter2SevenScore = fighter2SevenScore;
        this.fighter2TenScore = fighter2TenScore;
        this.submitButton = submitButton;
        this.timer = timer;
        this.toolbar = toolbar;
    }

    /**
     * Returns the view passed to bind, the layout's top node, never a parent it was added to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): nothing is attached, and with no parent the root
     * gets no parent-derived layout params.
     */
    @NonNull
    public static FragmentBallotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView would be called on
     * null.
     */
    @NonNull
    public static FragmentBallotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root, which
        // bind needs. parent is still passed so the root's layout params match the parent's type.
        View root = inflater.inflate(R.layout.fragment_ballot, parent, false);
        if (attachToParent) {
            // The view is added before bind runs; if bind then throws, the parent keeps the child.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view inflated from this layout. The root is cast to RelativeLayout only at
     * construction, so a different root type fails there with ClassCastException after all lookups
     * have passed.
     */
    @NonNull
    public static FragmentBallotBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // The first missing id in this sequence is the one reported. For example, with both
            // timer and fighter1Icon absent, the error names fighter1Icon because it is checked
            // earlier.
            id = R.id.ballotFighter1Name;
            TextView ballotFighter1Name = ViewBindings.findChildViewById(rootView, id);
            if (ballotFighter1Name == null) {
                break missingId;
            }

            id = R.id.ballotFighter2Name;
            TextView ballotFighter2Name = ViewBindings.findChildViewById(rootView, id);
            if (ballotFighter2Name == null) {
                break missingId;
            }

            id = R.id.ballotRoundText;
            TextView ballotRoundText = ViewBindings.findChildViewById(rootView, id);
            if (ballotRoundText == null) {
                break missingId;
            }

            id = R.id.fighter1Column;
            RelativeLayout fighter1Column = ViewBindings.findChildViewById(rootView, id);
            if (fighter1Column == null) {
                break missingId;
            }

            id = R.id.fighter1EightScore;
            // The requested type comes from this variable's declaration. A view with this id but
            // another class fails here with ClassCastException instead of at the null check.
            MaterialButton fighter1EightScore = ViewBindings.findChildViewById(rootView, id);
            if (fighter1EightScore == null) {
                break missingId;
            }

            id = R.id.fighter1FrameLayout;
            FrameLayout fighter1FrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (fighter1FrameLayout == null) {
                break missingId;
            }

            id = R.id.fighter1Icon;
            ShapeableImageView fighter1Icon = ViewBindings.findChildViewById(rootView, id);
            if (fighter1Icon == null) {
                break missingId;
            }

            // Within each fighter, lookups follow the field names alphabetically (Eight,
            // FrameLayout, Icon, Nine, Seven, Ten), not the score order. That sequence decides
            // which id a missing-view error reports.
            id = R.id.fighter1NineScore;
            MaterialButton fighter1NineScore = ViewBindings.findChildViewById(rootView, id);
            if (fighter1NineScore == null) {
                break missingId;
            }

            id = R.id.fighter1SevenScore;
            MaterialButton fighter1SevenScore = ViewBindings.findChildViewById(rootView, id);
            if (fighter1SevenScore == null) {
                break missingId;
            }

            id = R.id.fighter1TenScore;
            MaterialButton fighter1TenScore = ViewBindings.findChildViewById(rootView, id);
            if (fighter1TenScore == null) {
                break missingId;
            }

            id = R.id.fighter2Column;
            RelativeLayout fighter2Column = ViewBindings.findChildViewById(rootView, id);
            if (fighter2Column == null) {
                break missingId;
            }

            id = R.id.fighter2EightScore;
            MaterialButton fighter2EightScore = ViewBindings.findChildViewById(rootView, id);
            if (fighter2EightScore == null) {
                break missingId;
            }

            id = R.id.fighter2FrameLayout;
            FrameLayout fighter2FrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (fighter2FrameLayout == null) {
                break missingId;
            }

            id = R.id.fighter2Icon;
            ShapeableImageView fighter2Icon = ViewBindings.findChildViewById(rootView, id);
            if (fighter2Icon == null) {
                break missingId;
            }

            id = R.id.fighter2NineScore;
            MaterialButton fighter2NineScore = ViewBindings.findChildViewById(rootView, id);
            if (fighter2NineScore == null) {
                break missingId;
            }

            id = R.id.fighter2SevenScore;
            MaterialButton fighter2SevenScore = ViewBindings.findChildViewById(rootView, id);
            if (fighter2SevenScore == null) {
                break missingId;
            }

            id = R.id.fighter2TenScore;
            MaterialButton fighter2TenScore = ViewBindings.findChildViewById(rootView, id);
            if (fighter2TenScore == null) {
                break missingId;
            }

            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.timer;
            TextView timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Fetched as a plain View because the include is wrapped by a nested binding rather
            // than held as a concrete widget type.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the null check, so the toolbar's bind never receives null. Anything
            // it throws passes straight out of this method and skips the missing-id message below.
            ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

            // Reached only when all twenty lookups passed and the toolbar was bound; the root cast
            // happens here.
            return new FragmentBallotBinding((RelativeLayout) rootView, ballotFighter1Name,
                    ballotFighter2Name, ballotRoundText, fighter1Column, fighter1EightScore,
                    fighter1FrameLayout, fighter1Icon, fighter1NineScore, fighter1SevenScore,
                    fighter1TenScore, fighter2Column, fighter2EightScore, fighter2FrameLayout,
                    fighter2Icon, fighter2NineScore, fighter2SevenScore, fighter2TenScore,
                    submitButton, timer, binding_toolbar);
        }
        // Turns the id left by the break into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
