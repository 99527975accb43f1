/*
 * Tests the phone-browser account-link flow. The main screen is opened with PrinoDorInfo.ForSp,
 * and AccountLinkForSpFragment asks for consent, creates an authorization on the backend and opens
 * a callback URL in a browser. start, openMain and linkViewModel are the shared steps, used in
 * that order. expectCallbackInTheBrowser registers a browser, runs the OK click and checks the
 * resulting ACTION_VIEW intent. Backend state in eventsState is read under a lock on backend.
 */
package net.dorviria.component.main.ui.prinodor.sp

import accountlink.dialog.DialogState
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.main.intents.MainIntentFactory
import backend.eventsState
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.domain.main.MainTab
import net.dorviria.domain.prinodor.PrinoDorInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import net.dorviria.R
import testing.TARO_MAIL
import testing.WithBackend
import testing.signInAndStart
import testing.waitFor
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class AccountLinkForSpFragmentTest : WithBackend() {
    /**
     * A getter, so each access reads the application of the current test run.
     */
    private val application get() = RuntimeEnvironment.getApplication()

    /** Signs in, lets the app start as the splash does, and grants what the main screen asks for. */
    private fun start() {
        signInAndStart()
        // Granting these keeps the main screen from asking for permissions, so the activities it
        // starts are the ones the tests expect.
        shadowOf(application).grantPermissions(*(permissions.PermissionsHelper.requiredPermissions + android.Manifest.permission.POST_NOTIFICATIONS).toTypedArray())
    }

    /** The main screen, opened with the intent the splash builds for a phone-browser login link. */
    private fun openMain(info: PrinoDorInfo.ForSp): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, MainIntentFactory(application).newLoginIntent(MainTab.Feed(), false, info)).setup().get()

    /** The phone login screen's view model, once the screen is shown. */
    private fun MainActivity.linkViewModel(): AccountLinkForSpViewModel {
        // Waits until the fragment is attached under its tag. The view model is then taken from
        // the fragment's own store, so it is the instance the screen uses.
        val fragment = waitFor("the phone login screen") {
            supportFragmentManager.findFragmentByTag("TAG_ACCOUNT_LINK_SP_FRAGMENT") as AccountLinkForSpFragment?
        }
        return ViewModelProvider(fragment.viewModelStore, fragment.defaultViewModelProviderFactory)[AccountLinkForSpViewModel::class.java]
    }

    /**
     * The screen counts as closed once no fragment with this tag is left in the main activity.
     */
    private fun MainActivity.linkScreenClosed() = supportFragmentManager.findFragmentByTag("TAG_ACCOUNT_LINK_SP_FRAGMENT") == null

    /** With a browser for [callback], [ok] opens the callback in it and closes the phone login screen. */
    private fun MainActivity.expectCallbackInTheBrowser(callback: String, ok: () -> Unit) {
        // Registers a fake browser package for exactly this VIEW intent, so the callback URL
        // resolves to an activity.
        shadowOf(application.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(callback)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" } })
        ok()
        val browser = waitFor("the callback is opened in the browser") { shadowOf(this).nextStartedActivity }
        // Action and URL are compared as one pair, so a mismatch in either one fails.
        assertEquals(Intent.ACTION_VIEW to callback, browser.action to browser.dataString)
        waitUntil("the phone login screen is closed") { linkScreenClosed() }
    }

    @Test
    fun agreeingCreatesTheAuthorizationAndOkOpensTheCallbackWithTheCode() {
        start()
        // The intent the splash builds for a phone-browser login link.
        val info = PrinoDorInfo.ForSp("web-crm", "sp-st-1", "https://crm.example/auth/callback", "E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM", "S256", "code", null)
        val main = openMain(info)
        val viewModel = main.linkViewModel()
        waitUntil("the client's name is shown for confirmation") { viewModel.uiState.value.dialog == DialogState.Confirm("Dorviria CRM Web") }

        // After agreeing, the backend is expected to hold an authorization, found here by its
        // state value.
        viewModel.confirmDialogCallbacks.onAgreeClick()
        val auth = waitFor("the stand-in keeps the authorization") { synchronized(backend) { backend.eventsState.authorizations.firstOrNull { it["state"].asText() == "sp-st-1" } } }
        // person_id is the signed-in user's id as text. The code field is read separately for the
        // callback.
        assertEquals(listOf("web-crm", "code", backend.user(TARO_MAIL)!!.personId.toString()), listOf("client_id", "response_type", "person_id").map { auth[it].asText() })
        waitUntil("the link-complete dialog is shown") { viewModel.uiState.value.dialog == DialogState.LinkComplete }

        val callback = "https://crm.example/auth/callback?code=${auth["code"].asText()}&state=sp-st-1"
        main.expectCallbackInTheBrowser(callback) { viewModel.linkCompleteDialogCallbacks.onOkClick() }
    }

    @Test
    fun aClientAlreadyAgreedToIsAuthorizedAtOnceAndEndsAsALogin() {
        start()
        val me = backend.user(TARO_MAIL)!!.personId
        // Marks web-pos as already agreed to by this person, so no confirmation is expected;
        // getOrPut creates the set if it is missing.
        synchronized(backend) { backend.eventsState.agreedClients.getOrPut(me) { mutableSetOf() } += "web-pos" }
        val info = PrinoDorInfo.ForSp("web-pos", "sp-st-2", "https://pos.example/auth/callback", "Qd3tRhWq8c1vYk0mN2pL5sA7uB9xZ4eF6gH8jK0lM1n", "S256", "code", "https://pos.example/home")
        val main = openMain(info)
        val viewModel = main.linkViewModel()
        // The authorization is read right after LoginComplete without a further wait, and single
        // fails if there is none or more than one for sp-st-2.
        waitUntil("the login-complete dialog is shown without the confirmation") { viewModel.uiState.value.dialog == DialogState.LoginComplete }
        val auth = synchronized(backend) { backend.eventsState.authorizations.single { it["state"].asText() == "sp-st-2" } }
        // return_url holds the last ForSp argument.
        assertEquals(listOf("web-pos", "https://pos.example/home", me.toString()), listOf("client_id", "return_url", "person_id").map { auth[it].asText() })

        val callback = "https://pos.example/auth/callback?code=${auth["code"].asText()}&state=sp-st-2"
        main.expectCallbackInTheBrowser(callback) { viewModel.loginCompleteDialogCallbacks.onOkClick() }
    }

    @Test
    fun dismissingTheConfirmationClosesTheScreenWithoutAnAuthorization() {
        start()
        // Not yet agreed to, whichever test of this class ran first.
        synchronized(backend) { backend.eventsState.agreedClients[backend.user(TARO_MAIL)!!.personId]?.remove("web-crm") }
        val info = PrinoDorInfo.ForSp("web-crm", "sp-st-4", "https://crm.example/auth/callback", "x", "S256", "code", null)
        val main = openMain(info)
        val viewModel = main.linkViewModel()
        waitUntil("the client's name is shown for confirmation") { viewModel.uiState.value.dialog == DialogState.Confirm("Dorviria CRM Web") }

        // Back or a tap outside the dialog, as the confirm dialog's onDismissRequest reports it.
        viewModel.confirmDialogCallbacks.onDismissRequest()
        // Dismissing must both close the screen and leave no authorization with state sp-st-4.
        waitUntil("the phone login screen is closed") { main.linkScreenClosed() }
        assertEquals(null, synchronized(backend) { backend.eventsState.authorizations.firstOrNull { it["state"].asText() == "sp-st-4" } })
    }

    @Test
    fun aClientTheBackendDoesNotKnowClosesTheScreenWithTheServerError() {
        start()
        // no-such-client is a client the backend does not know.
        val info = PrinoDorInfo.ForSp("no-such-client", "sp-st-3", "https://crm.example/auth/callback", "x", "S256", "code", null)
        val main = openMain(info)
        // The failure shows up as the server-error toast, before the screen closes.
        waitUntil("the server error is shown") { ShadowToast.getTextOfLatestToast() == application.getString(R.string.v8_toast_error_server_error_string) }
        waitUntil("the phone login screen is closed") { main.linkScreenClosed() }
        // No authorization is stored for sp-st-3.
        assertEquals(null, synchronized(backend) { backend.eventsState.authorizations.firstOrNull { it["state"].asText() == "sp-st-3" } })
    }
}
