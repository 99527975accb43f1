/*
 * Reports the default entity's isPinned value, or false when no default entity exists.
 */
package app.card2

import app.realm.RealmEntityStore
import io.realm.Realm

object ReadMeFlag : (RealmEntityStore, Realm) -> Boolean {
    override fun invoke(store: RealmEntityStore, realm: Realm): Boolean =
        store.findDefaultEntity(realm)?.isPinned ?: false
}
