/*
 * Builds FollowAttentionDialogStore over the application's real preferences and gives it to the
 * use case. The same store reads true before anything is written and false after the use case runs
 * with false.
 */
package linkrequestdialog

import android.app.Application
import app.preferences.AppPreferences
import com.google.gson.Gson
import observable.store.SingleBuffer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import person.header.FollowAttentionDialogStore
import usecase.UseCaseExecutor

/** "Don't show again" on the sent link request dialog turns off the flag the screens read before showing it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShouldSentLinkRequestDialogShowUseCaseTest {

    @Test
    fun dontShowAgainTurnsOffTheDialogFlag() {
        val preferences = AppPreferences(AppPreferences.getPreferences(RuntimeEnvironment.getApplication()), Gson())
        val store = FollowAttentionDialogStore(preferences)
        val useCase = ShouldSentLinkRequestDialogShowUseCase(UseCaseExecutor(SingleBuffer()), store)
        assertTrue(store.value)

        useCase.singleFor(false).blockingGet()

        assertFalse(store.value)
    }
}
