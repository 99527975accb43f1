package net.dorviria.component.main.ui.main.contact

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.contact.ContactMenuItem
import app.main.intents.MainIntentFactory
import app.person.ListItem
import backend.joinTeam
import net.dorviria.R
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.domain.main.MainTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TARO_MAIL
import testing.contacts.allFragments
import testing.waitUntil
import testing.fullSync
import testing.signInAndStart
import java.text.SimpleDateFormat
import testing.WithBackend

/** C3: a member of an team sees the people the team collected, newest exchange month first. */
@RunWith(RobolectricTestRunner::class)
class SharedContactsFragmentTest : WithBackend() {
    @Test
    fun theTeamsPeopleAreListedByExchangeMonth() {
        backend.setPremium(TARO_MAIL, true)
        backend.joinTeam(TARO_MAIL)
        signInAndStart()
        fullSync()
        val intent = MainIntentFactory(RuntimeEnvironment.getApplication()).newLoginIntent(MainTab.Contacts(), false, null)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitUntil("the contact list") { allFragments(main).any { it is ContactFragment && it.isResumed } }
        allFragments(main).filterIsInstance<ContactFragment>().single().requireView().findViewById<android.view.View>(R.id.show_dialog_area).performClick()
        waitUntil("the display mode dialog") { allFragments(main).any { it is ContactDisplayModeDialogFragment } }
        val dialog = allFragments(main).filterIsInstance<ContactDisplayModeDialogFragment>().single()
        // The team page is offered to a member of the team.
        assertEquals(listOf(ContactMenuItem.EXCHANGED_PERSON, ContactMenuItem.SHARED_PERSON, ContactMenuItem.COMPANY), dialog.contactsPagesStore.value)
        dialog.onClick(null, 1)
        waitUntil("the team page") { allFragments(main).any { it is SharedContactsFragment && it.isResumed } }
        val list = allFragments(main).filterIsInstance<SharedContactsFragment>().single().requireView().findViewById<RecyclerView>(R.id.sharedContacts)
        val month = SimpleDateFormat("yyyy-MM")
        val rows = {
            @Suppress("UNCHECKED_CAST")
            (list.adapter as ListAdapter<ListItem, *>).currentList.map { item ->
                when (item) {
                    is ListItem.Person -> item.personId.value.toString()
                    is ListItem.Header.YearMonthHeader -> "[${month.format(item.date)}]"
                    else -> item::class.java.simpleName
                }
            }
        }
        // The seed team collected Ken Ito (last met 2024-03) and Jiro Suzuki (2024-02), each month under its header; the
        // loading row at the end asks for the next page when it is reached.
        // The host's frames do not reach this nested list under Robolectric: each round lays it out as a frame would,
        // so that its rows are bound (the loading row asks for the next page).
        val parent = list.parent as android.view.View
        waitUntil("the team's people") {
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(parent.width, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(parent.height, android.view.View.MeasureSpec.AT_MOST))
            list.layout(0, list.top, parent.width, list.top + list.measuredHeight)
            rows() == listOf("Footer", "[2024-03]", "1103", "[2024-02]", "1101", "Loading")
        }
    }
}
