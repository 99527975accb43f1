/*
 * Checks the publishing-policy screens end to end: the item list shows the statuses held by the
 * backend, and changing one item in its status editor updates that item on the backend. The editor
 * is built from the intent that the item list starts, so both screens work on the same item.
 */
package net.dorviria.component.myPage.ui.publishingPolicies

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.myPageState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.policy.ProfileItemKey
import profile.policy.PublicityStatus
import testing.TARO_MAIL
import testing.signInAndStart
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class EditTalneNixItemsActivityTest : WithBackend() {
    /**
     * Collects the text of every TextView under view, depth first; views that are neither TextView
     * nor ViewGroup add nothing.
     */
    private fun shownTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The policy list loads the server's statuses; an item's editor sends the chosen status, which the backend keeps. */
    @Test
    fun itemStatusIsLoadedAndUpdated() {
        signInAndStart()
        val items = Robolectric.buildActivity(EditTalneNixItemsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EditTalneNixItemsActivity::class.java)).setup().get()
        val privateText = items.getString(PublicityStatus.PRIVATE.titleResId)
        // Passes as soon as the private status title appears anywhere in the window; the check
        // does not tie it to a particular row.
        waitUntil("the mobile number's private status is shown") { shownTexts(items.window.decorView).contains(privateText) }

        items.openEditTalneNixStatus(ProfileItemKey.EMAIL)
        // The intent recorded by openEditTalneNixStatus, which opens the editor for EMAIL.
        val next = shadowOf(items).nextStartedActivity
        val editor = Robolectric.buildActivity(EditTalneNixStatusActivity::class.java, next).setup().get()
        editor.updateStatus(PublicityStatus.ACTIVATED_USER)

        val user = backend.user(TARO_MAIL)!!
        // The value is read under the backend's lock and polled, because the update request
        // completes asynchronously.
        waitUntil("the backend keeps the new status") { synchronized(backend) { backend.myPageState.policyOf(user)["email"].asInt() } == 20 }
        // The mobile phone number's value is unchanged, so the update touched only the edited key.
        assertEquals(40, synchronized(backend) { backend.myPageState.policyOf(user)["mobile_phone_number"].asInt() })
    }
}
