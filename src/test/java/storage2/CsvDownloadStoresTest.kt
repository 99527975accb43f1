/*
 * Builds AppPreferences over the Robolectric application's preferences and a Gson instance. It
 * checks that DownloadableCountStore follows csvDownloadableCount, and that DownloadStatusStore
 * reports a None phase with a null second field when nothing is stored.
 */
package storage2

import android.app.Application
import android.os.Looper
import app.preferences.AppPreferences
import com.google.gson.Gson
import csvdownload.CsvDownloadStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The CSV download screen's stores: the downloadable count follows its preference, and no status reads as None. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CsvDownloadStoresTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(AppPreferences.getPreferences(context), Gson())

    @Test
    fun downloadableCountFollowsThePreference() {
        val store = DownloadableCountStore(preferences)
        // Subscribing before the write lets the test observer record the initial value as well as
        // the update.
        val seen = store.observe().test()
        preferences.csvDownloadableCount = 3
        shadowOf(Looper.getMainLooper()).idle()
        // -1 is the count seen before anything is stored; 3 arrives only after the main looper
        // runs the change.
        seen.assertValues(-1, 3)
        assertEquals(3, store.value)
    }

    @Test
    fun statusWithNothingStoredIsNone() {
        val store = DownloadStatusStore(preferences)
        assertEquals(CsvDownloadStatus(CsvDownloadStatus.CsvDownloadPhase.None, null), store.value)
        // A new subscription receives the current None status once and nothing more.
        store.observe().test().assertValues(CsvDownloadStatus(CsvDownloadStatus.CsvDownloadPhase.None, null))
    }
}
