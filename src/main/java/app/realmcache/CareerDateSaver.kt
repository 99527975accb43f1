package app.realmcache

import app.home.badge.UnreadBadgeCounts
import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.RealmUnreadBadgeCounts

/**
 * Replaces the stored unread counts with counts, in a write transaction of its own, since
 * LiveRealm.execute opens none.
 */
class CareerDateSaver(private val counts: UnreadBadgeCounts) : (RealmEntityStore, Realm) -> Unit {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        realm.executeTransaction {
            it.copyToRealmOrUpdate(
                RealmUnreadBadgeCounts().apply {
                    feed = counts.feedUnreadNum
                    news = counts.newsUnreadNum
                    talk = counts.talkUnreadNum
                },
            )
        }
    }
}
