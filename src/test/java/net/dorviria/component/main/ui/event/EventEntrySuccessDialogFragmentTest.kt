package net.dorviria.component.main.ui.event

import android.content.Intent
import android.net.Uri
import android.nfc.NfcAdapter
import app.main.intents.MainIntentFactory
import app.mainroot.MainViewModelEntryEventContinuation
import backend.eventsState
import kotlinx.coroutines.runBlocking
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.domain.event.EventEntry
import net.dorviria.domain.event.EventId
import net.dorviria.domain.main.MainTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import testing.TARO_MAIL
import testing.fullSync
import testing.signIn
import testing.startFirebase
import testing.waitUntil
import testing.WithBackend

/** An event's NFC entry tag read while the app runs enters the event and shows the event's welcome dialog. */
@RunWith(RobolectricTestRunner::class)
class EventEntrySuccessDialogFragmentTest : WithBackend() {
    /** Signs in, syncs and opens the main screen on the feed, as after log-in; returns it once its tabs are shown. */
    private fun openMain(): ActivityController<MainActivity> {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        startFirebase(app)
        fullSync()
        // The user has already allowed touch exchange and notifications, so the main screen asks for nothing first.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(*(permissions.PermissionsHelper.requiredPermissions + android.Manifest.permission.POST_NOTIFICATIONS).toTypedArray())
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainIntentFactory(app).newLoginIntent(MainTab.Feed(), false, null)).setup()
        waitUntil("the main screen's tabs") { controller.get().adapter.itemCount == 4 }
        return controller
    }

    @Test
    fun nfcEntryTagEntersTheEventAndShowsItsWelcome() {
        val controller = openMain()
        val main = controller.get()

        // What the NFC foreground dispatch hands the screen for the event's tag (AppLaunchNfcFilter).
        val tag = Uri.parse("https://127.0.0.1/event_entry/app_launch?event_id=expo-2027&location_id=11&dialog_kind=welcome&is_entry=true&type=nfc")
        controller.newIntent(Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, tag))

        val me = backend.user(TARO_MAIL)!!.personId
        waitUntil("the stand-in records the entry") { synchronized(backend) { backend.eventsState.entries["expo-2027"].orEmpty().any { it.first == me } } }
        synchronized(backend) { assertEquals(11L, backend.eventsState.entries.getValue("expo-2027").single().second) }
        waitUntil("the welcome dialog is shown") {
            main.supportFragmentManager.findFragmentByTag("EVENT_ENTRY_SUCCESS_DIALOG_FRAGMENT_TAG") is EventEntrySuccessDialogFragment
        }
    }

    @Test
    fun tagOfAnEventWithoutEntriesShowsTheBackendsErrorDialog() {
        val controller = openMain()
        val main = controller.get()

        val tag = Uri.parse("https://127.0.0.1/event_entry/app_launch?event_id=closed-2027&location_id=11&dialog_kind=welcome&is_entry=true&type=qr")
        controller.newIntent(Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, tag))

        waitUntil("the error dialog is shown") { main.supportFragmentManager.findFragmentByTag("EVENT_ENTRY_ERROR_DIALOG_TAG") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("EVENT_ENTRY_ERROR_DIALOG_TAG") as androidx.fragment.app.DialogFragment
        val message = dialog.dialog!!.findViewById<android.widget.TextView>(android.R.id.message)
        assertEquals("This event does not take entries.", message?.text?.toString())
        synchronized(backend) { assertEquals(null, backend.eventsState.entries["closed-2027"]) }
    }

    @Test
    fun resumingTheEntryContinuationSendsItsEntry() {
        val main = openMain().get()

        // An event without entries, so the stand-in's answer shows the entry was sent whatever the other cases entered.
        val entry = EventEntry(EventId("closed-2027"), 11L, null, "welcome", EventEntry.SourceType.QR, true)
        runBlocking { MainViewModelEntryEventContinuation(main.viewModel, entry).invokeSuspend(null) }

        waitUntil("the error dialog is shown") { main.supportFragmentManager.findFragmentByTag("EVENT_ENTRY_ERROR_DIALOG_TAG") != null }
    }
}
