package app.personDetail.cards

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.persondetail.CardDetailItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikepenz.aboutlibraries.ui.item.HeaderItem

internal class ClickHandler(
    private val mode: Int,
    // for mode 0 it is the `TagSectionBinder`
    // for any other mode it is the `HeaderItem`
    private val target: Any,
    // for mode 0 it is the item of type `CardDetailItem.TagListItem.TagHeader`
    // for any other mode it is the `Context`
    private val data: Any,
) : View.OnClickListener {
    /**
     * Casts follow the mode; a mismatched target or data throws ClassCastException.
     */
    override fun onClick(view: View?) {
        when (mode) {
            // Asks the binder's actions to edit tags of the header's tag type.
            0 -> (target as TagSectionBinder).actions.editTagging((data as CardDetailItem.TagListItem.TagHeader).tag)
            else -> {
                val item = target as HeaderItem
                val context = data as Context
                // No dialog for a null or empty message; any exception while showing it is
                // swallowed.
                if (!TextUtils.isEmpty(item.b.E)) {
                    try {
                        val message = item.b.E
                        val dialog = MaterialAlertDialogBuilder(context)
                            .setMessage(HtmlCompat.fromHtml(message ?: "", 0)).create()
                        dialog.show()
                        val alertTextView = dialog.findViewById<TextView>(android.R.id.message)
                        // Makes links in the HTML message tappable.
                        alertTextView?.movementMethod = LinkMovementMethod.getInstance()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
