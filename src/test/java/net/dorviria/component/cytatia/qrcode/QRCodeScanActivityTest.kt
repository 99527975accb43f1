package net.dorviria.component.cytatia.qrcode

import android.content.Intent
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import net.dorviria.common.ui.fragments.QRCodeScanFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signInAndSync
import testing.WithBackend
import testing.waitFor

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
}
