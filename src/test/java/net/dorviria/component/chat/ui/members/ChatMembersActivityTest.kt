/*
 * Reaches a chat room's members screen the way the app does, through the room screen's PROFILE
 * menu. The tests cover listing a one-to-one room's members, leaving a group room when the backend
 * accepts and when it refuses, and adding a person picked in the selection screen to a group room.
 * Each group room is added to the backend state before its screen opens, and each test uses its
 * own room id.
 */
package net.dorviria.component.chat.ui.members

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.PostsState
import backend.postsState
import chat.intents.ChatIntentFactory
import net.dorviria.R
import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.component.chat.ui.rooms.ChatRoomsActivity
import net.dorviria.domain.chat.RoomId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.WithBackend
import usecase.UseCase
import util.asStateSource
import testing.fullSync
import testing.shownTexts
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class ChatMembersActivityTest : WithBackend() {
    /** Opens the room's members screen as the app does: the room screen, then its PROFILE menu; the room screen stays below. */
    private fun openMembers(roomId: Long): ChatMembersActivity {
        val intent = ChatIntentFactory(RuntimeEnvironment.getApplication()).newChatRoomIntent(RoomId(roomId), false, 0, 0, null)
        val roomScreen = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup()
        val room = roomScreen.get()
        // The menu click waits for the room entity, so the screen acts on a loaded room rather
        // than an empty one.
        waitUntil("the room is loaded") { room.roomStore.getRoomEntity() != null }
        shadowOf(room).clickMenuItem(ChatRoomActivity.MenuType.PROFILE.menuId)
        // Robolectric records the started activity instead of launching it. The intent is read
        // from the shadow, checked to target the members screen, and then built by hand.
        val next = shadowOf(room).nextStartedActivity
        assertEquals(ChatMembersActivity::class.java.name, next.component?.className)
        // The room screen is paused and stopped, not destroyed, so it stays below the members
        // screen as a backgrounded activity would.
        roomScreen.pause().stop()
        // A device stops the window of a stopped screen (Robolectric's stop keeps it laying out).
        WindowManagerGlobal.getInstance().setStoppedState(room.activityToken, true)
        return Robolectric.buildActivity(ChatMembersActivity::class.java, next).setup().get()
    }

    @Test
    fun theRoomsProfileMenuOpensTheMembersScreenListingTheRoomsMembers() {
        signIn()
        fullSync()
        val members = openMembers(7001)
        val list = members.findViewById<RecyclerView>(R.id.chat_members_list)
        // Both the adapter count and the laid-out child count are awaited, since the adapter can
        // report two items before both rows are bound to views.
        waitUntil("the room's two members are listed") { list.adapter?.itemCount == 2 && list.childCount == 2 }
        val texts = shownTexts(list)
        assertTrue("shown: $texts", "Keiko Tanaka" in texts)
        assertTrue("shown: $texts", "Taro Yamada" in texts)
        // The action bar title ends with the member count in parentheses, here 2.
        assertTrue("title: ${members.supportActionBar?.title}", members.supportActionBar?.title.toString().endsWith("(2)"))
        // A one-to-one room cannot be left from here.
        assertEquals(View.GONE, members.findViewById<View>(R.id.chat_members_left_area).visibility)
    }

    @Test
    fun aLeaveTheBackendRefusesKeepsTheMembersScreenAndTheRoom() {
        signIn()
        fullSync()
        // Room 7103 holds the signed-in user 1001 and two others, built like the other group rooms
        // in these tests.
        val group = PostsState.ChatRoom(7103, 3, "Team", mutableListOf(1001L, 1102L, 1103L), mutableSetOf(), mutableListOf())
        synchronized(backend) { backend.postsState.chatRooms += group }
        val members = openMembers(7103)
        // The subscription to the leave use case's error events is made before the click, so an
        // error emitted during the leave cannot be missed. firstElement keeps only the first
        // error.
        val failed = members.leaveRoomUseCase.asStateSource().filter { it is UseCase.UseCaseEvent.ErrorEvent }.firstElement().test()
        synchronized(backend) { group.members -= 1001L } // another member took the user out meanwhile, so the backend answers 404

        members.findViewById<View>(R.id.chat_members_left).performClick()
        // Idling the main looper commits the confirmation dialog fragment, so it can be found by
        // its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val confirm = members.supportFragmentManager.findFragmentByTag("DIALOG_TAG_LEAVE_CONFIRM") as DialogFragment
        // button1 is the dialog's positive button, which confirms the leave.
        confirm.dialog!!.findViewById<View>(android.R.id.button1).performClick()

        waitUntil("the leave fails") { failed.values().isNotEmpty() }
        // The looper is idled again after the error, so any screen change the error would cause
        // has already run before the checks that none happened.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue("the screen stays open", !members.isFinishing)
        assertEquals(null, shadowOf(members).nextStartedActivity)
        assertTrue("the room is still stored", members.chatRoomStore.getRoomEntity() != null)
    }

    @Test
    fun leavingAGroupRoomFromTheMembersScreenDropsTheUserAndClosesIt() {
        signIn()
        fullSync()
        val group = PostsState.ChatRoom(7101, 3, "Team", mutableListOf(1001L, 1102L, 1103L), mutableSetOf(), mutableListOf())
        synchronized(backend) { backend.postsState.chatRooms += group }
        val members = openMembers(7101)
        assertEquals(View.VISIBLE, members.findViewById<View>(R.id.chat_members_left_area).visibility)

        members.findViewById<View>(R.id.chat_members_left).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val confirm = members.supportFragmentManager.findFragmentByTag("DIALOG_TAG_LEAVE_CONFIRM") as DialogFragment
        confirm.dialog!!.findViewById<View>(android.R.id.button1).performClick()

        waitUntil("the screen closes") { members.isFinishing }
        // Only 1001 is removed on the backend, and the other members keep their order.
        assertEquals(listOf(1102L, 1103L), synchronized(backend) { group.members.toList() })
        // The room list is opened over the cleared room screen, so the left room's screen never comes back.
        val next = shadowOf(members).nextStartedActivity
        assertEquals(ChatRoomsActivity::class.java.name, next.component?.className)
        // The flag is tested bitwise because the intent may carry other flags as well.
        assertTrue("clears the room screen: ${next.flags}", next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun aPersonPickedFromTheMembersScreensAddMenuJoinsTheGroupRoom() {
        signIn()
        fullSync()
        val group = PostsState.ChatRoom(7102, 3, "Team", mutableListOf(1001L, 1102L), mutableSetOf(), mutableListOf())
        synchronized(backend) { backend.postsState.chatRooms += group }
        val members = openMembers(7102)
        shadowOf(members).clickMenuItem(R.id.menu_chat_members)
        // The add menu starts the picker for a result. The picker is then built by hand from that
        // intent.
        val pick = shadowOf(members).nextStartedActivityForResult
        val select = Robolectric.buildActivity(SelectChatMemberActivity::class.java, pick.intent).setup().get()

        select.findViewById<EditText>(R.id.searchView).setText("Jiro")
        val results = select.findViewById<RecyclerView>(R.id.list_view)
        // Typing filters the search results, and a single child means only Jiro Suzuki matches.
        waitUntil("Jiro Suzuki is found") { results.childCount == 1 }
        results.getChildAt(0).performClick()
        val chips = select.findViewById<ViewGroup>(R.id.selected_persons_container)
        // Every child of the chips container except the last is read as a name chip.
        val chipTexts = { (0 until chips.childCount - 1).map { (chips.getChildAt(it) as TextView).text.toString() } }
        waitUntil("the members and the pick are shown as chips") { chipTexts() == listOf("Taro Yamada", "Keiko Tanaka", "Jiro Suzuki") }
        // The chips of the two existing members are disabled, and only the new pick's chip is
        // enabled.
        assertEquals(listOf(false, false, true), (0 until 3).map { chips.getChildAt(it).isEnabled })
        waitUntil("the done item is enabled") { shadowOf(select).optionsMenu.findItem(R.id.done).isEnabled }
        shadowOf(select).clickMenuItem(R.id.done)

        waitUntil("the picker closes") { select.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(select).resultCode)
        // The picked person, 1101, is appended after the existing members on the backend.
        assertEquals(listOf(1001L, 1102L, 1101L), synchronized(backend) { group.members.toList() })
        // The members screen's own store grows from 2 to 3 after the picker returns, which shows
        // the screen took up the change.
        waitUntil("the members screen counts the new member") { members.chatMembersStore.size == 3 }
    }
}
