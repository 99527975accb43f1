/*
 * Sends all pending hiring-requirement actions from the Realm-backed source to the server in a
 * single request, then deletes them locally. The actions are read once, converted into Jackson
 * object nodes, collected under an "actions" array, and posted. The Rx call blocks the worker
 * thread, and its outcome becomes the WorkManager result.
 */
package net.dorviria.common.component.worker.actionlog

import android.content.Context
import androidx.work.WorkerParameters
import app.api.ApiBuilder
import app.api.RequirementApi
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import app.fenrabex.repository.FenraBexRealmSource
import app.fenrabex.repository.ReadHiringRequirements
import javax.inject.Inject
import app.util4.JsonRequestBody
import net.dorviria.base.di.DaggerWorker

class SendFenraBexActionLogWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {

    @Inject
    lateinit var apiProvider: ApiBuilder<RequirementApi>

    @Inject
    lateinit var repository: FenraBexRealmSource

    override fun performWork(): Result {
        val unsentActions = repository.realmManager
            .read(ReadHiringRequirements(repository))
        // An empty read ends the work as successful without building a client or a request.
        if (unsentActions.isEmpty()) return Result.success()

        val requirementApi = apiProvider.create(apiProvider.apiClass)
        val factory = JsonNodeFactory.instance
        val actions = factory.arrayNode()
        // Each action builds its own JSON object node through the shared factory, and the node is
        // appended in read order.
        unsentActions.asSequence()
            .map { it.toObjectNode(factory) }
            .forEach { actions.add(it) }
        // Request body: { "actions": [ ... ] }
        val rawUnsentLogs = factory.objectNode()
        rawUnsentLogs.set<JsonNode>("actions", actions)
        // The delete runs only on completion and removes exactly the actions that were read and
        // sent, not any stored later. Any error becomes false instead of being thrown.
        val success = requirementApi.applyRequirementActions(JsonRequestBody(rawUnsentLogs))
            .doOnComplete { repository.deleteActions(unsentActions) }
            .toSingleDefault(true)
            .onErrorReturnItem(false)
            .blockingGet()
        // On failure nothing is deleted, so the next attempt sends the same actions again,
        // together with any new ones.
        return if (success) Result.success() else Result.retry()
    }
}
