package net.dorviria.component.personDetail.ui.memo

import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import app.dispatch.StatusAndMemoActionFunction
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
import testing.WithBackend

/** The image memo is premium: in the memo type choice the friend card screen's memo button opens, a user who is not premium gets the appeal. */
@RunWith(RobolectricTestRunner::class)
class MemoTypeSelectFragmentTest : WithBackend() {
    /** Picks the image memo in the memo type choice, as its dialog's listener does, and returns the screen started next. */
    private fun chooseImageMemo(): Intent {
        signInAndStart()
        val detail = Robolectric.buildActivity(FriendCardDetailActivity::class.java,
            FriendCardDetailActivity.createIntent(RuntimeEnvironment.getApplication(), PersonId(1101), NotificationType.NONE, null)).setup().get()
        waitFor("the friend card") { detail.findViewById<RecyclerView>(R.id.card_list).adapter!!.itemCount.takeIf { it > 0 } }

        detail.startMemoTypeSelect()
        val select = waitFor("the memo type choice") { detail.supportFragmentManager.fragments.filterIsInstance<MemoTypeSelectFragment>().firstOrNull() }
        StatusAndMemoActionFunction(select.viewModel.listener, 2)(1)
        return waitFor("the next screen") { shadowOf(detail).nextStartedActivity }
    }

    @Test
    fun nonPremiumUserGetsThePremiumAppeal() {
        val next = chooseImageMemo()
        assertEquals(PremiumPromoteActivity::class.java.name, next.component!!.className)
    }
}
