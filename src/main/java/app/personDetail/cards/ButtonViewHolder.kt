/*
 * Declares the title text and action button that PersonActionBinder binds.
 */
package app.personDetail.cards

import android.widget.ImageButton
import android.widget.TextView

interface ButtonViewHolder {
    val title3: TextView
    val actionButton: ImageButton
}
