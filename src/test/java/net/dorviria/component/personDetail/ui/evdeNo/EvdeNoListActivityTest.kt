package net.dorviria.component.personDetail.ui.evdeNo

import androidx.lifecycle.ViewModelProvider
import app.injection3.AppComponent
import app.person2.UserRelation
import backend.cards
import backend.joinTeam
import kotlinx.coroutines.runBlocking
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuViewModel
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TARO_MAIL
import testing.launchApp
import testing.signIn
import testing.waitUntil
import usecase.teamcollectedcard.LoadSharedCollectedCardsUseCase
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class EvdeNoListActivityTest : WithBackend() {
    /**
     * The team's collected cards of a person the team shares (Ken Ito): listed, and an older card made the main one.
     * SharedFriendCardDetailActivity loads them and opens this list from its "show all" footer (shown past three cards);
     * with Ken Ito's two cards the test runs that load use case itself and builds the list's Intent with createIntent.
     */
    @Test
    fun teamCollectedCardsAreListedAndAnOlderCardBecomesTheMainOne() {
        backend.joinTeam(TARO_MAIL)
        val component = signIn()
        launchApp()
        val loaded = runBlocking {
            LoadSharedCollectedCardsUseCase(AppComponent.createPersonDetailFetcher(component),
                component.sharedCollectedCardsRepositoryProvider.get(), component.createTeamIdRepository()).load(PersonId(1103))
        }
        assertTrue("collected cards loaded: $loaded", loaded.isSuccess)

        val caller = Robolectric.buildActivity(EvdeNoListActivity::class.java).get()
        val list = Robolectric.buildActivity(EvdeNoListActivity::class.java,
            EvdeNoListActivity.createIntent(caller, PersonId(1103), UserRelation.FRIEND_USER)).setup().get()
        waitUntil("the two collected cards") { list.viewModel.state.value.items.size == 2 }
        val older = list.viewModel.state.value.items.single { !it.isMain }
        assertEquals(PersonId(1203), older.personId)

        // the card's menu → "set as main card" → confirm
        list.viewModel.listener.onMenuClicked(older)
        val menu = ViewModelProvider(list)[SharedEvdeNoMenuViewModel::class.java]
        waitUntil("the menu for the older card") { menu.stateFlow.value.targetPersonId == PersonId(1203) }
        menu.menuDialogListener.onSelectSetAsMainCard()
        menu.updateOrderConfirmListener.onTapPositiveButton()

        waitUntil("the list closes once the order is saved") { list.isFinishing }
        val order = synchronized(backend) { backend.cards.teams[5001]!!["shared_people"]["1103"]["collected_cards"].map { it["person_id"].asLong() } }
        assertEquals(listOf(1203L, 1103L), order)
    }
}
