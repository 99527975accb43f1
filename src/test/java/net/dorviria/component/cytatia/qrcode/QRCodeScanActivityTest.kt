package net.dorviria.component.cytatia.qrcode

import android.content.Intent
import android.os.Looper
import backend.BackendStandIn
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import net.dorviria.common.ui.fragments.QRCodeScanFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.fullSync
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class QRCodeScanActivityTest {
    companion object {
        private lateinit var backend: BackendStandIn
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendStandIn().start() }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun scanningSomeonesProfileCodeOpensThatPerson() {
        signIn()
        fullSync()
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

        val deadline = System.currentTimeMillis() + 20_000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100)
            next = shadowOf(activity).nextStartedActivity?.takeIf { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        }
        assertTrue(next != null)
        assertEquals(1101L, (next!!.extras!!.keySet().map { next.extras!!.get(it) }
            .firstNotNullOf { it as? net.dorviria.domain.person.PersonId }).value)
    }
}
