package app.card2

import app.realm.RealmEntityStore
import io.realm.Realm

/**
 * Null when either the default entity or its position is missing.
 */
object ReadNullableField : (RealmEntityStore, Realm) -> String? {
    override fun invoke(store: RealmEntityStore, realm: Realm): String? =
        store.findDefaultEntity(realm)?.position
}
