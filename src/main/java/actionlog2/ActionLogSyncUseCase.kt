package actionlog2

import android.content.Context
import app.api.ApiBuilder
import app.api.PeopleMeApi
import app.db.UnsentActionLogStore
import app.person.data.MyPersonIdRawValueRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import usecase.SingleUseCase
import usecase.UseCaseExecutor

/**
 * Sends every stored action log now (before logout, resign or a full sync), in chunks of 500, and
 * deletes each chunk once its request completes. A failed request keeps the rest stored and still gives Unit: the
 * log-out, resign and database rebuild that send them first go on (after a withdrawn session, with a 401).
 */
class ActionLogSyncUseCase(
    override val dispatcher: UseCaseExecutor,
    private val context: Context,
    private val apiProvider: ApiBuilder<PeopleMeApi>,
    private val actionLogStore: UnsentActionLogStore,
    private val myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
) : SingleUseCase<Unit> {

    override val single: Single<Unit>
        get() = Single.fromCallable {
            val logs = actionLogStore.loadActionLogs()
            if (logs.isNotEmpty()) {
                val myPersonId = myPersonIdRawValueRepository.getMyPersonId()
                logs.chunked(500).forEach { chunk ->
                    apiProvider.create()
                        .createActivity(ActionLogJsonSerializer.toActionLogJson(chunk, context, myPersonId))
                        .blockingAwait()
                    actionLogStore.deleteActionLogs(chunk)
                }
            }
        }.onErrorReturnItem(Unit).subscribeOn(Schedulers.io())
}
