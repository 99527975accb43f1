/*
 * Saves a requested database encryption change. singleFor wraps a kind 0 SaveTask in a Single,
 * which maps the request to a DbEncryptionChange and stores it in the settings' preferences when
 * subscribed.
 */
package app.dbencryption2

import usecase.ParamUseCase
import usecase.UseCaseExecutor

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import app.dbencryption.DbEncryptionSettings
import app.settings.DbEncryptionChange

class DbChangeRequestUseCase(
    override val dispatcher: UseCaseExecutor,
    val sqliteEncryptionSettingRepository: DbEncryptionSettings
) : ParamUseCase<DbChangeRequestUseCase.DbChangeRequest, Any> {

    enum class DbChangeRequest {
        NONE,
        CHANGE_TO_ENCRYPTED_DB,
        CHANGE_TO_NORMAL_DB;

        /**
         * Maps each constant onto the DbEncryptionChange value of the same name.
         */
        fun toDBChangeRequestStatus(): DbEncryptionChange = when (this) {
            NONE -> DbEncryptionChange.NONE
            CHANGE_TO_ENCRYPTED_DB -> DbEncryptionChange.CHANGE_TO_ENCRYPTED_DB
            CHANGE_TO_NORMAL_DB -> DbEncryptionChange.CHANGE_TO_NORMAL_DB
        }
    }

    override val executor: UseCaseExecutor get() = dispatcher

    override fun singleFor(dbChangeRequestStatus: DbChangeRequest): Single<Any> {
        // observeOn moves only downstream delivery onto the computation scheduler; the write runs
        // on the subscribing thread.
        return Single.fromCallable<Any>(
            SaveTask(0, this, dbChangeRequestStatus)
        ).observeOn(Schedulers.computation())
    }
}
