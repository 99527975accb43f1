/*
 * Exposes the profile card's photo as an optional value and as a stream that re-reads it whenever
 * the photo store reports an event. Every store event is reduced to a plain data-set-changed
 * signal, and one such signal is emitted up front. Signals are delivered on the main thread
 * through a single shared upstream subscription, and each signal triggers a fresh lookup through
 * value.
 */
package app.data.photo

import app.observable.list.ObservableList
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.card.Card
import onboarding.profilecard.ProfilePhotoData
import onboarding.profilecard.ProfilePhotoDataProvider
import option.NoneOption
import option.Option
import option.SomeOption

class ProfilePhotoRepository(private val photoDataDao: PhotoDataStore) : ProfilePhotoDataProvider {

    /**
     * The leading item makes the first subscription emit the current photo at once, and share
     * keeps all observers on one store subscription.
     */
    private val sharedValues = photoDataDao.observeEvents()
        .map(InitialValueMapper.shared)
        .startWithItem(ObservableList.ListChange.DataSetChanged())
        .observeOnMainObservable()
        .share()

    /**
     * The emitted change is ignored; each signal re-queries the store, so the result reflects the
     * store at emission time.
     */
    override fun observe(): Observable<Option<ProfilePhotoData>> = sharedValues.map { value }

    /**
     * Takes the first Profile-kind record, if any, and copies its fields; no record gives
     * NoneOption.
     */
    override val value: Option<ProfilePhotoData>
        get() = photoDataDao.findByCardKind(Card.CardKind.Profile).firstOrNull()?.let {
            ProfilePhotoData(
                photoId = it.photoId,
                isDoubleSide = it.isDoubleSide,
                frontPath = it.frontPath,
                backPath = it.backPath,
                createdAt = it.createdAt
            )
        }?.let { SomeOption(it) } ?: NoneOption

    /**
     * Maps every event, whatever its kind, to a new DataSetChanged, so a single stateless shared
     * instance is enough.
     */
    class InitialValueMapper private constructor() : Function<PhotoDataStore.PhotoDataEvent, ObservableList.ListChange> {
        companion object {
            val shared = InitialValueMapper()
        }

        override fun apply(value: PhotoDataStore.PhotoDataEvent) = ObservableList.ListChange.DataSetChanged()
    }
}
