/*
 * Tests receiving a virtual card by scanning its link. scanLink feeds a made-up QR result into the
 * scanner fragment's callback and returns the main screen that the scanner starts. link builds the
 * link on the backend endpoint's host. Each test then waits for the screen the main activity
 * starts: the received card, the card already returned, or the error dialog. It checks the shown
 * card against the signed-in user's received and returned token lists in the backend, read under
 * its lock.
 */
package net.dorviria.component.main.ui.main.welrerioVirtualCard

import android.content.Intent
import android.widget.TextView
import backend.cards
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import net.dorviria.R
import net.dorviria.common.ui.fragments.QRCodeScanFragment
import net.dorviria.component.cytatia.qrcode.QRCodeScanActivity
import net.dorviria.component.main.ui.main.root.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.signIn
import testing.signInAndSync
import testing.WithBackend
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class WelrerioVirtualCardReceivedActivityTest : WithBackend() {
    /** Reads [link] with the QR scanner as the user does (the camera is a device: a made-up result) and returns the main screen it goes back to. */
    private fun scanLink(link: String): MainActivity {
        // The camera permission is granted ahead of time, so the scanner screen starts without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(QRCodeScanActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity::class.java)).setup().get()
        val fragment = scan.supportFragmentManager.fragments.filterIsInstance<QRCodeScanFragment>().single()
        // The fragment keeps its callback in a private field, so it is read by reflection. Calling
        // it does what a decoded camera frame would do.
        val callback = QRCodeScanFragment::class.java.getDeclaredField("callback").apply { isAccessible = true }
            .get(fragment) as BarcodeCallback
        // The Result carries only the link text and the QR format, with no raw bytes or points.
        // The BarcodeResult has no source data.
        callback.barcodeResult(BarcodeResult(Result(link, null, null, BarcodeFormat.QR_CODE), null))
        // Only an intent for MainActivity counts. Other started intents are taken off the queue
        // and skipped while the wait polls.
        val intent = waitFor("main screen") { shadowOf(scan).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * With the default identifier and autoReturn false, the query ends after the identifier
     * parameter. autoReturn true appends welrerio_virtual_card_auto_return=1.
     */
    private fun link(autoReturn: Boolean, identifier: String = "ken-ito-card") = "https://${android.net.Uri.parse(backend.endPoint).host}/welrerio_virtual_cards/new" +
        "?welrerio_virtual_card_exchange_code=vc-ken-ito&welrerio_virtual_card_identifier=$identifier" +
        (if (autoReturn) "&welrerio_virtual_card_auto_return=1" else "")

    @Test
    fun receivingAVirtualCardShowsItAndSendsMineBack() {
        signInAndSync()
        // the partner's virtual-card link; the main screen opens the received card once the backend has handed it over
        val main = scanLink(link(autoReturn = false))
        val intent = waitFor("the received-card screen") {
            shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == WelrerioVirtualCardReceivedActivity::class.java.name }
        }
        val taroId = backend.user(TARO_MAIL)!!.eightUserId
        // The last token received for this user is the one from this scan, and the return sent
        // below must carry the same token.
        val tokenId = synchronized(backend) { backend.cards.receivedVirtualCards[taroId]!!.last() }
        val received = Robolectric.buildActivity(WelrerioVirtualCardReceivedActivity::class.java, intent).setup().get()
        assertEquals("Ken Ito", received.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("Demo Foods Ltd.", received.findViewById<TextView>(R.id.company_name).text.toString())

        received.findViewById<android.view.View>(R.id.send_card_button).performClick()
        // takeIf turns false into null, so waitFor keeps polling until the returned list holds the
        // token.
        waitFor("card sent back") { synchronized(backend) { backend.cards.returnedVirtualCards[taroId]?.contains(tokenId)?.takeIf { it } } }
    }

    @Test
    fun aVirtualCardWithAutoReturnIsReturnedAndShownAsExchanged() {
        signInAndSync()
        val main = scanLink(link(autoReturn = true))
        val intent = waitFor("the exchanged-card screen") {
            shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == WelrerioVirtualCardReceivedAndReturnedActivity::class.java.name }
        }
        val taroId = backend.user(TARO_MAIL)!!.eightUserId
        val tokenId = synchronized(backend) { backend.cards.receivedVirtualCards[taroId]!!.last() }
        // With auto return, the token is already in the returned list when the exchanged-card
        // screen starts, without any tap.
        assertEquals(tokenId, synchronized(backend) { backend.cards.returnedVirtualCards[taroId]?.last() })
        val exchanged = Robolectric.buildActivity(WelrerioVirtualCardReceivedAndReturnedActivity::class.java, intent).setup().get()
        assertEquals("Ken Ito", exchanged.findViewById<TextView>(R.id.name).text.toString())
    }

    /** Signed in but before the first sync has stored my own card: the exchanged-card screen still shows the partner's card. */
    @Test
    fun theExchangedCardScreenShowsBeforeMyCardIsStored() {
        // Signs in with no sync, so the user's own card is not stored yet.
        signIn()
        val errors = mutableListOf<Throwable>()
        // Collects RxJava errors that no subscriber handles. They must stay empty while the screen
        // loads without the user's own card.
        RxJavaPlugins.setErrorHandler { synchronized(errors) { errors += it } }
        try {
            val main = scanLink(link(autoReturn = true))
            val intent = waitFor("the exchanged-card screen") {
                shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == WelrerioVirtualCardReceivedAndReturnedActivity::class.java.name }
            }
            val exchanged = Robolectric.buildActivity(WelrerioVirtualCardReceivedAndReturnedActivity::class.java, intent).setup().get()
            // Runs the main looper until it is idle, so the screen's pending work is done before
            // its views are read.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals("Ken Ito", exchanged.findViewById<TextView>(R.id.name).text.toString())
            assertEquals(emptyList<Throwable>(), synchronized(errors) { errors.toList() })
        } finally {
            RxJavaPlugins.reset()
        }
    }

    /** A link whose identifier is not the card's: the main screen shows the backend's message in the error dialog. */
    @Test
    fun aWrongIdentifierShowsTheErrorOnTheMainScreen() {
        signInAndSync()
        val main = scanLink(link(autoReturn = false, identifier = "not-kens-card"))
        // The error dialog is found by its tag, and the backend's message reaches it through the
        // fragment's arguments.
        val dialog = waitFor("the error dialog") { main.supportFragmentManager.findFragmentByTag("WELRERIO_VIRTUAL_CARD_EXCHANGE_ERROR_DIALOG_TAG") }
        assertEquals("No such virtual card.", dialog.requireArguments().getString("message"))
    }
}
