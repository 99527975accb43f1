/*
 * Runs after the news list has been saved, and ignores the list itself. When shouldRefresh is set,
 * it tells the server that news were read up to the current time, then passes the result to an
 * InjectingConsumer built with mode 2 and the repository. Otherwise it succeeds at once with Unit.
 */
package app.news

import app.skilltag.InjectingConsumer
import java.util.Date
import net.dorviria.datasource.realm.entity.RealmNewsItem
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class NewsRefreshTrigger : Function<List<RealmNewsItem>, Single<Unit>> {
    override fun apply(news: List<RealmNewsItem>): Single<Unit> {
        if (shouldRefresh) {
            val apiProvider = owner.apiProvider
            // Date().time is the device clock in epoch milliseconds, and toSingleDefault turns the
            // completion into a Unit emission.
            val markRead = apiProvider.create(apiProvider.config).markNewsRead(Date().time).toSingleDefault(Unit)
            return markRead.doOnSuccess(InjectingConsumer(owner, 2))
        }
        return Single.just(Unit)
    }

    val shouldRefresh: Boolean
    val owner: NewsRepository

    constructor(shouldRefresh: Boolean, owner: NewsRepository) {
        this.shouldRefresh = shouldRefresh
        this.owner = owner
    }
}
