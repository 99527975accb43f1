package net.dorviria.component.main.ui.main.contact

import androidx.core.view.children
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import app.contact.ContactMenuItem
import app.main.intents.MainIntentFactory
import app.person.ListItem
import backend.cards
import backend.joinTeam
import com.fasterxml.jackson.databind.node.ObjectNode
import net.dorviria.R
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity
import net.dorviria.domain.main.MainTab
import net.dorviria.domain.solroria.SolroRiaId
import org.junit.Assert.assertEquals
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.contacts.allFragments
import testing.scanAndSendFriendCard
import testing.shownTexts
import testing.waitFor
import testing.waitUntil
import testing.fullSync
import testing.signInAndStart
import java.text.SimpleDateFormat
import testing.WithBackend

/**
 * A member of an team sees the people the team collected, newest exchange month first. The backend keeps its state
 * for the class: the test that adds a scanned card to the team runs last (by name).
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SharedContactsFragmentTest : WithBackend() {
    /** Opens the Contacts tab's team page, as a member of the team picks it in the display mode dialog. */
    private fun openTeamPage(): Pair<MainActivity, RecyclerView> {
        val intent = MainIntentFactory(RuntimeEnvironment.getApplication()).newLoginIntent(MainTab.Contacts(), false, null)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitUntil("the contact list") { allFragments(main).any { it is ContactFragment && it.isResumed } }
        allFragments(main).filterIsInstance<ContactFragment>().single().requireView().findViewById<android.view.View>(R.id.show_dialog_area).performClick()
        waitUntil("the display mode dialog") { allFragments(main).any { it is ContactDisplayModeDialogFragment } }
        val dialog = allFragments(main).filterIsInstance<ContactDisplayModeDialogFragment>().single()
        // The team page is offered to a member of the team.
        assertEquals(listOf(ContactMenuItem.EXCHANGED_PERSON, ContactMenuItem.SHARED_PERSON, ContactMenuItem.COMPANY), dialog.contactsPagesStore.value)
        dialog.onClick(null, 1)
        waitUntil("the team page") { allFragments(main).any { it is SharedContactsFragment && it.isResumed } }
        return main to allFragments(main).filterIsInstance<SharedContactsFragment>().single().requireView().findViewById<RecyclerView>(R.id.sharedContacts)
    }

    /** The host's frames do not reach this nested list under Robolectric: lays it out as a frame would, so that its rows are bound. */
    private fun layOut(list: RecyclerView) {
        val parent = list.parent as android.view.View
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(parent.width, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(parent.height, android.view.View.MeasureSpec.AT_MOST))
        list.layout(0, list.top, parent.width, list.top + list.measuredHeight)
    }

    @Test
    fun theTeamsPeopleAreListedByExchangeMonth() {
        backend.setPremium(TARO_MAIL, true)
        backend.joinTeam(TARO_MAIL)
        signInAndStart()
        fullSync()
        val (_, list) = openTeamPage()
        val month = SimpleDateFormat("yyyy-MM")
        val rows = {
            @Suppress("UNCHECKED_CAST")
            (list.adapter as ListAdapter<ListItem, *>).currentList.map { item ->
                when (item) {
                    is ListItem.Person -> item.personId.value.toString()
                    is ListItem.Header.YearMonthHeader -> "[${month.format(item.date)}]"
                    else -> item::class.java.simpleName
                }
            }
        }
        // The seed team collected Ken Ito (last met 2024-03) and Jiro Suzuki (2024-02), each month under its header; the
        // loading row at the end asks for the next page when it is reached.
        // each round lays the list out (the loading row asks for the next page when it is bound)
        waitUntil("the team's people") { layOut(list); rows() == listOf("Footer", "[2024-03]", "1103", "[2024-02]", "1101", "Loading") }
    }

    /** A card scanned and shared with the team under two shared tags: its row shows its name and company, and opens the team's card page. */
    @Test
    fun theTeamsScannedCardOpensAsTheTeamsCard() {
        backend.setPremium(TARO_MAIL, true)
        backend.joinTeam(TARO_MAIL)
        val component = signInAndStart()
        fullSync()
        assertEquals(ListenableWorker.Result.success(), scanAndSendFriendCard(component, "shared-card.jpg", listOf(SolroRiaId(5701), SolroRiaId(5702))))
        // the stand-in reads no text off the image: the card's text, as the service's entry types it in
        synchronized(backend) {
            (backend.cards.teams[5001L]!!["shared_people"].last()["collected_cards"][0] as ObjectNode).put("full_name", "Aiko Kondo").put("company_name", "Kondo Works")
        }
        val (main, list) = openTeamPage()
        waitFor("the card's row") {
            layOut(list)
            list.children.firstOrNull { shownTexts(it).containsAll(listOf("Aiko Kondo", "Kondo Works")) }
        }.performClick()
        val next = waitFor("the team card page") { shadowOf(main).nextStartedActivity }
        assertEquals(SharedFriendCardDetailActivity::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(SharedFriendCardDetailActivity::class.java, next).setup().get()
        waitUntil("the team card page's tags") { "Trade fair, Key accounts" in shownTexts(page.findViewById(R.id.card_list)) }
    }
}
