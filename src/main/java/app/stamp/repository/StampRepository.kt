/*
 * Fetches one stamp package by id, turns its stamps array into RealmStamp objects, saves them for
 * that id in a transaction, and completes with Unit. realmManager is public so that
 * StampsSaveConsumer can run the transaction through it.
 */
package app.stamp.repository

import app.api.ApiBuilder
import app.api.StampApi
import app.realm.LiveRealm
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

class StampRepository(
    val realmManager: LiveRealm,
    private val apiProvider: ApiBuilder<StampApi>,
    override val dispatcher: UseCaseExecutor
) : ParamUseCase<String, Unit> {

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }

    override fun executeWith(t: String): Disposable {
        throw NullPointerException()
    }

    /**
     * singleOrError fails unless exactly one response is emitted.
     */
    override fun singleFor(id: String): Single<Unit> {
        return apiProvider.create(apiProvider.config)
                .getStampPackage(id)
                .map(StampsExtractor).doOnNext(StampsSaveConsumer(this, id))
            .map(DiscardListMapper)
            .singleOrError()
    }
}
