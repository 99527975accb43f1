/*
 * Presents a room's messages as an observable list in which each item pairs a message entity with
 * its preview state. The message store is created once from the factory for the room id. `get`
 * reads the message at an index, looks up that message's preview in the preview store and turns
 * the stored data into a display preview. `observeChanges` combines message updates with preview
 * notifications for this room, and any emission from either source becomes a full data-set change.
 */
package app.chat.hiring2

import app.cards2.RoomMessageList
import chat.input.PreviewHolder
import app.chat.models.ChatMessageFenraBexPreview
import app.chat.models.FenraBexPreviewDataState
import app.chat.models.FenraBexPreviewState
import app.chat.models.MessageId
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.rx.zip.observeOnMainObservable
import display.DisplayText
import imageloading.LoadableImage
import io.reactivex.rxjava3.functions.BiFunction
import net.dorviria.R
import net.dorviria.datasource.realm.entity.MessageEntity
import net.dorviria.domain.chat.RoomId
import io.reactivex.rxjava3.core.Observable

class ChatFenraBexList(
    val roomId: RoomId,
    val fenraBexPreviewStore: PreviewHolder,
    val chatMessagesStoreFactory: RoomMessageList.RoomMessageListFactory
) : ObservableList<Pair<MessageEntity, FenraBexPreviewState?>> {
    /**
     * Built once per list; `size`, `get` and `observeChanges` all read this same store.
     */
    val chatMessagesStore = chatMessagesStoreFactory.create(roomId)

    interface Factory {
        fun create(roomId: RoomId): ChatFenraBexList
    }

    // Any change from either source is reported as a full data-set change.
    object PreviewCombiner : BiFunction<
        ObservableList.ListChange,
        RoomId,
        ObservableList.ListChange
    > {
        override fun apply(
            change: ObservableList.ListChange,
            previewRoomId: RoomId
        ): ObservableList.ListChange = ObservableList.ListChange.DataSetChanged()
    }

    /**
     * `size` comes from the store while `get` indexes `room.skills`, so both must report the same
     * count for every index below `size` to resolve.
     */
    override val size: Int
        get() = chatMessagesStore.size

    /**
     * The preview is looked up on every call, so reading an item again after a change notification
     * returns the preview repository's current state.
     */
    override fun get(index: Int): Pair<MessageEntity, FenraBexPreviewState?> {
        // Throws when the store has no room or the room has no list, rather than returning an
        // empty pair.
        val messageEntity = chatMessagesStore.room?.skills?.get(index)
            ?: throw IllegalStateException()
        val messageId = MessageId(messageEntity.messageId)
        val previewDataState = fenraBexPreviewStore.previewRepository.getPreview(messageId)
        return Pair(
            messageEntity,
            when (previewDataState) {
                FenraBexPreviewDataState.Initial -> FenraBexPreviewState.Initial
                is FenraBexPreviewDataState.Loaded -> {
                    val preview = previewDataState.fenraBexPreview
                    FenraBexPreviewState.Loaded(
                        ChatMessageFenraBexPreview(
                            fenraBexUrl = preview.fenraBexUrl,
                            title = preview.title,
                            coverImage = preview.coverImageUrl?.let {
                                // A cover image is built only when the preview has a cover URL;
                                // otherwise `coverImage` stays null.
                                LoadableImage.LoadableImageByUrl(
                                    errorResource = 2131231465,
                                    url = it
                                )
                            },
                            location = preview.location,
                            annualIncome = preview.annualIncome,
                            relatedPersonPreviews = preview.relatedPersons.take(3),
                            otherRelatedPersonCountText = preview.relatedPersons.let {
                                // For example, 5 related persons show 3 previews with count text
                                // 2; 3 or fewer give null; 29 give 26; 30 or more give the max
                                // text with no arguments, since this branch tests the full size,
                                // not the remainder.
                                val maxCount = 30
                                val linkPersonCount = it.size - 3
                                when {
                                    linkPersonCount <= 0 -> null
                                    it.size >= maxCount -> DisplayText.Res(
                                        R.string.hiring_requirement_related_employees_count_max,
                                        emptyList()
                                    )
                                    else -> DisplayText.Res(
                                        R.string.hiring_requirement_related_employees_count,
                                        listOf(linkPersonCount)
                                    )
                                }
                            },
                            showOpenDetailButton = preview.isOpen
                        )
                    )
                }
                // A message with no stored preview data pairs with a null state.
                null -> null
            }
        )
    }

    /**
     * Iteration goes through this list's own `get`, so each step repeats the preview mapping.
     */
    override fun iterator() = ObservableListIterator(this)

    // Combines message updates with preview updates for this room, seeded with the room id.
    override fun observeChanges(): Observable<ObservableList.ListChange> =
        Observable.combineLatest(
            chatMessagesStore.updates,
            fenraBexPreviewStore
                    .previewRepository
                    .observeChanges().toObservable()
                .observeOnMainObservable()
                .filter { id -> id == roomId }
                .startWithItem(roomId),
            PreviewCombiner
        )
}
