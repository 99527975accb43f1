/*
 * Ignores its Int input and returns the source's items as they are at that moment.
 */
package app.companylist

import io.reactivex.rxjava3.functions.Function

class ItemsSupplier(
    private val source: CompanyListSource
) : Function<Int, List<CompanyListSource.CompanyListItem>> {
    override fun apply(any: Int): List<CompanyListSource.CompanyListItem> = source.items
}
