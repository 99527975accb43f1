package app.news

import net.dorviria.datasource.realm.entity.RealmNewsItem

object NewsListMerger : mc.b<List<RealmNewsItem>, List<RealmNewsItem>, List<RealmNewsItem>> {
    override fun apply(
        news1: List<RealmNewsItem>,
        news2: List<RealmNewsItem>
    ): List<RealmNewsItem> {
        // Plain concatenation in argument order; items present in both lists appear twice.
        return news1 + news2
    }
}
