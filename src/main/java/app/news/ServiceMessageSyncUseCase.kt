/*
 * Downloads the full service message list and makes the local NotificationEntity table match it.
 * Each read of single builds a new chain: fetch the list, map it with ServiceMessageListMapper,
 * save it in doOnSuccess through ServiceMessageRealmAction, then map it to Unit with
 * ServiceMessageSyncResult. Callers therefore only see completion. Progress handling goes through
 * SingleUseCaseDefaults, and executor resolves to the injected dispatcher.
 */
package app.news

import androidx.compose.runtime.internal.StabilityInferred
import app.api.ApiBuilder
import app.api.ServiceMessageApi
import app.realm.LiveRealm
import json.getBooleanOr
import json.getIntOr
import json.getRequiredLong
import json.getStringOr
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.datasource.realm.entity.NotificationEntity
import usecase.ProgressType
import usecase.SingleUseCase
import usecase.SingleUseCaseDefaults
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

/**
 * サービスメッセージ同期処理ユースケース
 */
@StabilityInferred(parameters = 0)
class ServiceMessageSyncUseCase : SingleUseCase<Unit> {
    override val executor: UseCaseExecutor
        get() = dispatcher

    override val dispatcher: UseCaseExecutor
    val apiProvider: ApiBuilder<ServiceMessageApi>
    val realmManager: LiveRealm

    constructor(
        realmManager: LiveRealm,
        apiProvider: ApiBuilder<ServiceMessageApi>,
        dispatcher: UseCaseExecutor
    ) {
        this.dispatcher = dispatcher
        this.apiProvider = apiProvider
        this.realmManager = realmManager
    }

    override fun subscribeWithProgress(
        loading: ProgressType,
        bindProgress: Boolean
    ): ConsumerSingleObserver<*> {
        return SingleUseCaseDefaults.subscribeWithProgress(this, loading, bindProgress)
    }

    override val single: Single<Unit> get() {
        val serviceMessages = apiProvider.build(apiProvider.config).fetchServiceMessageList().map(ServiceMessageListMapper)
        val saveMessages = object : Consumer<List<NotificationEntity>> {
            override fun accept(list: List<NotificationEntity>) {
                // The save runs before the map below, so the Single succeeds only after the table
                // has been replaced. An exception in the transaction becomes an error instead.
                realmManager.executeTransaction(ServiceMessageRealmAction(list))
            }
        }
        return serviceMessages.doOnSuccess(saveMessages).map(ServiceMessageSyncResult)
    }

    override fun execute(): Disposable {
        throw NullPointerException()
    }

    /**
     * Reads the "service_messages" array, where each element wraps its fields under
     * "service_message". Apart from the required id, every field falls back to a default: an empty
     * string, location 0, or read false.
     */
    object ServiceMessageListMapper : Function<JsonNode, List<NotificationEntity>> {
        override fun apply(jsonNode: JsonNode): List<NotificationEntity> {
            val serviceMessages: JsonNode = jsonNode.get("service_messages")

            // Output order follows array order. An empty array yields an empty list, which then
            // clears every stored message.
            return serviceMessages.map { message ->
                val msg: JsonNode = message.get("service_message")
                NotificationEntity(
                    getRequiredLong("id", msg),
                    msg.getStringOr("title", ""),
                    msg.getStringOr("body", ""),
                    msg.getStringOr("opening_datetime", ""),
                    msg.getIntOr("location", 0),
                    msg.getBooleanOr("read", false),
                    msg.getStringOr("deep_link", "")
                )
            }
        }
    }

    /**
     * Discards the list so the use case's result type is Unit.
     */
    object ServiceMessageSyncResult : Function<List<NotificationEntity>, Unit> {
        override fun apply(list: List<NotificationEntity>) {
        }
    }
}
