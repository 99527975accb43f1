/*
 * Shows the fields that OCR read from one scanned card as an observable list of scan items, with
 * an optional promotion row first. One combined Rx stream watches three sources: the Realm query
 * for the card's Task2 record, the promotion item store and the card status store. On each
 * emission it rebuilds state and then reports a whole-list change. OcrResultsSetter puts the Realm
 * results into results, where the combiner reads them. get, size and iterator only read state, so
 * they follow the sources only while the shared stream has a subscriber.
 */
package app.cardscan.photo

import app.realm.LiveRealm
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.Task2
import net.dorviria.domain.friendCardScan.OcrId
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import option.Option
import ixrolia.asArrayStoreEventObservable
import app.card3.PremiumStatus
import app.card3.ScanItem
import app.card3.ScanItemFlow

class BrileToStore(
    internal val ocrId: OcrId,
    realmManager: LiveRealm,
    cardStatusStore: FenbeRaStatusStore,
    promotionMessageItemStore: PromotionMessageItemStore
) : ScanItemFlow {

    /**
     * combineLatest emits nothing until all three sources have emitted once, so state stays empty
     * until then. The list-change and premium-status values are ignored and only trigger a
     * rebuild. share() lets every observer of observeChanges use a single upstream subscription.
     */
    private val shared =
        Observable.combineLatest(
            realmManager.asArrayStoreEventObservable(
                { _, realm -> realm.where(Task2::class.java).equalTo("id", ocrId.value).findAll() },
                OcrResultsSetter(this),
                { results = null }
            ),
            promotionMessageItemStore.observe(),
            cardStatusStore.observe(),
            Function3<ObservableList.ListChange, Option<ScanItem.PromotionItem>, PremiumStatus, Unit> { _, promotion, _ ->
                // The promotion row when there is one, then each field the OCR read off the card.
                state = results?.firstOrNull()?.let { card ->
                    listOfNotNull(
                        promotion.getOrNull(),
                        buildOcrEntry(ScanItem.DetailField.NAME, card.title),
                        buildOcrEntry(ScanItem.DetailField.COMPANY_NAME, card.description),
                        buildOcrEntry(ScanItem.DetailField.MAIL, card.address),
                        buildOcrEntry(ScanItem.DetailField.MOBILE_PHONE, card.phone),
                        buildOcrEntry(ScanItem.DetailField.COMPANY_PHONE, card.email)
                    )
                } ?: emptyList()
            }
        ).subscribeOn(AndroidSchedulers.mainThread())
            .map(LoadedStateMapper)
            .share()

    /**
     * Set by OcrResultsSetter and set to null by the third callback. While it is null or has no
     * record, the rebuild produces an empty list.
     */
    var results: RealmResults<Task2>? = null

    override fun observeChanges(): Observable<ObservableList.ListChange> {
        return shared.hide()
    }

    /**
     * Written only by the combiner. For example, a promotion plus a card whose title is "A" and
     * whose other fields are empty gives two items: the promotion and a NAME item with "A".
     */
    var state: List<ScanItem> = emptyList()
        private set

    /**
     * Each rebuild is reported as DataSetChanged, with no item-level positions, so observers must
     * reload the whole list.
     */
    object LoadedStateMapper : Function<Unit, ObservableList.ListChange> {
        override fun apply(it: Unit): ObservableList.ListChange {
            return ObservableList.ListChange.DataSetChanged()
        }
    }

    override fun get(index: Int): ScanItem {
        return state[index]
    }

    override val size: Int
        get() = state.size

    override fun iterator(): Iterator<ScanItem> {
        return ObservableListIterator<ScanItem>(this)
    }

    companion object {
        /**
         * Returns null for an empty string so that listOfNotNull drops the field. An empty phone
         * therefore yields no MOBILE_PHONE row. A string of spaces is not empty and is kept.
         */
        fun buildOcrEntry(
            ocrImageMemo: ScanItem.DetailField,
            titleKey: String
        ): ScanItem.FieldItem.ValueItem? {
            if (titleKey.isEmpty()) {
                return null
            }
            return ScanItem.FieldItem.ValueItem(ocrImageMemo, titleKey)
        }
    }

}
