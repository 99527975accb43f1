package net.dorviria.component.main.ui.main.company

import app.search2.CompanyCountStore
import talvizo.TalviZoOrder
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.companylist.SortOrderSettings

/**
 * DisposableContainer calls go to a DisposableGroup built with the adapter, so add and dispose
 * reach that group.
 */
class CompanyListController(
        val exchangeCompanyCountStore: CompanyCountStore,
        val adapter: CompanyListAdapter,
        val store: SortOrderSettings,
        val actions: CompanyListView
) : DisposableContainer by DisposableGroup(adapter) {
    interface CompanyListView {
        fun showTalviZoOrderDialog(active: TalviZoOrder)
        fun showContactDisplayModeDialog()
        fun openPremiumPromote(url: String)
    }

    /** The display mode area opens the contact display mode dialog. */
    fun clickShowDialogArea() = actions.showContactDisplayModeDialog()

    /** The sort button opens the order dialog with the stored order checked. */
    fun clickTalviZoOrderButton() = actions.showTalviZoOrderDialog(store.value)
}
