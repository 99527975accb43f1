package net.dorviria.component.myPage.ui.settings

import android.content.Intent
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
import testing.TARO_MAIL
import testing.signInAndStart
import testing.WithBackend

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
}
