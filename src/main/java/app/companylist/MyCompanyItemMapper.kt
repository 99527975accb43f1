/*
 * Wraps a CompanyId in a new MyCompany list item on each call.
 */
package app.companylist

import net.dorviria.domain.company.CompanyId
import app.companylist.CompanyListSource.CompanyListItem.MyCompany

class MyCompanyItemMapper : (CompanyId) -> MyCompany {
    override fun invoke(idObject: CompanyId): MyCompany = MyCompany(idObject)
}
