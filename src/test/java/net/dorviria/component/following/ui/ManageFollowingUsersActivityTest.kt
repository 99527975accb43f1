package net.dorviria.component.following.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.personState
import backend.postsState
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Scheduler
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.WithBackend
import testing.signInAndStart
import testing.waitFor
import testing.waitUntil
import java.util.concurrent.TimeUnit

/** The people and companies I follow, listed from GET /following/people.json and /following/companies.json; the selected one is unfollowed. */
@RunWith(RobolectricTestRunner::class)
class ManageFollowingUsersActivityTest : WithBackend() {

    /** The main thread's scheduler with each delivery 300 ms late, as on a slow device. */
    private class Late(private val main: Scheduler) : Scheduler() {
        override fun createWorker(): Worker = main.createWorker().let { worker ->
            object : Worker() {
                override fun schedule(run: Runnable, delay: Long, unit: TimeUnit) = worker.schedule(run, unit.toMillis(delay) + 300, TimeUnit.MILLISECONDS)
                override fun dispose() = worker.dispose()
                override fun isDisposed() = worker.isDisposed
            }
        }
    }

    /**
     * Scrolls [list] to its end as a user would, until it holds [count] rows (its loading row, once bound, asks for the
     * next page, and the empty page ends the list), then returns the first row's view.
     */
    private fun firstRow(list: RecyclerView, count: Int): View {
        waitUntil("$count rows listed") { list.scrollBy(0, 10_000); list.adapter?.itemCount == count }
        list.scrollToPosition(0)
        return waitFor("the first row") { list.findViewHolderForAdapterPosition(0)?.itemView }
    }

    @Test
    fun followedPeopleAreListedAndTheSelectedOneIsUnfollowed() {
        signInAndStart()
        // HomeFragment's own Intent for the followed people
        val intent = Intent(RuntimeEnvironment.getApplication(), ManageFollowingUsersActivity::class.java)
        val activity = Robolectric.buildActivity(ManageFollowingUsersActivity::class.java, intent).setup().get()

        val keiko = firstRow(activity.findViewById(R.id.users), 2)
        assertEquals("Keiko Tanaka", keiko.findViewById<TextView>(R.id.user_name).text.toString())
        keiko.findViewById<View>(R.id.follow_button).performClick()
        shadowOf(activity).clickMenuItem(R.id.done)

        waitUntil("the screen closes after unfollowing") { activity.isFinishing }
        synchronized(backend) { assertEquals(listOf(1103L), backend.postsState.followingPeople[1001L]) }
    }

    @Test
    fun everyFollowedPersonIsListedAndTheLoadingRowGoesOnceTheLastPageHasLoaded() {
        val ids = (1L..40L).map { 900_000L + it }
        val count = synchronized(backend) {
            ids.forEach { backend.people[it] = backend.mapper.createObjectNode().put("person_id", it).put("full_name", "Person $it") }
            backend.postsState.followingPeople.getValue(1001L).run { addAll(ids); size }
        }
        try {
            signInAndStart()
            val intent = Intent(RuntimeEnvironment.getApplication(), ManageFollowingUsersActivity::class.java)
            val list = Robolectric.buildActivity(ManageFollowingUsersActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.users)

            // more than one page of 30: the loading row asks for each next page, and the empty page after the last removes it
            val last = waitFor("every followed person listed, with no loading row") {
                list.scrollBy(0, 10_000)
                list.findViewHolderForAdapterPosition(count - 1)?.itemView?.takeIf { list.adapter?.itemCount == count }
            }
            assertEquals("Person 900040", last.findViewById<TextView>(R.id.user_name).text.toString())
        } finally {
            synchronized(backend) { backend.postsState.followingPeople.getValue(1001L).removeAll(ids) }
        }
    }

    @Test
    fun followedCompaniesAreListedAndTheSelectedOneIsUnfollowed() {
        synchronized(backend) { backend.personState.followedCompanies[1001L] = linkedSetOf(3001L, 3002L) }
        signInAndStart()
        // HomeFragment's own Intent for the followed companies
        val intent = Intent(RuntimeEnvironment.getApplication(), ManageFollowingCompaniesActivity::class.java)
        val activity = Robolectric.buildActivity(ManageFollowingCompaniesActivity::class.java, intent).setup().get()

        val newest = firstRow(activity.findViewById(R.id.companies), 2)
        assertEquals("Sample Systems Inc.", newest.findViewById<TextView>(R.id.name).text.toString())
        newest.findViewById<View>(R.id.detail).performClick()
        shadowOf(activity).clickMenuItem(R.id.done)

        waitUntil("the screen closes after unfollowing") { activity.isFinishing }
        synchronized(backend) { assertEquals(setOf(3001L), backend.personState.followedCompanies[1001L]) }
    }

    @Test
    fun everyFollowedCompanyIsListedAndTheLoadingRowGoesOnceTheLastPageHasLoaded() {
        val ids = (1L..40L).map { 900_000L + it }
        synchronized(backend) {
            ids.forEach { backend.companies[it] = backend.mapper.createObjectNode().put("company_id", it).put("name", "Company $it") }
            backend.personState.followedCompanies[1001L] = LinkedHashSet(ids)
        }
        try {
            signInAndStart()
            // main-thread deliveries late: a page's rows show before its request counts as done
            RxAndroidPlugins.setMainThreadSchedulerHandler { Late(it) }
            val intent = Intent(RuntimeEnvironment.getApplication(), ManageFollowingCompaniesActivity::class.java)
            val list = Robolectric.buildActivity(ManageFollowingCompaniesActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.companies)

            // a loading row bound while a page loads asks again once it has loaded, and the empty page after the last removes it
            val last = waitFor("every followed company listed, with no loading row") {
                list.scrollBy(0, 10_000)
                list.findViewHolderForAdapterPosition(39)?.itemView?.takeIf { list.adapter?.itemCount == 40 }
            }
            assertEquals("Company 900001", last.findViewById<TextView>(R.id.name).text.toString())
        } finally {
            RxAndroidPlugins.reset()
            synchronized(backend) { backend.personState.followedCompanies.remove(1001L); ids.forEach { backend.companies.remove(it) } }
        }
    }
}
