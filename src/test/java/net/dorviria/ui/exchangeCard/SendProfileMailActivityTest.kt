/*
 * Drives the profile-mail screen under Robolectric against the test backend. Each test signs in,
 * builds SendProfileMailActivity through setup() so its options menu exists, types an address and
 * clicks the send menu item. One test waits for the "complete" dialog, reads the backend's
 * profileMails under the backend lock and answers the dialog. The other compares that list before
 * and after a refused send.
 */
package net.dorviria.ui.exchangeCard

import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import backend.cards
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.WithBackend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class SendProfileMailActivityTest : WithBackend() {
    /** The address typed in enables send; send mails my profile there, the stand-in keeps it, the done dialog closes the screen. */
    @Test
    fun sendsMyProfileToTheAddress() {
        signIn()
        val activity = Robolectric.buildActivity(SendProfileMailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SendProfileMailActivity::class.java)).setup().get()
        // The send item comes from the shadow's options menu, which exists only after setup(). It
        // starts disabled while the address field is empty.
        val send = shadowOf(activity).optionsMenu.findItem(R.id.menu_profile_send)
        assertFalse(send.isEnabled)
        activity.findViewById<EditText>(R.id.mail_address).setText("hanako.sato@example.com")
        // The item is looked up again on every poll instead of reusing send, because the menu can
        // be rebuilt when the text changes.
        waitUntil("send is enabled") { shadowOf(activity).optionsMenu.findItem(R.id.menu_profile_send).isEnabled }

        shadowOf(activity).clickMenuItem(R.id.menu_profile_send)
        waitUntil("the done dialog shows") { activity.supportFragmentManager.findFragmentByTag("complete") != null }
        val taro = backend.user(TARO_MAIL)!!.eightUserId
        // The list is read under synchronized(backend) and must hold exactly one mailed address
        // for the signed-in user's id.
        assertEquals(listOf("hanako.sato@example.com"), synchronized(backend) { backend.cards.profileMails[taro] })
        activity.onDialogClicked("complete", null, DialogInterface.BUTTON_POSITIVE, false)
        assertTrue(activity.isFinishing)
    }

    /** A malformed address is refused before sending: the address error shows and nothing is mailed. */
    @Test
    fun malformedAddressIsNotSent() {
        signIn()
        val activity = Robolectric.buildActivity(SendProfileMailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SendProfileMailActivity::class.java)).setup().get()
        // toList() copies the baseline so later changes cannot alter it. It is null when nothing
        // was ever mailed, and null equals null in the final check.
        val before = synchronized(backend) { backend.cards.profileMails[backend.user(TARO_MAIL)!!.eightUserId]?.toList() }
        activity.findViewById<EditText>(R.id.mail_address).setText("hanako.sato")
        waitUntil("send is enabled") { shadowOf(activity).optionsMenu.findItem(R.id.menu_profile_send).isEnabled }

        shadowOf(activity).clickMenuItem(R.id.menu_profile_send)
        waitUntil("the address error shows") { activity.supportFragmentManager.findFragmentByTag("") != null }
        assertEquals(before, synchronized(backend) { backend.cards.profileMails[backend.user(TARO_MAIL)!!.eightUserId]?.toList() })
        assertFalse(activity.isFinishing)
    }
}
