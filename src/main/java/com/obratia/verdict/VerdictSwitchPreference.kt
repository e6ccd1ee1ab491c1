/*
 * Styles switch preferences like the category headers, but smaller. After the base binding, the
 * icon is hidden and the title is shown plain, grey and 14sp, with bottom padding of getPx(24).
 */
package com.obratia.verdict

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreference
import com.obratia.verdict.modals.getPx

class VerdictSwitchPreference : SwitchPreference {
    /**
     * Each constructor forwards to the matching SwitchPreference constructor, so inflating from
     * XML with or without a style attribute or resource still works.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // These casts throw if the layout has no title or icon view.
        val title = holder.findViewById(R.id.title) as TextView
        val icon = holder.findViewById(R.id.icon) as ImageView

        // GONE rather than INVISIBLE, so the hidden icon takes no space beside the title.
        icon.visibility = View.GONE
        title.setTypeface(null, Typeface.NORMAL)
        title.setTextColor(ContextCompat.getColor(context, R.color.default_grey_800))

        title.textSize = 14F
        title.setPadding(0, 0, 0, getPx(24))

    }
}
