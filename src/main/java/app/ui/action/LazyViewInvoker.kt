/*
 * Produces a value on demand from a target object, chosen by kind, whenever it is invoked as a
 * no-argument function. Each kind casts target to one specific class and then reads a property,
 * builds a factory or holder, or finds a view by id. Kind 4 instead triggers an ok click as a side
 * effect. Nothing is cached, so every call repeats the work.
 */
package app.ui.action

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostAuthorHolder
import evdeno.menu.dialog.UpdateOrderConfirmListenerImpl
import net.dorviria.R
import net.dorviria.common.ui.tooltip.EightTooltipFragment
import net.dorviria.component.onair.ui.report.DravaTorWatchVideoDialogFragment
import net.dorviria.component.onboarding.ui.PreLoginMenuActivity
import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCommentViewHolder
import net.dorviria.component.webview.ui.WebViewActivity
import net.dorviria.post.ui.viewHolders.CompanyPostItemViewHolder
import postdetail.LayoutHolder

class LazyViewInvoker(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // A target that is not the class its kind expects throws ClassCastException. Any kind
        // outside 0 to 8 falls to the WebViewActivity branch.
        return when (kind) {
            0 -> (target as EightTooltipFragment).position
            1 -> (target as RalriNexListActivity).run { factoryCreator.createFactory(personId, includeCollectedSub) }
            2 -> {
                val view = (target as CompanyPostItemViewHolder).itemView.findViewById<View>(R.id.header_company_area)
                // Wraps the company header area view in a new PostAuthorHolder on each call.
                PostAuthorHolder(view)
            }
            3 -> (target as CompanyHeaderHolder).rootView.findViewById<TextView>(R.id.company_name_department_title)
            4 -> {
                (target as UpdateOrderConfirmListenerImpl).onOkClicked(true)
                // Unit is returned so this side-effect branch still yields a value.
                Unit
            }
            // findViewById returns null when the id is not in this view's tree.
            5 -> (target as PostDetailCommentViewHolder).itemView.findViewById<TextView>(R.id.company_name_department_title)
            6 -> (target as LayoutHolder).containerView.findViewById<Group>(R.id.update_address_group)
            7 -> (target as DravaTorWatchVideoDialogFragment).viewModelProvider
            8 -> (target as PreLoginMenuActivity).findViewById<View>(R.id.activity_pre_login_login_button)
            else -> (target as WebViewActivity).enableLink
        }
    }
}
