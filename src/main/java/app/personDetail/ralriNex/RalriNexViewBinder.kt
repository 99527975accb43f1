/*
 * Produces one of eleven values or side effects picked by kind, casting owner to each branch's
 * expected type. Lookup branches return child views or wrap them in PostQuoteHolder or
 * CareerInfoSource, and the CareerInfoSource from kind 4 can serve as the owner for kind 5, which
 * inflates a card layout into its container. Kinds 0 and 6 change view model state instead of
 * returning a view, and negative kinds also fall to the else branch.
 */
package app.personDetail.ralriNex

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cardimage.AppUiUtils
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTimeHolder
import app.premium.LicenseStatus
import net.dorviria.R
import net.dorviria.component.cytatia.qrcode.PririVexViewModel
import net.dorviria.component.createPost.ui.CreatePostUrlEditView
import net.dorviria.component.myPage.ui.settings.companyConnection.CompanyConnectionSettingSelectorActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder
import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexViewModel
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPastCardAddPostItemViewHolder
import net.dorviria.component.upload_card.ui.friend_select.CardCheckListSectionHeaderViewHolder
import net.dorviria.post.ui.viewHolders.EventPostItemViewHolder
import postdetail.CareerInfoSource

/**
 * Same kind dispatch as RalriNexActionLambda: owner must match the branch's cast type, and any
 * kind above 9 reads the company connection id from the activity.
 */
class RalriNexViewBinder(
    private val owner: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Resets dialogType to null, the same step the update confirmation dialog's cancel button
        // performs.
        0 -> (owner as ContextHolder).target.let { it as EditRalriNexViewModel }.let { it.dialogType.update(null) }
        1 -> (owner as EventPostItemViewHolder).itemView.findViewById<View>(R.id.message_area).let { PostQuoteHolder(it) }
        2 -> (owner as PostTimeHolder).rootView.findViewById<TextView>(R.id.company_name_department_title)
        3 -> (owner as LicenseStatus).isPremium
        // The found view must be a ViewGroup, otherwise the cast throws before CareerInfoSource
        // wraps it.
        4 -> (owner as PostDetailPastCardAddPostItemViewHolder).itemView.findViewById<View>(R.id.content_area)
            .let { it as ViewGroup }
            .let { CareerInfoSource(container = it) }
        // Owner is a CareerInfoSource such as kind 4 returns; its container receives the inflated
        // post_detail_content_card_add layout.
        5 -> (owner as CareerInfoSource).let { AppUiUtils.inflateView(it.container, R.layout.post_detail_content_card_add, true) }
        6 -> (owner as PririVexViewModel).let { model ->
            model.refreshExchangeUrlUseCase.subscribe()
            model.isLoading.value = false
        }
        // Kinds 7 to 9 ask for nullable TextViews, so a missing id gives null instead of a failed
        // cast.
        7 -> (owner as CardCheckListSectionHeaderViewHolder).itemView.findViewById<TextView?>(R.id.title)
        8 -> (owner as CreatePostUrlEditView).view.findViewById<TextView?>(R.id.ogp_url_description)
        9 -> (owner as ProfileCardDetailViewHolder.TaltaTia).itemView.findViewById<TextView?>(R.id.company_name)
        else -> (owner as CompanyConnectionSettingSelectorActivity).companyConnectionId
    }
}
