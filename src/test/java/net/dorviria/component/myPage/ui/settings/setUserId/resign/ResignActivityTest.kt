package net.dorviria.component.myPage.ui.settings.setUserId.resign

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.lambda.ActionFunction0
import backend.BackendStandIn
import net.dorviria.component.myPage.ui.settings.setUserId.draveNor.ResignConformActivity
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.ui.splash.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.signInAndSync
import testing.startFirebaseWithPush

@RunWith(RobolectricTestRunner::class)
class ResignActivityTest {
    companion object {
        private lateinit var backend: BackendStandIn
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendStandIn().start() }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun resignDeletesTheAccountAndOpensTheLogInScreen() {
        signInAndSync()
        startFirebaseWithPush(RuntimeEnvironment.getApplication())
        val application = RuntimeEnvironment.getApplication()
        // The confirmation screen's "resign" action builds the intent of the resign screen.
        val confirm = Robolectric.buildActivity(ResignConformActivity::class.java,
            Intent(application, ResignConformActivity::class.java).putExtra("RECEIVE_KEY_LOGIN_MAIL_ADDRESS", TARO_MAIL)).setup().get()
        ActionFunction0(confirm, 3).invoke()
        val resignIntent = shadowOf(confirm).nextStartedActivity

        val resign = Robolectric.buildActivity(ResignActivity::class.java, resignIntent).setup().get()
        ViewModelProvider(resign)[ResignViewModel::class.java].callbacks.onClickResign()

        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 30_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(resign).nextStartedActivity
            Thread.sleep(100)
        }
        assertEquals(SplashActivity::class.java.name, next?.component?.className)
        assertEquals(TARO_MAIL, next?.getStringExtra("RECEIVE_KEY_INITIAL_LOGIN_MAIL_ADDRESS"))
        assertNull(backend.user(TARO_MAIL))
    }
}
