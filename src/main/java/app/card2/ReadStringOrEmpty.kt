/*
 * Gives the default entity's companyId, or an empty string when either the entity or its companyId
 * is null.
 */
package app.card2

import app.realm.RealmEntityStore
import io.realm.Realm

object ReadStringOrEmpty : (RealmEntityStore, Realm) -> String {
    override fun invoke(store: RealmEntityStore, realm: Realm): String =
        store.findDefaultEntity(realm)?.companyId ?: ""
}
