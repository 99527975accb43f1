/*
 * Exercises the quick-register button on PreLoginMenuActivity against the backend. Both tests
 * start Firebase, use the application's AppComponent to build the pre-login intent, grant
 * POST_NOTIFICATIONS, and press register. The first test checks that SplashActivity is started
 * next and that the stored auth token belongs to a backend user with a signup address. The second
 * test goes on to SelectCountryActivity and presses back. It expects the backend to drop that user
 * and no log-out dialog to be shown.
 */
package net.dorviria.component.onboarding.ui

import app.injection3.AppComponent
import net.dorviria.R
import net.dorviria.app.EightApplication
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import testing.launchApp
import testing.startFirebase
import testing.WithBackend
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class PreLoginMenuActivityTest : WithBackend() {
    @Test
    fun startRegistersAnAccountAndSignsIn() {
        // Firebase is started before the application's component is used.
        startFirebase(RuntimeEnvironment.getApplication())
        val application = RuntimeEnvironment.getApplication() as EightApplication
        val component = application.generatedComponent() as AppComponent
        // The intent comes from the app's own resolver, so the screen opens as it does in the app.
        val intent = component.activityIntentResolver.get().notificationFeature.createPreLoginMenuIntent()
        // The permission is granted before setup, so the screen starts with it already held.
        shadowOf(application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val menu = Robolectric.buildActivity(PreLoginMenuActivity::class.java, intent).setup().get()

        menu.findViewById<android.view.View>(R.id.activity_pre_login_register_button)!!.performClick()

        // The first activity started after registration must be the launcher.
        val next = waitFor("the launcher", 30) { shadowOf(menu).nextStartedActivity }
        assertEquals(SplashActivity::class.java.name, next.component?.className)
        val accounts = EightNewAccountManager.getInstance(application)
        // The account manager must hold an account as soon as the launcher has been started.
        assertTrue(accounts.hasAccount())
        // The stored token is the new account's: the stand-in issued it to the registered random address.
        val user = backend.userSignedInWith(accounts.authToken)
        assertNotNull(user)
        // The address suffix ties the account to the quick-register flow, not to a user signed in
        // earlier.
        assertTrue(user!!.mail.endsWith("@signup.example"))
    }

    /** The quickly registered account is a temporary one: back on the country screen resigns it (no log-out question). */
    @Test
    fun backOnTheCountryScreenResignsTheTemporaryAccount() {
        startFirebase(RuntimeEnvironment.getApplication())
        val application = RuntimeEnvironment.getApplication() as EightApplication
        val component = application.generatedComponent() as AppComponent
        shadowOf(application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val menu = Robolectric.buildActivity(PreLoginMenuActivity::class.java,
            component.activityIntentResolver.get().notificationFeature.createPreLoginMenuIntent()).setup().get()
        menu.findViewById<android.view.View>(R.id.activity_pre_login_register_button)!!.performClick()
        waitFor("the launcher", 30) { shadowOf(menu).nextStartedActivity }
        // The user is captured before launchApp, so its mail can be looked up afterwards.
        val user = backend.userSignedInWith(EightNewAccountManager.getInstance(application).authToken)!!
        launchApp()

        val country = Robolectric.buildActivity(SelectCountryActivity::class.java, Intent(application, SelectCountryActivity::class.java)).setup().get()
        country.onBackPressedDispatcher.onBackPressed()
        // takeIf turns false into null, so waitFor keeps polling until the backend no longer knows
        // the user.
        waitFor("the account resigned") { (backend.user(user.mail) == null).takeIf { it } }
        // A null fragment means the log-out question was never created.
        assertNull(country.supportFragmentManager.findFragmentByTag("DIALOG_KEY_LOGOUT"))
    }
}
