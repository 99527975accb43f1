/*
 * Builds AppPreferences over the app's default shared preferences and checks two of its users. The
 * sync settings store must emit the contacts-sync flag and follow a change to it. The preferences
 * resetter must write the running version into the stored version field.
 */
package net.dorviria.prefs

import android.app.Application
import android.os.Looper
import app.preferences.AppPreferences
import com.google.gson.Gson
import contact.list.SyncSettingsStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.store.PreferencesResetter

/** The preferences that the splash screen is handed: the contacts sync flag and the stored app version. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashPreferencesTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(AppPreferences.getPreferences(context), Gson())

    @Test
    fun syncSettingsStoreFollowsTheContactsSyncFlag() {
        val store = SyncSettingsStore(preferences)
        // The test observer subscribes before the flag changes, so it sees the starting false and
        // then true.
        val seen = store.observe().test()
        preferences.isContactsSyncEnabled = true
        // Runs pending main-looper work so any emission queued there arrives before assertValues.
        shadowOf(Looper.getMainLooper()).idle()
        seen.assertValues(false, true)
        assertEquals(true, store.value)
    }

    @Test
    fun preferencesResetterStoresTheRunningVersion() {
        PreferencesResetter(context, preferences).updateApplicationVersion()
        // The test expects the running app's version name here to be 1.0.
        assertEquals("1.0", preferences.applicationVersionRaw)
    }
}
