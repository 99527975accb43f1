/*
 * Drives the ad application path across two screens. The landing page's apply button starts the
 * lead-generation apply screen for a result. That screen posts the conversion to the backend and
 * finishes with RESULT_OK, and the result is then fed back to the landing page, which finishes as
 * well. The conversion's fields are read back from backend.adsState as JSON nodes. The second test
 * marks the user temporary before signing in, so the apply button shows a dialog and starts no
 * screen.
 */
package net.dorviria.component.main.ui.ads

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import backend.adsState
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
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
import testing.WithBackend
import testing.signInAndStart
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ConversionOptionLandingActivityTest : WithBackend() {

    @Test
    fun applyingFromTheLandingPageSendsTheConversionResult() {
        signInAndStart()
        // adData builds the app's ad data from the backend's seeded ad for this request id;
        // ad-req-7002 has no document, so its path ends in the completed dialog.
        val ad = backend.adData("ad-req-7002")
        val landing = Robolectric.buildActivity(ConversionOptionLandingActivity::class.java,
            ConversionOptionLandingActivity.newIntent(RuntimeEnvironment.getApplication(), ad)).setup().get()
        assertEquals(ad.title, landing.supportActionBar?.title)
        val applyButton = landing.findViewById<Button>(R.id.apply_button)
        assertEquals("Apply", applyButton.text.toString())

        // the application button opens the confirm page (the lead-generation apply screen)
        applyButton.performClick()
        // The request is taken together with its intent, and that same intent is handed back to
        // receiveResult at the end.
        val confirm = shadowOf(landing).nextStartedActivityForResult
        assertEquals(LeadGenerationOptionApplyActivity::class.java.name, confirm.intent.component?.className)

        val apply = Robolectric.buildActivity(LeadGenerationOptionApplyActivity::class.java, confirm.intent).setup().get()
        apply.findViewById<Button>(R.id.okButton).performClick()
        // an ad without a document ends with the completed dialog; its button closes the screen as applied
        val completed = waitFor("the completed dialog") {
            apply.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull()
        }
        // This reports a positive-button click to the screen under the dialog's tag, which
        // finishes it as applied.
        apply.onDialogClicked(completed.tag, null, DialogInterface.BUTTON_POSITIVE, false)
        assertTrue(apply.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(apply).resultCode)

        // single() also asserts that exactly one conversion was recorded for this application.
        val conversion = synchronized(backend.adsState) { backend.adsState.conversions.single() }
        assertEquals("ad-req-7002", conversion["request_id"].asText())
        assertEquals("ad-session-7002", conversion["session"].asText())
        assertEquals(7002L, conversion["lgo_id"].asLong())
        assertEquals("delayed", conversion["timing"].asText())
        // person_id must match the signed-in user's id as the backend knows it.
        assertEquals(backend.user(TARO_MAIL)!!.personId, conversion["person_id"].asLong())

        // back on the landing page, the confirmed application closes it too
        shadowOf(landing).receiveResult(confirm.intent, Activity.RESULT_OK, null)
        assertTrue(landing.isFinishing)
    }

    @Test
    fun aTemporaryUserCannotApply() {
        // a quickly registered account, whose loaded user status says temporary
        synchronized(backend) { backend.user(TARO_MAIL)!!.temporary = true }
        signInAndStart()
        val landing = Robolectric.buildActivity(ConversionOptionLandingActivity::class.java,
            ConversionOptionLandingActivity.newIntent(RuntimeEnvironment.getApplication(), backend.adData("ad-req-7002"))).setup().get()
        landing.findViewById<Button>(R.id.apply_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("DIALOG_KEY_NOT_AUTHORIZED", landing.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single().tag)
        // Null here shows that the blocked click started no activity.
        assertNull(shadowOf(landing).nextStartedActivity)
    }
}
