/*
 * Callback that BrileToStore passes to its Realm event stream. It stores each query result in the
 * owner's results field, where the combiner reads it.
 */
package app.cardscan.photo

import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.Task2

internal class OcrResultsSetter(
    private val owner: BrileToStore
) : (RealmResults<Task2>) -> Unit {
    override fun invoke(it: RealmResults<Task2>) {
        owner.results = it
    }
}
