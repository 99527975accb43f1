/*
 * Exposes a company's cached employees as a PersonPagingSource by passing observation, indexed
 * access and size on to a RelatedUserListSource keyed by the same category id that
 * SaveCompanyEmployees writes.
 */
package employee.cache

import app.observable.list.ObservableListIterator
import app.pagination.PersonPagingSource
import app.person2.PersonListItem
import app.realm.LiveRealm
import app.relateduser.sticky.RelatedUserListSource
import net.dorviria.domain.company.CompanyId

class CompanyEmployeeList(
    companyId: CompanyId,
    realmManager: LiveRealm
) : PersonPagingSource {

    val list = RelatedUserListSource("ID_COMPANY_EMPLOYEES/${companyId.rawValue}", realmManager)

    override fun observeChanges() = list.observeChanges()

    override operator fun get(index: Int) = list[index]

    override val size: Int
        get() = list.size

    /**
     * Iteration goes through ObservableListIterator over this adapter, and the cast assumes every
     * element is PersonListItemData.
     */
    @Suppress("UNCHECKED_CAST")
    override fun iterator() =
        ObservableListIterator(this) as Iterator<PersonListItem.PersonListItemData>
}
