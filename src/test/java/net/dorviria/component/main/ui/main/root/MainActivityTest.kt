/*
 * Checks the signed-in main screen: its bottom navigation has four tabs, a tap on each tab resumes
 * that tab's fragment, and opening the app sends the device's advertising id without showing a
 * toast. The tests sign in against the shared backend, start Firebase and build MainActivity with
 * Robolectric. The advertising id comes from the AdvertisingIdProvided shadow, and what was sent
 * is read back from the backend's state under its lock.
 */
package net.dorviria.component.main.ui.main.root

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.main.intents.MainIntentFactory
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.dorviria.R
import net.dorviria.component.cytatia.CaldaTiaFragment
import net.dorviria.component.main.ui.main.contact.ContactsFragment
import net.dorviria.component.main.ui.main.home.HomeFragment
import net.dorviria.component.myPage.ui.MyPageFragment
import net.dorviria.domain.main.MainTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.work.Data
import kotlinx.coroutines.runBlocking
import net.dorviria.common.component.worker.AllSyncWorker
import testing.onWorkerThread
import testing.signIn
import testing.workerParameters
import testing.startFirebase
import testing.waitUntil
import testing.WithBackend
import backend.myPageState
import org.junit.Assert.assertNull
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.TARO_MAIL
import testing.launchApp
import testing.signInAndSync
import testing.AdvertisingIdProvided

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AdvertisingIdProvided::class])
class MainActivityTest : WithBackend() {
    @Test
    fun signedInMainShowsFourTabsAndEachTabOpens() {
        signIn()
        startFirebase(RuntimeEnvironment.getApplication())
        // the full sync that LoginActivity enqueues after signing in brings down my own card
        val sync = AllSyncWorker(RuntimeEnvironment.getApplication(), workerParameters(Data.Builder().putBoolean("RECEIVE_KEY_FIRST_FLAG", true).build()))
        // doWork is a suspend function. runBlocking waits for it inside onWorkerThread, so the
        // sync has finished before the main screen is built.
        onWorkerThread { runBlocking { sync.doWork() } }
        val intent = MainIntentFactory(RuntimeEnvironment.getApplication()).newLoginIntent(MainTab.Feed(), false, null)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The pager's adapter holds one page per tab, so four pages means the tabs are set up.
        waitUntil("4 tabs") { main.adapter.itemCount == 4 }
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val tabIds = listOf(R.id.bottomtab_feed, R.id.bottomtab_contact, R.id.bottomtab_card_exchange, R.id.bottomtab_my_page)
        assertTrue(tabIds.all { nav.menu.findItem(it) != null })
        // The feed is the start tab, so the loop below leaves it out and taps only the other
        // three.
        waitUntil("home fragment") { main.supportFragmentManager.fragments.any { it is HomeFragment } }

        val expected = mapOf(
            R.id.bottomtab_contact to ContactsFragment::class.java,
            R.id.bottomtab_card_exchange to CaldaTiaFragment::class.java,
            R.id.bottomtab_my_page to MyPageFragment::class.java,
        )
        for ((id, fragmentClass) in expected) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a user's taps are apart
            nav.findViewById<android.view.View>(id).performClick()
            waitUntil(fragmentClass.simpleName) {
                main.supportFragmentManager.fragments.any { fragmentClass.isInstance(it) && it.isResumed }
            }
            // The tap has to move the navigation's selection too, not only show the fragment.
            assertEquals(id, nav.selectedItemId)
        }
    }

    @Test
    fun openingTheAppShowsNoToastAndSendsTheDevicesAdvertisingId() {
        signInAndSync()
        startFirebase(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(MainActivity::class.java, launchApp()).setup()
        val user = backend.user(TARO_MAIL)!!
        // A lambda, so that each call reads the backend's current state under its lock.
        val sent = { synchronized(backend) { backend.myPageState.advertisingIds[user.eightUserId] } }
        // Waits for either outcome, so that a toast fails the assertion below at once instead of
        // the wait timing out.
        waitUntil("the app-launch update or a toast") { sent() != null || ShadowToast.getLatestToast() != null }
        assertNull(ShadowToast.getTextOfLatestToast())
        // The update is sent as form fields keyed advertising_id[code] and
        // advertising_id[enabled], and enabled is the string 1.
        assertEquals(AdvertisingIdProvided.ID, sent()!!["advertising_id[code]"])
        assertEquals("1", sent()!!["advertising_id[enabled]"])
    }
}
