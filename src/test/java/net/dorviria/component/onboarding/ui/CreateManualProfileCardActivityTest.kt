/*
 * Covers registering a card typed by hand. The first test reaches CreateManualProfileCardActivity
 * through IntroduceActivity's without-card button and fills the four fields. It waits for a
 * preview bitmap and an enabled register button, then registers. It checks the resend button on
 * the SentAuthMailActivity that opens next and the last card stored for the TARO_MAIL user. The
 * second test opens the screen directly and checks that an invalid mail address puts an error on
 * its field and keeps register disabled until a valid address clears both. Each screen after the
 * first is built from the intent returned by startedFrom.
 */
package net.dorviria.component.onboarding.ui

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.shownButtonWord
import testing.TARO_MAIL
import testing.WithBackend
import testing.signInAndSync
import testing.startedFrom
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class CreateManualProfileCardActivityTest : WithBackend() {
    /** Without a card to photograph, I type my card; the server previews it and it is registered as my card. */
    @Test
    fun typedCardIsPreviewedAndRegistered() {
        signInAndSync()
        val app = RuntimeEnvironment.getApplication()
        val introduce = Robolectric.buildActivity(IntroduceActivity::class.java, Intent(app, IntroduceActivity::class.java)).setup().get()
        introduce.findViewById<View>(R.id.introduce_without_card_button).performClick()
        // Building the next screen from the intent the introduce screen actually started exercises
        // the same launch that the app performs.
        val manualIntent = startedFrom(introduce, CreateManualProfileCardActivity::class.java)

        val manual = Robolectric.buildActivity(CreateManualProfileCardActivity::class.java, manualIntent).setup().get()
        val register = manual.findViewById<View>(R.id.manual_profile_register_button)
        // setText fires the field's text watchers as typing does, so the screen's validation runs
        // for each field.
        fun type(id: Int, text: String) = manual.findViewById<EditText>(id).setText(text)
        type(R.id.manual_profile_name, "Taro Yamada")
        type(R.id.manual_profile_company_name, "Dorviria Inc.")
        type(R.id.manual_profile_title, "Engineer")
        type(R.id.manual_profile_mail_address, "taro@typed-card.example")
        val preview = manual.findViewById<ImageView>(R.id.manual_profile_preview)
        // Register stays off until the preview arrives, so both conditions are polled together. A
        // BitmapDrawable in the ImageView marks that a decoded image has been set.
        waitUntil("the preview is shown and register is enabled") { preview.drawable is BitmapDrawable && register.isEnabled }
        register.performClick()

        // Next: the screen that asks me to confirm my mail address, with its resend button.
        val sent = Robolectric.buildActivity(SentAuthMailActivity::class.java, startedFrom(manual, SentAuthMailActivity::class.java)).setup().get()
        // shownButtonWord reads the word the resend button displays, looked up from the window's
        // decor view.
        assertEquals(app.getString(R.string.sent_auth_mail_resend), shownButtonWord(sent.window.decorView, R.id.activity_sent_auth_mail_resend_button))
        // The last card is taken as the one just registered. Its keys (full_name, company_name,
        // title, email) are the backend's field names, not the view ids.
        val card = synchronized(backend) { backend.user(TARO_MAIL)!!.cards.last() }
        assertEquals("Taro Yamada", card["full_name"].asText())
        assertEquals("Dorviria Inc.", card["company_name"].asText())
        assertEquals("Engineer", card["title"].asText())
        assertEquals("taro@typed-card.example", card["email"].asText())
    }

    /** A typed mail address that is no address shows the error and keeps register off until it is mended. */
    @Test
    fun badMailAddressBlocksRegisterUntilMended() {
        signInAndSync()
        val app = RuntimeEnvironment.getApplication()
        // A plain intent with no extras opens the screen without the introduce step.
        val manual = Robolectric.buildActivity(CreateManualProfileCardActivity::class.java, Intent(app, CreateManualProfileCardActivity::class.java)).setup().get()
        val register = manual.findViewById<View>(R.id.manual_profile_register_button)
        val mail = manual.findViewById<EditText>(R.id.manual_profile_mail_address)
        mail.setText("taro-at-nowhere")
        // The name is filled too, so the mail address is the only bad input and the disabled
        // register button can be attributed to it.
        manual.findViewById<EditText>(R.id.manual_profile_name).setText("Taro Yamada")
        // The error is set asynchronously, so the poll waits for it before comparing its text.
        waitUntil("the mail error is shown") { mail.error != null }
        assertEquals(app.getString(R.string.v8_common_error_invalid_email), mail.error.toString())
        assertEquals(false, register.isEnabled)

        mail.setText("taro@typed-card.example")
        // Correcting the address must both clear the error and re-enable register, so the two are
        // checked in one poll.
        waitUntil("the error is cleared and register is enabled") { mail.error == null && register.isEnabled }
    }
}
