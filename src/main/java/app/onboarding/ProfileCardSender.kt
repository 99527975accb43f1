package app.onboarding

import android.content.Context
import app.card.CardImageSource
import app.card.CardImageStatus
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase
import onboarding.profilecard.ProfileImageSelection
import profile2.CareerPosition
import usecase.ThreeParamUseCase
import usecase.UseCaseExecutor
import app.background.ProfileSyncUseCase

class ProfileCardSender(
        override val dispatcher: UseCaseExecutor,
        val context: Context,
        val sendProfileCardUseCase: SendProfileCardUseCase,
        val myProfileUseCase: ProfileSyncUseCase
) : ThreeParamUseCase<CardImageSource, Boolean, ProfileImageSelection, Any> {

    override fun singleFor(imageSource: CardImageSource, isFrontImage: Boolean, setting: ProfileImageSelection)
            : jc.q_2<Any> {

        // The card is always sent as the current main career with no department or position. The
        // start date and gallery flag come from the selection. When sending finishes, the injector
        // reloads the profile.
        return sendProfileCardUseCase.sendProfileCard(
                cardImageStatus = CardImageStatus(
                        imageSource,
                        isFrontImage,
                        setting.getIsFromGallery()
                ),
                startAt = setting.getCareerDate().toDate(),
                department = null,
                position = null,
                careerPosition = CareerPosition.CURRENT_MAIN
        ).flatMap(CompleteCaldaTiaInjector(this))
    }

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }
}
