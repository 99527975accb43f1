/*
 * Fetches only the total number of followed people. It requests the people listing with both
 * arguments 0 and reads total_count. It stores that count with a SetJsonCardPosition transaction,
 * then maps the response to Unit.
 */
package app.sync.paging

import app.api.ApiBuilder
import app.api.FollowingApi
import json.getRequiredInt
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlin.Unit
import realm.update.RealmManagerWrapper
import realm.update.SetJsonCardPosition
import usecase.SingleUseCase
import usecase.UseCaseExecutor

/**
 * 人の総件数だけ取得して、リポジトリに保存する処理を実行する実装。
 */
class PersonTotalCountSource internal constructor(
        override val dispatcher: UseCaseExecutor,
        private val apiProvider: ApiBuilder<FollowingApi>,
        private val repository: RealmManagerWrapper
) : SingleUseCase<Unit> {

    /**
     * The getter builds a new Single on each read. Writing happens only in doOnSuccess, so a
     * failed request reaches the subscriber without touching the database.
     */
    override val single: Single<Unit>
        get() = apiProvider.create(apiProvider.apiType).listFollowingPeople(0, 0).doOnSuccess(object : Consumer<JsonNode> {
            override fun accept(it: JsonNode) {
                val totalCount = getRequiredInt("total_count", it)
                val transaction = SetJsonCardPosition(totalCount)
                // The transaction runs synchronously inside the success callback, before the
                // mapper emits Unit.
                repository.realmManager.executeTransaction(transaction)
            }
        }).map(PersonTotalCountMapper)

    /**
     * Drops the JSON, so the Single only signals that the count was stored.
     */
    object PersonTotalCountMapper : Function<JsonNode, Unit> {
        override fun apply(t: JsonNode): Unit = Unit
    }
}
