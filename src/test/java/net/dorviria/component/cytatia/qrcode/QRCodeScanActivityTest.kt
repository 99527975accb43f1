package net.dorviria.component.cytatia.qrcode

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.CompoundBarcodeView
import net.dorviria.common.ui.fragments.QRCodeScanFragment
import backend.cards
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.signInAndSync
import testing.WithBackend
import testing.waitFor

private const val HANAKO_MAIL = "hanako.sato@example.com"

@RunWith(RobolectricTestRunner::class)
class QRCodeScanActivityTest : WithBackend() {
    @Test
    fun scanningSomeonesProfileCodeOpensThatPerson() {
        signInAndSync()
        // as PririVexDialogFragment.showQrCodeReader starts it, once the camera permission is granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val intent = Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity::class.java)
        val activity = Robolectric.buildActivity(QRCodeScanActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<QRCodeScanFragment>().single()
        // the camera is a device: hand the decoder's callback a made-up result, Jiro Suzuki's profile URL
        val callback = QRCodeScanFragment::class.java.getDeclaredField("callback").apply { isAccessible = true }
            .get(fragment) as BarcodeCallback
        val host = android.net.Uri.parse(backend.endPoint).host
        callback.barcodeResult(BarcodeResult(Result("https://$host/p/1101", null, null, BarcodeFormat.QR_CODE), null))

        val next = waitFor("the person screen") {
            shadowOf(activity).nextStartedActivity?.takeIf { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        }
        assertEquals(1101L, (next.extras!!.keySet().map { next.extras!!.get(it) }
            .firstNotNullOf { it as? net.dorviria.domain.person.PersonId }).value)
    }

    /** Scanning the QR code of another user's online card exchanges cards with them: the dialog names them and they are stored as my contact. */
    @Test
    fun scanningSomeonesOnlineCardExchangesCards() {
        val component = signInAndSync()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(QRCodeScanActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity::class.java)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<QRCodeScanFragment>().single()
        val callback = QRCodeScanFragment::class.java.getDeclaredField("callback").apply { isAccessible = true }
            .get(fragment) as BarcodeCallback
        // Hanako Sato's online card: her virtual card URL, with the code her app's GET /my_virtual_card.json gave it
        val code = synchronized(backend) { backend.cards.virtualCardTokens.getOrPut(backend.user(HANAKO_MAIL)!!.eightUserId) { "hanako-card" } }
        val host = android.net.Uri.parse(backend.endPoint).host
        callback.barcodeResult(BarcodeResult(Result("https://$host/virtual_cards/$code", null, null, BarcodeFormat.QR_CODE), null))

        val dialog = waitFor("the exchange dialog") { activity.supportFragmentManager.findFragmentByTag("TAG_EXCHANGED_DIALOG") }
        assertEquals(activity.getString(R.string.v8_activity_card_exchange_complete_message_with_name_and_company, "Sample Systems Inc.", "Hanako Sato"),
            dialog.requireArguments().getString("message"))
        synchronized(backend) { assertTrue(1002L in backend.user(TARO_MAIL)!!.contacts) }
        assertEquals("Hanako Sato", component.personRepositoryProvider.get().loadPerson(1002, true)?.firstCard?.fullName)
    }

    /** Scanning my own profile code opens nothing and the scanner goes on: someone's profile code scanned next opens that person. */
    @Test
    fun afterScanningMyOwnProfileCodeSomeonesProfileCodeStillOpensThatPerson() {
        // my profile URL's identifier (the stand-in's profile URLs are /p/{person id}): the full sync stores it as mine
        synchronized(backend) { backend.user(TARO_MAIL)!!.profile.putObject("profile_url").put("identifier", "1001").put("manually", 0) }
        signInAndSync()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(QRCodeScanActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity::class.java)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<QRCodeScanFragment>().single()
        // the camera is a device: hand the scanner's result handler decoded codes, as its decoder thread does
        val barcodeView = fragment.requireView().findViewById<CompoundBarcodeView>(R.id.zxing_barcode_scanner).barcodeView
        val results = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(barcodeView) as Handler
        val host = android.net.Uri.parse(backend.endPoint).host
        val scan = { identifier: String ->
            Message.obtain(results, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                BarcodeResult(Result("https://$host/p/$identifier", null, null, BarcodeFormat.QR_CODE), null)).sendToTarget()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val opened = { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" } }

        scan("1001")
        assertNull(opened())
        // Jiro Suzuki's profile code
        scan("1101")

        val next = waitFor("the person screen") { opened() }
        assertEquals(1101L, (next.extras!!.keySet().map { next.extras!!.get(it) }
            .firstNotNullOf { it as? net.dorviria.domain.person.PersonId }).value)
    }
}
