/*
 * Builds the detail-field rows shown for one scanned photo and signals when they change. Photo
 * list changes, promotion messages and card status are combined; each combined event looks the
 * photo up again by photoId, rebuilds items, and is then turned into a DataSetChanged for
 * observers. get, size and iterator read items, so they reflect the last rebuild and stay empty
 * until observeChanges has a subscriber and all three sources have emitted.
 */
package app.cardscan.photo

import app.card3.PremiumStatus
import app.card3.ScanItem
import app.card3.ScanItemFlow
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import app.photo.PhotoDataList
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.friendCardScan.PhotoId
import option.Option
import io.reactivex.rxjava3.core.Observable

/**
 * フレンドカードを1枚スキャンしたときに使用されるカード詳細リスト用のクラス
 */
internal class PhotoCardItemList(
    private val photoId: PhotoId,
    private val photoDataDao: PhotoDataStore,
    photoDataRepository: PhotoDataList,
    cardStatusStore: FenbeRaStatusStore,
    promotionMessageItemStore: PromotionMessageItemStore,
) : ScanItemFlow {
    /**
     * Replaced wholesale on each rebuild; with photo data and a promotion it holds 13 rows (1
     * empty, 1 promotion, 11 fields), and without a promotion it holds 12.
     */
    private var items: List<ScanItem> = emptyList()

    /**
     * share() makes all observers use one upstream subscription, so the lookup and rebuild run
     * once per combined event rather than once per observer.
     */
    private val sharedItems =
        Observable.combineLatest(
                photoDataRepository.observeChanges(),
                promotionMessageItemStore.observe(),
                cardStatusStore.observe(),
                PromotionStatusCombiner()
            ).doOnNext(Consumer<Pair<Option<*>, PremiumStatus>> { pair ->
                val photoData = photoDataDao.findByPhotoId(photoId.rawValue)
                // Unchecked cast: a promotion value that is not a ScanItem.PromotionItem throws
                // ClassCastException here. With no promotion there is no promotion row.
                val promotionItem = pair.first.getOrNull() as ScanItem.PromotionItem?

                // An empty leading item, the promotion row when there is one, then eleven detail
                // fields, each starting with empty text. Without photo data for photoId the list
                // is empty and size is 0.
                this.items =
                    photoData?.let {
                        // listOfNotNull drops promotionItem when it is null, which is how the
                        // promotion row is left out.
                        listOfNotNull(
                            ScanItem.EmptyItem,
                            promotionItem,
                            ScanItem.FieldItem.TextItem(ScanItem.DetailField.NAME, ""),
                            ScanItem.FieldItem.TextItem(ScanItem.DetailField.COMPANY_NAME, ""),
                            ScanItem.FieldItem.TextItem(ScanItem.DetailField.DEPARTMENT, ""),
                            ScanItem.FieldItem.TextItem(ScanItem.DetailField.TITLE, ""),
                            ScanItem.FieldItem.TextItem(ScanItem.DetailField.MAIL, ""),
                            ScanItem.FieldItem.TextItem(ScanItem.DetailField.COMPANY_PHONE, ""),
                            ScanItem.FieldItem.TextItem(ScanItem.DetailField.FAX, ""),
                            ScanItem.FieldItem.TextItem(ScanItem.DetailField.MOBILE_PHONE, ""),
                            ScanItem.FieldItem.TextItem(ScanItem.DetailField.POSTAL_CODE, ""),
                            ScanItem.FieldItem.TextItem(ScanItem.DetailField.ADDRESS, ""),
                            ScanItem.FieldItem.TextItem(ScanItem.DetailField.URL, "")
                        )
                    } ?: emptyList()
            })
            .map(ToEmptyItemMapper())
            .share()

    // Hides the shared stream behind a plain observable
    override fun observeChanges(): Observable<ListChange> =
        sharedItems.hide()

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size.
     */
    override fun get(index: Int): ScanItem = items[index]

    override val size: Int
        get() = items.size

    override fun iterator(): Iterator<ScanItem> {
        return ObservableListIterator(this)
    }

    /**
     * Ignores the pair; every combined event becomes a new DataSetChanged, so observers reload the
     * whole list instead of getting item-level changes.
     */
    private class ToEmptyItemMapper : Function<Pair<Option<*>, PremiumStatus>, ListChange> {
        override fun apply(
            pair: Pair<Option<*>, PremiumStatus>,
        ): ListChange {
            return ListChange.DataSetChanged()
        }
    }

    /**
     * Drops the photo list change itself, which only signals that a rebuild is due, while the
     * promotion option and card status pass on as a Pair.
     */
    private class PromotionStatusCombiner :
        Function3<ListChange, Option<*>, PremiumStatus, Pair<Option<*>, PremiumStatus>> {
        override fun apply(
            listChange: ListChange,
            promotionMessage: Option<*>,
            cardStatus: PremiumStatus
        ): Pair<Option<*>, PremiumStatus> {
            return Pair(promotionMessage, cardStatus)
        }
    }
}
