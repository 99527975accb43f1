package app.usecase.event2

import jc.q_2
import jobdescription.JobDescriptionSuggestDisplayState
import jobdescription.JobDescriptionSuggestDisplayStateStore
import usecase.SingleUseCase
import usecase.UseCaseDispatcher

class JobDescriptionNaviReadUseCase (
    private val recordUserEventUseCase: RecordUserEventUseCase,
    private val jobDescriptionSuggestRepository: JobDescriptionSuggestDisplayStateStore,
    private val dispatcher: UseCaseDispatcher,
) : SingleUseCase<Unit> {
    override fun getDispatcher(): UseCaseDispatcher = dispatcher

    /**
     * Records JOB_DESCRIPTION_NAVI_READ and resets the suggestion display to IdleDisplayState;
     * each call builds a new Single.
     */
    override fun getSingle(): q_2<Unit> =
        recordUserEventUseCase
                .singleFor(RecordUserEventUseCase.UserEvent.JOB_DESCRIPTION_NAVI_READ).doOnSuccess({ jobDescriptionSuggestRepository.update(JobDescriptionSuggestDisplayState.IdleDisplayState) })
}
