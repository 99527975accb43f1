package net.dorviria.component.chat.ui.room

import backend.BackendStandIn
import chat.intents.ChatIntentFactory
import net.dorviria.domain.chat.RoomId
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.fullSync
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class ChatRoomActivityTest {
    companion object {
        private lateinit var backend: BackendStandIn
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendStandIn().start() }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun roomTheUserIsNotInClosesTheScreen() {
        signIn()
        fullSync()
        val intent = ChatIntentFactory(RuntimeEnvironment.getApplication()).newChatRoomIntent(RoomId(7999), false, 0, 0, null)
        val activity = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        waitUntil("the screen closes") { activity.isFinishing }
    }
}
