package onair2

import jc.q_2
import net.dorviria.datasource.realm.entity.Task2
import dorsabex.DorsaBexBitmapProcessor
import dorsabex.BrileToUpdater
import io.reactivex.rxjava3.core.Single

class BrileToResolver(
    private val processor: DorsaBexBitmapProcessor,
) : mc.h_2<Task2, q_2<Task2>> {
    override fun apply(brileTo: Task2): q_2<Task2> =
        if (!brileTo.isProcessed) {
            processor.bitmapLoader.load(brileTo.id).map(BrileToUpdater(brileTo))
        } else {
            Single.just(brileTo)
        }
}
