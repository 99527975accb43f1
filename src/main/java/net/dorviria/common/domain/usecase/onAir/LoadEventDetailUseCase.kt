/*
 * Fetches one On Air event by id, writes the returned JSON into the event repository, and
 * completes with Unit. A 404 becomes EventNotFound, and other errors pass on unchanged.
 */
package net.dorviria.common.domain.usecase.onAir

import app.api.ApiBuilder
import app.api.ApiError
import app.api.OnAirEventService
import com.fasterxml.jackson.databind.JsonNode
import app.companylist.EventJsonUpserter
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.onAir.OnAirEventId
import app.onair2.OnAirEventRepository
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * On Air の詳細取得
 * このUseCaseでは、API通信の実行と結果の保存を行う
 */
class LoadEventDetailUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<OnAirEventService>,
    private val eventRepository: OnAirEventRepository
) : ParamUseCase<OnAirEventId, Unit> {
    override fun singleFor(onAirEventId: OnAirEventId): Single<Unit> {
        // The JSON is stored in doOnSuccess, so a failed write fails the Single and then reaches
        // the handler below as a non-API error.
        return apiProvider.create()
            .getEvent(onAirEventId.value)
            .doOnSuccess { it.upsertTo(eventRepository) }
            .onErrorResumeNext { error ->
                when {
                    // 404ならイベントが存在しないコードを返す
                    error is ApiError && error.hasStatus(404) -> {
                        Single.error(EventNotFound)
                    }

                    // それ以外のエラーはそのまま投げ直す
                    else -> {
                        // Throwing inside the resume function fails the stream with this same
                        // error.
                        throw error
                    }
                }
            }
            .map { Unit }
    }

    private fun JsonNode.upsertTo(eventRepository: OnAirEventRepository) {
        // The whole upsert runs inside one Realm transaction.
        eventRepository.realmManager.executeTransaction { EventJsonUpserter(this@upsertTo, 1).invoke(this, it) }
    }

    /**
     * イベントが存在しない際の例外
     */
    object EventNotFound : Exception()
}
