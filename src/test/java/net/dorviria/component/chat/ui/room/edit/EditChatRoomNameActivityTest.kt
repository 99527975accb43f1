/*
 * Renames room 7001 through the edit screen that the room screen starts. It then checks that the
 * backend keeps the new name and that a fresh edit screen built from the same intent loads and
 * shows it. The room must be loaded and its pending calls landed before the rename. The screen
 * must finish before the backend is read.
 */
package net.dorviria.component.chat.ui.room.edit

import android.widget.EditText
import backend.postsState
import chat.intents.ChatIntentFactory
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.domain.chat.RoomId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import testing.WithBackend
import testing.fullSync
import testing.letTheCallsUnderWayLand
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class EditChatRoomNameActivityTest : WithBackend() {
    @Test
    fun theNewNameIsKeptByTheStandInAndShownWhenTheScreenOpensAgain() {
        signIn()
        fullSync()
        val roomIntent = ChatIntentFactory(RuntimeEnvironment.getApplication()).newChatRoomIntent(RoomId(7001), false, 0, 0, null)
        val room = Robolectric.buildActivity(ChatRoomActivity::class.java, roomIntent).setup().get()
        waitUntil("the room is loaded") { room.roomStore.getRoomEntity() != null }
        // the room's and the start's own loads land before the rename, so none stores the old name after it
        letTheCallsUnderWayLand()

        room.editRoomName(RoomId(7001))
        // Read without polling, because editRoomName has already started the edit screen when it
        // returns.
        val editIntent = shadowOf(room).nextStartedActivity
        val edit = Robolectric.buildActivity(EditChatRoomNameActivity::class.java, editIntent).setup().get()
        edit.findViewById<EditText>(R.id.edit_text).setText("Autumn project")
        edit.onOptionsItemSelected(RoboMenuItem(R.id.menu_done))

        // Finishing marks the rename as done, so the backend check below comes only after it.
        waitUntil("the screen closes once renamed") { edit.isFinishing }
        synchronized(backend) { assertEquals("Autumn project", backend.postsState.chatRooms.first { it.id == 7001L }.name) }
        // The same intent is reused, so the name shown can come only from what was stored, not
        // from the text typed above.
        val again = Robolectric.buildActivity(EditChatRoomNameActivity::class.java, editIntent).setup().get()
        waitUntil("the stored name is shown") { again.findViewById<EditText>(R.id.edit_text).text.toString() == "Autumn project" }
    }
}
