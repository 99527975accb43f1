/*
 * Checks where the person detail entry screen sends the user, each time opened with the intent
 * PersonDetailIntentFactory builds. For a person not yet in the app it should start the profile
 * screen. For an id the backend does not know it should show the dialog tagged DIALOG_ERROR, and
 * its positive button should lead to MainActivity. For a friend already stored locally it should
 * start the friend card screen. The last test first loads and stores the friend through the friend
 * card screen and waits on the local repository's stream, so the order of those steps matters.
 */
package net.dorviria.component.personDetail.ui.person

import androidx.recyclerview.widget.RecyclerView
import android.content.DialogInterface
import app.ui.personintent.PersonDetailIntentFactory
import net.dorviria.R
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import notifications.NotificationType
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signInAndStart
import testing.waitFor
import testing.waitUntil
import enums.UserRelation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class PersonDetailActivityTest : WithBackend() {
    @Test
    fun unknownPersonIsFetchedAndOpensTheProfile() {
        signInAndStart()
        val intent = PersonDetailIntentFactory(RuntimeEnvironment.getApplication()).personDetailIntent(PersonId(1102))
        val activity = Robolectric.buildActivity(PersonDetailActivity::class.java, intent).setup().get()
        // nextStartedActivity stays null until the activity starts another screen, so waitFor
        // polls for it.
        val next = waitFor("the profile screen") { shadowOf(activity).nextStartedActivity }
        assertEquals(ProfileCardDetailActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun personTheBackendDoesNotKnowShowsTheErrorAndLeavesForHome() {
        signInAndStart()
        val intent = PersonDetailIntentFactory(RuntimeEnvironment.getApplication()).personDetailIntent(PersonId(9999))
        val activity = Robolectric.buildActivity(PersonDetailActivity::class.java, intent).setup().get()
        waitFor("the error dialog") { activity.supportFragmentManager.findFragmentByTag("DIALOG_ERROR") }

        // The dialog's click callback is called directly with the positive button, as the error
        // dialog would report it.
        activity.onDialogClicked("DIALOG_ERROR", null, DialogInterface.BUTTON_POSITIVE, false)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storedFriendOpensTheFriendCardScreen() {
        val component = signInAndStart()
        val context = RuntimeEnvironment.getApplication()
        val detail = Robolectric.buildActivity(FriendCardDetailActivity::class.java,
            FriendCardDetailActivity.createIntent(context, PersonId(1101), NotificationType.NONE, null)).setup().get()
        // takeIf turns an item count of zero into null, so the wait lasts until the friend card
        // has been loaded into the list.
        waitFor("the friend card") { detail.findViewById<RecyclerView>(R.id.card_list).adapter!!.itemCount.takeIf { it > 0 } }
        // the loaded card is stored in the background: the person stream that PersonDetailViewModel reads has it then
        var stored: UserRelation? = null
        // The collector runs on the main dispatcher and overwrites stored on each emission; a null
        // person gives null.
        val watching = CoroutineScope(Dispatchers.Main).launch {
            component.personLocalRepository.get().getStream(PersonId(1101)).collect { stored = it?.personKind }
        }
        waitUntil("1101 stored as a friend") { stored == UserRelation.FRIEND }
        // Cancelling stops the collection, so the coroutine does not outlive the test.
        watching.cancel()

        // The entry screen is opened only once 1101 is stored as a friend, so it finds the friend
        // there rather than fetching it.
        val activity = Robolectric.buildActivity(PersonDetailActivity::class.java,
            PersonDetailIntentFactory(context).personDetailIntent(PersonId(1101))).setup().get()
        val next = waitFor("the friend card screen") { shadowOf(activity).nextStartedActivity }
        assertEquals(FriendCardDetailActivity::class.java.name, next.component!!.className)
    }
}
