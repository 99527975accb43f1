package company.item

import net.dorviria.domain.company.CompanyId

/**
 * Only openCompanyPage must be implemented. The other callbacks default to doing nothing.
 */
interface CompanyActions {
    fun openCompanyPage(companyId: CompanyId)

    // No-op unless an implementation supports it.
    fun deleteCreateCompanyAccountItem() {}

    // No-op unless an implementation supports it.
    fun openCreateCompanyAccountPage(companyId: CompanyId) {}

    // No-op unless an implementation supports it.
    fun openUpdatedCompanyList() {}
}
