/*
 * Opens the job list for company 3001 as a company-owned list and checks that it holds exactly one
 * posting, titled Field Sales Representative. Tapping that posting must start FenraBexActivity
 * with the posting's page address in KEY_URL.
 */
package net.dorviria.component.companyDetail.ui.hiring

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.companydetail.navigation.CompanyDetailIntentFactory
import fenrabex.EventValueKind
import fenrabex.OwnerKind
import net.dorviria.R
import net.dorviria.domain.company.CompanyId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signIn
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class HiringListActivityTest : WithBackend() {
    @Test
    fun companyJobPostingsAreListedAndATapOpensThePosting() {
        signIn()
        val intent = CompanyDetailIntentFactory(RuntimeEnvironment.getApplication())
            .createHiringListIntent(CompanyId("3001"), OwnerKind.COMPANY, EventValueKind.NoValue, false)
        val activity = Robolectric.buildActivity(HiringListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.hiring_list)

        // Waits for the first row to be laid out. The count is checked only after this, so an
        // empty adapter from before the load cannot pass.
        waitUntil("the company's posting is listed") { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Field Sales Representative", row.findViewById<TextView>(R.id.hiring_item_title).text.toString())

        row.performClick()
        // Read right after the click, which has already started the next screen.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FenraBexActivity::class.java.name, next?.component?.className)
        // The address must name company 3001 and requirement 6001.
        assertEquals("https://jobs.example/c/3001/requirements/6001", next!!.getStringExtra("KEY_URL"))
    }
}
