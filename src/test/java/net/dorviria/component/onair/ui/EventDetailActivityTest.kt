package net.dorviria.component.onair.ui

import backend.BackendStandIn
import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.domain.onAir.detail.EventDetailViewType
import onair.intents.OnAirIntentFactory
import onair4.ChannelType
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class EventDetailActivityTest {
    companion object {
        private lateinit var backend: BackendStandIn
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendStandIn().start() }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun eventTheBackendDoesNotKnowShowsTheNotFoundMessage() {
        signIn()
        val intent = OnAirIntentFactory(RuntimeEnvironment.getApplication())
            .createEventDetailIntent(OnAirEventId(8999), EventDetailViewType.Default, ChannelType.NoChannel)
        val activity = Robolectric.buildActivity(EventDetailActivity::class.java, intent).setup().get()
        waitUntil("the not-found dialog is shown") { activity.supportFragmentManager.findFragmentByTag("DIALOG_EVENT_NOT_FOUND") != null }
    }
}
