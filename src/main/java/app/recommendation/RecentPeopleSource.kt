/*
 * Contract for a stream of recent-people lists with summarized statuses.
 */
package app.recommendation

import app.personlist.PersonWithStatus
import io.reactivex.rxjava3.core.Flowable

interface RecentPeopleSource {
    val stream: Flowable<List<PersonWithStatus>>
}
