package chat.input

import app.cards2.RoomTitleStore
import app.cards2.ManualCorporateSource
import app.chat.models.DisplayMode
import app.rx.zip.observeOnMainObservable
import jc.l_2
import mc.b
import mc.e_2
import net.dorviria.domain.chat.RoomId
import observable.store.StateSource
import oc.a_2
import vc.j_2
import vc.y_2

class ChatInputStateProvider(
    val roomId: RoomId,
    val chatRoomInputRepository: RoomTitleStore,
    val hiringReplyTemplateAvailableRepository: ManualCorporateSource
) : StateSource<DisplayMode> {
    /**
     * Stays Hidden until observe has produced its first combined value.
     */
    var state: DisplayMode = DisplayMode.Hidden
    override val value: DisplayMode get() = state

    override fun observe(): l_2<DisplayMode> {
        val inputText = y_2(chatRoomInputRepository.getTitle(roomId))
        val templateAvailability = y_2(hiringReplyTemplateAvailableRepository.observeManualCorporate(roomId))
        // Emits again whenever either the room's input text or its template availability changes.
        val combined = l_2.g(inputText, templateAvailability, ChatInputStatusCombiner)
        // Remembers the latest mode so that value reflects it.
        val withState = j_2(combined, e_2<DisplayMode> { state = it }, a_2.d_4, a_2.c)
        return withState.observeOnMainObservable()
    }

    internal object ChatInputStatusCombiner : b<String, Boolean, DisplayMode> {
        override fun apply(inputText: String, templateAvailability: Boolean): DisplayMode {
            // Display needs both conditions. For example, empty text with true gives Display,
            // while "hi" with true or empty text with false gives Hidden.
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
