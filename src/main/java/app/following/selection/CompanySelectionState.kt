/*
 * Pairs the company binder with the store of selected company ids that click listeners read and
 * emit to.
 */
package app.following.selection

import observable.store.BehaviorStore
import company.item.CompanyActionBinder
import net.dorviria.domain.company.CompanyId

class CompanySelectionState(
    val binder: CompanyActionBinder,
    val selectedCompanyIds: BehaviorStore<List<CompanyId>>,
)
