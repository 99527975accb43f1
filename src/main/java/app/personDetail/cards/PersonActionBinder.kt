/*
 * Binds a company row: the name goes into the title, and the action button logs the tap and then
 * opens the company profile.
 */
package app.personDetail.cards

import app.actionlog2.ActionLogger
import app.cardimage.setVisibleOrGone
import app.persondetail.CardDetailItem
import net.dorviria.common.ui.personDetail.PersonContactActions
import option.SomeOption

class PersonActionBinder(
    internal val actions: PersonContactActions,
    internal val actionLogger: ActionLogger,
) {
    fun bind(viewHolder: ButtonViewHolder, item: CardDetailItem.Company) {
        viewHolder.title3.text = item.name
        // The button is shown only when a company id is present; otherwise it is gone.
        viewHolder.actionButton.setVisibleOrGone(item.companyId is SomeOption)
        viewHolder.actionButton.setOnClickListener {
            // The listener is attached even while hidden, so it re-reads the id and returns before
            // logging or navigating when it is a NoneOption.
            val companyId = item.companyId.orNull() ?: return@setOnClickListener
            actionLogger.visitCompany(null, "header_company_name_tap")
            actions.gotoCompanyProfile(companyId)
        }
    }
}
