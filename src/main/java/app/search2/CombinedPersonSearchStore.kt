/*
 * Builds the flattened section list for a combined company-and-person search result. Whenever the
 * company list or the shared person query emits, observe rebuilds every sub-list in a fixed order:
 * mapped companies, company footer, separator, persons, premium promo row, then person footer. It
 * caches the result so value returns the last list built.
 */
package app.search2

import app.image.FollowingCompanyToOthersCompanyMapper
import app.observable.list.map
import app.search.section.SectionItem
import tabs.ChannelListSource
import io.reactivex.rxjava3.core.Observable

class CombinedPersonSearchStore(
    val companiesStore: CompanyList,
    val personStore: RealmPersonList,
    val eightSearchResultListDummyPersonItemStore: EightSearchDummyList
) : ChannelListSource {
    /**
     * Empty until observe's stream emits once; after that it holds the last list built.
     */
    var cachedItems: List<SectionItem> = listOf()

    override fun observe(): Observable<List<SectionItem>> = Observable.merge(
        companiesStore.companies,
        personStore.sharedChange
    ).map {
        listOf(
            companiesStore.map(FollowingCompanyToOthersCompanyMapper()).toList(),
            CompanyItemList(
                companiesStore
            ).toList(),
            CompanyPersonCountList(
                companiesStore,
                personStore
            ).toList(),
            personStore.toList(),
            eightSearchResultListDummyPersonItemStore.toList(),
            PersonCountThresholdList(
                personStore
            ).toList()
        )
            .flatten()
            .also { cachedItems = it }
    }

    override val value: List<SectionItem>
        get() = cachedItems

}
