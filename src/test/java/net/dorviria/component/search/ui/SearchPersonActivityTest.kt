/*
 * Exercises the people search screen in three tabs. They are the all-users tab shown by
 * SearchResultForEightFragment, the me tab that searches the local index the sync builds, and the
 * colleagues tab offered to a premium team member. openSearch and searchAllUsers store the opened
 * activity and list in the fields search and list, which the premium-appeal and no-result cases
 * read afterwards, so one of them must run first. searchAllUsers returns a function, not a list,
 * so each poll reads the adapter's current list. Premium status and team membership are set on the
 * backend before signing in; because that state outlives a case, most cases set premium
 * explicitly.
 */
package net.dorviria.component.search.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.work.ListenableWorker
import app.main.intents.MainIntentFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import backend.cards
import net.dorviria.component.main.ui.main.contact.ContactsFragment
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity
import net.dorviria.domain.main.MainTab
import net.dorviria.domain.solroria.SolroRiaId
import testing.fullSync
import testing.letTheCallsUnderWayLand
import testing.scanAndSendFriendCard
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.search.section.SectionItem
import com.google.android.material.tabs.TabLayout
import net.dorviria.R
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.component.search.ui.results.SearchPersonResultsFragment
import net.dorviria.component.search.ui.results.eight.SearchResultForEightAdapter
import net.dorviria.component.search.ui.results.eight.SearchResultForEightFragment
import net.dorviria.component.search.ui.results.eight.SearchResultListItemPremiumPromoteDummyPersonsViewHolder
import net.dorviria.component.search.ui.results.me.SearchResultForMeAdapter
import net.dorviria.component.search.ui.results.me.SearchResultForMeFragment
import net.dorviria.component.search.ui.results.me.SearchResultListItemPersonViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.WithBackend
import testing.contacts.allFragments
import testing.signInAndStart
import testing.signInAndSync
import backend.joinTeam
import net.dorviria.component.search.ui.results.colleagues.SearchResultForColleaguesFragment
import net.dorviria.component.search.ui.results.colleagues.SearchResultListItemSharedPersonViewHolder
import testing.waitFor
import testing.waitUntil

/** People search; a keyword shows my matching contacts and the matching people of all users; that tab is premium-gated. */
@RunWith(RobolectricTestRunner::class)
class SearchPersonActivityTest : WithBackend() {
    @Test
    fun aKeywordShowsTheMatchingPeopleOfAllUsers() {
        // Premium is off, yet the appeal must be absent when only one person matches.
        backend.setPremium(TARO_MAIL, false)
        val rows = searchAllUsers("Tanaka")
        // Comparing the whole list of names checks both that Keiko Tanaka is listed and that
        // nobody else matched.
        waitUntil("Keiko Tanaka among all users") { rows().filterIsInstance<SectionItem.User>().map { it.nameOrUpdatingStatus } == listOf("Keiko Tanaka") }
        assertTrue(rows().none { it is SectionItem.PremiumPromoteDummyPersons })
    }

    @Test
    fun aUserWhoIsNotPremiumSeesThreePeopleAndTheAppeal() {
        backend.setPremium(TARO_MAIL, false)
        // "i" is in all four seed people's names; the stand-in shows 3 of them to a user who is not premium.
        val rows = searchAllUsers("i")
        // The appeal row is awaited first; the names and the appeal are then read from the same
        // settled list.
        waitUntil("the premium appeal") { rows().any { it is SectionItem.PremiumPromoteDummyPersons } }
        assertEquals(listOf("Jiro Suzuki", "Keiko Tanaka", "Ken Ito"), rows().filterIsInstance<SectionItem.User>().map { it.nameOrUpdatingStatus })
        // single also fails the case if more than one appeal row is present.
        assertEquals(SectionItem.PremiumPromoteDummyPersons(1), rows().single { it is SectionItem.PremiumPromoteDummyPersons })

        // The appeal's button opens the premium page.
        val adapter = list!!.adapter as SearchResultForEightAdapter
        val at = rows().indexOfFirst { it is SectionItem.PremiumPromoteDummyPersons }
        // The appeal row need not be on screen, so a holder is created and bound by hand at its
        // index rather than found among child views.
        val appeal = adapter.createViewHolder(list!!, adapter.getItemViewType(at)) as SearchResultListItemPremiumPromoteDummyPersonsViewHolder
        adapter.bindViewHolder(appeal, at)
        appeal.binding.button.performClick()
        // nextStartedActivity on the search activity yields the Intent the button started; its
        // target class is compared by name.
        val page = shadowOf(search!!).nextStartedActivity
        assertEquals("net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity", page.component!!.className)
    }

    @Test
    fun aPremiumUserSeesEveryoneWithoutTheAppeal() {
        backend.setPremium(TARO_MAIL, true)
        val rows = searchAllUsers("i")
        // For the premium user only the count is checked: all four seed people, with no cap.
        waitUntil("all four people") { rows().filterIsInstance<SectionItem.User>().size == 4 }
        assertTrue(rows().none { it is SectionItem.PremiumPromoteDummyPersons })
    }

