/*
 * Checks that the create-room screen, opened with an intent carrying person 1103, starts
 * ChatRoomActivity for a new room. The backend must store that room with members 1001 and 1103,
 * and the opened room must title itself with that member's name.
 */
package net.dorviria.component.chat.ui.room

import androidx.appcompat.widget.Toolbar
import backend.postsState
import net.dorviria.R
import net.dorviria.domain.chat.RoomId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.WithBackend
import testing.fullSync
import testing.signIn
import testing.waitFor
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class CreateChatRoomActivityTest : WithBackend() {
    @Test
    fun aRoomWithAPersonIsCreatedAndOpened() {
        signIn()
        fullSync()
        val intent = ChatRoomActivity.newIntent(RuntimeEnvironment.getApplication(), 1103L)
        val create = Robolectric.buildActivity(CreateChatRoomActivity::class.java, intent).setup().get()

        // Polls until the create screen has started its next activity. waitFor hands back that
        // Intent, which carries the new room's id.
        val next = waitFor("the new room is opened") { shadowOf(create).nextStartedActivity }
        assertEquals(ChatRoomActivity::class.java.name, next.component?.className)
        val roomId = next.getParcelableExtra<RoomId>("RECEIVE_KEY_ROOM_ID")!!
        // single fails unless exactly one stored room has the returned id. The list comparison
        // below also fixes the order, 1001 before 1103.
        val kept = synchronized(backend) { backend.postsState.chatRooms.single { it.id == roomId.value } }
        assertEquals(listOf(1001L, 1103L), kept.members)

        val room = Robolectric.buildActivity(ChatRoomActivity::class.java, next).setup().get()
        waitUntil("the room shows the member's name") {
            room.findViewById<android.widget.TextView>(R.id.actionbar_title)?.text?.toString() == "Ken Ito"
        }
    }
}
