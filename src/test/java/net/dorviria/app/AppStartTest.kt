package net.dorviria.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.injection3.AppComponent
import app.injection3.LoginActivityInjector
import net.dorviria.R
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.component.onboarding.ui.PreLoginMenuActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.ui.login.LoginActivity
import net.dorviria.ui.splash.SplashActivity
import onboarding.profilecard.CreateProfileStep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.describeScreen
import testing.shownButtonWord
import testing.WithBackend
import testing.launchApp
import testing.signIn
import testing.waitFor
import testing.TARO_MAIL
import backend.fireEvent
import testing.signInAndSync
import testing.waitUntil
import testing.reportValidatedNetwork
import testing.contacts.allFragments
import testing.contacts.contactRows
import app.main.intents.MainIntentFactory
import net.dorviria.domain.main.MainTab
import android.widget.ListView
import net.dorviria.component.main.ui.main.contact.ContactFragment
import net.dorviria.component.main.ui.forceLogout.ReAuthActivity
import testing.letTheCallsUnderWayLand
import java.time.Duration

/**
 * The app's real start: the manifest's EightApplication builds and injects the app component,
 * and the launcher (SplashActivity) loads the start status and opens the screen that fits the
 * account.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : WithBackend() {

    @Test
    fun withNoOneSignedInSplashOpensThePreLoginMenu() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is EightApplication)
        application as EightApplication
        assertTrue(application.injected)
        assertNotNull(application.androidInjector)

        val next = launchApp()

        assertEquals(PreLoginMenuActivity::class.java.name, next.component?.className)
        val menu = Robolectric.buildActivity(PreLoginMenuActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println(describeScreen(menu))
        // Its two ways in are buttons a user can see and read.
        assertEquals(menu.getString(R.string.pre_login_register), shownButtonWord(menu.window.decorView, R.id.activity_pre_login_register_button))
        assertEquals(menu.getString(R.string.login_button), shownButtonWord(menu.window.decorView, R.id.activity_pre_login_login_button))
    }

    @Test
    fun afterSigningInSplashOpensMainActivity() {
        val application = RuntimeEnvironment.getApplication() as EightApplication
        val component = application.generatedComponent() as AppComponent
        // The log-in screen's own use cases, injected as the app injects LoginActivity.
        val login = LoginActivity()
        LoginActivityInjector(component, 0).inject(login)
        login.loginUseCase.loginWithCredentials("taro.yamada@example.com", "secret-pass-1", null, false).blockingGet()
        login.updateOnBoardingBeforeProfileCardCreatedStepUseCase.buildSingle(CreateProfileStep.PROFILE_CARD_CREATED).blockingGet()
        assertTrue(EightNewAccountManager.getInstance(application).hasAccount())

        val next = launchApp()

        assertEquals(MainActivity::class.java.name, next.component?.className)
    }

    @Test
    fun aPersonLinkOpensThePersonOverMainActivity() {
        signIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/p/42"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()

        // The launcher starts both at once: the main screen and, over it, the person's profile.
        val first = waitFor("the launcher's next screens", 30) { shadowOf(splash).nextStartedActivity }
        val opened = setOf(first.component?.className, shadowOf(splash).nextStartedActivity?.component?.className)

        assertEquals(setOf(MainActivity::class.java.name, ProfileCardDetailActivity::class.java.name), opened)
    }

    /**
     * With no pull, opening the app starts its process lifecycle (the manifest's start-up provider), whose
     * observers refresh the user status and run the background sync, so the people who exchanged cards meanwhile
     * are listed and the premium flag follows the backend.
     */
    @Test
    fun openingTheAppRefreshesMyStatusAndSyncsThePeopleWhoExchangedCardsMeanwhile() {
        val component = signInAndSync()
        val app = RuntimeEnvironment.getApplication()
        synchronized(backend) {
            backend.setPremium(TARO_MAIL, true)
            listOf(1002L, 1103L).forEach { backend.user(TARO_MAIL)!!.contacts += it; backend.fireEvent(1001L, 51, it) }
        }

        val main = Robolectric.buildActivity(MainActivity::class.java, MainIntentFactory(app).newLoginIntent(MainTab.Contacts(), false, null)).setup().get()

        waitUntil("my status is refreshed") { component.appPreferences().getUserStatus()?.isPremium == true }
        waitUntil("the two new people are listed") {
            reportValidatedNetwork(app)
            val list = allFragments(main).filterIsInstance<ContactFragment>().firstOrNull()?.view?.findViewById<ListView>(R.id.contacts)
            list != null && contactRows(list).containsAll(listOf("1101", "1102", "1002", "1103"))
        }
    }

    /** With no one signed in, the app asks for no badge counts (refused with no session), so no re-auth screen opens at the start or at a return. */
    @Test
    fun withNoOneSignedInNoReAuthScreenOpensAtTheStartOrAtAReturn() {
        val application = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = waitFor("the launcher's next screen", 90) { shadowOf(splash.get()).nextStartedActivity }
        val menu = Robolectric.buildActivity(PreLoginMenuActivity::class.java, next).setup()
        splash.pause().stop().destroy()
        // the user leaves the app and comes back
        menu.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        menu.start().resume()

        letTheCallsUnderWayLand()
        val started = generateSequence { shadowOf(application).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), ReAuthActivity::class.java.name !in started)
    }
}
