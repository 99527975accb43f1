/*
 * Follows a template from the room screen's edit button through EditChatTemplateActivity and back.
 * Once saved, the room's template button shows the new text, and tapping it copies that text into
 * the message box. The edit screen is expected to finish at once on Done, while the room picks up
 * the new template only after polling.
 */
package net.dorviria.component.chat.ui.template

import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class EditChatTemplateActivityTest : WithBackend() {
    @Test
    fun anEditedTemplateIsOfferedInTheRoomAndFillsTheMessageBox() {
        signIn()
        fullSync()
        val roomIntent = ChatIntentFactory(RuntimeEnvironment.getApplication()).newChatRoomIntent(RoomId(7001), false, 0, 0, null)
        val room = Robolectric.buildActivity(ChatRoomActivity::class.java, roomIntent).setup().get()
        room.findViewById<View>(R.id.activity_chat_room_edit_template).performClick()
        // Taken without waiting, since the click has already started the edit screen.
        val intent = shadowOf(room).nextStartedActivity
        assertEquals(EditChatTemplateActivity::class.java.name, intent.component?.className)

        val edit = Robolectric.buildActivity(EditChatTemplateActivity::class.java, intent).setup().get()
        edit.findViewById<EditText>(R.id.chat_template).setText("Thank you for your time today.")
        edit.onOptionsItemSelected(RoboMenuItem(R.id.menu_done))
        assertEquals(true, edit.isFinishing)

        val template = room.findViewById<TextView>(R.id.activity_chat_room_template_button)
        // The room was built before the edit, so this polls until it shows the saved text rather
        // than reading the button once.
        waitUntil("the room offers the new template") { template.text.toString() == "Thank you for your time today." }
        template.performClick()
        // Checked right after the tap, with no wait.
        assertEquals("Thank you for your time today.", room.findViewById<EditText>(R.id.activity_chat_room_message_text).text.toString())
    }
}
