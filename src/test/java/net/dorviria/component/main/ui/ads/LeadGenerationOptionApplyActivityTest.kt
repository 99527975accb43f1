/*
 * Builds the apply screen's intent through the component's confirm-page intent factory and checks
 * both outcomes of the okButton. For ad-req-7001, which carries a document, the conversion is
 * posted and a confirm dialog appears; its button finishes the screen with RESULT_OK. For an ad
 * copied with a session the backend does not match, an error dialog tagged DIALOG_KEY_ERROR
 * appears. Dismissing it leaves the form open, and no conversion with that session is recorded.
 */
package net.dorviria.component.main.ui.ads

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import backend.adsState
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.ad.LGOAdData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.WithBackend
import testing.signInAndStart
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class LeadGenerationOptionApplyActivityTest : WithBackend() {

    @Test
    fun applyingAnAdWithADocumentConfirmsInTheDialog() {
        val component = signInAndStart()
        val ad = backend.adData("ad-req-7001")
        val intent = component.activityIntentResolver.get().confirmPageIntentFactory().create(ad)
        val apply = Robolectric.buildActivity(LeadGenerationOptionApplyActivity::class.java, intent).setup().get()
        // the form shows who applies: the signed-in user's profile
        assertEquals(component.myProfileProvider.get().fullName, apply.findViewById<TextView>(R.id.profileNameText).text.toString())

        apply.findViewById<Button>(R.id.okButton).performClick()
        val dialog = waitFor("the confirm dialog") {
            apply.supportFragmentManager.fragments.filterIsInstance<LeadGenerationOptionApplyConfirmDialogFragment>().firstOrNull()
        }
        // The conversion is already recorded once the dialog shows, before its confirm button is
        // pressed.
        val conversion = synchronized(backend.adsState) { backend.adsState.conversions.single() }
        assertEquals("ad-req-7001", conversion["request_id"].asText())
        assertEquals(7001L, conversion["lgo_id"].asLong())

        // the dialog's confirm button opens the document and ends the application
        dialog.dialog!!.findViewById<Button>(R.id.confirm_button).performClick()
        // Idling lets the work posted by the click run, so the finish is visible.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(apply.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(apply).resultCode)
    }

    @Test
    fun aConversionTheStandInRefusesShowsTheErrorAndKeepsTheForm() {
        val component = signInAndStart()
        // an ad whose request the measurement server does not know (the session does not match)
        val ad = (backend.adData("ad-req-7002") as LGOAdData.EightLGOAdData).copy(session = "expired-session")
        val intent = component.activityIntentResolver.get().confirmPageIntentFactory().create(ad)
        val apply = Robolectric.buildActivity(LeadGenerationOptionApplyActivity::class.java, intent).setup().get()
        apply.findViewById<Button>(R.id.okButton).performClick()
        val error = waitFor("the error dialog") {
            apply.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull()
        }
        assertEquals("DIALOG_KEY_ERROR", error.tag)
        apply.onDialogClicked(error.tag, null, DialogInterface.BUTTON_POSITIVE, false)
        assertFalse(apply.isFinishing)
        // Only conversions that carry the refused session are checked, so this holds whether or
        // not any other conversions exist.
        assertTrue(synchronized(backend.adsState) { backend.adsState.conversions.none { it["session"].asText() == "expired-session" } })
    }
}
