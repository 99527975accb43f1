package net.dorviria.component.cytatia

import android.content.Intent
import android.view.View
import app.main.intents.MainIntentFactory
import backend.cards
import net.dorviria.R
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.domain.card.CardId
import net.dorviria.domain.main.MainTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.signInAndSync
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class CaldaTiaFragmentTest : WithBackend() {
    /** The card-exchange tab as MainActivity opens it: my primary card is shown; "online URL" shares my virtual card URL. */
    @Test
    fun exchangeTabShowsMyPrimaryCardAndSharesMyOnlineUrl() {
        signInAndSync()
        val intent = MainIntentFactory(RuntimeEnvironment.getApplication()).newLoginIntent(MainTab.CytaTia(), false, null)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        var tab: CaldaTiaFragment? = null
        waitUntil("the exchange tab") {
            tab = main.supportFragmentManager.fragments.filterIsInstance<CaldaTiaFragment>().firstOrNull { it.isResumed }
            tab != null
        }
        val fragment = tab!!
        waitUntil("my primary card") { fragment.viewModel.viewState.value.primaryCard != null }
        val card = fragment.viewModel.viewState.value.primaryCard!!
        assertEquals(CardId(2001), card.cardId)
        assertTrue("card activated: $card", card.isActivated && !card.isUpdating)

        fragment.requireView().findViewById<View>(R.id.button_url).performClick()
        var shared: Intent? = null
        waitUntil("the share sheet") { shadowOf(main).nextStartedActivity?.also { shared = it } != null }
        val text = (shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: shared!!).getStringExtra(Intent.EXTRA_TEXT)
        val token = backend.cards.virtualCardTokens[backend.user(TARO_MAIL)!!.eightUserId]!!
        assertEquals("${backend.endPoint}/virtual_cards/$token", text)
        assertEquals("Share my online card URL", shared!!.getCharSequenceExtra(Intent.EXTRA_TITLE)?.toString())
    }
}
