/*
 * Binds a browser-action row: shared tag binding first, then the URL as label. Taps go to a
 * DispatchingClickListener built from 3, this binder and the item. Long presses go to a clipboard
 * handler.
 */
package app.personDetail.cards

import android.content.Context
import app.persondetail.CardDetailItem.ActionItem.ActionButton.BrowserAction
import app.ui.clicklisteners.DispatchingClickListener
import net.dorviria.common.ui.personDetail.PersonContactActions

class ContactCardBinder(
    val actions: PersonContactActions,
    val personDetailCardInfoBinder: TagStatusBinder,
    val context: Context,
) {

    fun bind(viewHolder: IconTextViewHolder, item: BrowserAction) {
        personDetailCardInfoBinder.bind(viewHolder, item)
        viewHolder.label.text = item.url
        viewHolder.view.setOnClickListener(DispatchingClickListener(3, this, item))
        viewHolder.view.setOnLongClickListener(ClipboardLongClickListener(this, item))
    }
}
