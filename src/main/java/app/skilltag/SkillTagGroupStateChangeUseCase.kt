/*
 * Records a new expand state for one skill tag group. It passes a single-entry list of the group
 * and state pair to EditingSkillTagGroupsUpdater, and the update runs on the io scheduler once the
 * returned Single is subscribed.
 */
package app.skilltag

import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.skill.SkillTagGroupID
import app.galrilia.EditingSkillTagGroupsUpdater
import app.tagging.SectionExpandState
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class SkillTagGroupStateChangeUseCase(
    override val dispatcher: UseCaseExecutor,
    private val repository: EditingSkillTagGroupsUpdater
) : TwoParamUseCase<SkillTagGroupID, SectionExpandState, Unit> {

    override fun singleFor(
        skillTagGroupID: SkillTagGroupID,
        state: SectionExpandState
    ): Single<Unit> {
        // fromCallable holds back the write until subscription, so nothing is updated if the
        // Single is never subscribed.
        return Single.fromCallable({ repository.updateGroupStates(listOf(skillTagGroupID to state)) })
            .subscribeOn(Schedulers.io())
    }

    override val executor: UseCaseExecutor get() = dispatcher
}
