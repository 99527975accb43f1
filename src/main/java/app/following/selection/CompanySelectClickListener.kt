/*
 * On click, toggles one company's id in the shared selection store, emitting the list without that
 * id if it is present or with it appended if not, then asks the adapter to redraw the clicked row.
 */
package app.following.selection

import android.view.View
import app.search.result.CompanyListItem
import net.dorviria.component.following.ui.adapter.ManageFollowingCompaniesAdapter

internal class CompanySelectClickListener(
    val state: CompanySelectionState,
    val item: CompanyListItem.Company,
    val adapter: ManageFollowingCompaniesAdapter,
    val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        state.selectedCompanyIds.value
            .let { selectedIds ->
                state.selectedCompanyIds to if (selectedIds.contains(item.companyId)) {
                    // filterNot drops every copy of the id, so duplicates are removed together.
                    state.selectedCompanyIds.value.filterNot { it == item.companyId }
                } else {
                    state.selectedCompanyIds.value + item.companyId
                }
            }
            .let { (behaviorStore, ids) -> behaviorStore.emit(ids) }

        adapter.notifyItemChanged(position)
    }
}
