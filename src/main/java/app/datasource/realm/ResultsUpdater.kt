/*
 * Callback that stores each result set it receives in its owner's results field, replacing the
 * previous one.
 */
package app.datasource.realm

import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.KeyValueEntity

class ResultsUpdater(
    val owner: RealmEntityList
) : (RealmResults<KeyValueEntity>) -> Unit {
    override fun invoke(results: RealmResults<KeyValueEntity>) {
        owner.results = results
    }
}
