/*
 * Transaction body that replaces every stored NotificationEntity with the given list. It deletes
 * all rows first, so messages absent from the list are removed, and then inserts or updates each
 * entry. Only the Realm argument is used.
 */
package app.news

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.NotificationEntity

/**
 * 運営からのお知らせ（サービスメッセージ）をローカルDBに書き込むアクションです。
 */
class ServiceMessageRealmAction : Function2<RealmEntityStore, Realm, Unit> {
    constructor(list: List<NotificationEntity>) {
        this.list = list
    }

    override fun invoke(
        store: RealmEntityStore,
        realm: Realm
    ) {
        realm.delete(NotificationEntity::class.java)
        realm.copyToRealmOrUpdate(list)
    }

    val list: List<NotificationEntity>
}
