package net.dorviria.component.myPage.ui.settings.companyConnection

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.contactsArea
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.WithBackend
import testing.signInAndSync
import testing.waitUntil

/** My company connections are listed; choosing a status for one sends it and the stand-in keeps it. */
@RunWith(RobolectricTestRunner::class)
class CompanyConnectionSettingActivityTest : WithBackend() {
    @Test
    fun myConnectionsAreListedAndAChosenStatusIsKept() {
        signInAndSync()
        // As the other settings list opens it (OtherSettingsFragment, CompanyRelationshipRow).
        val intent = Intent(RuntimeEnvironment.getApplication(), CompanyConnectionSettingActivity::class.java)
        val settings = Robolectric.buildActivity(CompanyConnectionSettingActivity::class.java, intent).setup().get()
        val list = settings.findViewById<RecyclerView>(R.id.connection_list)
        // The company I resigned from (inactive) comes first, then the one I joined (active).
        waitUntil("my company connections") { rows(list).map { it.text.toString() } == listOf("Sample Systems Inc.", "Example Trading Co.") }

        rows(list)[0].performClick()
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(CompanyConnectionSettingSelectorActivity::class.java.name, next.component!!.className)
        val selector = Robolectric.buildActivity(CompanyConnectionSettingSelectorActivity::class.java, next).setup().get()
        waitUntil("the selector shows the company") { selector.supportActionBar?.title == "Sample Systems Inc." }
        selector.findViewById<TextView>(R.id.active).performClick()

        waitUntil("the selector closes") { selector.isFinishing }
        // The selector closes on the update's first event, which may come before the request ends.
        waitUntil("the stand-in keeps the new status") { synchronized(backend) { backend.contactsArea.companyConnections.getValue(1001)["resignations"]!![3002] == 1 } }
        synchronized(backend) { assertEquals(1, backend.contactsArea.companyConnections.getValue(1001)["joins"]!![3001]) }
        // The list shows the new status: the check on the row.
        waitUntil("the row is checked") { rows(list)[0].compoundDrawables[2] != null }
        assertTrue(rows(list)[1].compoundDrawables[2] != null)
    }

    /** The rows of the connection list, bound as the list binds them. */
    private fun rows(list: RecyclerView): List<TextView> {
        val adapter = list.adapter as CompanyConnectionSettingAdapter
        return (0 until adapter.itemCount).map { i -> adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, i) }.textView }
    }
}
