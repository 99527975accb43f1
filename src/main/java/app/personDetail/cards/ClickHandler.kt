/*
 * Click listener that acts on a numeric mode: in mode 0 it casts its target to TagSectionBinder
 * and its data to a tag header. It then asks the binder's actions to edit that header's tag.
 */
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
    // the `TagSectionBinder`
    private val target: Any,
    // the item of type `CardDetailItem.TagListItem.TagHeader`
    private val data: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any mode other than 0 does nothing. The casts run only at click time, so a target or
        // data of another type throws ClassCastException then.
        when (mode) {
            0 -> (target as TagSectionBinder).actions.editTagging((data as CardDetailItem.TagListItem.TagHeader).tag)
        }
    }
}
