/*
 * Finds the first MyCompany row's position, or -1 when none exists; e.g. [Name, MyCompany] gives
 * 1.
 */
package app.companylist

import io.reactivex.rxjava3.functions.Function
import app.companylist.CompanyListSource.CompanyListItem
import app.companylist.CompanyListSource.CompanyListItem.MyCompany

object MyCompanyIndexFinder : Function<List<CompanyListItem>, Int> {
    override fun apply(list: List<CompanyListItem>): Int {
        return list.indexOfFirst { it is MyCompany }
    }
}
