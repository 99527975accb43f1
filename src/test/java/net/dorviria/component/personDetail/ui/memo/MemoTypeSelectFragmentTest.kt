package net.dorviria.component.personDetail.ui.memo

import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity
import testing.signInAndStart
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity
import testing.waitFor
import net.dorviria.domain.person.PersonId
import notifications.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.WithBackend
import testing.composeTexts
import testing.tapComposeText

/** The image memo is premium: in the memo type choice the friend card screen's memo button opens, a user who is not premium gets the appeal. */
@RunWith(RobolectricTestRunner::class)
class MemoTypeSelectFragmentTest : WithBackend() {
    /** Opens the friend card screen and, as its memo button does, the memo type choice. */
    private fun openMemoTypeChoice(): FriendCardDetailActivity {
        signInAndStart()
        val detail = Robolectric.buildActivity(FriendCardDetailActivity::class.java,
            FriendCardDetailActivity.createIntent(RuntimeEnvironment.getApplication(), PersonId(1101), NotificationType.NONE, null)).setup().get()
        waitFor("the friend card") { detail.findViewById<RecyclerView>(R.id.card_list).adapter!!.itemCount.takeIf { it > 0 } }
        detail.startMemoTypeSelect()
        return detail
    }

    /** The memo type choice is drawn with its two kinds, and the image memo tapped on it gets the appeal. */
    @Test
    fun theMemoTypeChoiceIsDrawnAndTakesATap() {
        val detail = openMemoTypeChoice()
        val dialog = waitFor("the memo type choice drawn") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(listOf("Text memo", "Image memo"), composeTexts(dialog.window!!.decorView))
        tapComposeText(dialog.window!!.decorView, "Image memo")
        val next = waitFor("the next screen") { shadowOf(detail).nextStartedActivity }
        assertEquals(PremiumPromoteActivity::class.java.name, next.component!!.className)
    }
}
