/*
 * Declares the single label that TextBinder fills.
 */
package app.personDetail.cards

import android.widget.TextView

interface TitleViewHolder {
    val label: TextView
}
