/*
 * Updates a card's career date, then on success triggers a user status sync followed by a profile
 * reload. Both consumers read their dependencies from this instance's public fields.
 */
package app.onboarding

import android.content.Context
import app.background.ProfileSyncUseCase
import app.card.CareerSummaryStateUseCase
import app.usersync.PeriodicUserStatusSynchronizer
import io.reactivex.rxjava3.core.Single
import java.util.Date
import net.dorviria.domain.card.CardId
import onboarding.profilecard.ProfileImageSelection
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class CareerDateUpdateUseCase(
    override val dispatcher: UseCaseExecutor,
    val context: Context,
    private val updateCareerDateUseCase: CareerSummaryStateUseCase,
    val myProfileUseCase: ProfileSyncUseCase,
    val userStatusSynchronizer: PeriodicUserStatusSynchronizer,
) : ParamUseCase<ProfileImageSelection.Card, Unit> {

    override fun buildSingle(setting: ProfileImageSelection.Card): Single<Unit> {
        val cardId: CardId = setting.card.cardId
        // toDate may return null; it is passed on unchanged.
        val date: Date? = setting.careerDate.toDate()
        // The consumers run in the listed order and only after the update succeeds; an error skips
        // both.
        return updateCareerDateUseCase.singleFor(cardId.value, date, null)
            .doOnSuccess(UserStatusSyncConsumer(this))
            .doOnSuccess(ProfileRefreshConsumer(this))
    }

    override val executor: UseCaseExecutor get() = dispatcher
}
