package net.dorviria.component.main.ui.main.contact

import android.view.View
import android.widget.TextView
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.contact.ContactMenuItem
import app.company3.CompanyAction
import app.contact.ContactSortOrder
import app.main.intents.MainIntentFactory
import net.dorviria.R
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyListActivity
import net.dorviria.component.main.ui.main.company.CompanyFragment
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.domain.main.MainTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signInAndSync
import testing.waitUntil
import testing.contacts.allFragments
import testing.contacts.contactRows
import testing.WithBackend
import util.defaultLocale
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

/** The contacts tab lists my people from the synced store, sorts them, and switches its display mode. */
@RunWith(RobolectricTestRunner::class)
class ContactsFragmentTest : WithBackend() {
    private fun FragmentActivity.all(): List<Fragment> = allFragments(this)

    @Test
    fun myPeopleAreListedSortedByNameAndTheTabSwitchesToCompanies() {
        signInAndSync()
        val intent = MainIntentFactory(RuntimeEnvironment.getApplication()).newLoginIntent(MainTab.Contacts(), false, null)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitUntil("the contact list") { main.all().any { it is ContactFragment && it.isResumed } }
        val contacts = main.all().filterIsInstance<ContactFragment>().single()
        val list = contacts.requireView().findViewById<ListView>(R.id.contacts)
        val rows = { contactRows(list) }
        // The seed gives me Jiro Suzuki (1101) and Keiko Tanaka (1102), exchanged in the same month.
        waitUntil("my two people") { rows().filter { !it.startsWith("[") }.toSet() == setOf("1101", "1102") }
        assertEquals(3, rows().size)
        assertTrue("the list has room for its rows", list.isShown && list.height > 0)
        waitUntil("Jiro Suzuki's row shows him and his company") {
            (0 until list.childCount).map { list.getChildAt(it) }.any { row ->
                listOf(R.id.name, R.id.company_name).map { row.findViewById<TextView>(it)?.text?.toString() } == listOf("Jiro Suzuki", "Example Trading Co.")
            }
        }
        // under the month they were exchanged in (April 2024, as the full sync's people file says)
        val april = SimpleDateFormat(main.getString(R.string.common_date_format_4), defaultLocale()).format(GregorianCalendar(2024, Calendar.APRIL, 1).time)
        assertEquals("[$april]", rows().first())

        // Sort order: the button opens the single-choice dialog; picking "name" sorts by name.
        contacts.requireView().findViewById<android.view.View>(R.id.sort_order_button).performClick()
        waitUntil("the sort order dialog") { contacts.parentFragmentManager.findFragmentByTag("DIALOG_TAG_SELECT_PERSON_SORT_ORDER") != null }
        contacts.onDialogClicked("DIALOG_TAG_SELECT_PERSON_SORT_ORDER", null, ContactSortOrder.PERSON_NAME.value, false)
        waitUntil("the name order") { contacts.binder.sortOrderStore.value == ContactSortOrder.PERSON_NAME }
        assertEquals(contacts.getString(R.string.contact_sort_name), contacts.requireView().findViewById<android.widget.TextView>(R.id.sort_order_button).text.toString())
        waitUntil("people under their initials") { rows() == listOf("[J]", "1101", "[K]", "1102") }

        // Display mode: the dialog lists the pages; picking companies shows the company list.
        contacts.requireView().findViewById<android.view.View>(R.id.show_dialog_area).performClick()
        waitUntil("the display mode dialog") { main.all().any { it is ContactDisplayModeDialogFragment } }
        val dialog = main.all().filterIsInstance<ContactDisplayModeDialogFragment>().single()
        dialog.onClick(null, dialog.contactsPagesStore.value.indexOf(ContactMenuItem.COMPANY))
        val contactsTab = main.all().filterIsInstance<ContactsFragment>().single()
        waitUntil("the company page") { main.all().any { it is CompanyFragment && it.isResumed } }
        assertEquals(ContactMenuItem.COMPANY, contactsTab.contactDisplayModeStore.value)
        assertEquals(dialog.contactsPagesStore.value.indexOf(ContactMenuItem.COMPANY), contactsTab.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem)

        // The company list lays out its rows: my company and the offer to open its account, the seed's two recently updated companies, the row that opens
        // them all (scrolled to, as the test screen is short) and the companies of my network.
        val companies = main.all().filterIsInstance<CompanyFragment>().single().requireView().findViewById<RecyclerView>(R.id.list_view)
        val footer = { (0 until companies.childCount).map { companies.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.company_list_updated_company_footer_item_message_txt) != null } }
        waitUntil("the recently updated companies") { companies.adapter!!.itemCount == 7 && companies.childCount > 0 }
        companies.scrollToPosition(4)
        waitUntil("the row that opens them") { footer() != null }
        // Three notices, two shown: the row counts the one not shown.
        assertEquals(main.getString(R.string.company_recently_updated_more, 1), footer()!!.findViewById<TextView>(R.id.company_list_updated_company_footer_item_message_txt).text.toString())
        footer()!!.performClick()
        val updated = Robolectric.buildActivity(UpdatedCompanyListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val updatedRows = updated.findViewById<RecyclerView>(R.id.company_list)
        waitUntil("the updated companies listed") { updatedRows.childCount == 3 }
        // Keiko Tanaka's company is listed under its name, which the full sync's company records give.
        val companyItems = main.all().filterIsInstance<CompanyFragment>().single().binder.adapter.companyListItemStore
        waitUntil("Sample Systems Inc. listed") { companyItems.filterIsInstance<CompanyAction.OthersCompany>().any { it.name == "Sample Systems Inc." } }
    }
}
