package net.dorviria.component.chat.ui.room

import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.datasource.realm.entity.RealmStamp

/**
 * Passes a pair of consecutive preview stamps when the same stamp was chosen twice in a row, the
 * second choice confirming the send. A cleared preview (blank code) never passes.
 */
internal object StampChangeFilter : Predicate<Pair<RealmStamp, RealmStamp>> {
    override fun test(value: Pair<RealmStamp, RealmStamp>): Boolean {
        val code = value.second.code
        return !code.isNullOrEmpty() && value.first.code == code
    }
}
