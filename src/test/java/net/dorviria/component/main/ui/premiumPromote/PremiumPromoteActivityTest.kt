/*
 * Drives the premium promote screen, reached from my page's toolbar entry, through two paths: a
 * billing failure and a completed Google Play purchase. Both paths end by checking the backend's
 * premium flag. openFromMyPage is the shared setup: it marks the user unpaid, signs in, opens the
 * main screen on the MyPage tab, taps the premium item and builds the activity the main screen
 * started. Billing callbacks are then called directly on the activity, with results built by
 * result.
 */
package net.dorviria.component.main.ui.premiumPromote

import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.main.intents.MainIntentFactory
import billing.BillingItem
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import net.dorviria.R
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.component.myPage.ui.MyPageFragment
import net.dorviria.component.myPage.ui.settings.PremiumInfoActivity
import net.dorviria.domain.main.MainTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import backend.googlePlayPurchase
import testing.TARO_MAIL
import testing.WithBackend
import testing.idleMainLooper
import testing.shownTexts
import testing.signInAndStart
import testing.startedFrom
import testing.waitFor
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class PremiumPromoteActivityTest : WithBackend() {
    /** Signs in as a user who is not premium and opens the promote screen from my page's premium entry. */
    private fun openFromMyPage(): PremiumPromoteActivity {
        // Set before signInAndStart, so the session starts from an unpaid user.
        backend.setPremium(TARO_MAIL, false)
        signInAndStart()
        val intent = MainIntentFactory(RuntimeEnvironment.getApplication()).newLoginIntent(MainTab.MyPage, false, null)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The first resumed MyPageFragment is awaited, so the toolbar is looked up only after the
        // page is on screen.
        val page = waitFor("my page is shown") { main.supportFragmentManager.fragments.firstOrNull { it is MyPageFragment && it.isResumed } }
        val toolbar = page.requireView().findViewById<Toolbar>(R.id.tool_bar)
        // The premium item may be added to the menu later, so the tap waits until findItem returns
        // it.
        waitUntil("the premium entry") { toolbar.menu.findItem(R.id.premium) != null }
        toolbar.menu.performIdentifierAction(R.id.premium, 0)
        // startedFrom picks up the intent the main activity started for PremiumPromoteActivity, so
        // the screen is built with the extras the tap produced.
        return Robolectric.buildActivity(PremiumPromoteActivity::class.java, startedFrom(main, PremiumPromoteActivity::class.java)).setup().get()
    }

    /**
     * Builds a BillingResult that carries only the given response code, for feeding the billing
     * callbacks by hand.
     */
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    /** With no Play Store the promote screen shows the billing error, and a plan chosen there leaves the user unpaid. */
    @Test
    fun withoutPlayStoreTheUserStaysUnpaid() {
        val promote = openFromMyPage()
        val content = promote.findViewById<LinearLayout>(R.id.contentLayout)
        val error = promote.getString(R.string.premium_promote_billing_error)
        // The billing error text is awaited among the texts shown in contentLayout, so the screen
        // has settled on its failed billing state before items are injected.
        waitUntil("the billing error") { shownTexts(content).contains(error) }

        // One subscription SKU, with a product id, type and price, is delivered by hand. It is
        // expected to become the first child of contentLayout, a Button.
        promote.onBillingItemsLoaded(result(BillingResponseCode.OK),
            listOf(BillingItem.Sku(SkuDetails("""{"productId":"premium_month","type":"subs","price":"¥480"}"""))))
        (content.getChildAt(0) as Button).performClick()
        idleMainLooper()
        // With no Play Store the plan click must leave the backend's premium flag false.
        synchronized(backend) { assertFalse(backend.user(TARO_MAIL)!!.premium) }
        val info = Robolectric.buildActivity(PremiumInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PremiumInfoActivity::class.java)).setup().get()
        // For this unpaid user, the premium info screen shows "--" as the plan name.
        assertEquals("--", info.findViewById<TextView>(R.id.activity_premium_info_name_text).text.toString())
    }

    /** A purchase that Google Play completes (the test's own call) is posted as a Google contract, and the welcome dialog shows. */
    @Test
    fun completedPurchaseIsPostedAndWelcomed() {
        val promote = openFromMyPage()
        // Registers token-1 with the backend as a Google Play purchase, so the token the app posts
        // matches a known purchase.
        backend.googlePlayPurchase("token-1")
        // In the billing library's purchase JSON, purchaseState 1 is the purchased state. The
        // token is the one registered just above.
        val purchase = Purchase("""{"orderId":"GPA.1","productId":"premium_month","productIds":["premium_month"],"purchaseToken":"token-1","purchaseState":1}""", "signature-1")
        promote.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase))
        // The welcome dialog is found by the tag the promote screen gives it, and only then is the
        // backend's premium flag checked.
        waitUntil("the welcome dialog") { promote.supportFragmentManager.findFragmentByTag("TAG_WELCOME_DIALOG") != null }
        synchronized(backend) { assertTrue(backend.user(TARO_MAIL)!!.premium) }
    }
}
