/*
 * Builds AppPreferences over the application's shared preferences and a SelectChatMemberRepository
 * over them. It then runs SelectChatMemberAction three times and SyncUnreadBadgeAction once, all
 * on one executor. The selection is read straight from the preferences after each stage.
 */
package app.chat3

import android.app.Application
import app.preferences.AppPreferences
import com.google.gson.Gson
import member.SelectChatMemberRepository
import net.dorviria.domain.person.PersonId
import observable.store.SingleBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import usecase.UseCaseExecutor

/** Selecting chat members keeps them once each in the preferences; clearing empties the selection. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMemberSelectionTest {

    @Test
    fun selectTwiceThenClearEmptiesSelection() {
        val preferences = AppPreferences(AppPreferences.getPreferences(RuntimeEnvironment.getApplication()), Gson())
        val repository = SelectChatMemberRepository(preferences)
        val executor = UseCaseExecutor(SingleBuffer())
        val select = SelectChatMemberAction(executor, repository)
        // Selecting person 5 twice must still store it only once.
        select.singleFor(PersonId(5L)).blockingGet()
        select.singleFor(PersonId(5L)).blockingGet()
        select.singleFor(PersonId(7L)).blockingGet()
        // Members keep the order of their first selection: 5, then 7.
        assertArrayEquals(arrayOf(5L, 7L), preferences.checkRoomMembersList)

        // In this test, SyncUnreadBadgeAction is the call that clears the stored selection.
        SyncUnreadBadgeAction(executor, repository).single.blockingGet()
        assertArrayEquals(arrayOf<Long>(), preferences.checkRoomMembersList)
    }
}
