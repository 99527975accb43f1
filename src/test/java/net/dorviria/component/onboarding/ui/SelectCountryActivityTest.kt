package net.dorviria.component.onboarding.ui

import android.content.Intent
import android.os.Looper
import backend.BackendStandIn
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.signInAndSync
import testing.startFirebase

@RunWith(RobolectricTestRunner::class)
class SelectCountryActivityTest {
    companion object {
        private lateinit var backend: BackendStandIn
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendStandIn().start() }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    private fun until(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun loadedCountryIsPickedSavedAndTheIntroductionOpens() {
        signInAndSync()
        val application = RuntimeEnvironment.getApplication()
        startFirebase(application)
        // As the launcher opens it for an account that has just been made.
        val screen = Robolectric.buildActivity(SelectCountryActivity::class.java,
            Intent(application, SelectCountryActivity::class.java)).setup().get()
        until("the countries") { screen.countriesStore.size == 3 }

        screen.countryTextView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull()
        assertNotNull(picker)
        screen.onDialogClicked(picker!!.tag, null, screen.countriesStore.indexOfFirst { it.code == "SG" }, false)
        until("the picked country") { screen.countryTextView.text.toString() == "Singapore" }

        screen.nextButton.performClick()
        var next: Intent? = null
        until("the next screen") { next = shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(IntroduceActivity::class.java.name, next!!.component?.className)
        assertEquals("SG", backend.user(TARO_MAIL)!!.profile["country"].asText())
    }
}
