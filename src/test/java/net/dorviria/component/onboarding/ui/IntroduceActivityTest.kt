/*
 * Walks the photographed-card path from start to finish. IntroduceActivity launches the camera for
 * a result, and the test answers with a CameraResult pointing at a file that shootMyCard has
 * stored. SmartCaptureConfirmActivity is accepted, and OCRConfirmActivity gets a name and a mail
 * address entered by hand before register is pressed. Registering raises a PopupDialogFragment
 * whose OK leads to SentAuthMailActivity. The last card stored for the TARO_MAIL user must then
 * carry the typed values. Each screen is built from the intent its predecessor started, so the
 * chain follows the app's own navigation.
 */
package net.dorviria.component.onboarding.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import net.dorviria.R
import net.dorviria.common.ui.dialogs.PopupDialogFragment
import net.dorviria.domain.capture.CameraResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.shownButtonWord
import testing.TARO_MAIL
import testing.shootMyCard
import testing.signInAndSync
import testing.startedFrom
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class IntroduceActivityTest : WithBackend() {
    /** A photo of my card (auto-cropped by the camera) is recognized, corrected by hand and registered as my card. */
    @Test
    fun photographedCardIsRecognizedCorrectedAndRegistered() {
        // signInAndSync returns the component, which shootMyCard needs to store the photo.
        val component = signInAndSync()
        val app = RuntimeEnvironment.getApplication()
        // The camera permission is granted before the screen starts, so the photo button runs with
        // it already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val introduce = Robolectric.buildActivity(IntroduceActivity::class.java, Intent(app, IntroduceActivity::class.java)).setup().get()
        // Its two ways on: a photo of my card, or my card typed by hand.
        assertEquals(app.getString(R.string.introduce_take_photo), shownButtonWord(introduce.window.decorView, R.id.introduce_take_photo_button))
        assertEquals(app.getString(R.string.introduce_without_card), shownButtonWord(introduce.window.decorView, R.id.introduce_without_card_button))
        introduce.takePhotoButton.performClick()
        // nextStartedActivityForResult removes the entry it returns, so the value is kept from the
        // poll that found it.
        var camera: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitUntil("the camera opens") { camera = shadowOf(introduce).nextStartedActivityForResult; camera != null }

        // the camera is a device: it keeps the shot as my card's photo and answers with its result
        val image = shootMyCard(component, "my-first-card.jpg")
        // receiveResult delivers the result to the screen as if the camera activity had returned.
        // The extra's key must match the one the screen reads.
        shadowOf(introduce).receiveResult(camera!!.intent, Activity.RESULT_OK, Intent().putExtra("KEY_CAMERA_RESULT", CameraResult(image.path, true)))
        val confirmIntent = startedFrom(introduce, SmartCaptureConfirmActivity::class.java)

        val confirm = Robolectric.buildActivity(SmartCaptureConfirmActivity::class.java, confirmIntent).setup().get()
        confirm.findViewById<View>(R.id.ok_button).performClick()
        val ocrIntent = startedFrom(confirm, OCRConfirmActivity::class.java)

        // the stand-in reads no text off the photo: the user types it
        val ocr = Robolectric.buildActivity(OCRConfirmActivity::class.java, ocrIntent).setup().get()
        val content = ocr.findViewById<View>(android.R.id.content)
        // Every OCR row reuses the same inner EditText id, so each field is found inside its own
        // container first.
        fun field(container: Int) = content.findViewById<View>(container).findViewById<EditText>(R.id.part_ocr_confirm_edit_text_edit)
        field(R.id.activity_ocr_confirm_name_container).setText("Taro Yamada")
        field(R.id.activity_ocr_confirm_mail_container).setText("taro@first-card.example")
        val register = ocr.findViewById<View>(R.id.activity_ocr_confirm_register_button)
        // Register becomes enabled only after the screen has validated the typed fields.
        waitUntil("register is enabled") { register.isEnabled }
        register.performClick()
        var dialog: PopupDialogFragment? = null
        waitUntil("the mail confirmation dialog") {
            // The fragment found by the poll is kept, so the OK button can be clicked on it below.
            dialog = ocr.supportFragmentManager.fragments.filterIsInstance<PopupDialogFragment>().firstOrNull(); dialog != null
        }
        // requireDialog throws if the fragment has no dialog, which makes a dialog that never
        // appeared fail here.
        dialog!!.requireDialog().findViewById<View>(R.id.dialog_fragment_orc_confirm_ok).performClick()

        // The returned intent is unused. The call only asserts that SentAuthMailActivity was
        // started.
        startedFrom(ocr, SentAuthMailActivity::class.java)
        // The card is read under the backend's lock, and the last card is taken as the one just
        // registered.
        val card = synchronized(backend) { backend.user(TARO_MAIL)!!.cards.last() }
        assertEquals("Taro Yamada", card["full_name"].asText())
        assertEquals("taro@first-card.example", card["email"].asText())
    }
}
