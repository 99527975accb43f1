/*
 * Exercises the label screens against the seeded backend: creating a label, rejecting a taken or
 * empty name with an error dialog, renaming one and deleting it from the my-tag list, and listing
 * a label's people. Each test signs in and syncs first, then checks both the backend's tag map,
 * read under the backend's lock, and the app's local label store reached through the component's
 * providers. The last test builds a PersonLabelList over a database opener that records the
 * threads that read, to show its query does not run on the main thread.
 */
package net.dorviria.component.label.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import app.database.DatabaseOpener
import app.db.PersonRepository
import java.util.concurrent.CopyOnWriteArrayList
import labelling.list.PersonLabelList
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import backend.contactsArea
import net.dorviria.R
import net.dorviria.component.label.ui.search.MyTagListFragment
import net.dorviria.component.label.ui.search.TagSearchActivity
import net.dorviria.domain.label.Label
import net.dorviria.domain.label.LabelId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import testing.signInAndSync
import testing.waitUntil
import testing.WithBackend

/** A label is created, renamed and deleted through its screens; its detail lists the people on it. */
@RunWith(RobolectricTestRunner::class)
class LabelCreateActivityTest : WithBackend() {
    /** The seed's label of the signed-in user, with Jiro Suzuki on it, as the full sync stores it. */
    private val partners = Label.UserDefined(LabelId(4001), "Partners")
    /**
     * A getter, so each use fetches the current Robolectric application rather than one kept from
     * class creation.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun createdLabelIsSentAndStored() {
        val component = signInAndSync()
        val activity = Robolectric.buildActivity(LabelCreateActivity::class.java, LabelCreateActivity.newIntent(context)).setup().get()
        activity.findViewById<EditText>(R.id.name).setText("Clients")
        // Idling lets the typed name reach the screen before Done is handled.
        shadowOf(Looper.getMainLooper()).idle()
        // Done is pressed by passing a RoboMenuItem with its id straight to onOptionsItemSelected.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.done))
        waitUntil("the screen to finish") { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The new tag must belong to 1001, the signed-in user, not merely exist.
        synchronized(backend) { assertTrue(backend.contactsArea.tags.values.any { it["tag_name"].asText() == "Clients" && it["person_id"].asLong() == 1001L }) }
        assertTrue(component.labelDaoProvider.get().getAllLabels().any { it.label.labelName == "Clients" })
    }

    @Test
    fun takenNameShowsTheDuplicateErrorAndKeepsTheScreen() {
        // A label the user already has on the backend (made on another device): its name is taken.
        synchronized(backend) { backend.contactsArea.tags[4901L] = backend.mapper.createObjectNode().put("id", 4901).put("tag_name", "Suppliers").put("person_id", 1001) }
        // The tag is added before signing in so the sync already knows the name.
        signInAndSync()
        val activity = Robolectric.buildActivity(LabelCreateActivity::class.java, LabelCreateActivity.newIntent(context)).setup().get()
        activity.findViewById<EditText>(R.id.name).setText("Suppliers")
        shadowOf(Looper.getMainLooper()).idle()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.done))
        waitUntil("the error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }

        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals(context.getString(R.string.duplicated_tag_name), message)
        assertFalse(activity.isFinishing)
        // Exactly one Suppliers tag: the rejected name created no second one.
        synchronized(backend) { assertEquals(1, backend.contactsArea.tags.values.count { it["tag_name"].asText() == "Suppliers" }) }
    }

    @Test
    fun emptyNameShowsTheErrorAndKeepsTheScreen() {
        signInAndSync()
        val activity = Robolectric.buildActivity(LabelCreateActivity::class.java, LabelCreateActivity.newIntent(context)).setup().get()
        // Counted before Done so any tag sent by it would show as a change.
        val tagsBefore = synchronized(backend) { backend.contactsArea.tags.size }
        // No text is set, so the name field is still empty when Done is pressed.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.done))
        waitUntil("the error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertFalse(activity.isFinishing)
        synchronized(backend) { assertEquals(tagsBefore, backend.contactsArea.tags.size) }
    }

    @Test
    fun labelIsRenamedThenDeleted() {
        // A label of its own, so that the seed's label stays for the other tests of this class.
        synchronized(backend) { backend.contactsArea.tags[4902L] = backend.mapper.createObjectNode().put("id", 4902).put("tag_name", "Vendors").put("person_id", 1001) }
        // The local value matching tag 4902, used for both the edit Intent and the delete
        // callback.
        val vendors = Label.UserDefined(LabelId(4902), "Vendors")
        val component = signInAndSync()
        val edit = Robolectric.buildActivity(LabelEditActivity::class.java, LabelEditActivity.newIntent(context, vendors)).setup().get()
        edit.findViewById<EditText>(R.id.name).setText("Key partners")
        shadowOf(Looper.getMainLooper()).idle()
        edit.onOptionsItemSelected(RoboMenuItem(R.id.done))
        // The backend is awaited first, then the local store, because the store is updated after
        // the request succeeds.
        waitUntil("the rename to reach the backend") { synchronized(backend) { backend.contactsArea.tags[4902L]?.get("tag_name")?.asText() == "Key partners" } }
        waitUntil("the rename to reach the store") { component.labelDaoProvider.get().getAllLabels().any { it.label.labelName == "Key partners" } }

        val tags = Robolectric.buildActivity(TagSearchActivity::class.java).setup().get()
        // The second tab holds the user's own tags.
        tags.findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.select()
        waitUntil("the my-tag list") { tags.supportFragmentManager.fragments.any { it is MyTagListFragment } }
        val myTags = tags.supportFragmentManager.fragments.filterIsInstance<MyTagListFragment>().single()
        // The list lays out its create row and the labels.
        val myTagRows = myTags.requireView().findViewById<RecyclerView>(R.id.list)
        // More than one child means at least one label row is laid out besides the create row.
        waitUntil("the labels listed") { myTagRows.childCount > 1 }
        // The delete confirmation's positive button, with the label under "LABEL" as the dialog
        // would return it.
        myTags.onDialogClicked("DIALOG_TAG_CONFIRM_DELETE", Bundle().apply { putParcelable("LABEL", vendors) }, DialogInterface.BUTTON_POSITIVE, false)
        waitUntil("the label to leave the store") { component.labelDaoProvider.get().getAllLabels().none { it.label.labelIdValue == 4902L } }
        synchronized(backend) { assertFalse(backend.contactsArea.tags.containsKey(4902L)) }
    }

    @Test
    fun labelDetailListsItsPeople() {
        signInAndSync()
        val detail = Robolectric.buildActivity(LabelDetailActivity::class.java, LabelDetailActivity.newIntent(context, partners, 1)).setup().get()
        val people = detail.findViewById<RecyclerView>(R.id.people)
        // Both the adapter count and laid-out children are awaited, so the rows are bound and not
        // only counted.
        waitUntil("the labelled people") { people.adapter!!.itemCount > 0 && people.childCount > 0 }
        // Only Jiro Suzuki is on Partners in the seed.
        assertEquals(1, people.adapter!!.itemCount)
        assertEquals(1, people.childCount)
    }

    @Test
    fun labelDetailReadsItsPeopleOffTheMainThread() {
        val component = signInAndSync()
        // The app's own database, noting the threads that open it to read.
        val readers = CopyOnWriteArrayList<Thread>()
        val database = component.databaseOpenerProvider.get()
        // Delegates to the app's opener and notes the calling thread on each readable open.
        val noting = object : DatabaseOpener {
            override fun openReadable() = database.openReadable().also { readers += Thread.currentThread() }
            override fun openWritable() = database.openWritable()
        }
        val list = PersonLabelList(context, component.labellingDao.get(), PersonRepository(context, noting), partners.id)
        // Subscribing starts the load; without it the list would never read.
        val subscription = list.observeChanges().subscribe()
        waitUntil("the labelled people") { list.size == 1 }
        // Disposed before the assertions so no further reads are recorded.
        subscription.dispose()
        // At least one read must have happened, or the next check would pass without any read.
        assertTrue(readers.isNotEmpty())
        assertFalse(readers.contains(Looper.getMainLooper().thread))
    }
}
