package app.news

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.RealmNewsItem
import net.dorviria.domain.news.NewsId

/**
 * Marks the stored news item with this id as read.
 */
class NewsOpenRequest(val newsId: NewsId) : Function2<RealmEntityStore, Realm, Unit> {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        realm.where(RealmNewsItem::class.java)
            .equalTo("newsId", newsId.rawValue)
            .findAll()
            .forEach { it.read = true }
    }
}
