/*
 * Displays a list of pick-import cards, one per ImportRows, each with an optional note, a stack of
 * rebuilt pick rows and an import button that hands the whole ImportRows back to the click
 * listener. onBindViewHolder clears the card's pickLayout and then calls createImportPickRow once
 * per ImportEntries, adding each returned view in order. createImportPickRow builds every row in
 * code as a ConstraintLayout, with no XML layout. A missing entry becomes a warning icon with red
 * text. Any other entry becomes three 36-unit rounded images, a boosted XP label and a progress
 * bar, all placed by id-based constraints.
 */
package com.obratia.verdict.tournament

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.squareup.picasso.Picasso
import com.obratia.verdict.R
import com.obratia.verdict.databinding.ImportPicksRowBinding
import com.obratia.verdict.extensions.spanWith
import com.obratia.verdict.helper.Util
import com.obratia.verdict.modals.getPx
import com.obratia.verdict.models.ImportEntries
import com.obratia.verdict.models.ImportRows

import java.util.ArrayList

/**
 * The list is held by reference and read at bind time, so changes to importRows appear only after
 * the adapter is notified and rows rebind.
 */
class ImportPicksAdapter(val context: Context, val importRows: ArrayList<ImportRows>, val clickListener: ImportPickClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = importRows.count()

    /**
     * There is only one view type, so every holder is an ImportPicksViewHolder. attachToRoot is
     * false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =  ImportPicksRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImportPicksViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ImportPicksViewHolder.
        val holder = holder as ImportPicksViewHolder
        val importRow = importRows[position]
        val rows = importRows[position]

        // The note shows only when it is non-null and non-empty. GONE both hides a recycled
        // holder's old note and removes its space.
        if (rows.note != null && rows.note!!.isNotEmpty()) {
            holder.binding.noteText.text = rows.note
            holder.binding.noteText.visibility = View.VISIBLE
        } else {
            holder.binding.noteText.visibility = View.GONE
        }

        // Holders are recycled, so without this clear the pick rows of the previously bound card
        // would pile up under the new ones.
        holder.binding.pickLayout.removeAllViews()
        rows.rows.forEach { entryRow ->
            val pickRow = createImportPickRow(context, entryRow)
            holder.binding.pickLayout.addView(pickRow)
        }

        // The listener is replaced on every bind and captures this position's rows, so a click
        // always reports the card currently shown.
        holder.binding.importButton.setOnClickListener {
            clickListener.onImportEntryClick(rows)
        }
    }

    class ImportPicksViewHolder(val binding: ImportPicksRowBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * The sizes below go through getPx before use. The corner radius of 18 is half the 36 image
     * size, so every image renders as a circle.
     */
    private fun createImportPickRow(context: Context, entryRow: ImportEntries): View {
        val fightImageDimem = 36
        val progressTrackThickness = 15
        val imageCornerRadius = 18
        val imageStroke = 2
        val imageSkinnyPadding = getPx(1)
        val cornerSize = getPx(imageCornerRadius).toFloat()

        /**
         * The bottom margin of 8 spaces one entry row from the next inside pickLayout.
         */
        val entryLayout = ConstraintLayout(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, getPx(8))
            }
        }

        /**
         * A missing entry gets its own layout and returns early, with no fighter image, XP label
         * or progress bar.
         */
        if (entryRow.isMissing) {
            val incompleteImageView = ImageView(context)
            incompleteImageView.id = View.generateViewId()
            // Constraining both top and bottom to the parent centres the icon vertically on the
            // row's left edge.
            incompleteImageView.layoutParams = ConstraintLayout.LayoutParams(getPx(fightImageDimem), getPx(fightImageDimem)).apply {
                leftToLeft = ConstraintSet.PARENT_ID
                topToTop = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
            }

            incompleteImageView.setImageResource(R.drawable.incomplete_picks)
            val incompleteTextView = TextView(context).apply {
                setTextColor(context.resources.getColor(R.color.default_red_800))
                textSize = 12.0f
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The text starts 8 to the right of the icon and is vertically centred like
                    // it.
                    setMargins(getPx(8), 0, 0, 0)
                    leftToRight = incompleteImageView.id
                    bottomToBottom = ConstraintSet.PARENT_ID
                    topToTop = ConstraintSet.PARENT_ID
                }
                text = context.getString(R.string.incomplete_pick)
            }

            // Index 0 prepends each child. Positions come from the id-based constraints, so
            // insertion order changes only child order, not where views sit.
            entryLayout.addView(incompleteImageView, 0)
            entryLayout.addView(incompleteTextView, 0)
            return entryLayout
        } else {

            // The white background shows through the 1-unit padding, giving a thin white ring
            // inside the grey stroke.
            val fighterImageView = ShapeableImageView(context).apply {
                id = View.generateViewId()
                setPadding(
                    imageSkinnyPadding,
                    imageSkinnyPadding,
                    imageSkinnyPadding,
                    imageSkinnyPadding
                )
                setBackgroundColor(context.getColor(R.color.white))
                layoutParams = ConstraintLayout.LayoutParams(
                    getPx(fightImageDimem),
                    getPx(fightImageDimem)
                ).apply {
                    leftToLeft = ConstraintSet.PARENT_ID
                    topToTop = ConstraintSet.PARENT_ID
                    bottomToBottom = ConstraintSet.PARENT_ID
                }

                id = View.generateViewId()
                scaleType = ImageView.ScaleType.CENTER_CROP
                strokeColor = ColorStateList.valueOf(context.resources.getColor(R.color.default_grey_300))
                strokeWidth = getPx(imageStroke).toFloat()
                shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                    .setAllCornerSizes(cornerSize)
                    .build()
            }

            // Picasso loads the URL asynchronously, so the image appears after the row is already
            // laid out.
            Picasso.get().load(entryRow.fighterImageURL)
                .into(fighterImageView)

            // This is the second circle, 8 to the right of the fighter image. Its drawable comes
            // from Util.TermImage for the entry's victory terms.
            val choiceOutcomeImageView = ShapeableImageView(context).apply {
                setPadding(
                    imageSkinnyPadding,
                    imageSkinnyPadding,
                    imageSkinnyPadding,
                    imageSkinnyPadding
                )
                id = View.generateViewId()
                scaleType = ImageView.ScaleType.CENTER_CROP
                strokeColor = ColorStateList.valueOf(context.resources.getColor(R.color.default_grey_300))
                strokeWidth = getPx(imageStroke).toFloat()
                shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                    .setAllCornerSizes(cornerSize)
                    .build()

                layoutParams = ConstraintLayout.LayoutParams(
                    getPx(fightImageDimem),
                    getPx(fightImageDimem)
                ).apply {
                    setMargins(getPx(8), 0, 0, 0)
                    leftToRight = fighterImageView.id
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }

                setImageResource(Util.TermImage(entryRow.fightBallotVictoryTerms))
            }

            // This is the third circle, chained 8 to the right of the outcome image. Its shape is
            // copied from that image and its corners are set to the same radius.
            val vmCountIndicatorImageView = ShapeableImageView(context).apply {
                setPadding(
                    imageSkinnyPadding,
                    imageSkinnyPadding,
                    imageSkinnyPadding,
                    imageSkinnyPadding
                )
                id = View.generateViewId()
                scaleType = ImageView.ScaleType.CENTER_CROP
                strokeColor = ColorStateList.valueOf(context.resources.getColor(R.color.default_grey_300))
                strokeWidth = getPx(imageStroke).toFloat()
                shapeAppearanceModel = choiceOutcomeImageView.shapeAppearanceModel.toBuilder()
                    .setAllCornerSizes(cornerSize)
                    .build()

                layoutParams = ConstraintLayout.LayoutParams(
                    getPx(fightImageDimem),
                    getPx(fightImageDimem)
                ).apply {
                    setMargins(getPx(8), 0, 0, 0)
                    leftToRight = choiceOutcomeImageView.id
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }

                // Round indicator is only shown when a victory term was picked
                if (entryRow.fightBallotVictoryTerms != 0) {
                    visibility = View.VISIBLE
                    setBackgroundColor(context.getColor(R.color.white))
                    setImageResource(Util.roundNumberImage(entryRow.roundNumber, entryRow.totalRounds))
                } else {
                    // INVISIBLE rather than GONE keeps the 36-unit slot. The XP label anchored to
                    // this view therefore stays at the same horizontal offset on every row.
                    visibility = View.INVISIBLE
                }
            }

            entryLayout.addView(fighterImageView, 0)
            entryLayout.addView(choiceOutcomeImageView, 0)
            entryLayout.addView(vmCountIndicatorImageView, 0)

            // The label sits 16 to the right of the third circle and is aligned to the row's
            // bottom rather than centred.
            val xpTextView = TextView(context).apply {
                setTextColor(context.resources.getColor(R.color.default_grey_400))
                textSize = 12.0f
                id = View.generateViewId()
                // Emphasize the XP number within the label
                val sText = SpannableString("${entryRow.xpBoosted} XP Boosted").apply {
                    // All four spans are given the number's text alone. For xpBoosted 250 the
                    // label reads "250 XP Boosted", where "250" is normal style, 1.7 times the
                    // size, condensed and dark grey, while " XP Boosted" keeps 12sp grey_400.
                    spanWith("${entryRow.xpBoosted}") {
                        what = StyleSpan(Typeface.NORMAL)
                        flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    }
                    spanWith("${entryRow.xpBoosted}") {
                        what = RelativeSizeSpan(1.7f)
                        flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    }
                    spanWith("${entryRow.xpBoosted}") {
                        what = TypefaceSpan("sans-serif-condensed")
                        flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    }
                    spanWith("${entryRow.xpBoosted}") {
                        what = ForegroundColorSpan(context.resources.getColor(R.color.default_grey_800))
                        flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    }

                }

                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(getPx(16), 0, 0, 0)
                    leftToRight = vmCountIndicatorImageView.id
                    bottomToBottom = ConstraintSet.PARENT_ID
                }
                text = sText
            }
            entryLayout.addView(xpTextView, 0)

            // A width of 0 acts as match-constraint, so the bar stretches from the XP label's
            // right edge to the parent's right edge.
            val progressIndicator = LinearProgressIndicator(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    0,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(getPx(8), 0, 0, getPx(4))
                    leftToRight = xpTextView.id
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    // Bottom-aligning to the label with a bottom margin of 4 lines the bar up near
                    // the baseline of the enlarged number.
                    bottomToBottom = xpTextView.id
                }

                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as one without a leading '#'.
                setIndicatorColor(Color.parseColor(entryRow.progressBarColor))
                trackColor = context.getColor(R.color.default_grey_100)
                max = 100
                // percent is read as a fraction of 1 against max 100, so 0.42 gives progress 42.
                // toInt truncates, so 0.999 gives 99.
                progress = entryRow.percent.times(100).toInt()
                trackThickness = getPx(progressTrackThickness)
            }
            entryLayout.addView(progressIndicator, 0)
        }

        /**
         * Only the non-missing branch reaches this return, with all six views added.
         */
        return entryLayout
    }

}
