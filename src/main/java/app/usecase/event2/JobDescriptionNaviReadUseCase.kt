/*
 * Records the job-description navi read event through RecordUserEventUseCase and then sets the
 * suggest display state store to IdleDisplayState.
 */
package app.usecase.event2

import jobdescription.JobDescriptionSuggestDisplayState
import jobdescription.JobDescriptionSuggestDisplayStateStore
import usecase.SingleUseCase
import usecase.UseCaseDispatcher

class JobDescriptionNaviReadUseCase (
    private val recordUserEventUseCase: RecordUserEventUseCase,
    private val jobDescriptionSuggestRepository: JobDescriptionSuggestDisplayStateStore,
    override val dispatcher: UseCaseDispatcher,
) : SingleUseCase<Unit> {
    override val executor: UseCaseDispatcher get() = dispatcher

    /**
     * Each access builds a new Single, and the store is updated only on success, so a failed send
     * leaves the display state unchanged.
     */
    override val single: io.reactivex.rxjava3.core.Single<Unit> get() =
        recordUserEventUseCase
                .singleFor(RecordUserEventUseCase.UserEvent.JOB_DESCRIPTION_NAVI_READ).doOnSuccess({ jobDescriptionSuggestRepository.update(JobDescriptionSuggestDisplayState.IdleDisplayState) })
}
