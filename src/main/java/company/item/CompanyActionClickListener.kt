package company.item

import android.view.View
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.company.CompanyId
import option.Option

/**
 * A tap on a company row: logs the row's action id when it has one, then opens the company page.
 */
class CompanyActionClickListener(
    private val binder: CompanyActionBinder,
    private val actionId: Option<ActionId>,
    private val companyId: CompanyId,
) : View.OnClickListener {
    override fun onClick(view: View) {
        actionId.getOrNull()?.let { binder.actionLogger.log(it) }
        binder.actions.openCompanyPage(companyId)
    }
}
