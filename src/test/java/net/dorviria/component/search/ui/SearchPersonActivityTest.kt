package net.dorviria.component.search.ui

import android.content.Intent
import android.view.ViewGroup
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

/** C4: people search; a keyword shows my matching contacts and the matching people of all users; that tab is premium-gated. */
@RunWith(RobolectricTestRunner::class)
class SearchPersonActivityTest : WithBackend() {
    @Test
    fun aKeywordShowsTheMatchingPeopleOfAllUsers() {
        backend.setPremium(TARO_MAIL, false)
        val rows = searchAllUsers("Tanaka")
        waitUntil("Keiko Tanaka among all users") { rows().filterIsInstance<SectionItem.User>().map { it.nameOrUpdatingStatus } == listOf("Keiko Tanaka") }
        assertTrue(rows().none { it is SectionItem.PremiumPromoteDummyPersons })
    }

    @Test
    fun aUserWhoIsNotPremiumSeesThreePeopleAndTheAppeal() {
        backend.setPremium(TARO_MAIL, false)
        // "i" is in all four seed people's names; the stand-in shows 3 of them to a user who is not premium.
        val rows = searchAllUsers("i")
        waitUntil("the premium appeal") { rows().any { it is SectionItem.PremiumPromoteDummyPersons } }
        assertEquals(listOf("Jiro Suzuki", "Keiko Tanaka", "Ken Ito"), rows().filterIsInstance<SectionItem.User>().map { it.nameOrUpdatingStatus })
        assertEquals(SectionItem.PremiumPromoteDummyPersons(1), rows().single { it is SectionItem.PremiumPromoteDummyPersons })

        // The appeal's button opens the premium page.
        val adapter = list!!.adapter as SearchResultForEightAdapter
        val at = rows().indexOfFirst { it is SectionItem.PremiumPromoteDummyPersons }
        val appeal = adapter.createViewHolder(list!!, adapter.getItemViewType(at)) as SearchResultListItemPremiumPromoteDummyPersonsViewHolder
        adapter.bindViewHolder(appeal, at)
        appeal.binding.button.performClick()
        val page = shadowOf(search!!).nextStartedActivity
        assertEquals("net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity", page.component!!.className)
    }

    @Test
    fun aPremiumUserSeesEveryoneWithoutTheAppeal() {
        backend.setPremium(TARO_MAIL, true)
        val rows = searchAllUsers("i")
        waitUntil("all four people") { rows().filterIsInstance<SectionItem.User>().size == 4 }
        assertTrue(rows().none { it is SectionItem.PremiumPromoteDummyPersons })
    }

    @Test
    fun aKeywordWithoutMatchesSaysSoInTheAllUsersTab() {
        backend.setPremium(TARO_MAIL, true)
        searchAllUsers("Zzyzx")
        val noResult = RuntimeEnvironment.getApplication().getString(R.string.search_result_screen_no_search_result)
        waitUntil("the no-result message") { (list as RecyclerViewEmptySupport).emptyText == noResult }
    }

    @Test
    fun aKeywordFindsMyContactInTheMeTab() {
        // The "me" tab searches the local index that the sync after sign-in builds; the keyword comes in one piece.
        openSearch().findViewById<SearchView>(R.id.searchView).setQuery("Suzuki", false)
        val me = waitFor("the me tab") { allFragments(search!!).filterIsInstance<SearchResultForMeFragment>().singleOrNull()?.takeIf { it.isResumed } }
        val adapter = me.requireView().findViewById<RecyclerView>(R.id.persons).adapter as SearchResultForMeAdapter
        val person = SearchResultForMeAdapter.ViewType.PERSON.value
        val names = {
            (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == person }.map { at ->
                val row = adapter.createViewHolder(me.requireView() as ViewGroup, person) as SearchResultListItemPersonViewHolder
                adapter.bindViewHolder(row, at)
                row.nameView.text.toString()
            }
        }
        waitUntil("Jiro Suzuki among my contacts") { names() == listOf("Jiro Suzuki") }
    }

    @Test
    fun aTeamMemberFindsTheTeamsPeopleInTheColleaguesTab() {
        // The colleagues tab is offered to a premium member of a team; the seed team collected Ken Ito.
        backend.setPremium(TARO_MAIL, true)
        backend.joinTeam(TARO_MAIL)
        signInAndStart()
        val search = Robolectric.buildActivity(SearchPersonActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SearchPersonActivity::class.java)).setup().get()
        search.findViewById<SearchView>(R.id.searchView).setQuery("Ito", true)
        val results = waitFor("the result tabs") { allFragments(search).filterIsInstance<SearchPersonResultsFragment>().singleOrNull()?.takeIf { it.isResumed } }
        val tabs = results.requireView().findViewById<TabLayout>(R.id.tab)
        waitUntil("the colleagues tab") { tabs.tabCount == 3 }
        tabs.getTabAt(1)!!.select()
        val colleagues = waitFor("the colleagues page") { allFragments(search).filterIsInstance<SearchResultForColleaguesFragment>().singleOrNull()?.takeIf { it.isResumed } }
        val list = colleagues.requireView().findViewById<RecyclerView>(R.id.shared_persons)
        val row = waitFor("Ken Ito's row") {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<SearchResultListItemSharedPersonViewHolder>().firstOrNull()
        }
        assertEquals("Ken Ito", row.nameView.text.toString())
        assertTrue(row.nameView.isShown)
    }

    private var search: SearchPersonActivity? = null
    private var list: RecyclerView? = null

    /** Signs in, syncs and opens the search as the contacts tab does. */
    private fun openSearch(): SearchPersonActivity {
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
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        val eight = waitFor("the all-users tab") { allFragments(search).filterIsInstance<SearchResultForEightFragment>().singleOrNull()?.takeIf { it.isResumed } }
        val list = eight.requireView().findViewById<RecyclerView>(R.id.eight_users).also { list = it }
        return { (list.adapter as SearchResultForEightAdapter).currentList }
    }
}
