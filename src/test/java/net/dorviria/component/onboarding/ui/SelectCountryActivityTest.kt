package net.dorviria.component.onboarding.ui

import android.content.Intent
import android.os.Looper
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.shownButtonWord
import testing.TARO_MAIL
import testing.signInAndSync
import testing.startFirebase
import testing.WithBackend
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class SelectCountryActivityTest : WithBackend() {
    @Test
    fun loadedCountryIsPickedSavedAndTheIntroductionOpens() {
        signInAndSync()
        val application = RuntimeEnvironment.getApplication()
        startFirebase(application)
        // As the launcher opens it for an account that has just been made.
        val screen = Robolectric.buildActivity(SelectCountryActivity::class.java,
            Intent(application, SelectCountryActivity::class.java)).setup().get()
        waitUntil("the countries") { screen.countriesStore.size == 3 }

        screen.countryTextView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull()
        assertNotNull(picker)
        screen.onDialogClicked(picker!!.tag, null, screen.countriesStore.indexOfFirst { it.code == "SG" }, false)
        waitUntil("the picked country") { screen.countryTextView.text.toString() == "Singapore" }

        assertEquals(screen.getString(R.string.common_next), shownButtonWord(screen.window.decorView, R.id.select_country_next))
        screen.nextButton.performClick()
        var next: Intent? = null
        waitUntil("the next screen") { next = shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(IntroduceActivity::class.java.name, next!!.component?.className)
        synchronized(backend) { assertEquals("SG", backend.user(TARO_MAIL)!!.profile["country"].asText()) }
    }
}
