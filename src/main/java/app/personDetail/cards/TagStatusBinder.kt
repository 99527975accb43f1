/*
 * Styles an action button row: the icon comes from the item, and the label and chip text both take
 * the item's color.
 */
package app.personDetail.cards

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.persondetail.CardDetailItem

class TagStatusBinder(
    private val context: Context,
) {
    fun bind(viewHolder: IconTextViewHolder, item: CardDetailItem.ActionItem.ActionButton) {
        viewHolder.icon.setImageResource(item.iconResId)
        // colorResId goes to ContextCompat.getColor, so it must be a color resource.
        viewHolder.label.setTextColor(ContextCompat.getColor(context, item.colorResId))
        viewHolder.chip.setTextColor(ContextCompat.getColor(context, item.colorResId))
        // The chip background is tinted with the same color as its text.
        viewHolder.chip.background.setTint(ContextCompat.getColor(context, item.colorResId))
        // The chip is set gone on every bind, whatever the item holds.
        viewHolder.chip.visibility = View.GONE
    }
}
