package personDetail.exchangeDate

import android.content.Context
import app.actionlog2.ActionLogger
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
        // Hint and value are toggled by the same locale check, so exactly one of them is visible.
        hintView.setVisibleOrGone(!isJapaneseLocale)

        // Formatted once, so the label and the long-press handler use the same text.
        val dateStr = date.formatDateTime(context)
        labelView.text = dateStr
        labelView.setOnClickListener(ExchangeDateClickListener(this@ExchangeDateBinder, date, item))
        view.setOnLongClickListener(PreConnection(this@ExchangeDateBinder, dateStr))
        valueView.setVisibleOrGone(isJapaneseLocale)
    }
}
