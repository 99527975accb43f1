/*
 * Opens the company screen for a tapped company row, logging the tap first. Rows whose company id
 * is absent ignore the tap completely, logging included.
 */
package app.personDetail.cards

import android.view.View
import app.actionlog.logIfPresent
import app.company3.RecommendSource
import app.persondetail.CardDetailItem

class CompanyClickListener(
    private val item: CardDetailItem.Company,
    private val binder: PersonActionBinder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val companyId = item.companyId.getOrNull()
        if (companyId != null) {
            binder.actionLogger.logIfPresent(item.actionId)
            binder.actions.run {
                // Every open from this row passes RecommendSource.OTHERS.
                val intent = navigator
                    .companyRoute()
                    .companyIntent(
                        id = companyId,
                        recommendSource = RecommendSource.OTHERS,
                    )
                context.startActivity(intent)
            }
        }
    }
}
