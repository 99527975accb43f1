/*
 * Stores each emitted stamp list for one package id by running StampPackageUpdater inside a
 * transaction on the repository's LiveRealm.
 */
package app.stamp.repository

import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.datasource.realm.entity.RealmStamp

internal class StampsSaveConsumer constructor(
    private val repository: StampRepository,
    private val id: String
) : Consumer<List<RealmStamp>> {

    override fun accept(stamps: List<RealmStamp>) {
        repository.realmManager.executeTransaction(StampPackageUpdater(id, stamps))
    }
}
