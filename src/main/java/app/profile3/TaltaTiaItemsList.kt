/*
 * Builds a sectioned, read-only career list from the user's cards. Current-job cards sit under a
 * header and end in a placeholder. If there are past-job cards, a footer, a past header, those
 * cards and a placeholder follow, and an AddCard(true) row always ends the list. Each emission
 * replaces items on the main thread and is reported as DataSetChanged. get, size and iterator read
 * items, which stays empty until observeChanges() has a subscriber.
 */
package app.profile3

import app.card2.MeInfoRepository
import app.taltatia.TaltaTiaItem
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import app.rx.zip.observeOnMainObservable
import career.model.JobStatus
import career.ui.state.CareerListEvent
import career.ui.state.CareerListStore
import display.DisplayDepartmentTitle
import io.reactivex.rxjava3.core.Observable
import net.dorviria.R
import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage

/**
 * Same row layout as TaltaTiaList2, but with non-draggable content, AddCard(true), and no
 * reordering by stored card ids.
 */
class TaltaTiaItemsList(meInfoRepository: MeInfoRepository) : CareerListStore {
    private var items: List<CareerListEvent> = emptyList()
    /**
     * Cards with any other job status are dropped, and within a section the cards keep their
     * emitted order. For example, 2 current cards and 1 past card give header, 2 cards,
     * placeholder, footer, header, 1 card, placeholder and AddCard, which is 9 rows.
     */
    private val sharedItems: Observable<ListChange> = meInfoRepository.observeMeCard().map { list ->
        val currentCareerListItems = list.filter { it.jobStatus == JobStatus.CURRENT_JOB }.map { it.toCardItem() }
        val pastCareerListItems = list.filter { it.jobStatus == JobStatus.PAST_JOB }.map { it.toCardItem() }
        // If no card is a current job, this map throws. The shared stream then ends with an error,
        // and items keeps its previous list.
        if (currentCareerListItems.isEmpty()) {
            throw IllegalStateException("current job is Empty")
        }

        val currentJobSection = (listOf<CareerListEvent>(CareerListEvent.ContentHeader(R.string.career_history_current_job_section_header_title)) + currentCareerListItems)
            .let { it + listOf(CareerListEvent.Placeholder) }

        // An empty past section is left out entirely, footer included, so the current placeholder
        // is followed directly by AddCard.
        val pastJobSection = when (pastCareerListItems.isNotEmpty()) {
            true -> (listOf(
                CareerListEvent.Footer,
                CareerListEvent.ContentHeader(R.string.career_history_past_job_section_header_title)
            ) + pastCareerListItems).let { it + listOf(CareerListEvent.Placeholder) }
            false -> emptyList()
        }

        (currentJobSection + pastJobSection + listOf(CareerListEvent.AddCard(true)))
    }.observeOnMainObservable()
        .doOnNext { itemList ->
            items = itemList
        }
        .map { ListChange.DataSetChanged() }
        .cast(ListChange::class.java)
        .share()

    private fun Card.toCardItem(): CareerListEvent.ContentItem.NonDraggableContent {
        val cardId = CardId(cardId)
        // A blank URL string is shown as NoImage rather than as a URL.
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
        ).let { CareerListEvent.ContentItem.NonDraggableContent(it) }
    }

    override fun observeChanges(): Observable<ListChange> =
        sharedItems.hide()

    /**
     * Indexes run from 0 until size of the last stored list, and anything outside that range
     * throws.
     */
    override operator fun get(index: Int): CareerListEvent =
        items[index]

    override val size: Int get() =
        items.size

    override operator fun iterator(): Iterator<CareerListEvent> =
        ObservableListIterator(this)
}
