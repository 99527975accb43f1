/*
 * Callback that stores given notification results on the owning NewsList, replacing any results
 * stored before.
 */
package news

import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.NotificationEntity

class ResultsAssigner(private val owner: NewsList) : Function1<RealmResults<NotificationEntity>, Unit> {
    override fun invoke(results: RealmResults<NotificationEntity>) {
        owner.serviceMessageResults = results
    }
}
