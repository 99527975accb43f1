package net.dorviria.component.companyDetail.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.company3.RecommendSource
import backend.personState
import net.dorviria.R
import net.dorviria.domain.company.CompanyId
import net.dorviria.component.companyDetail.ui.hiring.HiringListActivity
import testing.shownTexts
import testing.signInAndStart
import testing.waitUntil
import testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class CompanyDetailActivityTest : WithBackend() {
    /**
     * Called first in each test: it signs in before the screen is built and hands back the set-up
     * activity.
     */
    private fun start(companyId: String): CompanyDetailActivity {
        signInAndStart()
        val intent = CompanyDetailActivity.createIntent(RuntimeEnvironment.getApplication(), CompanyId(companyId), RecommendSource.OTHERS)
        return Robolectric.buildActivity(CompanyDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun companyPageShowsTheCompanyAndFollowReachesTheBackend() {
        val activity = start("3002")
        val name = activity.findViewById<TextView>(R.id.name)
        // takeIf gives null until the name matches, so waitFor keeps polling rather than accepting
        // any earlier text.
        waitFor("company name") { name.text.toString().takeIf { it == "Sample Systems Inc." } }

        // Cleared so that a toast from before the follow cannot satisfy the wait below.
        ShadowToast.reset()
        activity.followCompany()
        waitFor("follow toast") { ShadowToast.getTextOfLatestToast() }

        // orEmpty turns a missing entry for 1001 into an empty set, so the check fails instead of
        // throwing.
        synchronized(backend) { assertTrue(3002L in backend.personState.followedCompanies[1001L].orEmpty()) }
        assertEquals(
            activity.getString(R.string.common_action_follow_company_toast, "Sample Systems Inc."),
            ShadowToast.getTextOfLatestToast(),
        )
    }

    /** The timeline header's Follow switches to Unfollow once followed, and back (as on a page opened already followed). */
    @Test
    fun theTimelineHeadersFollowAndUnfollowSwitchTheButton() {
        val activity = start("3002")
        val list = activity.findViewById<RecyclerView>(R.id.company_detail_list)
        // Looks for the title when asked for Follow and for the subtitle otherwise, returning it
        // only when shown. On a miss it scrolls by half the list height (400 px for an 800 px
        // list) and returns null, so the next poll looks further down.
        val header = { word: Int ->
            val view = list.findViewById<TextView>(if (word == R.string.common_action_to_follow) R.id.item_timeline_title else R.id.item_timeline_subtitle)
            view?.takeIf { it.isShown }.also { if (it == null) list.scrollBy(0, list.height / 2) }
        }
        waitFor("the header offers Follow") { header(R.string.common_action_to_follow) }.performClick()
        // Each click is followed by a wait on the backend, so the next header lookup sees the
        // state after the change.
        waitUntil("followed at the backend") { synchronized(backend) { 3002L in backend.personState.followedCompanies[1001L].orEmpty() } }
        waitFor("the header offers Unfollow") { header(R.string.common_action_unfollowing) }.performClick()
        waitUntil("unfollowed at the backend") { synchronized(backend) { 3002L !in backend.personState.followedCompanies[1001L].orEmpty() } }
        waitFor("the header offers Follow again") { header(R.string.common_action_to_follow) }
    }

    @Test
    fun aCompanyWithAnAccountShowsItsTimelineThePeopleIKnowAndItsJobsWhoseListShowsThePostings() {
        val activity = start("3002")
        val list = activity.findViewById<RecyclerView>(R.id.company_detail_list)
        // Keiko Tanaka (1102), a contact of mine there, and her post on the company's timeline.
        waitUntil("the people I know and the timeline") {
            shownTexts(list).containsAll(listOf("Keiko Tanaka", "We shipped the new design system today.")).also { if (!it) list.scrollBy(0, list.height / 2) }
        }
        // Scrolls back to the top after the scrolling above, so the header's count link can be
        // found and shown.
        list.scrollToPosition(0)
        // The first of the two postings is shown; the header's other count opens the job list.
        waitFor("the other postings' link") { activity.findViewById<TextView>(R.id.hiring_other_counts)?.takeIf { it.isShown } }.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HiringListActivity::class.java.name, next.component!!.className)
        val jobs = Robolectric.buildActivity(HiringListActivity::class.java, next).setup().get().findViewById<RecyclerView>(R.id.hiring_list)
        waitUntil("both postings") { shownTexts(jobs).containsAll(listOf("Product Designer", "Backend Engineer")) }
    }

    @Test
    fun ownCompanyColleaguesAreLoadedAndListed() {
        val activity = start("3001")
        waitFor("company name") { activity.findViewById<TextView>(R.id.name).text.toString().takeIf { it == "Example Trading Co." } }

        activity.showAllColleagues()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ColleaguesActivity::class.java.name, next.component!!.className)
        val colleagues = Robolectric.buildActivity(ColleaguesActivity::class.java, next).setup().get()
        val list = colleagues.findViewById<RecyclerView>(R.id.colleagues_list)
        // takeIf keeps polling until exactly one colleague row is in the adapter.
        waitFor("the colleague") { list.adapter!!.itemCount.takeIf { it == 1 } }
    }
}
