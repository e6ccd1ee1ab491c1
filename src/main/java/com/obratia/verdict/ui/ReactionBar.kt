/*
 * A horizontal bar of reaction buttons, one MaterialButton per Reaction, each labelled with its
 * emoji and count. Init inflates the layout and reads the distinct flag; nothing shows until
 * setReactions builds the buttons. A click runs updateButtonSelection, which changes the
 * Reaction's count and the button's selected look, then passes the changed Reaction to the
 * caller's onClick. When distinct is true, selectedButton and each button's tag track the single
 * selection, so choosing a new button first takes the old one back.
 */
package com.obratia.verdict.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.google.android.material.button.MaterialButton
import com.obratia.verdict.R
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.modals.getPx
import com.obratia.verdict.models.Reaction

class ReactionBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val reactionLayout: LinearLayout
    /**
     * Read from the first ReactionBar styleable entry and defaults to true; when true, clicking a
     * button undoes the previous selection.
     */
    private var distinct: Boolean = true


    private var reactionButtons: MutableList<MaterialButton> = mutableListOf<MaterialButton>()

    /**
     * Set when a button is built for a pre-selected reaction, and updated after clicks only when
     * distinct is true.
     */
    private var selectedButton: MaterialButton? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.reaction_bar_layout, this, true)
        reactionLayout = view.findViewById(R.id.reactionBarLayout)

        // Runs after inflation; with no attribute set, distinct stays true.
        loadAttr(attrs, defStyleAttr)
    }


    private fun createReactionButton(reaction: Reaction, onClick: (Reaction) -> Unit): MaterialButton {
        return MaterialButton(context, null, R.style.VDReactionButton).apply {
            text = "${reaction.emoji} ${reaction.count}"
            setTextColor(context.getColor(R.color.default_grey_600))
            cornerRadius = getPx(4)
            strokeColor = ColorStateList.valueOf(context.getColor(R.color.default_grey_300))
            strokeWidth = getPx(1)
            isSelected = reaction.isSelected
            setPadding(getPx(6), getPx(10), getPx(6), getPx(10))
            if (isSelected) {
                // If several reactions arrive selected, the last one built becomes selectedButton.
                selectedButton = this
                // Tag is set here only for pre-selected buttons; an unselected button gets its tag
                // on its first click, and both the undo step and the toggle-off check rely on it.
                tag = reaction
                backgroundTintList = context.getColorStateList(R.color.default_grey_100)
            } else {
                backgroundTintList = context.getColorStateList(R.color.white)
            }

            setOnClickListener {
                updateButtonSelection(this, reaction, onClick)
            }
        }
    }

    private fun updateButtonSelection(
        clickedButton: MaterialButton, reaction: Reaction, onClick: (Reaction) -> Unit
    ) {
        // When distinct is true, the old selection loses one count and is cleared before the
        // clicked button is handled. If the clicked button is that same button, its count drops
        // from 5 to 4, then the increment below brings it back to 5 and it stays selected.
        if (distinct) {
            selectedButton?.let { previousButton ->
                if (previousButton.isSelected) {
                    if (previousButton.tag is Reaction) {
                        (previousButton.tag as Reaction).decrementCount()
                        val emoji = (previousButton.tag as Reaction).emoji
                        previousButton.text = "$emoji ${(previousButton.tag as Reaction).count}"
                    }
                }
                previousButton.isSelected = false
                previousButton.backgroundTintList = previousButton.context.getColorStateList(R.color.white)
            }
        }

        // When distinct is false, a button works as a toggle: count 3 unselected becomes 4
        // selected, and a second click brings it back to 3 unselected. The tag check makes sure
        // the count goes down only for the reaction that was counted up.
        if (!distinct && clickedButton.isSelected && clickedButton.tag == reaction) {
            reaction.decrementCount()
        } else {
            reaction.incrementCount()
        }
        clickedButton.text = "${reaction.emoji} ${reaction.count}"
        clickedButton.isSelected = !clickedButton.isSelected

        if (clickedButton.isSelected) {
            clickedButton.backgroundTintList = clickedButton.context.getColorStateList(R.color.default_grey_100)
        } else {
            clickedButton.backgroundTintList = clickedButton.context.getColorStateList(R.color.white)
        }

        // Stores the reaction so later clicks can find and adjust it.
        clickedButton.tag = reaction
        if (distinct) {
            selectedButton = if (clickedButton.isSelected) clickedButton else null
        }

        // Called after the count and selection are updated, so the caller receives the changed
        // Reaction.
        onClick(reaction)
    }

    /**
     * Replaces every button with new ones built from reactions, using the same onClick for all.
     */
    fun setReactions(reactions: List<Reaction>, onClick: (Reaction) -> Unit) {

        try {

            reactionButtons = reactions.map { reaction ->
                createReactionButton(reaction, onClick)
            }.toMutableList()
            // Clears the old buttons before adding the new ones.
            reactionLayout.removeAllViews()
            reactionButtons.forEachIndexed { index, button ->
                if (index != 0) {
                    // Every button except the first gets an 8 px left margin, so the gap falls
                    // only between buttons.
                    val layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.leftMargin = getPx(8)
                    button.layoutParams = layoutParams
                }
                reactionLayout.addView(button)
            }
        } catch (e: Exception) {
            // A failure is logged as a non-fatal issue, not thrown to the caller.
            e.message.logNonFatalIssue()
        }
    }

    private fun loadAttr(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ReactionBar, defStyleAttr, 0)
        distinct = typedArray.getBoolean(0, true)
        // A TypedArray must be recycled after it is read.
        typedArray.recycle()
    }
}
