/*
 * Fills an icon-and-text row with a formatted postal address after the shared tag binding. The tap
 * listener, which opens a map, and the long-press listener, which copies, both receive that same
 * text.
 */
package app.personDetail.cards

import android.content.Context
import app.actionlog2.ActionLogger
import app.persondetail.CardDetailItem.ActionItem.ActionButton.MapAction
import json.isJapaneseLocale
import net.dorviria.R
import net.dorviria.common.ui.personDetail.PersonContactActions

class AddressCardBinder(
    val context: Context,
    val actions: PersonContactActions,
    val actionLogger: ActionLogger,
    val personDetailCardInfoBinder: TagStatusBinder,
) {

    fun bind(viewHolder: IconTextViewHolder, item: MapAction) {
        personDetailCardInfoBinder.bind(viewHolder, item)
        viewHolder.view.context.run {
            with(item.address) {
                // Joins up to two lines, the icon-prefixed postal code and the street address,
                // dropping empty ones. For example, code "100" and address "A St" give the code
                // line first in a Japanese locale and "A St" first otherwise. An empty code leaves
                // only "A St".
                val addressText = listOf(
                    if (postalCode.isNotEmpty()) "${getString(R.string.people_details_card_date_postal_code_icon)} $postalCode" else "",
                    this.address)
                    .filter { it.isNotEmpty() }
                    .let { if (isJapaneseLocale()) it else it.reversed() }
                    .joinToString("\n")
                viewHolder.label.text = addressText
                viewHolder.view.setOnClickListener(AddressClickListener(this@AddressCardBinder, item, addressText))
                viewHolder.view.setOnLongClickListener(CopyTextLongClickListener(this@AddressCardBinder, addressText))
            }
        }
    }
}
