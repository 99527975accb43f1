package news

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.RealmNewsItem

/**
 * Every stored news item, the rows [NewsList] maps next to the service messages.
 */
class NewsQuery(
    private val owner: NewsList
) : Function2<RealmEntityStore, Realm, RealmResults<RealmNewsItem>> {
    override fun invoke(store: RealmEntityStore, realm: Realm): RealmResults<RealmNewsItem> =
        realm.where(RealmNewsItem::class.java).findAll()
}
