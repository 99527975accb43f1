package app.injection3

import android.app.Application
import app.util4.AppVersion
import mycard.LatestCardCandidate
import mycard.MyCardEntryStatus
import mycard.UserStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The user status that the start-up sync stores in the app's preferences is written in the
 * server's layout and read back whole by the next start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppComponentUserStatusTest {

    @Test
    fun storedUserStatusIsReadBackByTheNextStart() {
        val application = RuntimeEnvironment.getApplication()
        val status = UserStatus(
            AppVersion("9.1.0"), 5L, 22L, "Hanako", "JP", "ja", MyCardEntryStatus.SET_AS_FIRST_PROFILE, 11L, 2, listOf(1, 3),
            false, true, false, 31L, true, false, true, LatestCardCandidate("7", "", "Dorviria", "", ""),
        )

        testAppComponent(application).appPreferences().setUserStatus(status)

        val nextStart = testAppComponent(application).appPreferences()
        assertEquals(status, nextStart.getUserStatus())
        assertTrue(nextStart.sharedPreferences.all.values.any { it is String && it.contains("\"eight_user\"") })
    }
}
