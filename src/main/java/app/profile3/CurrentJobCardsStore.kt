/*
 * Turns each emission of the user's own cards into a list of detail items and serves it as a
 * ColleagueItemSource: on the main thread the new list is stored in items, and subscribers then
 * get only a DataSetChanged and read value. items stays empty until events() has a subscriber.
 */
package app.profile3

import app.card2.MeInfoRepository
import app.observable.list.ObservableList.ListChange
import app.persondetail.CardDetailItem
import app.persondetail.ColleagueItemSource
import app.rx.zip.observeOnMainObservable
import career.model.CareerPeriod
import career.model.JobStatus
import display.DisplayDepartmentTitle
import enums.CardSide
import enums.ImageSize
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImageUrlFactory
import option.Options

class CurrentJobCardsStore(meInfoRepository: MeInfoRepository) : ColleagueItemSource {
    /**
     * Every card in the emission becomes one item. distinctUntilChanged drops a list equal to the
     * previous one, so no DataSetChanged is sent when nothing changed.
     */
    private val sharedItems: Observable<ListChange> = meInfoRepository.observeMeCard().map { cards ->
        cards.map { card ->
            val cardId = CardId(card.cardId)
            val imageSource = CardImageUrlFactory.MyCardImageSource.DEFAULT
            // All three URLs come from one default source and card id. They differ only in size
            // and side: small for the profile image, then large front and large back.
            val profileImageUrl = imageSource.createUrl(cardId, size = ImageSize.SMALL)
            // A null result from parseDate becomes an empty option, so that end of the period is
            // left open.
            val from = Options.ofNullable(Card.parseDate(card.careerDateFrom))
            val to = Options.ofNullable(Card.parseDate(card.careerDateTo))

            CardDetailItem.TaltaTiaItem(
                cardId,
                card.companyName,
                CareerPeriod(from, to, card.jobStatus == JobStatus.CURRENT_JOB),
                DisplayDepartmentTitle(card.department, card.title),
                profileImageUrl,
                imageSource.createUrl(cardId, size = ImageSize.LARGE),
                imageSource.createUrl(cardId, target = CardSide.BACK, size = ImageSize.LARGE)
            )
        }
    }.distinctUntilChanged().observeOnMainObservable()
        .doOnNext { itemList ->
            items = itemList
        }
        .map<ListChange> { ListChange.DataSetChanged() }
        .share()

    /**
     * Only doOnNext writes this field, on the main thread, before the matching DataSetChanged
     * reaches subscribers, so value already holds the new list when they react.
     */
    private var items: List<CardDetailItem> = listOf()

    override val value: List<CardDetailItem>
        get() = items

    override fun events(): Observable<ListChange> =
        sharedItems.hide()
}
