package app.injection3

import android.app.Application
import app.capture.CaptureSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The capture screens compress each card photo with the quality that the country settings give:
 * a profile card from smart capture less than the others.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppComponentCaptureSettingsTest {

    @Test
    fun captureQualitiesComeFromTheCountrySettings() {
        val component = testAppComponent(RuntimeEnvironment.getApplication())

        val settings = CaptureSettings(component.countryDependentSettingsProvider.get())

        assertEquals(70, settings.profileSmartCapture.quality)
        assertEquals(90, settings.profileManualCapture.quality)
        assertEquals(90, settings.friendQuickScan.quality)
        assertEquals(90, settings.friendDalvaLor.quality)
    }
}
