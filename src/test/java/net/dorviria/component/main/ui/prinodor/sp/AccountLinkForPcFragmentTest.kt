/*
 * Runs the PC account-link flow on the main screen, started by a login intent carrying
 * PrinoDorInfo.ForPc with a client identifier and a device id. Each test signs in and grants the
 * main screen's permissions. It then drives AccountLinkForPcViewModel and the PIN input activity
 * directly through their callbacks. The backend's eventsState keeps verified devices, agreed
 * clients and authorizations, and it is read under a lock on backend. Three cases are covered: a
 * new client confirmed and then linked after a wrong and a right PIN, an unknown client rejected
 * with the server error, and an already agreed client that goes straight to the PIN and ends as a
 * login.
 */
package net.dorviria.component.main.ui.prinodor.sp

import accountlink2.AccountLinkEvent
import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.main.intents.MainIntentFactory
import backend.eventsState
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputActivity
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputViewState.PinInputDialog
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
import testing.signInAndStart
import testing.waitFor
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class AccountLinkForPcFragmentTest : WithBackend() {
    @Test
    fun pcLoginShowsTheClientAndTheRightPinCreatesTheAuthorization() {
        signInAndStart()
        // Touch and notification permissions were allowed before, so the main screen asks for none.
        val application = RuntimeEnvironment.getApplication()
        // PermissionsHelper's list plus POST_NOTIFICATIONS is granted up front, so the next
        // activity the main screen starts for a result is expected to be the PIN screen rather
        // than a permission request.
        shadowOf(application).grantPermissions(*(permissions.PermissionsHelper.requiredPermissions + android.Manifest.permission.POST_NOTIFICATIONS).toTypedArray())
        // The intent the splash builds for a PC login link (client_identifier, device_id).
        val intent = MainIntentFactory(application)
            .newLoginIntent(MainTab.Feed(), false, PrinoDorInfo.ForPc("web-crm", "pc-7788"))
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The fragment is found by the tag the main screen adds it under; waitFor keeps trying
        // until the cast yields a fragment.
        val fragment = waitFor("the PC login screen") {
            main.supportFragmentManager.findFragmentByTag("TAG_ACCOUNT_LINK_PC_FRAGMENT") as AccountLinkForPcFragment?
        }
        // Using the fragment's own store and default factory returns the view model instance the
        // fragment already holds, not a new one.
        val viewModel = ViewModelProvider(fragment.viewModelStore, fragment.defaultViewModelProviderFactory)[AccountLinkForPcViewModel::class.java]
        // The confirm dialog carries the display name the backend reports for the client web-crm.
        waitUntil("the client's name is shown for confirmation") { viewModel.uiState.value.dialog == AccountLinkEvent.Confirm("Dorviria CRM Web") }

        // Agreeing moves the flow on to the PIN screen, which the main activity starts for a
        // result.
        viewModel.confirmHandler.onAgreeClick()
        // The started-for-result record keeps the intent that receiveResult needs later to route
        // the PIN result back to the main activity.
        val pinRequest = waitFor("the PIN screen is started") { shadowOf(main).nextStartedActivityForResult }
        assertEquals(AccountLinkForPcPinInputActivity::class.java.name, pinRequest.intent.component?.className)
        // Animations off, as in the device's developer options: the PIN screen's spinner and cursor would run forever.
        android.provider.Settings.Global.putFloat(application.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val pin = Robolectric.buildActivity(AccountLinkForPcPinInputActivity::class.java, pinRequest.intent).setup().get()
        // The PIN is entered only once the form is shown and input is enabled.
        waitUntil("the PIN input is shown") { pin.viewModel.uiState.value.isShowForm && pin.viewModel.uiState.value.pinInputEnabled }

        pin.viewModel.callbacks.onPinFieldChanged("1111")
        // 1111 is not accepted for this device, so the mismatch dialog is awaited before it is
        // dismissed.
        waitUntil("a wrong PIN shows the mismatch error") { pin.viewModel.uiState.value.dialog == PinInputDialog.PIN_MISMATCH }
        // Pressing OK on the mismatch dialog clears it, and the test waits for both a cleared
        // dialog and re-enabled input before typing again.
        pin.viewModel.incorrectPinDialogCallbacks.onOkButtonClicked()
        waitUntil("the PIN can be entered again") { pin.viewModel.uiState.value.dialog == null && pin.viewModel.uiState.value.pinInputEnabled }
        // 4821 is the PIN accepted here. Setting the field is enough to submit it, as the
        // following wait for the screen to finish shows.
        pin.viewModel.callbacks.onPinFieldChanged("4821")
        waitUntil("the PIN screen finishes with OK") { pin.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(pin).resultCode)
        // The accepted PIN records the pair (web-crm, pc-7788) in verifiedDevices.
        assertEquals(true, synchronized(backend) { ("web-crm" to "pc-7788") in backend.eventsState.verifiedDevices })

        // The PIN activity's result is not passed back to the main activity on its own under
        // Robolectric, so it is handed over with the original request intent.
        shadowOf(main).receiveResult(pinRequest.intent, Activity.RESULT_OK, shadowOf(pin).resultIntent)
        val me = backend.user(TARO_MAIL)!!.personId
        // The authorization is looked up by client_id once the result has reached the main screen.
        val auth = waitFor("the stand-in keeps the authorization") { synchronized(backend) { backend.eventsState.authorizations.firstOrNull { it["client_id"].asText() == "web-crm" } } }
        // Compares the four stored fields in the order of the key list; person_id is the signed-in
        // user's id rendered as text.
        assertEquals(listOf("web-crm", "pc-7788", "st-7788", me.toString()), listOf("client_id", "device_id", "state", "person_id").map { auth[it].asText() })
        // A first-time link ends in LinkComplete, while the already agreed case below ends in
        // LoginComplete.
        waitUntil("the link-complete dialog is shown") { viewModel.uiState.value.dialog == AccountLinkEvent.LinkComplete }
    }

    @Test
    fun aClientTheBackendDoesNotKnowClosesTheScreenWithTheServerError() {
        signInAndStart()
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(*(permissions.PermissionsHelper.requiredPermissions + android.Manifest.permission.POST_NOTIFICATIONS).toTypedArray())
        val intent = MainIntentFactory(application)
            .newLoginIntent(MainTab.Feed(), false, PrinoDorInfo.ForPc("no-such-client", "pc-7788"))
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The failure shows up as the server-error toast.
        waitUntil("the server error is shown") { ShadowToast.getTextOfLatestToast() == application.getString(R.string.v8_toast_error_server_error_string) }
        waitUntil("the PC login screen is closed") {
            // Both the removed fragment and a cleared prinoDorInfo on the main view model are
            // awaited together.
            main.supportFragmentManager.findFragmentByTag("TAG_ACCOUNT_LINK_PC_FRAGMENT") == null && main.viewModel.prinoDorInfo == null
        }
    }

    @Test
    fun aClientAlreadyAgreedToGoesStraightToThePinAndEndsAsALogin() {
        signInAndStart()
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(*(permissions.PermissionsHelper.requiredPermissions + android.Manifest.permission.POST_NOTIFICATIONS).toTypedArray())
        val me = backend.user(TARO_MAIL)!!.personId
        // Marks web-pos as already agreed to by this person before the main screen opens; getOrPut
        // creates the person's set if it does not exist yet.
        synchronized(backend) { backend.eventsState.agreedClients.getOrPut(me) { mutableSetOf() } += "web-pos" }
        val intent = MainIntentFactory(application)
            .newLoginIntent(MainTab.Feed(), false, PrinoDorInfo.ForPc("web-pos", "pc-9900"))
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The PIN screen is started straight away. The null dialog asserted below shows that no
        // confirmation came first.
        val pinRequest = waitFor("the PIN screen is started without the confirmation") { shadowOf(main).nextStartedActivityForResult }
        val fragment = main.supportFragmentManager.findFragmentByTag("TAG_ACCOUNT_LINK_PC_FRAGMENT") as AccountLinkForPcFragment
        val viewModel = ViewModelProvider(fragment.viewModelStore, fragment.defaultViewModelProviderFactory)[AccountLinkForPcViewModel::class.java]
        assertEquals(null, viewModel.uiState.value.dialog)

        // The same animation switch as in the first test, set before the PIN activity is built.
        android.provider.Settings.Global.putFloat(application.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val pin = Robolectric.buildActivity(AccountLinkForPcPinInputActivity::class.java, pinRequest.intent).setup().get()
        waitUntil("the PIN input is shown") { pin.viewModel.uiState.value.pinInputEnabled }
        pin.viewModel.callbacks.onPinFieldChanged("1357")
        waitUntil("the PIN screen finishes") { pin.isFinishing }
        // Here the PIN activity's own result code is passed on as it is, without asserting that it
        // is OK.
        shadowOf(main).receiveResult(pinRequest.intent, shadowOf(pin).resultCode, shadowOf(pin).resultIntent)
        waitUntil("the stand-in keeps the authorization") {
            // Matched only by device and person, since this test does not check the other fields.
            synchronized(backend) { backend.eventsState.authorizations.any { it["device_id"].asText() == "pc-9900" && it["person_id"].asLong() == me } }
        }
        // An already agreed client ends as LoginComplete.
        waitUntil("the login-complete dialog is shown") { viewModel.uiState.value.dialog == AccountLinkEvent.LoginComplete }
    }
}
