/*
 * Posts a prompt reaction for a chat room and stores the server's reply. On success
 * ChatRoomJsonConsumer writes the returned node into the chat room repository, and
 * RoomReactionMapper then reduces it to Unit.
 */
package app.company.subscriptions

import app.api.ApiBuilder
import app.api.HiringApi
import app.cards2.ChatRealmHolder
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import io.reactivex.rxjava3.core.Single
import app.util4.JsonRequestBody
import net.dorviria.domain.chat.RoomId
import prompt.PromptAction
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

class ReactionHandler(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<HiringApi>,
    val chatRoomRepository: ChatRealmHolder
) : TwoParamUseCase<RoomId, PromptAction, Unit> {
    /**
     * The body is a JSON object holding the reaction's value under reaction_kind, so a value of 2
     * sends {"reaction_kind":2}.
     */
    override fun singleFor(roomId: RoomId, reaction: PromptAction): Single<Unit> = apiProvider.create(apiProvider.config).postReactions(
            roomId.value,
            JsonRequestBody(
                JsonNodeFactory.instance.objectNode().set("reaction_kind", JsonNodeFactory.instance.numberNode(reaction.value))
            )
        ).doOnSuccess(ChatRoomJsonConsumer<Any>(this)).map(RoomReactionMapper)
}
