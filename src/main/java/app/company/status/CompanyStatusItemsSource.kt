/*
 * Turns each company status into a one-item header list and caches the latest list in value. A
 * joined company gets the own-company header, which carries the follower count.
 */
package app.company.status

import app.company4.CompanyStatusSource
import app.company4.ListItem
import app.company4.ListItemsSource
import io.reactivex.rxjava3.core.Observable

class CompanyStatusItemsSource(private val companyStatusStore: CompanyStatusSource) : ListItemsSource {
    /**
     * Stays empty until observe() is subscribed and emits.
     */
    override var value: List<ListItem> = listOf()

    override fun observe(): Observable<List<ListItem>> =
        companyStatusStore
            .observe()
            .map {
                when {
                    it.isJoined -> ListItem.TimelineHeaderMyCompany(it.isFollowed, it.followersCount)
                    else -> ListItem.TimelineHeaderOtherCompany(it.isFollowed)
                }
            }
            .distinctUntilChanged()
            .map { listOf(it) }
            .doOnNext { value = it }

}
