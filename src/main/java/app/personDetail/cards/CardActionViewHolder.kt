/*
 * Declares the views a card action row exposes, so binders can fill it without knowing its layout
 * class.
 */
package app.personDetail.cards

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

interface CardActionViewHolder {
    val root: View
    val icon: ImageView
    val description: TextView
    val message: TextView
    val actionButton: ImageButton
}
