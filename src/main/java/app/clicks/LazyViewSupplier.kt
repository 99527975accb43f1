/*
 * Supplies, on each call, an object chosen by kind from a fixed target: a view looked up under the
 * target's item or root view, a property of the target, a newly built holder, or a repository from
 * a factory. Nothing is cached, so every invocation repeats the lookup or construction. Any kind
 * outside 0 to 7 falls to the last branch, whose cast fails unless the target is a
 * ChatRoomPresenter.
 */
package app.clicks

import android.widget.TextView
import net.dorviria.R
import net.dorviria.common.ui.dialogs.PopupDialogFragment
import net.dorviria.component.chat.ui.room.ChatRoomPresenter
import net.dorviria.component.companyDetail.ui.hiring.RelatedEmployeesViewHolder
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.search.ui.initial.PeopleRecommendationsViewHolder
import net.dorviria.post.ui.viewHolders.SharedLinkPostItemViewHolder
import net.dorviria.ui.settings.csvDownload.CsvDownloadNonPremiumFragment
import transition.kinds.PromotionTransition
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.SubContentPostHolder
import app.ui.aldanor.UserListViewHolder

/** View supplier selected by [kind]. */
class LazyViewSupplier(val target: Any, val kind: Int) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Kind 0 calls the store factory's promotionRepository with the my-page data download kind
        // and returns that result as is.
        0 -> (target as CsvDownloadNonPremiumFragment).premiumPromotionStoreFactory.promotionRepository(PromotionTransition.EightTransition.EightTransitionKind.MY_PAGE_DATA_DOWNLOAD)
        1 -> (target as UserListViewHolder).itemView.findViewById<TextView>(R.id.company_name)
        // Kinds 2 and 3 construct a new holder on each call, so invoking twice yields two distinct
        // instances.
        2 -> PostQuoteHolder((target as SharedLinkPostItemViewHolder).itemView.findViewById(R.id.message_area))
        3 -> SubContentPostHolder.PersonHeaderView(target as SubContentPostHolder)
        4 -> (target as RelatedEmployeesViewHolder).itemView.findViewById<TextView>(R.id.department_and_title)
        5 -> (target as EditCardInfoActivity).companyNameReadingLabelTextView
        6 -> (target as PopupDialogFragment).messageStrings
        7 -> (target as PeopleRecommendationsViewHolder).itemView.findViewById<TextView>(R.id.all_list_button)
        else -> (target as ChatRoomPresenter).rootView.findViewById<TextView>(R.id.tool_bar_title)
    }
}
