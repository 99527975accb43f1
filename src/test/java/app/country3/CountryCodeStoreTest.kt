/*
 * Stores the code JP with CountryCodeStore and reads it back with CountryCodeProvider. Both take
 * the same AppPreferences, which is what links the write to the read.
 */
package app.country3

import android.app.Application
import app.countrycode.CountryCodeProvider
import app.preferences.AppPreferences
import com.google.gson.Gson
import observable.store.SingleBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import usecase.UseCaseExecutor

/** The country picked on the country screen becomes the app's current country code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryCodeStoreTest {

    @Test
    fun chosenCountryBecomesCurrent() {
        val preferences = AppPreferences(AppPreferences.getPreferences(RuntimeEnvironment.getApplication()), Gson())

        // blockingGet waits for the store to finish, so the read below sees the value.
        CountryCodeStore(UseCaseExecutor(SingleBuffer()), preferences).singleFor("JP").blockingGet()

        assertEquals("JP", CountryCodeProvider(preferences).value)
    }
}
