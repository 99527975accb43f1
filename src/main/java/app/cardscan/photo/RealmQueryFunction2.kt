package app.cardscan.photo

import app.observable.list.ObservableList
import app.realm.RealmEntityStore
import net.dorviria.datasource.realm.entity.RealmNewsItem
import net.dorviria.datasource.realm.entity.Task2
import news.NewsItemList

/**
 * With kind 0 every Task2 row is returned and owner is unused. Any other kind requires owner to be
 * a NewsItemList.
 */
class RealmQueryFunction2(
    private val owner: ObservableList,
    private val kind: Int,
) : Function2<RealmEntityStore, io.realm.Realm, Any?> {
    override fun invoke(store: RealmEntityStore, realm: io.realm.Realm): Any? {
        return when (kind) {
            0 -> {
                val query = realm.where(Task2::class.java)
                query.findAll()
            }
            else -> {
                val l = owner as NewsItemList
                val query = realm.where(RealmNewsItem::class.java)
                // Only items carrying this list's news id are returned.
                query.equalTo("newsId", l.getNewsId().getValue())
                query.findAll()
            }
        }
    }
}
