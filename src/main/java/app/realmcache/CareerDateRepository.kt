package app.realmcache

import app.home.badge.UnreadBadgeCounts
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Observable
import ixrolia.asChangesetObservable
import net.dorviria.datasource.realm.entity.RealmUnreadBadgeCounts

/**
 * The unread counts CareerDateSaver stores, read again after every commit. Before the first save
 * every count is 0.
 */
class CareerDateRepository(private val realmManager: LiveRealm) {
    fun observeUnreadBadgeCounts(): Observable<UnreadBadgeCounts> =
        realmManager
            .asChangesetObservable({ _, realm -> realm.where(RealmUnreadBadgeCounts::class.java).findAll() })
            .map { change ->
                change.collection.firstOrNull()
                    ?.let { UnreadBadgeCounts(it.feed, it.news, it.talk) }
                    ?: UnreadBadgeCounts(0, 0, 0)
            }
}