    @Test
    fun aKeywordWithoutMatchesSaysSoInTheAllUsersTab() {
        backend.setPremium(TARO_MAIL, true)
        searchAllUsers("Zzyzx")
        val noResult = RuntimeEnvironment.getApplication().getString(R.string.search_result_screen_no_search_result)
        // The cast relies on the all-users list being a RecyclerViewEmptySupport. The case passes
        // once its empty text equals the app's no-result string.
        waitUntil("the no-result message") { (list as RecyclerViewEmptySupport).emptyText == noResult }
    }

    @Test
    fun aKeywordFindsMyContactInTheMeTab() {
        // The "me" tab searches the local index that the sync after sign-in builds; the keyword comes in one piece.
        openSearch().findViewById<SearchView>(R.id.searchView).setQuery("Suzuki", false)
        // Requiring the fragment to be resumed ensures its view exists before the list is read
        // from it.
        val me = waitFor("the me tab") { allFragments(search!!).filterIsInstance<SearchResultForMeFragment>().singleOrNull()?.takeIf { it.isResumed } }
        val adapter = me.requireView().findViewById<RecyclerView>(R.id.persons).adapter as SearchResultForMeAdapter
        val person = SearchResultForMeAdapter.ViewType.PERSON.value
        // Builds and binds a fresh holder for each PERSON row instead of reading laid-out
        // children. It is re-run on each poll, so it sees rows added later.
        val names = {
            (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == person }.map { at ->
                val row = adapter.createViewHolder(me.requireView() as ViewGroup, person) as SearchResultListItemPersonViewHolder
                adapter.bindViewHolder(row, at)
                row.nameView.text.toString()
            }
        }
        // List equality means exactly one person row, and it is Jiro Suzuki.
        waitUntil("Jiro Suzuki among my contacts") { names() == listOf("Jiro Suzuki") }
    }

    @Test
    fun aDirectLineNumberFindsMyContactInTheMeTab() {
        // The local index holds each phone number of the card, the direct line among them. The stand-in lives for the
        // whole class: a user made premium by a team case would get the colleagues tab while this one runs.
        backend.setPremium(TARO_MAIL, false)
        // Person 1101 is the one expected as Jiro Suzuki below. The direct line is set before
        // openSearch signs in and syncs, so the sync carries it into the local index.
        synchronized(backend) { backend.people[1101L]!!.put("direct_line_number", "0355501234") }
        openSearch().findViewById<SearchView>(R.id.searchView).setQuery("0355501234", false)
        val me = waitFor("the me tab") { allFragments(search!!).filterIsInstance<SearchResultForMeFragment>().singleOrNull()?.takeIf { it.isResumed } }
        val adapter = me.requireView().findViewById<RecyclerView>(R.id.persons).adapter as SearchResultForMeAdapter
        val person = SearchResultForMeAdapter.ViewType.PERSON.value
        // Same hand-bound read as the previous case; only PERSON rows are read, so rows of other
        // view types are ignored.
        waitUntil("Jiro Suzuki found by his direct line") {
            (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == person }.map { at ->
                val row = adapter.createViewHolder(me.requireView() as ViewGroup, person) as SearchResultListItemPersonViewHolder
                adapter.bindViewHolder(row, at)
                row.nameView.text.toString()
            } == listOf("Jiro Suzuki")
        }
    }

