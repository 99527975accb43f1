/*
 * Loads the data a person's profile card detail needs, one step after another, and reports only
 * completion. It picks the shared or the regular profile load, then loads connected colleagues,
 * runs a reload, loads the share state and, for shared profiles, fetches shared tags.
 */
package app.chat.wiring

import app.persondetail.GetShareProfileStateUseCase
import app.persondetail.LoadConnectedColleaguesUseCase
import app.profile.GetProfileUseCase
import app.solroria.usecase.GetSharedTagsAssignedPersonUseCase
import app.timeline.ReloadVelbeRelUseCase
import user.preferences.UserStatusRepository
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import net.dorviria.domain.person.PersonId
import usecase.ThreeParamUseCase
import usecase.UseCaseExecutor
import kotlin.coroutines.EmptyCoroutineContext

class LoadProfileCardDetailUseCase(
    override val dispatcher: UseCaseExecutor,
    private val getProfileUseCase: GetProfileUseCase,
    private val getSharedProfileUseCase: GetSharedProfileUseCase,
    private val userStatusRepository: UserStatusRepository,
    private val loadConnectedColleaguesUseCase: LoadConnectedColleaguesUseCase,
    private val reloadVelbeRelUseCase: ReloadVelbeRelUseCase,
    private val getSharedTagsAssignedPersonUseCase: GetSharedTagsAssignedPersonUseCase,
    private val getShareProfileStateUseCase: GetShareProfileStateUseCase,
) : ThreeParamUseCase<PersonId, Boolean, Boolean, Unit> {
    override val executor: UseCaseExecutor get() = dispatcher

    override fun buildSingle(
        personId: PersonId,
        isShared: Boolean,
        isLocked: Boolean
    ): Single<Unit> {
        // The shared profile is used only when the status flag is set and isShared is true; with
        // the flag set but isShared false, getProfileUseCase runs.
        val profileOnce = if (userStatusRepository.isStatusFlagSet() && isShared) {
            getSharedProfileUseCase.buildSingle(personId)
        } else {
            getProfileUseCase.buildSingle(personId)
        }

        // concatArray subscribes to each Single only after the one before succeeds, so an error
        // stops the rest; last(Unit) keeps the final emission.
        return Single.concatArray(
            profileOnce,
            loadConnectedColleaguesUseCase.buildSingle(personId),
            reloadVelbeRelUseCase.runAsSingle(),
            getShareProfileStateUseCase.buildSingle(personId),
            rxSingle(EmptyCoroutineContext) {
                // With isShared false the block does nothing and the Single still emits Unit;
                // getOrThrow turns a failed result into this Single's error.
                if (isShared) {
                    getSharedTagsAssignedPersonUseCase.getSharedTags(personId, isLocked).getOrThrow()
                }
            },
        ).last(Unit)
    }
}
