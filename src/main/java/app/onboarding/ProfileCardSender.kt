package app.onboarding

import android.content.Context
import app.card.CardImageSource
import app.card.CardImageStatus
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase
import onboarding.profilecard.ProfileImageSelection
import profile2.CareerPosition as CardRegistrationKind
import io.reactivex.rxjava3.core.Single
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
            : Single<Any> {

        // The card is always sent as the current main career with no end date, message or friends
        // to notify. The start date and gallery flag come from the selection. When sending finishes, the injector
        // reloads the profile.
        return sendProfileCardUseCase.sendProfileCard(
                imageStatus = CardImageStatus(
                        imageSource,
                        isFrontImage,
                        setting.fromGallery
                ),
                startDate = setting.careerDate.toDate(),
                endDate = null,
                body = null,
                cardRegistrationKind = CardRegistrationKind.CURRENT_MAIN,
                noticeToFriendIds = LongArray(0)
        ).flatMap { @Suppress("UNCHECKED_CAST") (CompleteCaldaTiaInjector(this).apply(it) as Single<Any>) }
    }

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }
}
