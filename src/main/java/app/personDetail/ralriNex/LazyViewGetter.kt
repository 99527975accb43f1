/*
 * Wraps one target object and an index in a no-argument function whose invoke runs one of eleven
 * fixed actions on that target. Two of them clear a dialog or trigger a save and return Unit; the
 * others look up a view, inflate a layout, build a CardViewProvider or read a property. The result
 * comes back as Any?, so callers must cast it, and nothing is cached: every call repeats the work.
 */
package app.personDetail.ralriNex

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.cardimage.AppUiUtils
import app.feed.postitem.PostContentHolder
import app.ui.views.PostPublicityViewHolder
import net.dorviria.R
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionUpdateDialogFragment
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectFragment
import net.dorviria.component.personDetail.ui.ralrinex.create.CreateRalriNexActivity
import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexViewModel
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCurrentSubCardAddPostItemViewHolder
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaViewHolder
import net.dorviria.post.ui.viewHolders.CompetitorAndJoinedNewsViewHolder
import net.dorviria.ui.news.CardUpdateRemindActivity
import postdetail.CardViewProvider

/**
 * `index` picks the action `invoke` runs, and `target` must match the type that branch casts to.
 * Any index outside 0..9, including a negative one, falls to the CreateRalriNexActivity branch.
 */
class LazyViewGetter(private val target: Any, private val index: Int) : () -> Any? {

  override fun invoke(): Any? {
    // A target of the wrong type for its index throws ClassCastException only when invoke runs,
    // not at construction.
    when (index) {
      0 -> {
        (target as RalriNexStateCollector).viewModel.dialogType.update(null)
        return Unit
      }
      // findViewById returns null when no view with that id is present, so the lookup branches can
      // return null.
      1 -> return (target as PostPublicityViewHolder).view.findViewById<TextView>(R.id.post_publicity_all_button)

      2 -> {
        (target as JobChangeIntentionUpdateDialogFragment).viewModel.onSaveClicked()
        return Unit
      }
      3 -> {
        return AppUiUtils.inflateView((target as CompetitorAndJoinedNewsViewHolder).itemView.findViewById<View>(R.id.content_area) as ViewGroup, R.layout.post_item_competition_news_list, true)
      }
      4 -> return ((target as PostContentHolder).containerLayout as ConstraintLayout).findViewById<TextView>(R.id.event_title)
      5 -> {
        // A new CardViewProvider is built on every call; index 6 reads the container of a
        // CardViewProvider such as this one.
        return CardViewProvider((target as PostDetailCurrentSubCardAddPostItemViewHolder).itemView.findViewById<View>(R.id.content_area) as ViewGroup)
      }
      6 -> return (target as CardViewProvider).container.findViewById<TextView>(R.id.career_range_title)

      7 -> return (target as CardUpdateRemindActivity).srcNotificationKind
      8 -> return (target as MemoTypeSelectFragment).includeCollectedSub
      9 -> {
        return (target as View).findViewById<View>(R.id.scanned_card_area)
      }
      else -> return (target as CreateRalriNexActivity).personId
    }
  }
}
