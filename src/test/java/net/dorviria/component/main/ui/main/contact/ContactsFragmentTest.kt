package net.dorviria.component.main.ui.main.contact

import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.contact.ContactMenuItem
import app.company3.CompanyAction
import app.contact.ContactSortOrder
import app.main.intents.MainIntentFactory
import net.dorviria.R
import net.dorviria.component.main.ui.main.company.CompanyFragment
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.domain.main.MainTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.signInAndSync
import testing.waitUntil
import testing.contacts.allFragments
import testing.contacts.contactRows
import testing.WithBackend

/** C1: the contacts tab lists my people from the synced store, sorts them, and switches its display mode. */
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
        // Keiko Tanaka's company is listed under its name, which the full sync's company records give.
        val companies = main.all().filterIsInstance<CompanyFragment>().single().binder.adapter.companyListItemStore
        waitUntil("Sample Systems Inc. listed") { companies.filterIsInstance<CompanyAction.OthersCompany>().any { it.name == "Sample Systems Inc." } }
    }
}
