/*
 * Reads all news rows and all notification rows and converts them to domain content. It merges and
 * sorts them newest first, then returns whatever the callback returns for that list.
 */
package news

import app.news2.NewsNotification
import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.NotificationEntity
import net.dorviria.datasource.realm.entity.RealmNewsItem

class ReadNewsItemsQuery(
    private val onResults: (List<NewsNotification.Content>) -> Any?,
    private val converter: NewsList
) : Function2<RealmEntityStore, Realm, Any?> {
    override fun invoke(store: RealmEntityStore, realm: Realm): Any? {
        // Rows that do not convert to domain news are dropped.
        val news = realm.where(RealmNewsItem::class.java)
            .findAll()
            .mapNotNull { it.toDomainNews() }
        val serviceMessages = realm.where(NotificationEntity::class.java)
            .findAll()
            .map { it.toDomainServiceMessage() }

        // distinct removes equal entries before sorting. The sort is stable, so entries with the
        // same date keep service messages ahead of news.
        return onResults(
            (serviceMessages + news)
                .distinct()
                .sortedWith(ReverseOrderComparatorAlt())
        )
    }
}
