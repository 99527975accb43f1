/*
 * Tests the nearby card exchange against Nearby.device and the test backend. openExchangeScreen
 * reaches NearByExchangeActivity through the navigation screen's tap, and the screen then
 * publishes my card as JSON. The backend maps that card's token to my person id. Each test injects
 * a peer message with found, polls the first RecyclerView row and clicks its buttons, reading
 * touchExchanges under the backend lock.
 */
package net.dorviria.ui.smartExchange.nearBy

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.cards
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.nearby.Nearby
import com.google.android.gms.nearby.messages.Message
import enums.UserRelation
import net.dorviria.R
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.WithBackend
import testing.signInAndSync
import testing.waitFor
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class NearByExchangeActivityTest : WithBackend() {
    /**
     * From the navigation screen's tap, the exchange screen publishes my card with a new token; a peer's
     * card found nearby (the stand-in device) is listed, and exchanging exchanges cards through the peer's token.
     */
    @Test
    fun peerFoundNearbyIsExchanged() {
        signInAndSync()
        val activity = openExchangeScreen()

        val taro = backend.user(TARO_MAIL)!!
        // The last published message is parsed as JSON. Its person_id must be mine, and its token
        // must already be registered on the backend with my person id.
        val published = waitFor("my card is published nearby") { Nearby.device.published.lastOrNull() }
            .let { ObjectMapper().readTree(it.content) }
        assertEquals(taro.personId, published["person_id"].asLong())
        assertEquals(taro.personId, synchronized(backend) { backend.cards.exchangeTokens[published["token"].asText()]!!["person_id"].asLong() })

        Nearby.device.found(Message(("""{"token": "touch-hanako", "published_at": "2024-04-01T09:00:00+09:00", "person_id": 1002,""" +
            """ "name": "Hanako Sato", "company_name": "Example Trading", "department": "Sales", "title": "Manager"}""").toByteArray()))
        val list = activity.findViewById<RecyclerView>(R.id.list)
        val row = waitFor("the peer is listed") { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Hanako Sato", row.findViewById<TextView>(R.id.name).text.toString())
        // With one peer found, the adapter counts two items: the peer's row at position 0 and one
        // more.
        assertEquals(2, list.adapter!!.itemCount)

        row.findViewById<Button>(R.id.addContactButton).performClick()
        // The list must equal exactly the peer's token, so one click makes one exchange.
        waitUntil("the exchange is made") { synchronized(backend) { backend.cards.touchExchanges[taro.eightUserId] } == listOf("touch-hanako") }
        // The row is fetched again by position on each poll, because the holder can be rebound
        // when the row changes.
        waitUntil("the row shows the exchange") { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.viewProfileButton)?.visibility == View.VISIBLE }
    }

    /** A peer whose token the server refuses (no such token): the row shows the failure and offers a retry. */
    @Test
    fun refusedExchangeShowsRetry() {
        signInAndSync()
        val activity = openExchangeScreen()
        // The copied baseline may be null. A refused token must leave it unchanged.
        val before = synchronized(backend) { backend.cards.touchExchanges[backend.user(TARO_MAIL)!!.eightUserId]?.toList() }
        Nearby.device.found(peer("touch-unknown", "2024-04-01T10:00:00+09:00", 1104, "Yuki Mori"))
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitFor("the peer is listed") { list.findViewHolderForAdapterPosition(0)?.itemView }.findViewById<Button>(R.id.addContactButton).performClick()

        // Waits for linkedMessage to become visible on the first row, then checks its text and the
        // retry label against the app's strings.
        val row = waitFor("the failure shows") { list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<View>(R.id.linkedMessage).visibility == View.VISIBLE } }
        assertEquals(activity.getString(R.string.v8_activity_near_by_exchange_status_failed), row.findViewById<TextView>(R.id.linkedMessage).text.toString())
        assertEquals(activity.getString(R.string.v8_activity_near_by_exchange_item_exchange_retry), row.findViewById<Button>(R.id.connectingButton).text.toString())
        assertEquals(before, synchronized(backend) { backend.cards.touchExchanges[backend.user(TARO_MAIL)!!.eightUserId]?.toList() })
    }

    /** A peer already in my contacts is listed as exchanged; its profile button opens the person's page. */
    @Test
    fun knownPeerOpensTheirProfile() {
        signInAndSync()
        val activity = openExchangeScreen()
        Nearby.device.found(peer("touch-1101", "2024-04-01T09:00:00+09:00", 1101, "Known Contact"))
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // The profile button is visible before any exchange click.
        val profile = waitFor("the peer is listed") { list.findViewHolderForAdapterPosition(0)?.itemView }.findViewById<Button>(R.id.viewProfileButton)
        assertEquals(View.VISIBLE, profile.visibility)

        profile.performClick()
        val next = waitFor("the person page opens") { shadowOf(activity).nextStartedActivity }
        // Only the component is compared with newPersonIntent for PersonId(1101) as EIGHT_USER.
        // Extras are not checked.
        assertEquals(activity.activityIntentResolver.paymentFeature.newPersonIntent(PersonId(1101), UserRelation.EIGHT_USER).component, next.component)
    }

    /** The exchange screen as the app opens it: the navigation screen's Intent, then its tap area. */
    private fun openExchangeScreen(): NearByExchangeActivity {
        val navigation = Robolectric.buildActivity(NearByExchangeNavigationActivity::class.java,
            NearByExchangeNavigationActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        navigation.findViewById<View>(R.id.tapArea).performClick()
        // The Intent the tap started is used to build the exchange screen, so any extras the
        // navigation screen adds reach it.
        return Robolectric.buildActivity(NearByExchangeActivity::class.java, shadowOf(navigation).nextStartedActivity).setup().get()
    }

    /**
     * Values are inserted into the JSON unescaped, so arguments must not contain quotes.
     */
    private fun peer(token: String, publishedAt: String, personId: Long, name: String) = Message(
        """{"token": "$token", "published_at": "$publishedAt", "person_id": $personId, "name": "$name", "company_name": "", "department": "", "title": ""}""".toByteArray())
}
