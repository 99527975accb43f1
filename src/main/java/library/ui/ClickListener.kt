/*
 * Turns a view click into an action chosen by an integer kind, casting the two untyped arguments
 * only when the click happens, not at construction.
 */
package library.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.mikepenz.aboutlibraries.ui.item.LibraryItem
import onair2.EventEntryInfo

/**
 * Kind 0 expects ExchangeActionsHolder and EventEntryInfo, else the click throws
 * ClassCastException.
 */
class ClickListener(
    val kind: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Kinds other than 0 fall through and the click does nothing.
        when (kind) {
            0 -> (first as ExchangeActionsHolder).actions.exchangeAndEnter((second as EventEntryInfo).viewingUrl)
        }
    }
}
