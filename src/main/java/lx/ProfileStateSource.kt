package lx

import onboarding.profilecard.ProfileCard
import onboarding.profilecard.ProfileImageSelection
import onboarding.profilecard.ProfileImageSelectionProvider
import onboarding.profilecard.ProfilePhotoData
import jc.Observable
import app.observable.list.ObservableList
import mc.Function
import io.reactivex.rxjava3.functions.Function3
import app.preferences.ActivationMailSender
import app.preferences.TalteTecFilter
import photolist.PhotoDataList
import option.NoneOption
import option.Option
import option.SomeOption
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import app.onboarding4.TalteTecState
import app.util4.observePreferences
import app.card2.MeInfoRepository
import app.rx.zip.observeOnMainObservable

/**
 * Builds the profile image choice from the first-profile-setting state, the stored photo list and
 * the user's own card.
 */
class ProfileStateSource(
    val repository: ActivationMailSender,
    val photoDataStore: PhotoDataList,
    val meInfoRepository: MeInfoRepository
) : ProfileImageSelectionProvider {
    /**
     * The streams only signal that something changed. Each emission calls getValue(), so
     * subscribers get the current store contents, delivered on the main thread.
     */
    override fun observe(): Observable<Option<ProfileImageSelection>> {
        val preferences = repository.preferences
        // startWithItem gives an initial state before any preference is written.
        val talteTecReceiver = preferences.prefs.observePreferences()
            .filter(TalteTecFilter)
            .map { repository.createState(preferences.talteTec) }
            .startWithItem(repository.createState(preferences.talteTec))

        val photoState = talteTecReceiver
            .map(PhotoDataFilter)

        val extraInfoState = photoDataStore.observeChanges()
            .startWithItem(ObservableList.ListChange.DataSetChanged())
            .map(ExtraInfoFilter)

        // combineLatest emits only after every source has emitted once, and each source has a
        // start item, so the first value arrives at subscription.
        return Observable.combineLatest(
            photoState.startWithItem(Unit),
            extraInfoState,
            meInfoRepository.observeMeInfo().startWithItem(Unit),
            Function3<Unit, Unit, Unit, Unit> { _, _, _ -> Unit }
        )
            .map { getValue() }
            .observeOnMainObservable()
    }

    override fun getValue(): Option<ProfileImageSelection> {
        val talteTecState = repository.createState(repository.preferences.talteTec)

        val profileImageSelection = photoDataStore.firstOrNull()?.let {
            ProfilePhotoData(it.photoId, it.isDoubleSide, it.frontPath, it.backPath, it.createdAt)
        }

        val profileCard = meInfoRepository.cardDao.findMyCard()?.let {
            ProfileCard(PersonId(it.personId), CardId(it.id))
        }

        // A stored photo wins over the user's card. With neither, the result is NoneOption.
        return when {
            profileImageSelection != null -> SomeOption(ProfileImageSelection.PhotoImage(talteTecState.careerDate, profileImageSelection, talteTecState.fromGallery))
            profileCard != null -> SomeOption(ProfileImageSelection.CardImage(talteTecState.careerDate, profileCard, talteTecState.fromGallery))
            else -> NoneOption
        }
    }

    /**
     * Drops the payload so all three streams can be combined as plain Unit signals.
     */
    private object PhotoDataFilter : Function<TalteTecState, Unit> {
        override fun apply(t: TalteTecState) = Unit
    }

    private object ExtraInfoFilter : Function<ObservableList.ListChange, Unit> {
        override fun apply(t: ObservableList.ListChange) = Unit
    }
}
