/*
 * Builds the company detail item list by combining the latest lists from several sources into one.
 * The three header/list/footer stores are always present, and the company status and post sources
 * are added only when showAllItems is true. observe() flattens the lists in source order, appends
 * a trailing Divider and starts with a list holding only a Divider. Each emitted list is kept, so
 * value returns the latest one.
 */
package app.company.detail

import app.pagination.PersonPagingSource as ColleaguesStore
import callback.ContentListener as RelatedPersonStore
import app.company.status.ColleagueCountStore
import app.company.status.ColleaguesListStore
import app.company.status.CompanyStatusItemsSource
import app.company.status.ContentStatusStore
import app.company.status.HeaderItemsFooterStore
import app.company.status.FenraBexCountStore
import app.company.status.FenraBexListStore
import app.company.status.JustStatusSource
import app.company.status.PostItemsSource
import app.company.status.RelatedPersonCountStore
import app.company.status.RelatedPersonItemsStore
import app.company4.ListItem as CompanyDetailItem
import app.company4.CompanyStatusSource as CompanyStatusStore
import app.company4.ListItemsSource
import app.feed.post.PostItemSource as PostItemsStore
import fenrabex.FenraBexListItems as FenraBexListItemStore
import mycard.UserStatusStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * 会社詳細に表示するアイテムのリストを提供する
 *
 * @param showAllItems true の場合、会社ステータスと投稿のアイテムも含める
 */
class CompanyDetailItemsRepository(
    fenraBexListItemStore: FenraBexListItemStore,
    companyStatusStore: CompanyStatusStore,
    colleaguesStore: ColleaguesStore,
    relatedPersonStore: RelatedPersonStore,
    postItemsStore: PostItemsStore,
    userStatusStore: UserStatusStore,
    showAllItems: Boolean,
) : ListItemsSource {

    // 各ソースのリストを1つのリストにまとめる
    private object ItemListsFlattener : Function<Array<Any>, List<CompanyDetailItem>> {
        /**
         * Each array slot holds one source's latest list, in the order of sources, and flatten
         * keeps that order, so [[A],[B,C]] becomes [A,B,C]. A slot that isn't a list of
         * CompanyDetailItem throws ClassCastException, which reaches subscribers as an error.
         */
        override fun apply(itemsArray: Array<Any>): List<CompanyDetailItem> =
            itemsArray
                .map { items -> (items as List<*>).map { it as CompanyDetailItem } }
                .flatten()
    }

    // 最下部に仕切りを追加する
    private object ItemsCombiner : Function<List<CompanyDetailItem>, List<CompanyDetailItem>> {
        /**
         * An empty input still gives [Divider], so every combined list ends with a Divider.
         */
        override fun apply(items: List<CompanyDetailItem>): List<CompanyDetailItem> =
            items + listOf(CompanyDetailItem.Divider)
    }

    /**
     * Position in this list sets section order, since lists are joined by index. With showAllItems
     * false, listOfNotNull drops both nulls and three sources remain.
     */
    private val sources = listOfNotNull(
        HeaderItemsFooterStore(
            FenraBexCountStore(fenraBexListItemStore),
            FenraBexListStore(companyStatusStore, fenraBexListItemStore),
            JustStatusSource(),
            1,
        ),
        HeaderItemsFooterStore(
            ColleagueCountStore(colleaguesStore),
            ColleaguesListStore(companyStatusStore, colleaguesStore),
            ContentStatusStore(userStatusStore, colleaguesStore),
            3,
        ),
        HeaderItemsFooterStore(
            RelatedPersonCountStore(relatedPersonStore),
            RelatedPersonItemsStore(companyStatusStore, relatedPersonStore),
            JustStatusSource(),
            2,
        ),

        if (showAllItems) CompanyStatusItemsSource(companyStatusStore) else null,

        if (showAllItems) PostItemsSource(postItemsStore) else null,
    )

    /**
     * Only observe()'s doOnNext writes this, so it stays empty until a subscription emits.
     */
    private var items = emptyList<CompanyDetailItem>()

    override val value
        get() = items

    /**
     * combineLatest waits until each source has emitted once, and the start item fills that gap.
     * The start item also passes doOnNext, so value becomes [Divider] on subscribe. Every
     * subscriber re-subscribes all sources and writes the same field.
     */
    override fun observe(): Observable<List<CompanyDetailItem>> {
        val observable = Observable
            .combineLatest(
                sources.map { it.observe() },
                ItemListsFlattener,
            )
            .map(ItemsCombiner)
            .startWithItem(listOf(CompanyDetailItem.Divider))
        // 流れてきたリストを保持する
        return observable.doOnNext(Consumer<List<CompanyDetailItem>> { items = it })
    }
}
