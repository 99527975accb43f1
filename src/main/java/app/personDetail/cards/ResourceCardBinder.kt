/*
 * Binds an other-action row showing the item's text and an optional tag chip. It sets a long-press
 * listener but no tap listener.
 */
package app.personDetail.cards

import android.content.Context
import app.cardimage.setTextOrGone
import app.persondetail.CardDetailItem.ActionItem.ActionButton.OtherAction

class ResourceCardBinder(
    val context: Context,
    val personDetailCardInfoBinder: TagStatusBinder,
) {

    fun bind(viewHolder: IconTextViewHolder, item: OtherAction) {
        personDetailCardInfoBinder.bind(viewHolder, item)

        viewHolder.view.setOnLongClickListener(DetailLongClickListener(this, item))
        viewHolder.label.text = item.text
        // Chip text is resolved from tagMessageResId; null is passed when that id is absent.
        viewHolder.chip.setTextOrGone(item.tagMessageResId.getOrNull()?.let { context.getString(it) })
    }
}
