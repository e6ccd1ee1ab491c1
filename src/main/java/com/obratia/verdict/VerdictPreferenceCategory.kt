/*
 * Styles preference category headers. After the base binding, each header hides its icon and shows
 * a plain, grey, 22sp title with bottom padding of getPx(14).
 */
package com.obratia.verdict

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceViewHolder
import com.obratia.verdict.modals.getPx

class VerdictPreferenceCategory : PreferenceCategory {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    )

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Both casts throw if the bound layout has no title or icon view, so the layout used here
        // must contain both ids.
        val title = holder.findViewById(R.id.title) as TextView


        val icon = holder.findViewById(R.id.icon) as ImageView
        // GONE rather than INVISIBLE, so the hidden icon takes no space in the row.
        icon.visibility = View.GONE

        title.setTypeface(null, Typeface.NORMAL)
        title.setTextColor(ContextCompat.getColor(context, R.color.default_grey_800))
        title.textSize = 22F
        title.setPadding(0, 0, 0, getPx(14))


    }
}
