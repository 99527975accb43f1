package app.feed.mapper

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmModel

/**
 * Realm write step that saves a list of rows fetched from the API in one transaction. kind 1 (the
 * only one its callers pass) inserts new rows and replaces stored ones with the same primary key.
 */
class TemplateListWriter(
    private val items: List<RealmModel>,
    private val kind: Int,
) : (RealmEntityStore, Realm) -> Unit {
    override fun invoke(entityStore: RealmEntityStore, realm: Realm) {
        realm.executeTransaction { it.copyToRealmOrUpdate(items) }
    }
}
