package net.dorviria.component.upload_card.usecase

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase
import option.NoneOption
import option.SomeOption
import app.card.CardImageSource
import app.card.CardImageStatus
import app.card.MyProfileBirthdayUseCase
import app.onboarding.career.CareerSettingsRepository
import app.onboarding.career.StorageValueWrapper
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Sends the profile card using the career dates, notice comment, registration kind and selected
 * card ids held in settings storage, then continues with isInAvailableTerm.
 */
class SendSettingsProfileCardUseCase @Inject constructor(
    override val dispatcher: UseCaseExecutor,
    private val sendProfileCardUseCase: SendProfileCardUseCase,
    private val uploadProfileCardSecondSettingsRepository: CareerSettingsRepository,
    private val selectedCardRegistrationKindStorage: StorageValueWrapper,
    private val reloadMyProfileUseCase: MyProfileBirthdayUseCase,
): ParamUseCase<Boolean, Any?> {

    override val executor: UseCaseExecutor get() = dispatcher

    override fun send(triggerCardImageUpload: Boolean): Single<*> {
        val careerFrom = uploadProfileCardSecondSettingsRepository.careerFrom.get()
        val careerTo = uploadProfileCardSecondSettingsRepository.careerTo.get()
        val cardImageStatus = CardImageStatus(
                source = CardImageSource.EDITED_OCR,
                useForAnalyzing = triggerCardImageUpload,
                needCareerAnalysis = false
        )

        // 終了日が開始日より前だったらエラー
        return if (careerTo != null && careerFrom != null && careerFrom.after(careerTo)) {
            // Returned as an error Single, so the subscriber receives CareerDateException and
            // nothing is sent. The check runs only when both dates are set.
            Single.error<Any>(CareerDateException)
        } else {
            sendProfileCardUseCase.sendProfileCard(
                    cardImageStatus,
                    careerFrom,
                    careerTo,
                    uploadProfileCardSecondSettingsRepository.noticeComment,
                    when (val selectedCardRegistrationKind = selectedCardRegistrationKindStorage.state.value) {
                        // Thrown synchronously from send rather than emitted through the Single,
                        // so callers see it before subscribing.
                        NoneOption -> throw IllegalStateException("selectedCardRegistrationKind is None")
                        is SomeOption -> selectedCardRegistrationKind.value
                    },
                    uploadProfileCardSecondSettingsRepository.getSelectedCardIds().map { it.value }.toLongArray()
            ).flatMap {
                reloadMyProfileUseCase.isInAvailableTerm()
            }
        }
    }

    /**
     * A singleton, so it can be matched by identity.
     */
    object CareerDateException : Exception()
}
