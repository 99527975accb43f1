/*
 * Computes a DisplayMode for a chat room from two streams: the room's input text and whether a
 * hiring reply template is available. observe combines their latest values through
 * ChatInputStatusCombiner and records each result in state, so value stays current. It then
 * delivers results on the main thread.
 */
package chat.input

import app.cards2.RoomTitleStore
import app.cards2.ManualCorporateSource
import app.chat.models.DisplayMode
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.chat.RoomId
import observable.store.StateSource
import io.reactivex.rxjava3.core.Observable

class ChatInputStateProvider(
    val roomId: RoomId,
    val chatRoomInputRepository: RoomTitleStore,
    val hiringReplyTemplateAvailableRepository: ManualCorporateSource
) : StateSource<DisplayMode> {
    /**
     * Stays Hidden until observe has a subscriber and both sources have emitted, since
     * combineLatest waits for one value from each.
     */
    var state: DisplayMode = DisplayMode.Hidden
    override val value: DisplayMode get() = state

    override fun observe(): Observable<DisplayMode> {
        val inputText = chatRoomInputRepository.getTitle(roomId).toObservable()
        val templateAvailability = hiringReplyTemplateAvailableRepository.observeManualCorporate(roomId).toObservable()
        val combined = Observable.combineLatest(inputText, templateAvailability, ChatInputStatusCombiner)
        // Remembers the latest mode so that value reflects it.
        val withState = combined.doOnNext(Consumer<DisplayMode> { state = it })
        return withState.observeOnMainObservable()
    }

    internal object ChatInputStatusCombiner : BiFunction<String, Boolean, DisplayMode> {
        override fun apply(inputText: String, templateAvailability: Boolean): DisplayMode {
            // Display only when the text is empty and a template is available. For example, ""
            // with true gives Display, while "hi" with true, or "" with false, gives Hidden.
            return if (inputText.isEmpty() and templateAvailability) {
                DisplayMode.Display
            } else {
                DisplayMode.Hidden
            }
        }
    }

    interface Factory {
        fun create(roomId: RoomId): ChatInputStateProvider
    }
}
