/*
 * Sends a job-change intention type to the career intention sender. Once the send succeeds, it
 * marks the job-change intention dialog as not to be shown. Execution goes through the injected
 * UseCaseExecutor, exposed as both dispatcher and executor.
 */
package dialogstate

import app.home.dialog.DialogStateHolder
import career.settings.CareerIntentionSender
import career.settings.CareerSettingKey
import hometab.ShowState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class JobChangeIntentionStore(
    override val dispatcher: UseCaseExecutor,
    private val repository: CareerIntentionSender,
    private val jobChangeIntentionDialogStateLocalRepository: DialogStateHolder,
) : ParamUseCase<JobChangeIntentionStore.JobChangeIntentionType, Unit> {

    /**
     * Each constant carries the matching CareerSettingKey value that load sends.
     */
    enum class JobChangeIntentionType(val value: String) {
        JOB_CHANGE_INTENTION_SET(
            value = CareerSettingKey.JOB_CHANGE_INTENTION_SET.value,
        ),
        JOB_CHANGE_INTENTION_UPDATE(
            value = CareerSettingKey.JOB_CHANGE_INTENTION_UPDATE.value,
        ),
    }

    fun discardIntention(type: JobChangeIntentionType): Disposable {
        TODO()
    }

    override fun load(type: JobChangeIntentionType): Single<Unit> {
        return repository.sendType(type.value)
            .doOnSuccess {
                // Skipped when the send errors, so the dialog state stays unchanged.
                jobChangeIntentionDialogStateLocalRepository.setDialogState(ShowState.DONT_SHOW)
            }
    }

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }
}
