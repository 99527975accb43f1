/*
 * Passes a Pair only when its first element is true and its second, a RealmStamp, has a non-null
 * code.
 */
package net.dorviria.component.chat.ui.room

import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.datasource.realm.entity.RealmStamp

/**
 * スタンプコードが存在するかを判定するPredicate
 */
internal object StampCodePresentPredicate : Predicate<Any> {
    public override fun test(value: Any): Boolean {
        value as Pair<*,*>
        return value.first as Boolean && (value.second as RealmStamp).code != null
    }
}
