/*
 * On tap, logs the item's action id when one is present, then opens a map for the address text the
 * binder already formatted.
 */
package app.personDetail.cards

import android.view.View
import app.actionlog.logIfPresent
import app.cardimage.UrlOpener
import app.persondetail.CardDetailItem

class AddressClickListener(
    private val binder: AddressCardBinder,
    private val item: CardDetailItem.ActionItem.ActionButton.MapAction,
    private val address: String,
) : View.OnClickListener {
    override fun onClick(view: View) {
        binder.actionLogger.logIfPresent(item.actionId)
        UrlOpener.openMap(binder.context, address)
    }
}
