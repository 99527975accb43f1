/*
 * Changes the tagging state of one skill tag through GalriLiaEditor. The ID and state pair goes in
 * a single-entry list, and the update runs on the io scheduler when the Single is subscribed.
 */
package app.skilltag

import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.skill.SkillTagID
import app.galrilia.GalriLiaEditor
import app.tagging.EditingGalriLiaState
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class SkillTagStateChangeUseCase(
    override val dispatcher: UseCaseExecutor,
    private val repository: GalriLiaEditor
) : TwoParamUseCase<SkillTagID, EditingGalriLiaState, Unit> {

    override fun singleFor(
        skillTagID: SkillTagID,
        state: EditingGalriLiaState
    ): Single<Unit> {
        // TAGGED_AND_CANT_EDIT is rejected before any Single exists, so the exception is thrown to
        // the caller of singleFor rather than delivered as onError.
        if (state == EditingGalriLiaState.TAGGED_AND_CANT_EDIT) {
            throw IllegalArgumentException("CHECKED_GRAY can't be changed state")
        }

        return Single.fromCallable({ repository.updateTaggings(listOf(skillTagID to state)) })
            .subscribeOn(Schedulers.io())
    }

    override val executor: UseCaseExecutor get() = dispatcher
}
