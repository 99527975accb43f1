/*
 * Declares the root view, label, icon and chip that TagStatusBinder styles.
 */
package app.personDetail.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView

interface IconTextViewHolder {
    val view: View
    val label: TextView
    val icon: ImageView
    val chip: TextView
}
