/*
 * Turns the item list container into a single next-page row that carries the container's priority
 * value.
 */
package app.velririo

import app.search.result.CompanyListItem
import net.dorviria.datasource.realm.entity.ItemListEntity

internal class ContainerToItemMapper : (ItemListEntity) -> CompanyListItem {
    override fun invoke(container: ItemListEntity) = CompanyListItem.NextPage(container.priority)
}
