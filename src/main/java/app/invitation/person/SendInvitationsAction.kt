/*
 * Sends the current selection as one bulk invitation request. Each read of single builds a fresh
 * payload and a fresh API client. The call's completion becomes a Single that emits Unit on
 * success, and request errors pass through.
 */
package app.invitation.person

import app.api.ApiBuilder
import app.api.InvitationApi
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import app.util4.JsonRequestBody
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class SendInvitationsAction(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<InvitationApi>,
    private val selectedPersonsStore: SelectedPersonsStore
) : SingleUseCase<Unit> {
    override val executor: UseCaseExecutor get() = dispatcher

    override val single: Single<Unit> get() {
        // Builds {"person_ids": [...]} from the selection as read when single is read, not
        // when the request is subscribed.
        val payload = JsonNodeFactory.instance.objectNode().let { root ->
            root to root.arrayNode().apply {
                // Ids are added in the selection's iteration order, and an empty selection sends
                // an empty person_ids array.
                for (personId in selectedPersonsStore.value) {
                    add(personId.value)
                }
            }
        }.let { (root, personIds) ->
            root.set<JsonNode>("person_ids", personIds)
            JsonRequestBody(root)
        }
        return apiProvider.create().sendBulkInvitations(payload).toSingleDefault(Unit)
    }
}
