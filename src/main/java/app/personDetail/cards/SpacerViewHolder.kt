/*
 * Declares the single item view whose height SpacerBinder sets.
 */
package app.personDetail.cards

import android.view.View

interface SpacerViewHolder {
    val itemView: View
}
