/*
 * Seeds talteTec with a TalteTecState whose date fields are all -1 and whose gallery flag is true,
 * then saves a career start date through CareerRecommendsPreferences, which shares the same
 * AppPreferences and Gson. Parsing the raw string stored under
 * SHARED_KEY_FIRST_PROFILE_SETTING_STATE checks two things: the new date is in place and the
 * seeded flag is still true.
 */
package app.preferences

import android.app.Application
import android.content.Context
import app.onboarding4.TalteTecState
import com.google.gson.Gson
import net.dorviria.domain.onboarding.CareerDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The first profile setting's career start date, as CareerDateSaveUseCase saves it and the start reads it back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CareerRecommendsPreferencesTest {

    @Test
    fun savesTheCareerStartDateAndKeepsTheGalleryFlag() {
        val shared = RuntimeEnvironment.getApplication()
            .getSharedPreferences("eight_test", Context.MODE_PRIVATE)
        val gson = Gson()
        val appPreferences = AppPreferences(shared, gson)
        val preferences = CareerRecommendsPreferences(appPreferences, gson)
        appPreferences.talteTec = gson.toJson(TalteTecState(CareerDate(-1, -1, -1), true))

        preferences.saveCareerFromDate(CareerDate(2019, 4, 1))

        val state = preferences.parseCareerRecommends(
            shared.getString("SHARED_KEY_FIRST_PROFILE_SETTING_STATE", "")
        )
        assertEquals(listOf(2019, 4, 1), listOf(state.careerDate.year, state.careerDate.month, state.careerDate.day))
        assertTrue(state.fromGallery)
    }
}
