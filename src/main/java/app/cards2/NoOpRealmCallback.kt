/*
 * Realm callback that ignores both its arguments and does nothing.
 */
package app.cards2

import app.realm.RealmEntityStore
import io.realm.Realm

class NoOpRealmCallback : Function2<RealmEntityStore, Realm, Unit> {

    override fun invoke(p1: RealmEntityStore, p2: Realm) {
    }
}
