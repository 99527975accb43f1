/*
 * Concatenates two news lists in order: first every item of news1, then every item of news2, with
 * duplicates kept.
 */
package app.news

import io.reactivex.rxjava3.functions.BiFunction
import net.dorviria.datasource.realm.entity.RealmNewsItem

object NewsListMerger : BiFunction<List<RealmNewsItem>, List<RealmNewsItem>, List<RealmNewsItem>> {
    override fun apply(
        news1: List<RealmNewsItem>,
        news2: List<RealmNewsItem>
    ): List<RealmNewsItem> {
        return news1 + news2
    }
}
