/*
 * Binds a phone-action row: shared tag binding, the phone number as label, tap and long-press
 * listeners that receive this binder and the item, and an optional tag chip.
 */
package app.personDetail.cards

import android.content.Context
import app.actionlog2.ActionLogger
import app.cardimage.setTextOrGone
import app.persondetail.CardDetailItem.ActionItem.ActionButton.PhoneAction
import net.dorviria.common.ui.personDetail.PersonContactActions
import person.detail.actions.ClickHandler

class ContactDetailBinder(
    val context: Context,
    val actions: PersonContactActions,
    val actionLogger: ActionLogger,
    val personDetailCardInfoBinder: TagStatusBinder,
) {

    fun bind(viewHolder: IconTextViewHolder, item: PhoneAction) {
        personDetailCardInfoBinder.bind(viewHolder, item)

        viewHolder.label.text = item.phoneNumber.number

        viewHolder.view.setOnClickListener(ClickHandler(1, item, this))
        viewHolder.view.setOnLongClickListener(ContactLongClickListener(this, item))
        // Passes the resolved tag message string, or null when the item has no tag resource id, to
        // setTextOrGone.
        viewHolder.chip.setTextOrGone(
            item.tagMessageResId.getOrNull()?.let { context.getString(it) })
    }
}
