/*
 * Keeps a draggable career list built from two inputs. One is the user's cards, split into
 * current-job and past-job items. The other is a pair of CareerListView sources, whose card id
 * lists set each section's order and whose moves are reported as row moves. Both inputs are merged
 * on the main thread: each event first stores its card data or computes its move, then buildItems
 * rebuilds items. get, size and iterator read that list, which stays empty until observeChanges()
 * has a subscriber.
 */
package app.profile3

import app.taltatia.TaltaTiaItem
import app.card2.MeInfoRepository
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import app.rx.zip.observeOnMainObservable
import career.model.JobStatus
import career.ui.state.CareerListEvent
import career.ui.state.CareerListStore
import career.ui.state.CareerListView
import display.DisplayDepartmentTitle
import io.reactivex.rxjava3.core.Observable
import net.dorviria.R
import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage

class TaltaTiaList2(
    private val currentJobCardIdRepository: CareerListView,
    private val pastJobCardIdRepository: CareerListView,
    meInfoRepository: MeInfoRepository
) : CareerListStore {
    private var items: List<CareerListEvent> = emptyList()
    /**
     * These hold the items in card-emission order, and buildItems reorders them by the
     * repositories' card ids on every rebuild.
     */
    private var currentJobItems: List<CareerListEvent.ContentItem> = emptyList()
    private var pastJobItems: List<CareerListEvent.ContentItem> = emptyList()
    /**
     * Card data replaces the whole list, while a repository move is local to its section and
     * shifted into full-list rows. With 2 displayed current cards, past index 0 becomes row 6 (2 +
     * 4). items is rebuilt after each event's ListChange is built, and share() keeps that to one
     * rebuild per event whatever the subscriber count.
     */
    private val sharedState: Observable<ListChange> = Observable.merge(
        meInfoRepository.observeMeCard()
            // カードをCurrentとPastに分類し、ぞれぞれリストからCareerHistoryItemに変換
            .map { list ->
                val currentJobItem = list.filter { it.jobStatus == JobStatus.CURRENT_JOB }.map { it.toCardItem() }
                // Cards whose status is neither current nor past appear in neither section.
                val pastJobItem = list.filter { it.jobStatus == JobStatus.PAST_JOB }.map { it.toCardItem() }
                currentJobItem to pastJobItem
            }.observeOnMainObservable()
            .doOnNext { (currentNewItems, pastNewItems) ->
                currentJobItems = currentNewItems
                // Both fields are set here before the later doOnNext calls buildItems, so the
                // rebuild sees this emission.
                pastJobItems = pastNewItems
            }
            .map<ListChange> { ListChange.DataSetChanged() },
        Observable.merge(
            // current items follow their section header
            currentJobCardIdRepository.state.map { ListChange.ItemMoved(it.from, it.to).offsetBy(1) },
            // past items follow the current header, current items, placeholder, footer and past header
            pastJobCardIdRepository.state.map { ListChange.ItemMoved(it.from, it.to).offsetBy(filterByCardIds(currentJobItems, currentJobCardIdRepository.cards).size + 4) }
        ).observeOnMainObservable()
    )
        .doOnNext { items = buildItems() }
        .share()

    override fun observeChanges(): Observable<ListChange> =
        sharedState.hide()

    override operator fun get(index: Int): CareerListEvent =
        items[index]

    override val size get() =
        items.size

    override operator fun iterator(): Iterator<CareerListEvent> =
        ObservableListIterator(this)

    /**
     * With 3 current items and no past items, the result is header, 3 items, placeholder and
     * AddCard(false), which is 6 rows.
     */
    private fun buildItems(): List<CareerListEvent> {
        val currentJobItems = filterByCardIds(currentJobItems, currentJobCardIdRepository.cards)
        val pastJobItems = filterByCardIds(pastJobItems, pastJobCardIdRepository.cards)
        val currentJobSection = if (currentJobItems.isNotEmpty()) {
            (listOf<CareerListEvent>(CareerListEvent.ContentHeader(R.string.career_history_current_job_section_header_title)) + currentJobItems).let {
                it + listOf(CareerListEvent.Placeholder)
            }
        } else {
            // This also throws when none of the stored current ids match an item. The error
            // escapes doOnNext and ends the shared stream.
            throw IllegalStateException("current job is Empty")
        }
        val pastJobSection = if (pastJobItems.isNotEmpty()) {
            (listOf(CareerListEvent.Footer, CareerListEvent.ContentHeader(R.string.career_history_past_job_section_header_title)) + pastJobItems).let {
                it + listOf(CareerListEvent.Placeholder)
            }
        } else {
            emptyList()
        }
        return currentJobSection + pastJobSection + listOf(CareerListEvent.AddCard(false))
    }

    // repositoryで保存されているカードIDリストの順にイベントリストをソート
    private fun filterByCardIds(eventList: List<CareerListEvent.ContentItem>, orderedCardIds: List<CardId>): List<CareerListEvent.ContentItem> {
        // An empty id list means there is no stored order, so the items keep card-emission order.
        if (orderedCardIds.isEmpty()) return eventList
        // Stored ids with no matching item are skipped, and items whose id is not stored are
        // dropped. For example, ids [B, A, Z] over items [A, B, C] give [B, A]. A duplicated id
        // yields the same item twice.
        return orderedCardIds.mapNotNull { cardId ->
            eventList.firstOrNull { it.taltaTiaItem.cardId == cardId }
        }
    }

    /**
     * The item is wrapped as DraggableContent so that its row can be reordered by the user.
     */
    private fun Card.toCardItem(): CareerListEvent.ContentItem.DraggableContent {
        val cardId = CardId(cardId)
        // A blank URL string becomes NoImage.
        val image = if (imageUrl.isBlank()) CardImage.NoImage else CardImage.Url(imageUrl)
        val disPlayDepartmentTitle = DisplayDepartmentTitle(department, title)
        return TaltaTiaItem(
            cardId = cardId,
            cardImage = image,
            companyName = companyName,
            departmentAndTitle = disPlayDepartmentTitle,
            entryStatus = entryStatus,
            dateFrom = Card.parseDate(careerDateFrom),
            dateTo = Card.parseDate(careerDateTo),
            isPrimary = isPrimary,
            jobStatus = jobStatus
        ).let { CareerListEvent.ContentItem.DraggableContent(it) }
    }
}
