/*
 * Fills a company list row. bind unpacks an OthersCompany item into its fields and hands them to
 * bindContent, which sets the click listener, the name text and the logo image. The listener
 * receives this binder together with the action id and company id.
 */
package company.item

import app.actionlog2.ActionLogger
import app.company3.CompanyAction
import app.company3.CompanyLogo
import app.presentation.CompanyLogoBinder
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.company.CompanyId
import option.Option

class CompanyActionBinder(
    val actions: CompanyActions,
    val companyLogoIconImageBinder: CompanyLogoBinder,
    val actionLogger: ActionLogger
) {

    internal fun bindContent(
        viewHolder: CompanyItemView,
        companyId: CompanyId,
        name: String,
        logoIcon: CompanyLogo,
        actionId: Option<ActionId>
    ) {
        // A new listener replaces any earlier one on every bind, so a reused row never keeps the
        // previous company's click target.
        viewHolder.rootView.setOnClickListener(CompanyActionClickListener(this, actionId, companyId))
        viewHolder.titleView.text = name
        companyLogoIconImageBinder.bindCompanyLogo(viewHolder.iconView, logoIcon)
    }

    fun bind(viewHolder: CompanyItemView, item: CompanyAction.OthersCompany) {
        bindContent(
            viewHolder,
            item.companyId,
            item.name,
            item.logoIcon,
            item.actionId
        )
    }
}