    @Test
    fun aTeamMemberFindsTheTeamsPeopleInTheColleaguesTab() {
        // The colleagues tab is offered to a premium member of a team; the seed team collected Ken Ito.
        backend.setPremium(TARO_MAIL, true)
        // Team membership is set before signInAndStart, so the session begins with the colleagues
        // tab available.
        backend.joinTeam(TARO_MAIL)
        signInAndStart()
        val search = Robolectric.buildActivity(SearchPersonActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SearchPersonActivity::class.java)).setup().get()
        // colleagueRow keeps polling until the first colleagues row shows a non-empty name.
        val row = colleagueRow(search, "Ito") { it.nameView.text.isNotEmpty() }
        assertEquals("Ken Ito", row.nameView.text.toString())
        // isShown also checks that the view and its ancestors are visible.
        assertTrue(row.nameView.isShown)
    }

    /** A card scanned and shared with the team is found by its name and by its company, and opens the team's card page. */
    @Test
    fun aScannedCardSharedWithTheTeamIsFoundInTheColleaguesTab() {
        backend.setPremium(TARO_MAIL, true)
        backend.joinTeam(TARO_MAIL)
        val component = signInAndStart()
        fullSync()
        // Comparing with Result.success() fails the case if the upload worker asked for a retry or
        // failed.
        assertEquals(ListenableWorker.Result.success(), scanAndSendFriendCard(component, "shared-card.jpg", listOf(SolroRiaId(5701))))
        // the stand-in reads no text off the image: the card's text, as the service's entry types it in
        synchronized(backend) {
            (backend.cards.teams[5001L]!!["shared_people"].last()["collected_cards"][0] as ObjectNode).put("full_name", "Aiko Kondo").put("company_name", "Kondo Works")
        }
        // the Contacts tab's search field opens the search
        val intent = MainIntentFactory(RuntimeEnvironment.getApplication()).newLoginIntent(MainTab.Contacts(), false, null)
        // The main screen is opened on the Contacts tab through the same login Intent factory the
        // app uses.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The Contacts fragment's search area is clicked once it exists; the Intent it started is
        // then taken from the main activity's shadow.
        waitFor("the Contacts tab") { allFragments(main).filterIsInstance<ContactsFragment>().singleOrNull()?.view?.findViewById<View>(R.id.search_area) }.performClick()
        val search = Robolectric.buildActivity(SearchPersonActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        colleagueRow(search, "Aiko") { it.nameView.text.toString() == "Aiko Kondo" }
        // The card is searched by name, then by company; both searches must show the same person,
        // and only the second row is clicked.
        colleagueRow(search, "Kondo Works") { it.nameView.text.toString() == "Aiko Kondo" }.itemView.performClick()
        val next = waitFor("the team card page") { shadowOf(search).nextStartedActivity }
        assertEquals(SharedFriendCardDetailActivity::class.java.name, next.component!!.className)
    }

    /** Types [keyword] into [search], picks the colleagues tab and waits for its first row to be [that]. */
    private fun colleagueRow(search: SearchPersonActivity, keyword: String, that: (SearchResultListItemSharedPersonViewHolder) -> Boolean): SearchResultListItemSharedPersonViewHolder {
        // Submitting the query (true) brings up the results fragment with its tabs.
        search.findViewById<SearchView>(R.id.searchView).setQuery(keyword, true)
        val results = waitFor("the result tabs") { allFragments(search).filterIsInstance<SearchPersonResultsFragment>().singleOrNull()?.takeIf { it.isResumed } }
        val tabs = results.requireView().findViewById<TabLayout>(R.id.tab)
        // Three tabs appear only when the colleagues tab is offered. Index 1 is then the
        // colleagues tab, while searchAllUsers takes the last tab as all-users.
        waitUntil("the colleagues tab") { tabs.tabCount == 3 }
        tabs.getTabAt(1)!!.select()
        val colleagues = waitFor("the colleagues page") { allFragments(search).filterIsInstance<SearchResultForColleaguesFragment>().singleOrNull()?.takeIf { it.isResumed } }
        val list = colleagues.requireView().findViewById<RecyclerView>(R.id.shared_persons)
        letTheCallsUnderWayLand()
        return waitFor("the colleagues row for $keyword") {
            // Measuring and laying out at 1080 by 1920 on every poll makes the list create child
            // views, so rows can be read from its children.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<SearchResultListItemSharedPersonViewHolder>().firstOrNull()?.takeIf(that)
        }
    }

    /**
     * Set by openSearch and read afterwards by searchAllUsers and the cases; null until it runs,
     * hence the !! where it is used.
     */
    private var search: SearchPersonActivity? = null
    /**
     * Set by searchAllUsers to the all-users list; the appeal and no-result cases read it
     * afterwards.
     */
    private var list: RecyclerView? = null

    /** Signs in, syncs and opens the search as the contacts tab does. */
    private fun openSearch(): SearchPersonActivity {
        // The sync builds the local index the me tab searches, so it must finish before the search
        // opens.
        signInAndSync()
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchPersonActivity::class.java)
        return Robolectric.buildActivity(SearchPersonActivity::class.java, intent).setup().get().also { search = it }
    }

    /** Opens the search, types [keyword] and picks the all-users tab; returns its rows. */
    private fun searchAllUsers(keyword: String): () -> List<SectionItem> {
        val search = openSearch()
        search.findViewById<SearchView>(R.id.searchView).setQuery(keyword, true)
        val results = waitFor("the result tabs") { allFragments(search).filterIsInstance<SearchPersonResultsFragment>().singleOrNull()?.takeIf { it.isResumed } }
        val tabs = results.requireView().findViewById<TabLayout>(R.id.tab)
        // The last tab is taken as the all-users tab whatever the number of tabs.
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        val eight = waitFor("the all-users tab") { allFragments(search).filterIsInstance<SearchResultForEightFragment>().singleOrNull()?.takeIf { it.isResumed } }
        val list = eight.requireView().findViewById<RecyclerView>(R.id.eight_users).also { list = it }
        // The function reads the adapter's currentList afresh on each call, so polls see results
        // that arrive later.
        return { (list.adapter as SearchResultForEightAdapter).currentList }
    }
}
