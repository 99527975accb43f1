package app.injection3

import android.app.Application
import app.util4.AppVersion
import dagger.hilt.android.internal.modules.ApplicationContextModule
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

    private fun appComponent(application: Application) = AppComponent(
        NegotiationResult(), stability.markerA.StabilityMarkerB(), injection.binders.EmptyBindings(), app.glide.GlideStabilityMarker(),
        app.injection2.InjectionHelper(), app.glide.GlideBindings(), app.placeholder.PlaceholderA(), app.placeholder.PlaceholderC(),
        app.stability2.StabilityMarkerC(), app.misc.MarkerModule(), app.actionlog2.ActionLogHelper(), app.stability2.StabilityMarkerB(),
        app.support.StabilityModule(), app.stability3.StabilityMarkerA(), app.placeholder.PlaceholderB(), app.common.MarkerModule(),
        app.stability2.StabilityMarkerA(), app.actionlog2.ActionLogStability(), app.marker3.MarkerModule(), app.marker3.StabilityMarkerThree(),
        app.marker3.StabilityMarkerTwo(), app.marker3.StabilityMarkerOne(), net.dorviria.stability.StabilityMarker(),
        app.compose.marker2.StabilityMarker(), app.shared.MarkerModule(), stability.markerB.StabilityMarkerC(), app.base.MarkerModule(),
        app.compose.marker.StabilityMarker(), stability.markerA.StabilityMarkerA(), app.stability4.StabilityMarker(), app.extra.MarkerModule(),
        app.stability.StabilityHolder(), app.marker.StabilityMarker(), stability.markerB.StabilityMarkerD(), app.stability3.StabilityMarkerB(),
        app.runtime.MarkerModule(), ApplicationContextModule(application),
    )

    @Test
    fun storedUserStatusIsReadBackByTheNextStart() {
        val application = RuntimeEnvironment.getApplication()
        val status = UserStatus(
            AppVersion("9.1.0"), 5L, 22L, "Hanako", "JP", "ja", MyCardEntryStatus.SET_AS_FIRST_PROFILE, 11L, 2, listOf(1, 3),
            false, true, false, 31L, true, false, true, LatestCardCandidate("7", "", "Dorviria", "", ""),
        )

        appComponent(application).appPreferences().setUserStatus(status)

        val nextStart = appComponent(application).appPreferences()
        assertEquals(status, nextStart.getUserStatus())
        assertTrue(nextStart.sharedPreferences.all.values.any { it is String && it.contains("\"eight_user\"") })
    }
}
