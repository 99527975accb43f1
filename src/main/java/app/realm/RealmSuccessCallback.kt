/*
 * Adapts a block for Realm.executeTransaction, running it with the data store's queries as its
 * receiver.
 */
package app.realm

import io.realm.Realm

class RealmSuccessCallback(
    private val block: RealmEntityStore.(Realm) -> Unit,
    private val dataStore: RealmDataStore,
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        block(dataStore.queries, realm)
    }
}
