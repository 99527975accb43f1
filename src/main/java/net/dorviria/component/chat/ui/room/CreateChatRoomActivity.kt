/*
 * Opens the private chat room with one person, reusing an existing room when the store already has
 * one and otherwise running the room-creation use case, then hands off to ChatRoomActivity and
 * finishes. onCreate subscribes to the use case executor's events before it invokes the use case,
 * so it cannot miss the success event carrying the new RoomId, or an error event, which closes the
 * screen.
 */
package net.dorviria.component.chat.ui.room

import android.os.Bundle
import app.chat3.FetchRoomIdsByPersonAction
import app.person.util.toRoomType
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import javax.inject.Inject
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.domain.chat.ChatRoomInitialMessage
import net.dorviria.domain.chat.RoomId
import app.cards2.RoomEntityList
import usecase.UseCase
import usecase.UseCaseExecutor

class CreateChatRoomActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {
    companion object {
        private const val RECEIVE_KEY_TEMPLATE_MESSAGE = "RECEIVE_KEY_TEMPLATE_MESSAGE"
        private const val MESSAGE_ACTIVITY_ACTION_ID = "MESSAGE_ACTIVITY_ACTION_ID"
        private const val PERSON_ID = "PERSON_ID"
    }

    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    @Inject
    lateinit var createChatRoomUseCase: FetchRoomIdsByPersonAction

    @Inject
    lateinit var roomsStore: RoomEntityList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only events from this activity's use case instance are handled, and the subscriptions
        // are released in onDestroy through dispose().
        useCaseDispatcher.events
                .filter { it.useCase == createChatRoomUseCase }
                .subscribe {
                    when (it) {
                        is UseCase.UseCaseEvent.SuccessEvent<*> -> startChatRoomActivity(it.result as RoomId)
                        is UseCase.UseCaseEvent.ErrorEvent -> finish()
                        else -> {}
                    }
                }
                .autoDispose()

        roomsStore.changes.subscribe().autoDispose()

        val personId = intent.getLongExtra(PERSON_ID, 0)
        // The person id is required; 0 is treated as absent and makes the launch crash.
        if (personId == 0L) throw IllegalArgumentException("personIdがありません")

        // A match needs a PRIVATE room with a member who has this person id; if results is null or
        // nothing matches, the use case runs instead and its result arrives through the
        // subscription above.
        roomsStore.results
                ?.firstOrNull {
                    it.toRoomType() == ConversationEntity.ConversationType.PRIVATE &&
                            it.tagList.any { conversationMember ->
                                conversationMember.person?.personIdRaw == personId
                            }
                }
                ?.run { startChatRoomActivity(RoomId(id)) }
                ?: createChatRoomUseCase(personId)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    private fun startChatRoomActivity(id: RoomId) {
        // Both extras are optional: the action id defaults to 0 and the initial message may be
        // null, and both are passed straight to ChatRoomActivity.
        val actionCategoryId = intent.getIntExtra(MESSAGE_ACTIVITY_ACTION_ID, 0)
        val initialMessage = intent.getParcelableExtra<ChatRoomInitialMessage>(RECEIVE_KEY_TEMPLATE_MESSAGE)
        startActivity(ChatRoomActivity.newIntentWithRoomId(this, id, sendActionLogId = actionCategoryId, message = initialMessage))
        finish()
    }
}
