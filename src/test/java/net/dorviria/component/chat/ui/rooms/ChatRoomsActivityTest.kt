package net.dorviria.component.chat.ui.rooms

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import chat.intents.ChatIntentFactory
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class ChatRoomsActivityTest {
    companion object {
        private lateinit var backend: BackendStandIn
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendStandIn().start() }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(100)
        }
        return false
    }

    @Test
    fun roomsAreListedAndATapOpensTheRoom() {
        signIn()
        val intent = ChatIntentFactory(RuntimeEnvironment.getApplication()).createRoomListIntent()
        val activity = Robolectric.buildActivity(ChatRoomsActivity::class.java, intent).setup().get()
        val rooms = { activity.findViewById<RecyclerView>(R.id.fragment_chat_room_list_list) }

        assertTrue("the seed room is listed", waitFor { rooms()?.findViewHolderForAdapterPosition(0) != null })
        assertEquals(1, rooms().adapter!!.itemCount)
        val row = rooms().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Keiko Tanaka", row.findViewById<TextView>(R.id.activity_chat_room_list_item_name_text).text.toString())

        row.performClick()
        assertEquals(ChatRoomActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
