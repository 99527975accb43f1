/*
 * Works out the user's current profile image choice and reports when it may have changed. The
 * choice is a stored photo if there is one, else the profile card, else none, and it carries a
 * career date and a gallery flag parsed from preferences. value reads all three sources each time
 * it is accessed. observe combines change signals from the preferences, the photo list and card
 * updates, and turns each signal into a fresh read of value.
 */
package lx

import onboarding.profilecard.ProfileCard
import onboarding.profilecard.ProfileImageSelection
import onboarding.profilecard.ProfileImageSelectionProvider
import onboarding.profilecard.ProfilePhotoData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Function3
import app.preferences.CareerRecommendsPreferences as ActivationMailSender
import app.preferences.TalteTecFilter
import photolist.PhotoDataList
import option.NoneOption
import option.Option
import option.SomeOption
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import app.onboarding4.TalteTecState
import app.util4.toStore as observePreferences
import app.card2.MeInfoRepository
import app.rx.zip.observeOnMainObservable

class ProfileStateSource(
    val repository: ActivationMailSender,
    val photoDataStore: PhotoDataList,
    val meInfoRepository: MeInfoRepository
) : ProfileImageSelectionProvider {
    /**
     * The streams only signal that something changed. Each emission reads value, so
     * subscribers get the current store contents, delivered on the main thread.
     */
    override fun observe(): Observable<Option<ProfileImageSelection>> {
        val preferences = repository.sharedPreferences
        // Only preference writes that pass TalteTecFilter count, and the leading item makes the
        // stream emit once before any write happens.
        val talteTecReceiver = preferences.preferences.observePreferences()
            .filter(TalteTecFilter)
            .map { repository.parseCareerRecommends(preferences.talteTec) }
            .startWithItem(repository.parseCareerRecommends(preferences.talteTec))

        val photoState = talteTecReceiver
            .map(PhotoDataFilter)

        val extraInfoState = photoDataStore.observeChanges()
            .startWithItem(ObservableList.ListChange.DataSetChanged())
            .map(ExtraInfoFilter)

        // combineLatest stays silent until every source has emitted, so each source gets a leading
        // item and the combined stream fires as soon as it is subscribed.
        return Observable.combineLatest(
            photoState.startWithItem(Unit),
            extraInfoState,
            meInfoRepository.observeCardUpdates().startWithItem(Unit),
            Function3<Unit, Unit, Unit, Unit> { _, _, _ -> Unit }
        )
            .map { value }
            .observeOnMainObservable()
    }

    override val value: Option<ProfileImageSelection> get() {
        // The preference is parsed again on each access rather than cached, so value always
        // reflects the stored state.
        val talteTecState = repository.parseCareerRecommends(repository.sharedPreferences.talteTec)

        // Only the first entry of the photo list is used, and an empty list gives null.
        val profileImageSelection = photoDataStore.firstOrNull()?.let {
            ProfilePhotoData(it.photoId, it.isDoubleSide, it.frontPath, it.backPath, it.createdAt)
        }

        val profileCard = meInfoRepository.cardDao.getProfileCard()?.let {
            ProfileCard(PersonId(it.personId), CardId(it.cardId))
        }

        // A photo takes priority over the card, and both branches carry the same career date and
        // gallery flag.
        return when {
            profileImageSelection != null -> SomeOption(ProfileImageSelection.Photo(talteTecState.careerDate, profileImageSelection, talteTecState.fromGallery))
            profileCard != null -> SomeOption(ProfileImageSelection.Card(talteTecState.careerDate, profileCard, talteTecState.fromGallery))
            else -> NoneOption
        }
    }

    /**
     * Discards the parsed state, because only the fact that an emission happened is used
     * downstream.
     */
    private object PhotoDataFilter : Function<TalteTecState, Unit> {
        override fun apply(t: TalteTecState) = Unit
    }

    /**
     * Discards the kind of list change, because any change only triggers a re-read.
     */
    private object ExtraInfoFilter : Function<ObservableList.ListChange, Unit> {
        override fun apply(t: ObservableList.ListChange) = Unit
    }
}
