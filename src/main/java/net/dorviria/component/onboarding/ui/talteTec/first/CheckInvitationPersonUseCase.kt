package net.dorviria.component.onboarding.ui.talteTec.first

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image4.EightImageLoader
import app.onboarding.ProfileCardSender
import app.onboarding5.CardCreateMode
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.dorviria.R
import net.dorviria.domain.onboarding.CareerDate
import onboarding.profilecard.ProfileCard
import onboarding.profilecard.ProfileImageSelection
import onboarding.profilecard.ProfileImageSelectionProvider
import onboarding.profilecard.ProfilePhotoData
import usecase.UseCaseExecutor

/** The binders and click listeners name this holder under these names as well. */
typealias FirstProfileViews = CheckInvitationPersonUseCase
typealias TalteTec = CheckInvitationPersonUseCase

/**
 * The views of the first profile-setting screen: the chosen photo or card with its career start
 * date, bound from the selection model, with the retake and next buttons handed to [listener].
 */
class CheckInvitationPersonUseCase(
    view: View,
    model: ProfileImageSelectionProvider,
    val listener: Callbacks,
    val sendTalteTecUseCase: ProfileCardSender,
    val useCaseDispatcher: UseCaseExecutor,
    val createCardMode: CardCreateMode,
    val imageLoader: EightImageLoader,
) : DisposableContainer by DisposableGroup() {

    interface Callbacks {
        fun retake()
        fun showDetail(card: ProfileCard)
        fun showDetail(photoData: ProfilePhotoData)
        fun gotoNext()
        fun changeCareerFrom(careerDate: CareerDate)
    }

    /** Which photos are already drawn, so a photo is decoded once per id. */
    class DisplayState {
        val shownIds: MutableSet<String> = mutableSetOf()
    }

    val context: Context = view.context
    val cardImageView: ImageView = view.findViewById(R.id.card_image)
    val careerDateView: TextView = view.findViewById(R.id.career_date)
    val disposables = CompositeDisposable()
    val displayState = DisplayState()

    /** The id of the photo being bound; PhotoBinder skips the decode when it is already shown. */
    var personId: String = ""
        private set

    init {
        view.findViewById<View>(R.id.retake_button).setOnClickListener { listener.retake() }
        view.findViewById<View>(R.id.next_button).setOnClickListener { listener.gotoNext() }
        val selection = model.observe()
            .filter { it.getOrNull() != null }
            .map { it.getOrNull()!! }
        val photoBinder = PhotoBinder<Any>(this)
        selection.ofType(ProfileImageSelection.Photo::class.java)
            .map(ProfileValueMapper)
            .subscribe { photo ->
                personId = photo.photoId
                photoBinder.accept(photo)
                displayState.shownIds.add(photo.photoId)
            }
            .autoDispose()
        selection.ofType(ProfileImageSelection.Card::class.java)
            .map(CardValueMapper)
            .distinctUntilChanged()
            .subscribe(CardImageBinder<Any>(this))
            .autoDispose()
        selection.map(SourceItemMapper)
            .subscribe(CareerDateBinder<Any>(this))
            .autoDispose()
        disposables.autoDispose()
    }
}
