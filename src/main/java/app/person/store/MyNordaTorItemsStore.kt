/*
 * Turns Realm changesets of my PersonProfile into a cached list of education items and a shared
 * stream of whole-list change signals. value reads the cache that the stream's map step fills, so
 * it stays empty until events() has been subscribed.
 */
package app.person.store

import app.observable.list.ObservableList.ListChange
import app.persondetail.CardDetailItem
import app.realm.LiveRealm
import career.model.UsagePeriod
import enums.UserRelation
import io.reactivex.rxjava3.core.Observable
import ixrolia.asChangesetObservable
import net.dorviria.datasource.realm.entity.PersonProfile
import observable.store.ObservableStore
import option.toOption

/**
 * My educational records, as LoadEducationalRecordsUseCase stores them on my profile, one
 * NordaTor item per record in the stored order. NordaTorStore adds the title and read-more rows.
 */
class MyNordaTorItemsStore(realmManager: LiveRealm) : ObservableStore<CardDetailItem> {

    var items: List<CardDetailItem> = emptyList()

    /**
     * The query matches profiles whose kind is ME, and only the first result is read. No profile,
     * or a null record list, gives an empty list.
     */
    private val state: Observable<ListChange> = realmManager.asChangesetObservable(
        { _, realm -> realm.where(PersonProfile::class.java).equalTo("personKindRaw", UserRelation.ME.rawValue).findAll() }
    ).map { change ->
        items = change.collection.firstOrNull()?.educationalRecords?.map { record ->
            CardDetailItem.NordaTor(
                record.id,
                record.school,
                record.faculty,
                record.degree,
                UsagePeriod(record.dateFrom.toOption(), record.dateTo.toOption()),
            )
        } ?: emptyList()
        // Every changeset is reported as DataSetChanged, because items is replaced as a whole
        // rather than diffed.
        ListChange.DataSetChanged() as ListChange
    }.share()

    override fun events(): Observable<ListChange> = state.hide()

    override val value: List<CardDetailItem>
        get() = items
}
