/*
 * Dispatches a click by kind to one of five actions, each casting a target and an extra value
 * whose types depend on kind. Kinds 0 and 2 pass both objects and the view to class-level
 * handlers; in kind 2 the target is the card info and the extra is the activity. Kinds 1 and 4 and
 * above call the target's actions, and kind 3 calls the holder's actions.
 */
package app.clicks

import android.view.View
import android.widget.TextView
import fenrabex.RouteKind
import app.label.ui.LabelListItem
import net.dorviria.component.chat.ui.room.ChatRoomItem
import net.dorviria.component.chat.ui.room.viewHolders.OthersMessageViewHolder
import net.dorviria.component.label.ui.search.MyTaggingItemAdapter
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.domain.card.EditingCardInfo
import net.dorviria.ui.settings.csvDownload.CsvDownloadUrlFragment
import app.fenrabex.recommend.RecommendedFenraBexItem
import app.ui.action2.RecommendedFenraBexPostItemBinder

/** Tagged click listener. */
class TaggedClickListener(val kind: Int, val target: Any, val extra: Any?) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> CsvDownloadUrlFragment.onCopyClicked(target as CsvDownloadUrlFragment, extra as TextView, view)
            1 -> (target as MyTaggingItemAdapter).actions.openTagMenu(extra as LabelListItem.LabelListItemContent)
            2 -> EditCardInfoActivity.showFromDatePicker(target as EditingCardInfo, extra as EditCardInfoActivity, view)
            // The profile note wins when present and opens as a detail web page; only when it is
            // null does the profile value, if any, open the company screen, and with neither
            // nothing happens.
            3 -> {
                val message = (target as ChatRoomItem.SystemMessageItem).message
                val detailUrl = message.companyInfo?.profile?.note
                val holder = extra as OthersMessageViewHolder
                if (detailUrl != null) holder.actions.navigator.openDetailWebPage(detailUrl)
                else message.companyInfo?.profile?.value?.let { holder.actions.navigator.openCompany(it) }
            }
            else -> (target as RecommendedFenraBexPostItemBinder).actions.openRoute(
                (extra as RecommendedFenraBexItem.Content).publishedUrl, RouteKind.RecommendPost,
            )
        }
    }
}
