/*
 * Fills one person-detail row with a card's exchange date and sets up its gestures. bindItem
 * formats the date once and uses that text as the label and as the string PreConnection copies on
 * long press. A label tap goes to ExchangeDateClickListener, which reaches the logger and fragment
 * manager through the binder.
 */
package personDetail.exchangeDate

import android.content.Context
import android.view.View
import app.actionlog2.ActionLogger
import app.cardimage.copyToClipboard
import app.cardimage.setVisibleOrGone
import app.persondetail.CardDetailItem
import app.scan.click.RowViews
import app.util4.formatDateTime
import app.util4.isJapaneseLocale
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailActionHandler
import java.util.Date

class ExchangeDateBinder(
        val context: Context,
        val personDetailActions: PersonDetailActionHandler,
        val actionLogger: ActionLogger
) {

    fun bindItem(viewHolder: RowViews, item: CardDetailItem.ExchangeDate) = with (viewHolder) {
        val date = item.date
        // The hint view shows only outside the Japanese locale and the value view only inside it
        // (see the last line), so exactly one of the two is visible.
        getHintView().setVisibleOrGone(!isJapaneseLocale())

        val dateStr = date.formatDateTime(context)
        getLabelView().text = dateStr
        getLabelView().setOnClickListener(ExchangeDateClickListener(this@ExchangeDateBinder, date, item))
        getView().setOnLongClickListener(PreConnection(this@ExchangeDateBinder, dateStr))
        getValueView().setVisibleOrGone(isJapaneseLocale())
    }
}

/**
 * Long press on the exchange date row: copies the date text shown in the row to the clipboard, as
 * the other person detail rows do with their values.
 */
class PreConnection(
        private val binder: ExchangeDateBinder,
        private val dateText: String
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        copyToClipboard(binder.context, dateText, 0)
        // Returning true consumes the long press, so no click is delivered after it.
        return true
    }
}
