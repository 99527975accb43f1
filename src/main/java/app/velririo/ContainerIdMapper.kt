/*
 * Reads an item list container's count as its total.
 */
package app.velririo

import net.dorviria.datasource.realm.entity.ItemListEntity

internal class ContainerIdMapper : (ItemListEntity) -> Int {
    override fun invoke(container: ItemListEntity) = container.count
}
