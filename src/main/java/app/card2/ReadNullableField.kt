package app.card2

import app.realm.RealmEntityStore
import io.realm.Realm
import java.util.Date

/**
 * Null when either the default entity or its birthday is missing.
 */
object ReadNullableField : (RealmEntityStore, Realm) -> Date? {
    override fun invoke(store: RealmEntityStore, realm: Realm): Date? =
        store.findDefaultEntity(realm)?.birthday
}
