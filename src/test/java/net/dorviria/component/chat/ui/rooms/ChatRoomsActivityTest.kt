/*
 * Opens the room list after sign-in alone, with no full sync, and checks that it lists exactly one
 * room, named Keiko Tanaka. Tapping that row must start ChatRoomActivity.
 */
package net.dorviria.component.chat.ui.rooms

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.intents.ChatIntentFactory
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signIn
import testing.WithBackend
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class ChatRoomsActivityTest : WithBackend() {
    @Test
    fun roomsAreListedAndATapOpensTheRoom() {
        signIn()
        val intent = ChatIntentFactory(RuntimeEnvironment.getApplication()).createRoomListIntent()
        val activity = Robolectric.buildActivity(ChatRoomsActivity::class.java, intent).setup().get()
        // A function rather than a value, so the list is looked up again on each call. It may be
        // absent at first, hence the null-safe call in the wait.
        val rooms = { activity.findViewById<RecyclerView>(R.id.fragment_chat_room_list_list) }

        // A holder for position 0 exists only once the list has laid out its first row, and the
        // count is checked only after that.
        waitUntil("the seed room is listed") { rooms()?.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, rooms().adapter!!.itemCount)
        val row = rooms().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Keiko Tanaka", row.findViewById<TextView>(R.id.activity_chat_room_list_item_name_text).text.toString())

        row.performClick()
        assertEquals(ChatRoomActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
