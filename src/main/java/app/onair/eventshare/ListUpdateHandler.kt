/*
 * Serves as one small callback whose behavior depends on the constructor arguments, and each entry
 * point casts the target to a different type, so a caller must pair the right target with the
 * method it invokes. As an injector it assembles a chat-loading use case for a worker; as a
 * runnable it hides a view holder's second title; as a consumer it either stores an update
 * response or sets a list's empty text. The kind value only steers accept: zero selects the JSON
 * path, anything else the empty-text path.
 */
package app.onair.eventshare

import android.view.View
import function.Action
import app.chat.LoadChatRoomUseCase
import app.chat.LoadChatUseCase
import app.chat.LoadRoomMessagesUseCase
import app.injection3.AppComponent
import app.chat.hiring.FenraBexPreviewFunction
import person.profile.RealmWriteFunction
import app.personDetail.cards.ExpandableViewHolder
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.R
import net.dorviria.common.component.worker.LoadLatestMessageWorker
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handle List Updates.
 *
 * @see PostWithMentionsUseCase
 */

class ListUpdateHandler(
    private val target: Any,
    private val kind: Int,
) : Consumer<Any>,
    dagger.android.AndroidInjector<LoadLatestMessageWorker>,
    Action, Runnable {

    constructor(holder: ExpandableViewHolder) : this(holder, kind = 3)

    /**
     * Each use case in the graph gets its own executor from the provider, and the room and
     * messages use cases each get their own realm manager and chat API builder; the finished
     * LoadChatUseCase is then assigned to the worker.
     */
    override fun inject(instance: LoadLatestMessageWorker) {
        (target as AppComponent).let { mixin ->
            val executor = mixin.useCaseExecutorProvider.get()
            val executor2 = mixin.useCaseExecutorProvider.get()
            val realmManager = mixin.realmManagerProvider.get()
            val apiBuilder = mixin.chatApiBuilder()
            val loadChatRoomUseCase = LoadChatRoomUseCase(realmManager, apiBuilder, executor2)
            val executor3 = mixin.useCaseExecutorProvider.get()
            val realmManager2 = mixin.realmManagerProvider.get()
            val apiBuilder2 = mixin.chatApiBuilder()
            val executor4 = mixin.useCaseExecutorProvider.get()
            val fenraBexWithUrlLoader =
                AppComponent.fenraBexWithUrlLoader(mixin)
            val previewStore = mixin.ogpPreviewStoreProvider.get()
            val fenraBexPreviewFunction =
                FenraBexPreviewFunction(
                    executor4,
                    fenraBexWithUrlLoader,
                    previewStore,
                )
            val loadRoomMessagesUseCase = LoadRoomMessagesUseCase(
                executor3,
                realmManager2,
                apiBuilder2,
                fenraBexPreviewFunction,
            )
            LoadChatUseCase(
                executor,
                loadChatRoomUseCase,
                loadRoomMessagesUseCase,
            )
        }.also {
            instance.loadLatestMessagesUseCase = it
        }
    }

    override fun run() {
        (target as ExpandableViewHolder).title2.visibility = View.GONE
    }

    override fun accept(json: Any) {
        when (kind) {
            0 -> {
                // Only the post field of the response is used; JsonNode.get returns null when that
                // field is absent.
                val updateJson = (json as JsonNode).get("post")
                (target as PostWithMentionsUseCase).also { useCase ->
                    useCase.realmManager.addListener(
                        RealmWriteFunction(updateJson, 1),
                    )
                }
            }
            else -> (target as RecyclerViewEmptySupport).point(json as Boolean)
        }
    }

    /**
     * Picks one of two string resources for the list's empty text from the flag.
     */
    private fun RecyclerViewEmptySupport.point(empty: Boolean) {
        this.setEmptyText(
            if (empty) {
                R.string.search_result_screen_card_search_description
            } else {
                R.string.search_result_screen_no_search_result
            },
        )
    }
}
