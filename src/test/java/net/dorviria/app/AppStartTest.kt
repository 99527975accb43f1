package net.dorviria.app

import android.os.Looper
import app.injection3.AppComponent
import app.injection3.LoginActivityInjector
import backend.BackendStandIn
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.component.onboarding.ui.PreLoginMenuActivity
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.ui.login.LoginActivity
import net.dorviria.ui.splash.SplashActivity
import onboarding.profilecard.CreateProfileStep
import android.content.Intent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.describeScreen

/**
 * The app's real start: the manifest's EightApplication builds and injects the app component,
 * and the launcher (SplashActivity) loads the start status and opens the screen that fits the
 * account.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        private lateinit var backend: BackendStandIn

        /** Before the application is created, so that the app's environment already names the stand-in. */
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendStandIn().start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.shutdown()
        }
    }

    @Test
    fun withNoOneSignedInSplashOpensThePreLoginMenu() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is EightApplication)
        application as EightApplication
        assertTrue(application.injected)
        assertNotNull(application.androidInjector)

        val next = launchSplashAndWaitForNextScreen()

        assertEquals(PreLoginMenuActivity::class.java.name, next.component?.className)
        val menu = Robolectric.buildActivity(PreLoginMenuActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println(describeScreen(menu))
    }

    @Test
    fun afterSigningInSplashOpensMainActivity() {
        val application = RuntimeEnvironment.getApplication() as EightApplication
        val component = application.generatedComponent() as AppComponent
        // The log-in screen's own use cases, injected as the app injects LoginActivity.
        val login = LoginActivity()
        LoginActivityInjector(component, 0).inject(login)
        login.loginUseCase.loginWithCredentials("taro.yamada@example.com", "eight-pass-1", null, false).blockingGet()
        login.updateOnBoardingBeforeProfileCardCreatedStepUseCase.buildSingle(CreateProfileStep.PROFILE_CARD_CREATED).blockingGet()
        assertTrue(EightNewAccountManager.getInstance(application).hasAccount())

        val next = launchSplashAndWaitForNextScreen()

        assertEquals(MainActivity::class.java.name, next.component?.className)
    }

    /** Starts the launcher and idles the main looper until it starts the next screen (the loading waits up to 10 s). */
    private fun launchSplashAndWaitForNextScreen(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(splash).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("SplashActivity started no next screen within 30 s")
    }
}
