/*
 * Opens the exchange-date editor dialog when the date label is tapped, passing it the row's date
 * and the item's linked flag.
 */
package personDetail.exchangeDate

import android.os.Bundle
import android.view.View
import app.persondetail.CardDetailItem
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment
import java.util.Date

class ExchangeDateClickListener(
        val binder: ExchangeDateBinder,
        val date: Date,
        val item: CardDetailItem.ExchangeDate
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Logs the tap on the exchange date before opening the editor
        binder.actionLogger.logIndex(999020009)
        binder.personDetailActions.fragmentManager.also {
            val fragment = PersonDetailEditExchangeDateFragment()
            // The arguments go under the keys DATE and IS_LINKED, with the Date stored as a
            // Serializable value.
            fragment.arguments = Bundle().apply {
                putSerializable("DATE", date)
                putBoolean("IS_LINKED", item.isLinked)
            }
            // The dialog is shown on the handler's fragment manager with an empty tag.
            fragment.show(it, "")
        }
    }
}
