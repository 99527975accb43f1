package net.dorviria.component.cytatia

import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.bluetooth.link.BleConnection
import app.injection3.HostTouchDetector
import app.main.intents.MainIntentFactory
import backend.cards
import com.google.android.material.badge.BadgeDrawable
import net.dorviria.R
import net.dorviria.component.chat.ui.rooms.ChatRoomsActivity
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.component.main.ui.news.NewsActivity
import net.dorviria.domain.card.CardId
import net.dorviria.domain.main.MainTab
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothSocket
import permissions.PermissionsHelper
import testing.TARO_MAIL
import testing.signInAndStart
import testing.signInAndSync
import testing.waitFor
import testing.waitUntil
import testing.WithBackend
import touch.TouchSession

@RunWith(RobolectricTestRunner::class)
class CaldaTiaFragmentTest : WithBackend() {
    /** The card-exchange tab as MainActivity opens it: my primary card is shown; "online URL" shares my virtual card URL. */
    @Test
    fun exchangeTabShowsMyPrimaryCardAndSharesMyOnlineUrl() {
        signInAndSync()
        // a phone with Bluetooth on, which the user let the app use: the tab's touch exchange runs
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_ADVERTISE, android.Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(android.bluetooth.BluetoothManager::class.java).adapter).setEnabled(true)
        val intent = MainIntentFactory(app).newLoginIntent(MainTab.CytaTia(), false, null)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        var tab: CaldaTiaFragment? = null
        waitUntil("the exchange tab") {
            tab = main.supportFragmentManager.fragments.filterIsInstance<CaldaTiaFragment>().firstOrNull { it.isResumed }
            tab != null
        }
        val fragment = tab!!
        waitUntil("my primary card") { fragment.viewModel.viewState.value.primaryCard != null }
        val card = fragment.viewModel.viewState.value.primaryCard!!
        assertEquals(CardId(2001), card.cardId)
        assertTrue("card activated: $card", card.isActivated && !card.isUpdating)
        val myTokens = { synchronized(backend) { backend.cards.exchangeTokens.values.count { it["person_id"].asLong() == 1001L } } }
        waitUntil("the tab's touch-exchange token") { myTokens() > 0 }

        fragment.requireView().findViewById<View>(R.id.button_url).performClick()
        var shared: Intent? = null
        waitUntil("the share sheet") { shadowOf(main).nextStartedActivity?.also { shared = it } != null }
        val text = (shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: shared!!).getStringExtra(Intent.EXTRA_TEXT)
        val token = synchronized(backend) { backend.cards.virtualCardTokens[backend.user(TARO_MAIL)!!.eightUserId]!! }
        assertEquals("${backend.endPoint}/virtual_cards/$token", text)
        assertEquals("Share my online card URL", shared!!.getCharSequenceExtra(Intent.EXTRA_TITLE)?.toString())
        // the token lives an hour and is renewed 10 minutes before it ends: the tab asked for one only
        assertEquals(1, myTokens())
    }

    /** With Bluetooth on and its permissions granted, the ready tab asks for a touch; Hanako's phone held to mine completes the exchange. */
    @Test
    fun theReadyTabAsksForATouchAndATouchCompletesTheExchange() {
        val component = signInAndStart()
        val app = RuntimeEnvironment.getApplication()
        // Bluetooth on and its permissions granted (notifications too, so that no permission dialog covers the tab)
        shadowOf(app).grantPermissions(*PermissionsHelper.requiredPermissions.toTypedArray(), android.Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        val intent = MainIntentFactory(app).newLoginIntent(MainTab.CytaTia(), false, null)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val tab = waitFor("the exchange tab") { main.supportFragmentManager.fragments.filterIsInstance<CaldaTiaFragment>().firstOrNull { it.isResumed } }
        waitUntil("detection asked for, with my exchange token") {
            tab.viewModel.isDetectionRequested.value && tab.viewModel.exchangeToken.value != null
        }

        // the Bluetooth link is a device: a socket whose other end is Hanako's phone (version byte, her token, its reply)
        val socket = Shadow.newInstanceOf(BluetoothSocket::class.java)
        Shadow.extract<ShadowBluetoothSocket>(socket).inputStreamFeeder.write(byteArrayOf(1) +
            ("{\"person_id\":1002,\"code\":\"touch-hanako\",\"published_at\":\"2024-04-01T09:00:00+09:00\"," +
                "\"expired_at\":\"2099-01-01T00:00:00+09:00\"}\nend\n").toByteArray())
        (component.touchDetectorProvider.get() as HostTouchDetector).touch(TouchSession(true, BleConnection(socket) {}))

        val dialog = waitFor("the completed exchange") {
            tab.childFragmentManager.findFragmentByTag("COMPLETE_TOUCH_EXCHANGE_DIALOG_FRAGMENT") as? CompleteCaldaTiaDialogFragment
        }
        assertEquals(PersonId(1002), dialog.requireArguments().getParcelable<PersonId>("EXTRA_PERSON_ID"))
    }

    /** Chat and News stand in the tab's toolbar as words, badged with the unread counts of the seed (1 talk, 3 news); each opens its list. */
    @Test
    fun chatAndNewsStandInTheToolbarWithTheirCountsAndOpenTheirLists() {
        signInAndSync()
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainIntentFactory(app).newLoginIntent(MainTab.CytaTia(), false, null)).setup().get()
        val tab = waitFor("the exchange tab") { main.supportFragmentManager.fragments.filterIsInstance<CaldaTiaFragment>().firstOrNull { it.isResumed } }
        val toolbar = tab.requireView().findViewById<Toolbar>(R.id.toolbar)
        fun check(word: String, badge: BadgeDrawable, count: Int, list: Class<*>) {
            val button = waitFor("$word in the toolbar") { ArrayList<View>().also { toolbar.findViewsWithText(it, word, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown && it.width > 0 } }
            waitUntil("$word's badge showing $count: ${badge.number}") { badge.isVisible && badge.number == count && !badge.bounds.isEmpty }
            button.performClick()
            assertEquals(list.name, waitFor("$word's list") { shadowOf(main).nextStartedActivity }.component?.className)
        }
        check("Chat", tab.chatBadge, 1, ChatRoomsActivity::class.java)
        check("News", tab.newsBadge, 3, NewsActivity::class.java)
    }
}
