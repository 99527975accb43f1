package app.companydetail

import android.view.View
import net.dorviria.domain.actionlog.ActionId
import app.company5.CompanyDisplayState as CompanyHeaderItem
import app.createpost.click.LabelActions
import app.label.ui.LabelledPersonListItem

class CompanyDetailClickListener(
    private val type: Int,
    private val target: Any,
    private val extra: Any
) : View.OnClickListener {

    /**
     * type decides the casts of both target and extra. 0 opens the company URL and 2
     * runs the label member use case. A wrong pair
     * throws ClassCastException.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val viewModel = target as CompanyDetailDisposables2
                val companyStatus = viewModel.companyStatusStore.value
                // Unless the user has joined the company the click is logged first. The URL opens either
                // way.
                if (!companyStatus.isJoined) {
                    viewModel.actionLogger.log(ActionId(999021011))
                }
                val headerItem = (extra as CompanyHeaderItem.Contents).url
                viewModel.actions.openWebSite(headerItem)
            }
            2 -> {
                val handler = (target as LabelActions).action
                val personId = (extra as LabelledPersonListItem).personId
                handler.useCase.subscribe(handler.labelId, personId)
            }
        }
    }
}
