package net.dorviria.component.personDetail.ui.friend

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.cards
import backend.joinTeam
import enums.UserRelation
import net.dorviria.R
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuViewModel
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailAdapter.ViewType
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TARO_MAIL
import testing.WithBackend
import testing.launchApp
import testing.signIn
import testing.waitFor
import testing.waitUntil

/**
 * A person the team shares opens on the team's main card, with who collected it and the team's collected cards.
 * The backend keeps its state for the class: the test that changes the main card runs last (by name).
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SharedFriendCardDetailActivityTest : WithBackend() {

    /** Signs in as a member of the seed team and opens [personId] as the team's contact list opens a tapped person. */
    private fun open(personId: Long): SharedFriendCardDetailActivity {
        backend.joinTeam(TARO_MAIL)
        val component = signIn()
        launchApp()
        // The Intent SharedContactsFragment.onTapUserListItem starts.
        val intent = component.featureProvider.get().paymentFeature.newPersonIntent(PersonId(personId), UserRelation.FRIEND, isShared = true)
        return Robolectric.buildActivity(SharedFriendCardDetailActivity::class.java, intent).setup().get()
    }

    private fun SharedFriendCardDetailActivity.types(): List<ViewType> {
        val adapter = findViewById<RecyclerView>(R.id.card_list).adapter!!
        return (0 until adapter.itemCount).map { ViewType.entries[adapter.getItemViewType(it)] }
    }

    /** The list's row at [position], scrolled to as the user would. */
    private fun SharedFriendCardDetailActivity.row(position: Int): FriendCardDetailViewHolder {
        val list = findViewById<RecyclerView>(R.id.card_list)
        list.scrollToPosition(position)
        return waitFor("row $position shown") { list.findViewHolderForAdapterPosition(position) as FriendCardDetailViewHolder? }
    }

    private fun SharedFriendCardDetailActivity.collectedCards() =
        types().indices.filter { types()[it] == ViewType.EvdeNoItem }.map { (row(it) as FriendCardDetailViewHolder.EvdeNoItem).cardItemView }

    @Test
    fun aSharedPersonShowsTheTeamsMainCardAndCollectedCards() {
        val activity = open(1103)
        // Ken Ito's cards as the team collected them: the main one (collected by Jiro Suzuki) and an older one of mine.
        waitUntil("the team's collected cards") { ViewType.EvdeNoItem in activity.types() && ViewType.Header in activity.types() }
        assertEquals(listOf(ViewType.EvdeNoHeader, ViewType.EvdeNoItem, ViewType.EvdeNoItem),
            activity.types().filter { it.name.startsWith("EvdeNo") })
        waitUntil("the title is the shared person's name") {
            activity.findViewById<TextView>(R.id.action_bar_title).text.toString() == "Ken Ito"
        }
        val header = activity.row(activity.types().indexOf(ViewType.Header)) as FriendCardDetailViewHolder.Header
        assertEquals("Ken Ito", header.nameText.text.toString())
        val exchange = activity.row(activity.types().indexOf(ViewType.ExchangeDateAndPersonName)) as FriendCardDetailViewHolder.ExchangeDateAndName
        assertEquals("Jiro Suzuki", exchange.personNameText.text.toString())
        val count = activity.row(activity.types().indexOf(ViewType.EvdeNoHeader)) as FriendCardDetailViewHolder.EvdeNoHeader
        assertEquals(2, count.headerView.cardCount)
        val cards = activity.collectedCards()
        assertEquals(listOf("Planning", "Sales"), cards.map { it.department })
        assertEquals(listOf("Jiro Suzuki", activity.getString(R.string.collected_card_exchanged_date_you)), cards.map { it.contactedPersonName })
    }

    /**
     * My own older card, set as the main one from its menu on the detail screen, becomes the card the screen shows; the
     * menu shows its progress until the order is saved.
     */
    @Test
    fun myOlderCardSetAsMainBecomesTheShownCard() {
        val activity = open(1103)
        waitUntil("the team's collected cards") { activity.types().count { it == ViewType.EvdeNoItem } == 2 }
        activity.collectedCards().single { it.department == "Sales" }.onMenuClick()
        val menu = ViewModelProvider(activity)[SharedEvdeNoMenuViewModel::class.java]
        waitUntil("the menu for my card") { menu.stateFlow.value.targetPersonId == PersonId(1203) }
        menu.menuDialogListener.onSelectSetAsMainCard()
        menu.updateOrderConfirmListener.onTapPositiveButton()
        assertTrue("in progress while the order is saved", menu.stateFlow.value.inProgress)

        waitUntil("the order is saved") {
            synchronized(backend) { backend.cards.teams[5001]!!["shared_people"]["1103"]["collected_cards"][0]["person_id"].asLong() == 1203L }
        }
        waitUntil("the screen shows the new main card") {
            val title = activity.row(activity.types().indexOf(ViewType.DepartmentAndTitle)) as FriendCardDetailViewHolder.DepartmentAndTitle
            title.titleText.text.contains("Sales")
        }
        assertEquals(listOf(true, false), activity.collectedCards().map { it.department == "Sales" })
        assertFalse(menu.stateFlow.value.inProgress)
    }
}
