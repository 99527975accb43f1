/*
 * Opens chat room screens through the app's room intent after sign-in and a full sync. The tests
 * check that seeded messages are shown, and that a typed text and a tapped stamp reach the backend
 * and appear in the user's own rows. They also check that a group room lists its messages, and
 * that opening a room the user is not in closes the screen.
 */
package net.dorviria.component.chat.ui.room

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.PostsState
import backend.postsState
import chat.intents.ChatIntentFactory
import net.dorviria.R
import net.dorviria.domain.chat.RoomId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.fullSync
import testing.signIn
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class ChatRoomActivityTest : WithBackend() {
    /**
     * Builds the room screen from the app's own intent factory and runs it through setup, so it is
     * created, started and resumed before the test touches it.
     */
    private fun openRoom(id: Long): ChatRoomActivity {
        val intent = ChatIntentFactory(RuntimeEnvironment.getApplication()).newChatRoomIntent(RoomId(id), false, 0, 0, null)
        return Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
    }

    /** The texts the room's list shows, row by row. */
    private fun shownTexts(activity: ChatRoomActivity): List<String> =
        testing.shownTexts(activity.findViewById<RecyclerView>(R.id.activity_chat_room_list))

    @Test
    fun roomShowsItsMessagesAndASentTextIsShownAndKept() {
        signIn()
        fullSync()
        val activity = openRoom(7001)
        // Room 7001 is seeded with this message, so seeing it shows the full sync and the room
        // load have both reached the list.
        waitUntil("the seed message is shown") { "Thanks for today's meeting." in shownTexts(activity) }

        activity.findViewById<EditText>(R.id.activity_chat_room_message_text).setText("See you next week.")
        activity.findViewById<View>(R.id.activity_chat_room_send_button).performClick()

        waitUntil("the sent text is shown") { "See you next week." in shownTexts(activity) }
        val list = activity.findViewById<RecyclerView>(R.id.activity_chat_room_list)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Others' messages use the message view and the user's own use the my-message view.
        // Finding each text in its own view therefore checks it landed in the right kind of row.
        assertTrue("the seed message is in an others' row", rows.any { it.findViewById<TextView>(R.id.message)?.text?.toString() == "Thanks for today's meeting." })
        assertTrue("the sent text is in my row", rows.any { it.findViewById<TextView>(R.id.activity_chat_room_list_message_item_my_message_text)?.text?.toString() == "See you next week." })
        // Being shown on screen does not prove the backend has the message, so the backend's copy
        // is awaited separately.
        waitUntil("the stand-in keeps the message") {
            synchronized(backend) { backend.postsState.chatRooms.first { it.id == 7001L }.messages.any { it["body"].asText() == "See you next week." } }
        }
        val kept = synchronized(backend) { backend.postsState.chatRooms.first { it.id == 7001L }.messages.last() }
        // The newest kept message carries the signed-in user's id, 1001, as its sender.
        assertEquals(1001L, kept["visitor_id"].asLong())
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun aStampTappedInTheStampPanelIsSentAndShown() {
        signIn()
        fullSync()
        val activity = openRoom(7001)
        waitUntil("the seed message is shown") { "Thanks for today's meeting." in shownTexts(activity) }

        activity.findViewById<View>(R.id.activity_chat_room_stamp_button).performClick()
        val stamps = { activity.findViewById<RecyclerView>(R.id.stamp_list) }
        // The first stamp's view holder exists only once the panel has loaded and bound its
        // stamps. Tapping it opens a preview, and tapping the preview sends the stamp.
        waitUntil("the package's stamps are listed") { stamps()?.findViewHolderForAdapterPosition(0) != null }
        stamps().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.list_item_stamp_image).performClick()
        waitUntil("the stamp is previewed") { activity.findViewById<View>(R.id.activity_chat_room_stamp_preview).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.stamp_preview_image).performClick()

        val room = synchronized(backend) { backend.postsState.chatRooms.first { it.id == 7001L } }
        waitUntil("the stand-in keeps the stamp") { synchronized(backend) { room.messages.any { it["stamp_code"]?.asText() == "basic-thanks" } } }
        // The newest message the backend keeps is the stamp, with content_type 3.
        assertEquals(3, synchronized(backend) { room.messages.last()["content_type"].asInt() })
        val list = activity.findViewById<RecyclerView>(R.id.activity_chat_room_list)
        waitUntil("the open room shows the stamp") {
            // Each check first scrolls to the newest row, because the stamp's row has no child
            // view until it is scrolled into the laid-out part of the list.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.activity_chat_room_list_message_item_my_stamp)?.visibility == View.VISIBLE }
        }
    }

    /**
     * A group room lists its messages as a one-to-one room does. On a phone-size screen: the host is not in touch mode,
     * so the room's header takes the first focus and the list keeps it whole in view, beside which the default 470dp
     * screen has no room for a row.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun aGroupRoomListsItsMessages() {
        synchronized(backend) {
            // The group's one message is a copy of room 7001's first message with a new id, body
            // and sender 1101, so it has the same shape as a seeded message. It is added before
            // sign-in so the full sync downloads it.
            val message = backend.postsState.chatRooms.first { it.id == 7001L }.messages[0].deepCopy()
                .put("id", "m-7002-1").put("body", "Kick-off is on Monday.").put("visitor_id", 1101)
            backend.postsState.chatRooms += PostsState.ChatRoom(7002, 3, "Project team", mutableListOf(1001L, 1101L, 1102L), mutableSetOf(), mutableListOf(message))
        }
        signIn()
        fullSync()
        val activity = openRoom(7002)
        waitUntil("the group's message is shown") { "Kick-off is on Monday." in shownTexts(activity) }
    }

    @Test
    fun roomTheUserIsNotInClosesTheScreen() {
        signIn()
        fullSync()
        // The user is not a member of room 7999, so the screen finishes itself instead of showing
        // the room.
        val activity = openRoom(7999)
        waitUntil("the screen closes") { activity.isFinishing }
    }
}
