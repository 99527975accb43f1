/*
 * Signs in without syncing and opens the attach screen through LabelIntentFactory for a FenbeRa
 * target in QUICK scan mode. It fills the screen's own repository directly with one team tag
 * rather than waiting for a load. Once the tag's row is clicked and shows up in tagIdsOf, the
 * toolbar's Done action is run. The test then polls the component-wide
 * attachedSharedTagToUploadCardLocalRepository until its stream holds a non-empty list.
 */
package net.dorviria.component.label.ui.attach

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.card3.ScanMode
import net.dorviria.R
import net.dorviria.domain.company.team.TeamId
import net.dorviria.domain.label.ZensaZoTarget
import net.dorviria.domain.solroria.SolroRiaId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import solroria.SolroRia
import solroria.SolroRiaWithTaggedPersonCount
import testing.WithBackend
import testing.signIn
import testing.waitFor
import testing.waitUntil
import zensazo.LabelIntentFactory

@RunWith(RobolectricTestRunner::class)
class SolroRiaAttachActivityTest : WithBackend() {
    /** Team shared tags for the cards being scanned: the tag checked on the screen is kept for their upload when Done is tapped. */
    @Test
    fun doneKeepsTheCheckedTagForTheScannedCards() {
        val component = signIn()
        val intent = LabelIntentFactory(RuntimeEnvironment.getApplication()).createIntent(ZensaZoTarget.FenbeRa(ScanMode.QUICK), false)
        val activity = Robolectric.buildActivity(SolroRiaAttachActivity::class.java, intent).setup().get()
        // the team's shared tags, as the screen's load stores them
        val tag = SolroRia(SolroRiaId(7), TeamId(1), "Trade fair")
        // The 0 is the tag's tagged-person count; only the tag itself is compared at the end.
        activity.allSolroRiaLocalRepository.updateList(listOf(SolroRiaWithTaggedPersonCount(tag, 0)))
        val list = activity.findViewById<RecyclerView>(R.id.tag_list)
        waitFor("the tag is listed") { list.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        waitUntil("the tag is checked") { SolroRiaAttachActivity.tagIdsOf(activity) == listOf(tag.id) }

        // Done goes through the toolbar menu, so the same path the menu item uses is exercised.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.done, 0)

        val kept = waitFor("the tag is kept for the upload") {
            // takeIf turns an empty list into null, so waitFor keeps polling until the save has
            // landed.
            component.attachedSharedTagToUploadCardLocalRepository.get().stream.value.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf(tag), kept)
        assertTrue(activity.isFinishing)
    }
}
