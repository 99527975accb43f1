/*
 * Click listener that dispatches on type: 0 plays a DravaTor's archive video through a
 * VideoWatcher, and 1 toggles show-all for a tag section.
 */
package app.ui.click2

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.onair.report.DravaTor
import app.persondetail.CardDetailItem
import app.personDetail.cards.TagSectionBinder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikepenz.aboutlibraries.ui.item.HeaderItem

/**
 * type decides how data and extra are cast: 0 needs a VideoWatcher and a DravaTor, 1 a
 * TagHeader and a TagSectionBinder.
 */
class MultiClickListener(private val type: Int, private val data: Any, private val extra: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Types other than 0 and 1 make the click do nothing, and data and extra are then never
        // cast.
        when (type) {
            0 -> (data as VideoWatcher).watchVideo((extra as DravaTor).archiveUrl)
            1 -> {
                val item = data as CardDetailItem.TagListItem.TagHeader
                // A header with no tag names ignores the click, so an empty tag section never
                // toggles.
                if (item.tagNames.isNotEmpty()) {
                    (extra as TagSectionBinder).actions.toggleShowAll(item.tag)
                }
            }
        }
    }
}
