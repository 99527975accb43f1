/*
 * Maps an incoming Pair to its second element cast to RealmStamp, and a value that is not a Pair
 * throws ClassCastException.
 */
package net.dorviria.component.chat.ui.room

import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.RealmStamp

/**
 * PairからRealmStampのみを取り出す
 */
internal object PairRoomExtractor : Function<Any, Any> {
    public override fun apply(value: Any): Any {
        value as Pair<*,*>
        return value.second as RealmStamp
    }

}
