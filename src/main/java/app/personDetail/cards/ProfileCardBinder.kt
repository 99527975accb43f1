/*
 * Binds a mail-action row. After the shared tag binding it shows the email address, attaches a
 * ClickHandler built from 3, the item and this binder, and adds a long-press listener.
 */
package app.personDetail.cards

import android.content.Context
import app.actionlog2.ActionLogger
import app.clicklisteners.ClickHandler
import app.persondetail.CardDetailItem.ActionItem.ActionButton.MailAction
import net.dorviria.common.ui.personDetail.PersonContactActions

class ProfileCardBinder(
    val context: Context,
    val actions: PersonContactActions,
    val actionLogger: ActionLogger,
    val personDetailCardInfoBinder: TagStatusBinder,
) {

    fun bind(viewHolder: IconTextViewHolder, item: MailAction) {
        personDetailCardInfoBinder.bind(viewHolder, item)
        viewHolder.label.text = item.email.address
        viewHolder.view.setOnClickListener(ClickHandler(3, item, this))
        viewHolder.view.setOnLongClickListener(AddressLongClickListener(this, item))
    }
}
