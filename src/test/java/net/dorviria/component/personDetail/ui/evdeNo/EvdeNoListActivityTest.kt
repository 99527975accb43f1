/*
 * Covers the team's list of collected cards for one shared person. The test seeds two extra cards
 * into the backend's team data, opens that person's shared detail screen and taps its "show all"
 * footer. The started Intent builds EvdeNoListActivity, and there, through
 * SharedEvdeNoMenuViewModel's listeners, an older card is made the main one. The test ends by
 * reading back the order the backend now keeps.
 */
package net.dorviria.component.personDetail.ui.evdeNo

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.cards
import backend.joinTeam
import enums.UserRelation
import net.dorviria.R
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuViewModel
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailAdapter.ViewType
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.composeTexts
import testing.launchApp
import testing.signIn
import testing.tapComposeText
import testing.waitFor
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class EvdeNoListActivityTest : WithBackend() {
    /**
     * The team's collected cards of a person the team shares (Ken Ito, with two more cards collected, four in all): the
     * person's screen shows three and a "show all" footer, which opens this list; there an older card is made the main one.
     */
    @Test
    fun teamCollectedCardsAreListedAndAnOlderCardBecomesTheMainOne() {
        // Joining the team happens before signIn, so the team's shared people already exist when
        // the app first syncs.
        backend.joinTeam(TARO_MAIL)
        synchronized(backend) {
            // The cast to ArrayNode lets cards be appended in place. The seed already holds two
            // cards, so with the two added the list has four.
            val cards = backend.cards.teams[5001]!!["shared_people"]["1103"]["collected_cards"] as com.fasterxml.jackson.databind.node.ArrayNode
            // Each added card gets card_id = person_id + 1000, so 1303 gets 2303 and 1403 gets
            // 2403. Both have is_main false and are appended after the seed's cards.
            listOf(1303L to "Export", 1403L to "Research").forEach { (id, department) ->
                cards.addObject().put("person_id", id).put("card_id", id + 1000).put("is_main", false).put("company_name", "Demo Foods Ltd.")
                    .put("department", department).put("title", "Staff").put("contacted_at", "2021-01-01T10:00:00+09:00")
                    .putObject("contacted_person").put("person_id", 1101).put("name", "Jiro Suzuki")
            }
        }
        val component = signIn()
        launchApp()
        // the Intent SharedContactsFragment.onTapUserListItem starts
        val intent = component.featureProvider.get().paymentFeature.newPersonIntent(PersonId(1103), UserRelation.FRIEND, isShared = true)
        val person = Robolectric.buildActivity(SharedFriendCardDetailActivity::class.java, intent).setup().get()
        val cards = person.findViewById<RecyclerView>(R.id.card_list)
        // Yields the footer's adapter position. Each view-type int maps to ViewType by ordinal
        // through ViewType.entries.
        val footer = waitFor("the show-all footer") {
            val adapter = cards.adapter!!
            (0 until adapter.itemCount).firstOrNull { ViewType.entries[adapter.getItemViewType(it)] == ViewType.EvdeNoFooter }
        }
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the footer is scrolled into view first.
        cards.scrollToPosition(footer)
        val footerView = waitFor("the footer shown") { cards.findViewHolderForAdapterPosition(footer) }.itemView
        // The footer's "show all" is Compose text, so it is tapped by its string rather than by a
        // view id.
        tapComposeText(footerView, person.getString(R.string.common_show_all))

        // The list is built from exactly the Intent the person screen started, extras included.
        val list = Robolectric.buildActivity(EvdeNoListActivity::class.java, shadowOf(person).nextStartedActivity).setup().get()
        waitUntil("the four collected cards") { list.viewModel.state.value.items.size == 4 }
        waitUntil("the main card drawn") { "Planning Director" in composeTexts(list.window.decorView) }
        // single() fails unless exactly one listed card belongs to person 1203.
        val older = list.viewModel.state.value.items.single { it.personId == PersonId(1203) }

        // the card's menu → "set as main card" → confirm
        list.viewModel.listener.onMenuClicked(older)
        // Fetched with the list activity as the owner, so this is the activity-scoped instance.
        val menu = ViewModelProvider(list)[SharedEvdeNoMenuViewModel::class.java]
        // Waiting until the menu targets 1203 makes sure the confirm below acts on the older card.
        waitUntil("the menu for the older card") { menu.stateFlow.value.targetPersonId == PersonId(1203) }
        menu.menuDialogListener.onSelectSetAsMainCard()
        menu.updateOrderConfirmListener.onTapPositiveButton()

        waitUntil("the list closes once the order is saved") { list.isFinishing }
        val order = synchronized(backend) { backend.cards.teams[5001]!!["shared_people"]["1103"]["collected_cards"].map { it["person_id"].asLong() } }
        // Worked order: the seed order 1103, 1203 is followed by the added 1303, 1403. Making 1203
        // main moves it to the front, and the rest keep their order, which gives 1203, 1103, 1303,
        // 1403.
        assertEquals(listOf(1203L, 1103L, 1303L, 1403L), order)
    }
}
