/*
 * Checks the bulk-invitation screen for a date period passed in its Intent. With candidates,
 * selecting all and confirming sends invitations for both to the backend and closes the screen
 * without starting another. Without candidates, a no-cards dialog closes the screen and leaves the
 * backend's invitations as they were. Each test signs in and syncs first so the screen's stores
 * fill from the seeded backend, and dialog buttons are pressed by calling onDialogClicked with the
 * dialog's tag.
 */
package net.dorviria.component.invitation.ui

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import backend.contactsArea
import net.dorviria.R
import net.dorviria.component.invitation.InvitationPeriod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signInAndSync
import testing.waitUntil
import java.text.SimpleDateFormat
import testing.WithBackend

/** The people I exchanged cards with in a period, who are not in the service yet, are invited in one go. */
@RunWith(RobolectricTestRunner::class)
class InvitationPersonListActivityTest : WithBackend() {
    @Test
    fun allCandidatesOfThePeriodAreInvited() {
        signInAndSync()
        // As a post's comment area opens it (PostCommentActions.openInvitationList) for the month of the exchanges.
        val day = SimpleDateFormat("yyyy-MM-dd")
        val intent = Intent(RuntimeEnvironment.getApplication(), InvitationPersonListActivity::class.java)
            .putExtra("RECEIVE_KEY_PERIOD", InvitationPeriod(day.parse("2024-04-01")!!, day.parse("2024-04-30")!!))
        // setup() runs the activity through create, start and resume, so its stores begin loading
        // here.
        val screen = Robolectric.buildActivity(InvitationPersonListActivity::class.java, intent).setup().get()
        // Jiro Suzuki and Keiko Tanaka have no account yet.
        waitUntil("the two candidates") { screen.invitationCandidatePersonsStore.value.map { it.value } == listOf(1101L, 1102L) }
        // With nobody selected the invite button names the count and cannot be tapped.
        val invite = screen.findViewById<TextView>(R.id.invitation_button)
        assertEquals(screen.getString(R.string.invitation_bulk_request_list_send_button, 0), invite.text.toString())
        assertFalse(invite.isEnabled)
        screen.findViewById<TextView>(R.id.all_select_button).performClick()
        // Both the count and the enabled state are awaited because the button is updated after the
        // count changes, not in the click itself.
        waitUntil("both selected") { screen.selectedPersonCountStore.value == 2 && screen.findViewById<TextView>(R.id.invitation_button).isEnabled }

        screen.findViewById<TextView>(R.id.invitation_button).performClick()
        waitUntil("the confirmation") { screen.supportFragmentManager.findFragmentByTag("DIALOG_TAG_INVITATION_CONFIRM") != null }
        // The positive button of the confirmation is what sends the invitations; no dialog button
        // is actually tapped.
        screen.onDialogClicked("DIALOG_TAG_INVITATION_CONFIRM", null, DialogInterface.BUTTON_POSITIVE, false)
        waitUntil("the screen to close after sending") { screen.isFinishing }
        // Invitations are keyed by 1001, the signed-in user, and must hold exactly the two
        // candidates.
        assertEquals(setOf(1101L, 1102L), synchronized(backend) { backend.contactsArea.invitations[1001L] })
        // Sending only finishes the screen; nothing else may be started.
        assertTrue(shadowOf(screen).nextStartedActivity == null)
    }

    @Test
    fun aPeriodWithoutCandidatesShowsTheNoCardsDialogAndCloses() {
        signInAndSync()
        // A copy taken before the screen opens, null if the user has no invitations entry, so the
        // final comparison holds in either case.
        val invited = synchronized(backend) { backend.contactsArea.invitations[1001L]?.toSet() }
        // No cards were exchanged in January 2023.
        val day = SimpleDateFormat("yyyy-MM-dd")
        val intent = Intent(RuntimeEnvironment.getApplication(), InvitationPersonListActivity::class.java)
            .putExtra("RECEIVE_KEY_PERIOD", InvitationPeriod(day.parse("2023-01-01")!!, day.parse("2023-01-31")!!))
        val screen = Robolectric.buildActivity(InvitationPersonListActivity::class.java, intent).setup().get()
        waitUntil("the no-cards dialog") { screen.supportFragmentManager.findFragmentByTag("DIALOG_TAG_NO_CARDS") != null }
        screen.onDialogClicked("DIALOG_TAG_NO_CARDS", null, DialogInterface.BUTTON_POSITIVE, false)
        // Asserted without waiting: the screen must already be finishing when the dialog callback
        // returns.
        assertTrue(screen.isFinishing)
        assertEquals(invited, synchronized(backend) { backend.contactsArea.invitations[1001L]?.toSet() })
    }
}
