/*
 * Callback that takes any RealmResults and ignores it; it is the default doOnSubscribe hook.
 */
package ixrolia

import io.realm.RealmResults

class RealmNoOpConsumer : (RealmResults<*>) -> Unit {
    override fun invoke(realm: RealmResults<*>) {
        // do nothing
    }
}
