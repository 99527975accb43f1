package app.stamp.repository

import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.RealmStamp

/**
 * Reduces the saved stamp list to Unit so singleFor returns q_2<Unit>; the list itself is
 * never passed on.
 */
internal object DiscardListMapper : Function<List<RealmStamp>, Unit> {
    override fun apply(t: List<RealmStamp>) {
        return Unit
    }
}
