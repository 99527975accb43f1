package app.companylist

import io.reactivex.rxjava3.functions.Predicate
import app.companylist.CompanyListSource.CompanyListItem

/**
 * Passes only combined rows (second) that differ from the source's current rows (first).
 */
object CombinedItemsFilter : Predicate<Pair<List<CompanyListItem>, List<CompanyListItem>>> {
    override fun test(items: Pair<List<CompanyListItem>, List<CompanyListItem>>): Boolean =
        items.first != items.second
}
