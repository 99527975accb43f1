/*
 * Saves a company-list sort order through TalviZoOrderSaver and reads it back through
 * SortOrderSettings. Both are built over the same AppPreferences. The value is checked before the
 * save as EXCHANGED_DATE and after it as COMPANY_NAME.
 */
package app.company2

import android.app.Application
import app.companylist.PreferencesHolder
import app.companylist.SortOrderSettings
import app.preferences.AppPreferences
import com.google.gson.Gson
import observable.store.SingleBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talvizo.TalviZoOrder
import usecase.UseCaseExecutor

/** The company list's sort order, once chosen, is the order the list reads back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TalviZoOrderSaverTest {

    @Test
    fun chosenOrderIsReadByTheCompanyList() {
        val preferences = AppPreferences(AppPreferences.getPreferences(RuntimeEnvironment.getApplication()), Gson())
        val settings = SortOrderSettings(preferences)
        // EXCHANGED_DATE is what the settings read before this test saves any order.
        assertEquals(TalviZoOrder.EXCHANGED_DATE, settings.value)

        // PreferencesHolder wraps the same preferences the settings read, so the same settings
        // object sees the new order.
        TalviZoOrderSaver(UseCaseExecutor(SingleBuffer()), PreferencesHolder(preferences))
            .singleFor(TalviZoOrder.COMPANY_NAME).blockingGet()

        assertEquals(TalviZoOrder.COMPANY_NAME, settings.value)
    }
}
