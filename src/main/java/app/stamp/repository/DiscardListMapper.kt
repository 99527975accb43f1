package app.stamp.repository

import mc.h_2
import net.dorviria.datasource.realm.entity.RealmStamp

/**
 * Reduces the saved stamp list to Unit so singleFor returns q_2<Unit>; the list itself is
 * never passed on.
 */
internal object DiscardListMapper : h_2<List<RealmStamp>, Unit> {
    override fun apply(t: List<RealmStamp>) {
        return Unit
    }
}
