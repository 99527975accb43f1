/*
 * Runs with an open realm, flagging each matching NotificationEntity as read.
 */
package app.news

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.NotificationEntity
import net.dorviria.domain.news.ServiceMessageId

/**
 * Marks the stored service messages with this id as read.
 */
class ServiceMessageReadRealmAction(val id: ServiceMessageId) : Function2<RealmEntityStore, Realm, Unit> {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        // Matches on the id's value, so every entity with it is marked; when none match, nothing
        // changes.
        realm.where(NotificationEntity::class.java)
            .equalTo("id", id.value)
            .findAll()
            .forEach { it.setRead(true) }
    }
}
