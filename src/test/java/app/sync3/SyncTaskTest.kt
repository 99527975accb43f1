/*
 * Runs SyncTask's single once against the application's real preferences. It then checks the raw
 * app version string against AppVersion built from the installed version name, and checks that the
 * stored database version is 42.
 */
package app.sync3

import android.app.Application
import app.preferences.AppPreferences
import app.util4.AppVersion
import app.util4.getVersionName
import com.google.gson.Gson
import observable.store.SingleBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import usecase.UseCaseExecutor

/** Saving the current version stores the installed app version and the database version that the start reads back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncTaskTest {

    @Test
    fun savesAppAndDatabaseVersion() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = AppPreferences(AppPreferences.getPreferences(context), Gson())

        SyncTask(UseCaseExecutor(SingleBuffer()), context, preferences).buildSingle().blockingGet()

        assertEquals(AppVersion(context.getVersionName()).toString(), preferences.applicationVersionRaw)
        assertEquals(42L, preferences.dbVersion)
    }
}
