/*
 * Minimal row contract: a root view plus a label text view obtained through a method.
 */
package app.personDetail.cards

import android.view.View
import android.widget.TextView

interface LabelViewHolder {
    val view: View
    fun label(): TextView
}
