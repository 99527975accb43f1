/*
 * Creates Intents for the chat screens and implements FeatureProvider.ChatIntentFactory. Both
 * overrides delegate to helpers called on the ChatRoomActivity class, one opening a room by user
 * id and one by RoomId, and pass their arguments through unchanged. The room list Intent is a
 * plain explicit Intent without extras.
 */
package chat.intents

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import intents.FeatureProvider
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.component.chat.ui.rooms.ChatRoomsActivity
import net.dorviria.domain.chat.ChatRoomInitialMessage
import net.dorviria.domain.chat.RoomId

class ChatIntentFactory(
    val context: Context
) : FeatureProvider.ChatIntentFactory {

    override fun newChatIntent(userId: Long, @StringRes titleResId: Int, initialMessage: ChatRoomInitialMessage?): Intent {
        return ChatRoomActivity.newIntent(context, userId, titleResId, initialMessage)
    }

    /**
     * Both result and titleResId must be string resource ids, as their annotations require.
     */
    override fun newChatRoomIntent(
        roomId: RoomId,
        openKeyboard: Boolean,
        @StringRes result: Int,
        @StringRes titleResId: Int,
        initialMessage: ChatRoomInitialMessage?
    ): Intent {
        return ChatRoomActivity.newIntentWithRoomId(
            context,
            roomId,
            openKeyboard,
            result,
            titleResId,
            initialMessage
        )
    }

    fun createRoomListIntent(): Intent {
        return Intent(context, ChatRoomsActivity::class.java)
    }
}
