/*
 * Checks, under Robolectric with a plain Application, that the use case run on going to the
 * background turns a stored premium recommendation state of WaitingToNextSession into ReadyToShow.
 * The test builds the repository on AppPreferences, invokes the use case directly, then requires
 * both a successful result and the changed state.
 */
package tutorial

import android.app.Application
import app.preferences.AppPreferences
import com.google.gson.Gson
import hometab.ReadyState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import premium.recommendation.PremiumRecommendationRepository

/** On going to the background, a premium recommendation waiting for the next session becomes ready to show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateShowPremiumRecommendationStateTest {

    @Test
    fun waitingRecommendationBecomesReadyToShow() = runBlocking {
        // The assertion reads the state back through this same AppPreferences instance, the one
        // the repository is built on.
        val preferences = AppPreferences(AppPreferences.getPreferences(RuntimeEnvironment.getApplication()), Gson())
        val repository = PremiumRecommendationRepository(preferences)
        repository.setPremiumRecommendationState(ReadyState.WaitingToNextSession)

        val result = UpdateShowPremiumRecommendationStateOnBackgroundIfNeedUseCase(repository)()

        assertTrue(result.isSuccess)
        assertEquals(ReadyState.ReadyToShow, preferences.getShowPremiumRecommendationState())
    }
}
