package seed

import app.realm.RealmDataStore
import io.realm.Realm

/**
 * Runs once, when the Realm file is created, and writes the fixed rows that the lookups expect.
 */
class RealmInitAction : Realm.Transaction {
    override fun execute(realm: Realm) {
        RealmDataStore.SeedData.populate(realm)
    }
}
