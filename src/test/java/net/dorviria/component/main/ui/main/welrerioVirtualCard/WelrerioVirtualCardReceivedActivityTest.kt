package net.dorviria.component.main.ui.main.welrerioVirtualCard

import android.content.Intent
import android.widget.TextView
import backend.cards
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import net.dorviria.R
import net.dorviria.common.ui.fragments.QRCodeScanFragment
import net.dorviria.component.cytatia.qrcode.QRCodeScanActivity
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioTokenId
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCard
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCardReceived.ReceivedInfo
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class WelrerioVirtualCardReceivedActivityTest : WithBackend() {
    @Test
    fun receivingAVirtualCardShowsItAndSendsMineBack() {
        signInAndSync()
        // the partner's virtual-card link, read by the QR scanner (the camera is a device: a made-up result)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(QRCodeScanActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity::class.java)).setup().get()
        val fragment = scan.supportFragmentManager.fragments.filterIsInstance<QRCodeScanFragment>().single()
        val callback = QRCodeScanFragment::class.java.getDeclaredField("callback").apply { isAccessible = true }
            .get(fragment) as BarcodeCallback
        val link = "https://${android.net.Uri.parse(backend.endPoint).host}/welrerio_virtual_cards/new" +
            "?welrerio_virtual_card_exchange_code=vc-ken-ito&welrerio_virtual_card_identifier=ken-ito-card"
        callback.barcodeResult(BarcodeResult(Result(link, null, null, BarcodeFormat.QR_CODE), null))

        // the scanner goes back to the main screen while the backend hands over Ken Ito's card
        waitFor("main screen") { shadowOf(scan).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        val taroId = backend.user(TARO_MAIL)!!.eightUserId
        val tokenId = waitFor("card received") { synchronized(backend) { backend.cards.receivedVirtualCards[taroId]?.singleOrNull() } }

        // the received-card screen, with the Intent MainActivity builds for the received card (its exchange
        // tab is wired elsewhere, so MainActivity itself is not started here)
        val card = WelrerioVirtualCard("Ken Ito", "Demo Foods Ltd.", "Planning", "Director",
            android.util.Base64.decode(synchronized(backend) { backend.cards.offeredVirtualCards["vc-ken-ito"]!!["front_card_image"].asText() }, 0), null)
        val intent = Intent(RuntimeEnvironment.getApplication(), WelrerioVirtualCardReceivedActivity::class.java)
            .putExtra("ARGUMENT_KEY_RECEIVED_INFO", ReceivedInfo(WelrerioTokenId(tokenId), card))
        val received = Robolectric.buildActivity(WelrerioVirtualCardReceivedActivity::class.java, intent).setup().get()
        assertEquals("Ken Ito", received.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("Demo Foods Ltd.", received.findViewById<TextView>(R.id.company_name).text.toString())

        received.findViewById<android.view.View>(R.id.send_card_button).performClick()
        val returned = waitFor("card sent back") { synchronized(backend) { backend.cards.returnedVirtualCards[taroId]?.toList() } }
        assertEquals(listOf(tokenId), returned)
    }
}
