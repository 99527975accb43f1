package app.person.data

import app.realm.RealmEntityStore
import io.realm.Realm

class SetNameAction(private val text: String) : Function2<RealmEntityStore, Realm, Unit> {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        // Writes text as the career summary of the entity found in the given realm.
        store.findAllEntities(realm).apply {
            careerSummary = text
        }
    }
}
