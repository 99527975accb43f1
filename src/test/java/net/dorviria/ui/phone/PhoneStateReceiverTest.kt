/*
 * Checks that a ringing call makes the phone-state receiver start PhoneRingViewService with the
 * caller's number. The service's start command is then run, and the service is expected in the
 * foreground. READ_PHONE_STATE, the overlay permission and the ring-display flag are all set
 * before any broadcast is sent.
 */
package net.dorviria.ui.phone

import android.Manifest
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import testing.idleMainLooper
import testing.signInAndSync
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class PhoneStateReceiverTest : WithBackend() {
    @Test
    fun ringingCallStartsTheOverlayServiceWithTheCallersNumber() {
        val component = signInAndSync()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        ShadowSettings.setCanDrawOverlays(true)
        component.applicationFlagRepository().setPhoneRingDisplayEnabled(true)

        // The system's PHONE_STATE broadcast, then the phone rings.
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        idleMainLooper()
        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Setting the call state on the shadow TelephonyManager passes the ringing state and
        // number to registered listeners. idleMainLooper lets them run before the started service
        // is read.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "0312345678")
        idleMainLooper()

        val started = shadowOf(app).nextStartedService
        assertEquals(PhoneRingViewService::class.java.name, started.component?.className)
        assertEquals("0312345678", started.getStringExtra("RECEIVE_KEY_PHONE_NUMBER"))

        // The service it starts looks the number up in the local store and runs in the foreground.
        val service = Robolectric.buildService(PhoneRingViewService::class.java, started).create().startCommand(0, 1).get()
        // The id is checked against the app's own integer resource, not a literal.
        assertEquals(app.resources.getInteger(R.integer.notification_id_phone_ring_view_service), shadowOf(service).lastForegroundNotificationId)
    }
}
