/*
 * Checks the premium info screen against the user's premium status: the plan name and change-plan
 * link for free and premium users, and the next renewal date after a purchase made through the
 * promotion screen. A status change reaches the screen only after the sync's premium step has run,
 * so the tests run that step, or a purchase, before building a new PremiumInfoActivity to read it.
 */
package net.dorviria.component.myPage.ui.settings

import android.content.Intent
import app.viewitem.SettingsItem
import backend.googlePlayPurchase
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import java.text.SimpleDateFormat
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.signInAndStart
import testing.WithBackend
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class PremiumInfoActivityTest : WithBackend() {
    /**
     * Builds a fresh PremiumInfoActivity, so each call reads the status stored at that moment.
     */
    private fun open(): PremiumInfoActivity = Robolectric.buildActivity(PremiumInfoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PremiumInfoActivity::class.java)).setup().get()

    /** The premium status shows no plan for a user who is not premium, and the running plan (with its change-plan link) once the backend makes the user premium and the sync's premium step has run. */
    @Test
    fun premiumStatusFollowsTheContract() {
        val component = signInAndStart()
        // Runs only the sync's premium step, which stores the backend's current status before the
        // screen opens.
        runBlocking { component.allSync().premiumStatusUseCase.execute() }
        val free = open()
        // "--" is the name text the free user is expected to see in place of a plan name.
        assertEquals("--", free.findViewById<TextView>(R.id.activity_premium_info_name_text).text.toString())
        assertEquals(View.INVISIBLE, free.findViewById<View>(R.id.activity_premium_info_change_plan_text).visibility)

        backend.setPremium(TARO_MAIL, true)
        // The step is run again after the backend change; a screen built without it would still
        // read the status stored earlier.
        runBlocking { component.allSync().premiumStatusUseCase.execute() }
        val premium = open()
        assertNotEquals("--", premium.findViewById<TextView>(R.id.activity_premium_info_name_text).text.toString())
        assertEquals(View.VISIBLE, premium.findViewById<View>(R.id.activity_premium_info_change_plan_text).visibility)
    }

    /** After a plan bought on Settings › premium (Google Play completes it), the screen shows its next renewal, the day after the month that began on the purchase day. */
    @Test
    fun afterAPurchaseTheNextRenewalFollowsThePurchaseDay() {
        backend.setPremium(TARO_MAIL, false)
        signInAndStart()
        // Fixes the backend's clock, so the purchase day and therefore the expected renewal date
        // in this test are known in advance.
        synchronized(backend) { backend.clock = Clock.fixed(Instant.parse("2026-03-15T03:00:00Z"), ZoneOffset.UTC) }
        val unpaid = tapSettingsRow { it == SettingsItem.SettingsRow.SettingsTextRow.PremiumUnregisteredRow }
        // The unregistered-premium row started the promotion screen, which is built from that
        // intent.
        val promote = Robolectric.buildActivity(PremiumPromoteActivity::class.java, shadowOf(unpaid).nextStartedActivity).setup().get()
        // Registers token-1 on the backend as a Google Play purchase; the Purchase below carries
        // the same token, so the backend can match the two.
        backend.googlePlayPurchase("token-1")
        val purchase = Purchase("""{"orderId":"GPA.1","productId":"premium_month","productIds":["premium_month"],"purchaseToken":"token-1","purchaseState":1}""", "signature-1")
        // Calls the billing listener directly with an OK result, standing in for the billing
        // client's callback after the user buys.
        promote.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), mutableListOf(purchase))
        // The welcome dialog appearing marks the purchase as handled by the app.
        waitUntil("the welcome dialog") { promote.supportFragmentManager.findFragmentByTag("TAG_WELCOME_DIALOG") != null }

        val hub = tapSettingsRow { it == SettingsItem.SettingsRow.SettingsTextRow.PremiumContractStatusRow }
        // Once the user is premium, the contract status row leads to PremiumInfoActivity.
        val info = Robolectric.buildActivity(PremiumInfoActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        // the month runs to 2026-04-14 (its last second, +09:00); it renews a day later
        val renewal = info.getString(R.string.v8_activity_premium_info_next_update_date) +
            SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date.from(Instant.parse("2026-04-15T14:59:59Z")))
        val date = info.findViewById<TextView>(R.id.activity_premium_info_date_text)
        // startsWith allows more text after the date.
        waitUntil("the next renewal") { date.text.startsWith(renewal) }
        assertEquals("Premium", info.findViewById<TextView>(R.id.activity_premium_info_name_text).text.toString())
    }
}
