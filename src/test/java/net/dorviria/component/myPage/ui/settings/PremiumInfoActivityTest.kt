package net.dorviria.component.myPage.ui.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.injection3.AppInjectorFactory
import backend.googlePlayPurchase
import backend.myPageState
import com.android.billingclient.api.Purchase
import net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase
import kotlinx.coroutines.runBlocking
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TARO_MAIL
import testing.signInAndStart
import testing.WithBackend
import testing.onWorkerThread

@RunWith(RobolectricTestRunner::class)
class PremiumInfoActivityTest : WithBackend() {
    private fun open(): PremiumInfoActivity = Robolectric.buildActivity(PremiumInfoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PremiumInfoActivity::class.java)).setup().get()

    /** O1: the premium status shows no plan for a user who is not premium, and the running plan (with its change-plan link) once the backend makes the user premium and the sync's premium step has run. */
    @Test
    fun premiumStatusFollowsTheContract() {
        val component = signInAndStart()
        runBlocking { component.allSync().premiumStatusUseCase.execute() }
        val free = open()
        assertEquals("--", free.findViewById<TextView>(R.id.activity_premium_info_name_text).text.toString())
        assertEquals(View.INVISIBLE, free.findViewById<View>(R.id.activity_premium_info_change_plan_text).visibility)

        backend.setPremium(TARO_MAIL, true)
        runBlocking { component.allSync().premiumStatusUseCase.execute() }
        val premium = open()
        assertNotEquals("--", premium.findViewById<TextView>(R.id.activity_premium_info_name_text).text.toString())
        assertEquals(View.VISIBLE, premium.findViewById<View>(R.id.activity_premium_info_change_plan_text).visibility)
    }

    /** O1: a Google Play purchase the user made is registered as their contract (as after paying on the premium page); the plan then shows. */
    @Test
    fun googlePlayPurchaseIsRegistered() {
        val component = signInAndStart()
        backend.googlePlayPurchase("purchase-token-1")
        val purchase = Purchase("""{"orderId":"GPA.1","packageName":"net.dorviria","productId":"premium_monthly","purchaseTime":1711929600000,""" +
            """"purchaseState":0,"purchaseToken":"purchase-token-1","acknowledged":false}""", "signature-1")
        onWorkerThread {
            AppInjectorFactory(component).createPostContractGoogleContractsUseCase()
                .singleFor(PostContractGoogleContractsUseCase.Source.CurrentPurchase(purchase)).blockingGet()
        }

        assertEquals(backend.user(TARO_MAIL)!!.eightUserId, backend.myPageState.googleContracts["purchase-token-1"])
        assertNotEquals("--", open().findViewById<TextView>(R.id.activity_premium_info_name_text).text.toString())
    }
}
