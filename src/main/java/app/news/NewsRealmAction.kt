/*
 * Realm transaction body whose behaviour depends on mode. Mode 0 replaces the stored news items
 * with the target list and expects the second argument to be the Realm. Any other mode passes both
 * arguments on to the target callback.
 */
package app.news

import io.realm.Realm
import net.dorviria.datasource.realm.entity.RealmNewsItem

class NewsRealmAction : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        first: Any?,
        second: Any?
    ) {
        when (mode) {
            0 -> {
                // Replaces all stored news items with the given list.
                val realm = second as Realm
                // Deleting first ensures that items missing from the new list do not survive the
                // write.
                realm.delete(RealmNewsItem::class.java)
                realm.copyToRealmOrUpdate(target as List<RealmNewsItem>)
            }
            else -> {
                // Forwards the call to the wrapped callback.
                (target as Function2<Any?, Boolean, Unit>).invoke(first, second as Boolean)
            }
        }
    }

    val mode: Int
    /**
     * Holds a RealmNewsItem list in mode 0 and a two-argument callback in any other mode.
     */
    val target: Any?

    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }
}
