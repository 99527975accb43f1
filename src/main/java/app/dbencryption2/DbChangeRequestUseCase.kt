package app.dbencryption2

import usecase.ParamUseCase
import usecase.UseCaseExecutor

import reactive.ResultSource
import reactiveops.FromCallableSource

import scheduling.SchedulerProvider

import app.dbencryption.DbEncryptionSettings
import app.settings.DbEncryptionChange

/**
 * Saves a requested database encryption change through the settings repository.
 */
class DbChangeRequestUseCase(
    override val dispatcher: UseCaseExecutor,
    val sqliteEncryptionSettingRepository: DbEncryptionSettings
) : ParamUseCase<DbChangeRequestUseCase.DbChangeRequest> {

    enum class DbChangeRequest {
        NONE,
        CHANGE_TO_ENCRYPTED_DB,
        CHANGE_TO_NORMAL_DB;

        /**
         * The mapping is one-to-one. Adding a constant needs a matching branch, or this when no
         * longer compiles.
         */
        fun toDBChangeRequestStatus(): DbEncryptionChange = when (this) {
            NONE -> DbEncryptionChange.NONE
            CHANGE_TO_ENCRYPTED_DB -> DbEncryptionChange.CHANGE_TO_ENCRYPTED_DB
            CHANGE_TO_NORMAL_DB -> DbEncryptionChange.CHANGE_TO_NORMAL_DB
        }
    }

    override val executor: UseCaseExecutor get() = dispatcher

    /**
     * Kind 0 selects the status-saving branch of SaveTask. Results are observed on the computation
     * scheduler.
     */
    override fun createObservable(dbChangeRequestStatus: DbChangeRequest): ResultSource<*> {
        return FromCallableSource(
            SaveTask(0, this, dbChangeRequestStatus)
        ).observeOn(SchedulerProvider.computationScheduler)
    }
}
