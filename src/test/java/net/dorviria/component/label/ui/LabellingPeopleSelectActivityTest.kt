/*
 * Signs in and syncs, opens the person picker for label 4001, ticks one row and taps Done. It then
 * checks the result in two places: the backend's taggings map and the local label DAO's count of
 * labelled people. The list fills asynchronously after the sync, so each step waits on the views.
 * The checkbox click is followed by idling the main looper, so the selection is registered before
 * Done reads it.
 */
package net.dorviria.component.label.ui

import android.os.Looper
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import backend.contactsArea
import net.dorviria.R
import net.dorviria.domain.label.LabelId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import testing.signInAndSync
import testing.waitUntil
import testing.WithBackend

/** People picked on the select screen get the label, on the backend and in the local store. */
@RunWith(RobolectricTestRunner::class)
class LabellingPeopleSelectActivityTest : WithBackend() {
    @Test
    fun pickedPeopleGetTheLabel() {
        val component = signInAndSync()
        val activity = Robolectric.buildActivity(
            LabellingPeopleSelectActivity::class.java,
            LabellingPeopleSelectActivity.newIntent(RuntimeEnvironment.getApplication(), LabelId(4001)),
        ).setup().get()
        val people = activity.findViewById<RecyclerView>(R.id.people)
        // Both counts are needed because the adapter can report items before the RecyclerView has
        // laid out any child rows, and the row lookup below reads only laid-out children.
        waitUntil("the people to pick from") { people.adapter!!.itemCount > 0 && people.childCount > 0 }
        // Keiko Tanaka (1102) is not on the seed's label yet: tick her row.
        val row = (0 until people.childCount).map { people.getChildAt(it) }
            .single { it.findViewById<android.widget.TextView>(R.id.name)?.text?.toString() == "Keiko Tanaka" }
        row.findViewById<CheckBox>(R.id.check_box).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.done))
        waitUntil("the screen to finish") { activity.isFinishing }

        // The lock on backend keeps this read consistent with the backend's own updates; the
        // expected set is the person already on the label plus the ticked 1102.
        synchronized(backend) { assertEquals(setOf(1101L, 1102L), backend.contactsArea.taggings[4001L]) }
        // The count of 2 comes from the same two people and shows that the local store was
        // updated, not only the server.
        assertEquals(2, component.labelDaoProvider.get().getAllLabels().single { it.label.labelIdValue == 4001L }.numberOfLabelledPeople)
    }
}
