package app.feed.view

import android.view.View
import net.dorviria.domain.company.CompanyId
import option.SomeOption

/** The company name of a linked-company news row: logs its element id, then opens the company's page. */
class CompanyNameClickListener(
    private val binder: PostItemCompanyBinder,
    private val elementId: Int,
    private val companyId: SomeOption<CompanyId>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        binder.actionLogger.logIndexed(elementId, "")
        binder.postItemActions.openCompanyPage(companyId.value)
    }
}
