/*
 * Turns a Task2 into a Single. An unprocessed task has its bitmap loaded by id, and the result is
 * mapped through a BrileToUpdater built for that task. A processed task is emitted unchanged
 * without any loading.
 */
package onair2

import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.Task2
import dorsabex.DorsaBexBitmapProcessor
import dorsabex.BrileToUpdater
import io.reactivex.rxjava3.core.Single

class BrileToResolver(
    private val processor: DorsaBexBitmapProcessor,
) : Function<Task2, Single<Task2>> {
    override fun apply(brileTo: Task2): Single<Task2> =
        if (!brileTo.isProcessed) {
            processor.bitmapLoader.load(brileTo.id).map(BrileToUpdater(brileTo))
        } else {
            Single.just(brileTo)
        }
}
