package library.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.mikepenz.aboutlibraries.ui.item.LibraryItem
import onair2.EventEntryInfo

/**
 * Kind 0 expects ExchangeActionsHolder and EventEntryInfo; any other kind expects LibraryItem and
 * Context, else the click throws ClassCastException.
 */
class ClickListener(
    val kind: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (first as ExchangeActionsHolder).actions.exchangeAndEnter((second as EventEntryInfo).viewingUrl)
            else -> {
                val context = second as Context
                val url = (first as LibraryItem).b.e ?: ""
                // A failed launch is ignored, so the click does nothing.
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                }
            }
        }
    }
}
