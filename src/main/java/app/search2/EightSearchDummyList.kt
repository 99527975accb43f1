/*
 * Supplies at most one premium-promotion row of placeholder persons, re-checked whenever the
 * search count or the premium status emits. Both sources are mapped to Unit so they can be merged
 * into one stream.
 */
package app.search2

import app.observable.flows.toObservable
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.premium.billing.PersonPremiumStatusRepository
import app.search.section.SectionItem
import io.reactivex.rxjava3.core.Observable

class EightSearchDummyList(
    val premiumStatusStore: PersonPremiumStatusRepository,
    val realmEightPersonSearchCountStore: PersonSearchCountStore
) : ObservableList<SectionItem> {

    /**
     * Re-evaluated when the search count or premium status changes.
     */
    override fun observeChanges(): Observable<ObservableList.ListChange> =
        Observable.merge(
            realmEightPersonSearchCountStore.countShared
                .map {},
            premiumStatusStore.observe()
                .map {}
        ).map { size > 0 }
            .toObservable(false)

    override fun iterator(): Iterator<SectionItem> = ObservableListIterator(this)

    /** One appeal row for a user who is not premium while more people were found than the 3 shown. */
    override val size: Int
        get() = if (!premiumStatusStore.value.isPremium && realmEightPersonSearchCountStore.value > 3) 1 else 0

    /**
     * Ignores index and reloads the count from Realm, then shows the count minus 3, capped at 3;
     * for example, 5 found gives 2 and 10 gives 3. Callers reach it while size is 1, meaning value
     * exceeds 3 and the user is not premium.
     */
    override fun get(index: Int): SectionItem =
        SectionItem.PremiumPromoteDummyPersons(
            minOf(
                realmEightPersonSearchCountStore.realmManager.execute { realm ->
                    realmEightPersonSearchCountStore.loadCount(realm)
                } - 3, 3
            )
        )

}
