package ixrolia

import io.realm.g1_2

/**
 * Default doOnSubscribe callback that ignores the realm it receives.
 */
class RealmNoOpConsumer : (g1_2<*>) -> Unit {
    override fun invoke(realm: g1_2<*>) {
        // do nothing
    }
}
