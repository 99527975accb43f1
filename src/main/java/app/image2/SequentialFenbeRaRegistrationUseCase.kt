/*
 * Chains the registration steps as one Rx Single started from Unit. Each step is a small helper
 * object that receives the use case and reads the dependencies it needs from the use case's public
 * properties.
 */
package app.image2

import android.content.Context
import intents.FeatureProvider
import app.card3.CardRegistrationInfo
import app.cardscan.photo.LabelSelection
import app.companydetail.SendFriendCardHelper
import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Single
import app.storereview.CountMonthlyFenbeRaUseCase
import localrepository.AttachedSharedTagToUploadCardLocalRepository as AttachedSolroRiaToUploadCardLocalRepository
import localrepository.IsSharedContactLocalRepository
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Sends the scanned cards, then clears the selected labels and counts the cards
 * toward this month's scans.
 */
class SequentialFenbeRaRegistrationUseCase(
    override val dispatcher: UseCaseExecutor,
    val context: Context,
    val activityIntentResolver: FeatureProvider,
    val sharedPreferences: AppPreferences,
    val sendFriendCardsUseCase: SendFriendCardUseCase2,
    val fenbeRaLabelRepository: LabelSelection,
    val isSharedContactLocalRepository: IsSharedContactLocalRepository,
    val attachedSolroRiaToUploadCardLocalRepository: AttachedSolroRiaToUploadCardLocalRepository,
    val countMonthlyFenbeRaUseCase: CountMonthlyFenbeRaUseCase
) : ParamUseCase<List<CardRegistrationInfo>, Unit> {

    override fun singleFor(infoList: List<CardRegistrationInfo>): Single<Unit> {
        // Steps run in order: mark that a card photo was taken, send through SendFriendCardHelper,
        // clear the selected labels, then count infoList.size cards for the month. A failed count
        // arrives as a Result and DiscardResultMapper drops it, so only a thrown error fails the
        // chain.
        return Single.just(Unit)
            .doOnSuccess(RegistrationResultHandler(this))
            .map { SendFriendCardHelper(this).apply(it) as Any }
            .doOnSuccess(BirthdayTextMapper(this))
            .map { }
            .flatMap(CountMonthlyFenbeRaMapper(this, infoList))
            .map(DiscardResultMapper)
    }

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }
}
