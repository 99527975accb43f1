/*
 * Opens the main screen on the Contacts tab after sign-in and sync, then switches the contact list
 * to company-name order. It does this by reporting the sort dialog's choice straight to
 * ContactFragment. It then opens a company row and checks the company screen's title, rows and
 * count. Rows are read through contactRows, where bracketed entries are initial headers.
 */
package net.dorviria.component.main.ui.main.contact

import android.widget.ListView
import app.contact.ContactSortOrder
import app.main.intents.MainIntentFactory
import net.dorviria.R
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.domain.main.MainTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.contacts.allFragments
import testing.contacts.contactRows
import testing.signInAndSync
import testing.waitUntil
import testing.WithBackend

/** My people grouped by company; a company opens the list of its people and their count. */
@RunWith(RobolectricTestRunner::class)
class CompanyPersonListActivityTest : WithBackend() {
    @Test
    fun aCompanyOfMyNetworkOpensItsPeople() {
        signInAndSync()
        val intent = MainIntentFactory(RuntimeEnvironment.getApplication()).newLoginIntent(MainTab.Contacts(), false, null)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitUntil("the contact list") { allFragments(main).any { it is ContactFragment && it.isResumed } }
        val contacts = allFragments(main).filterIsInstance<ContactFragment>().single()
        // The sort dialog is never opened; passing COMPANY_NAME's value as the chosen item has the
        // fragment re-sort as though it had been picked.
        contacts.onDialogClicked("DIALOG_TAG_SELECT_PERSON_SORT_ORDER", null, ContactSortOrder.COMPANY_NAME.value, false)
        val list = contacts.requireView().findViewById<ListView>(R.id.contacts)
        // Jiro Suzuki works at Example Trading Co., Keiko Tanaka at Sample Systems Inc.
        waitUntil("my companies under their initials") { contactRows(list) == listOf("[E]", "Example Trading Co.", "[S]", "Sample Systems Inc.") }

        // Position 3 is the second company, after its [S] header, in the list awaited above;
        // getView builds that row on demand so it can be clicked.
        list.adapter.getView(3, null, list).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(CompanyPersonListActivity::class.java.name, next.component!!.className)
        val people = Robolectric.buildActivity(CompanyPersonListActivity::class.java, next).setup().get()
        assertEquals("Sample Systems Inc.", people.supportActionBar!!.title)
        // One header and one person id: only 1102 works at this company.
        waitUntil("the company's people") { contactRows(people.userList) == listOf("[K]", "1102") }
        // The count text reads 1 for the same single person.
        waitUntil("their count") { people.findViewById<android.widget.TextView>(R.id.count_of_card_exchanged_persons).text.toString() == "1" }
    }
}
