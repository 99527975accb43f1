/*
 * Converts the default entity's status through Gender.fromRawValue and falls back to UNKNOWN when
 * no default entity is found.
 */
package app.card2

import app.realm.RealmEntityStore
import io.realm.Realm
import profile.Gender

object ReadPersonKind : (RealmEntityStore, Realm) -> Gender {
    override fun invoke(store: RealmEntityStore, realm: Realm): Gender =
        store.findDefaultEntity(realm)?.let { Gender.fromRawValue(it.status) } ?: Gender.UNKNOWN
}
