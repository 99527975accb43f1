/*
 * Holds lambdas that read a container's active flag and a Realm result set's size.
 */
package app.velririo

import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.ItemListEntity

internal val nextPageSelector = { container: ItemListEntity -> container.active }

internal val listSizeFunction = { results: RealmResults<*> -> results.size }
