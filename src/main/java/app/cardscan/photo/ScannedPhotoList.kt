/*
 * Presents the loaded scanned photos as SequentialFenbeRa items, each built on demand by get.
 * Changes are signalled when the photo list changes or when premium status changes; the premium
 * status change arrives as a DataSetChanged, and both are merged into one shared stream.
 */
package app.cardscan.photo

import app.card3.SequentialFenbeRa
import app.card3.SequentialFenbeRaSource
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import app.photo.PhotoDataList
import app.premium.billing.PersonPremiumStatusRepository
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.friendCardScan.PhotoId
import option.NoneOption
import option.SomeOption

internal class ScannedPhotoList(
    val premiumStatusStore: PersonPremiumStatusRepository,
    fenbeRaStatusFactory: PromotionStatusMapper,
    private val photoDataRepository: PhotoDataList
) : SequentialFenbeRaSource {

    private val sharedItems =
        Observable
            .merge(
                premiumStatusStore.observe().map(PremiumStatusToEmpty),
                photoDataRepository.observeChanges()
            )
            .observeOnMainObservable().share()

    // Hides the shared stream behind a plain observable
    override fun observeChanges(): Observable<ListChange> =
        sharedItems.hide()

    override fun get(index: Int): SequentialFenbeRa {
        // Reads loadedPhotos on each call; an index outside it throws.
        val item = photoDataRepository.loadedPhotos.get()[index]

        // Read at call time, so each item reflects the premium status current when it is fetched,
        // not when the photo was loaded.
        val pStatus = PromotionStatusMapper.toPromotionStatus(premiumStatusStore.value)

        val id = PhotoId(item.photoId)
        val front = CardImage.CardImageFactory.fromPath(item.frontPath)

        // A null or empty backPath leaves back null, which becomes NoneOption below.
        val back = item.backPath.takeIf { !it.isNullOrEmpty() }
            ?.let { CardImage.CardImageFactory.fromPath(it) }
        return SequentialFenbeRa(
            id, item.isDoubleSide, front, if (back != null) SomeOption(back) else NoneOption, item.createdAt, pStatus, item.shouldInvite
        )
    }

    override val size: Int
        get() = photoDataRepository.size

    override fun iterator(): Iterator<SequentialFenbeRa> {
        return ObservableListIterator(this)
    }
}
