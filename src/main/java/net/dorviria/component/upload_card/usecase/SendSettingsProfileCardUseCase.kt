/*
 * Builds and sends a profile card from the career settings repository and the registration-kind
 * storage, then switches to reloading my profile. The repository supplies the career start and end
 * dates, the notice comment and the selected card ids. If both dates are set and the start comes
 * after the end, it returns a failed Single instead of sending.
 */
package net.dorviria.component.upload_card.usecase

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase
import option.NoneOption
import option.SomeOption
import profile2.CareerPosition
import app.card.CardImageSource
import app.card.CardImageStatus
import app.card.MyProfileBirthdayUseCase
import app.onboarding.career.CareerSettingsRepository
import app.onboarding.career.StorageValueWrapper
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Sends the profile card using the career dates, notice comment, registration kind and selected
 * card ids held in settings storage, then reloads my profile.
 */
class SendSettingsProfileCardUseCase @Inject constructor(
    override val dispatcher: UseCaseExecutor,
    private val sendProfileCardUseCase: SendProfileCardUseCase,
    private val uploadProfileCardSecondSettingsRepository: CareerSettingsRepository,
    private val selectedCardRegistrationKindStorage: StorageValueWrapper,
    private val reloadMyProfileUseCase: MyProfileBirthdayUseCase,
): ParamUseCase<Boolean, Any> {

    /**
     * Returns the injected dispatcher, so both properties refer to the same executor.
     */
    override val executor: UseCaseExecutor get() = dispatcher

    override fun execute(triggerCardImageUpload: Boolean): Single<Any> {
        val careerFrom = uploadProfileCardSecondSettingsRepository.careerFrom.toDate()
        val careerTo = uploadProfileCardSecondSettingsRepository.careerTo.toDate()
        // The source is always EDITED_OCR and isFromGallery is always false; the Boolean argument
        // only decides isCropped.
        val cardImageStatus = CardImageStatus(
                source = CardImageSource.EDITED_OCR,
                isCropped = triggerCardImageUpload,
                isFromGallery = false
        )

        // 終了日が開始日より前だったらエラー
        return if (careerTo != null && careerFrom != null && careerFrom.after(careerTo)) {
            // The date error comes back through the Single's onError rather than being thrown. A
            // null date on either side skips the check. For example, from 2020-03 and to 2020-01
            // fails, while from 2020-03 with no end date is sent.
            Single.error<Any>(CareerDateException)
        } else {
            sendProfileCardUseCase.sendProfileCard(
                    cardImageStatus,
                    careerFrom,
                    careerTo,
                    uploadProfileCardSecondSettingsRepository.noticeComment,
                    when (val selectedCardRegistrationKind = selectedCardRegistrationKindStorage.value) {
                        // This throws while execute builds the arguments, not inside the Single,
                        // so a registration kind must be stored before execute is called.
                        NoneOption -> throw IllegalStateException("selectedCardRegistrationKind is None")
                        is SomeOption<CareerPosition> -> selectedCardRegistrationKind.value
                    },
                    uploadProfileCardSecondSettingsRepository.getSelectedCardIds().map { it.value }.toLongArray()
            ).flatMap<Any> {
                // The send's result is dropped; the returned Single emits whatever the profile
                // reload emits.
                reloadMyProfileUseCase.single
            }
        }
    }

    /**
     * Declared as an object, so every date failure is this one instance and callers can match it
     * directly.
     */
    object CareerDateException : Exception()
}
