/*
 * Checks the my-skills list and its editor. shownTags counts only positions whose view type is
 * CONTENT, so header and footer rows are not counted. The first test expects two tags, opens the
 * editor from the add menu, finds the Accounting child across all expandable groups, checks it and
 * saves from the done menu. It then waits for the backend's public taggings to equal 5001 and 5102
 * and for a reopened list to show three tags. The second test checks that the first row is the
 * header and the last is the footer.
 */
package net.dorviria.component.myPage.ui.skill

import android.content.Intent
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.myPageState
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.signInAndStart
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class MySkillViewActivityTest : WithBackend() {
    private fun openMySkills(): MySkillViewActivity = Robolectric.buildActivity(MySkillViewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MySkillViewActivity::class.java)).setup().get()

    /** The skill tag rows the list shows (not its header and footer). */
    private fun shownTags(activity: MySkillViewActivity): Int {
        val adapter = activity.findViewById<RecyclerView>(R.id.skill_list).adapter!!
        // Relies on getItemViewType returning the enum's ordinal; for example, a list of header,
        // two tags and footer counts 2.
        return (0 until adapter.itemCount).count { adapter.getItemViewType(it) == GalriLiaItemsAdapter.ViewType.CONTENT.ordinal }
    }

    /** My skill tags are listed; from "add" a tag of the skill tag groups is checked and saved, the backend keeps it and my skill list then shows it. */
    @Test
    fun addedSkillTagIsSavedAndListed() {
        signInAndStart()
        val mySkills = openMySkills()
        waitUntil("my two skill tags") { shownTags(mySkills) == 2 }

        shadowOf(mySkills).clickMenuItem(R.id.menu_add)
        val edit = Robolectric.buildActivity(EditGalriLiaActivity::class.java, shadowOf(mySkills).nextStartedActivity).setup().get()
        val list = edit.findViewById<ExpandableListView>(R.id.skill_list)
        waitUntil("the skill tag groups") { list.expandableListAdapter.groupCount >= 2 }
        val adapter = list.expandableListAdapter
        // Child views are created through the adapter for every group and child instead of being
        // taken from the laid-out list, so collapsed groups are searched too; first() throws if no
        // child shows Accounting.
        val accounting = (0 until adapter.groupCount).flatMap { g -> (0 until adapter.getChildrenCount(g)).map { c -> adapter.getChildView(g, c, false, null, list) } }
            .first { it.findViewById<TextView>(R.id.tag_name).text.toString() == "Accounting" }
        accounting.findViewById<TextView>(R.id.name).performClick()
        waitUntil("the done button is enabled") { edit.isEditedMySkillTagsStore.value }
        shadowOf(edit).clickMenuItem(R.id.menu_done)

        val user = backend.user(TARO_MAIL)!!
        waitUntil("the backend keeps the new tag") {
            // The comparison is between ordered lists, so the backend must report exactly 5001 and
            // then 5102.
            synchronized(backend) { backend.myPageState.skillTaggingsOf(user.personId)["public"].map { it.asLong() } } == listOf(5001L, 5102L)
        }
        waitUntil("the editor closes") { edit.isFinishing }
        val again = openMySkills()
        waitUntil("my three skill tags") { shownTags(again) == 3 }
    }

    /** My skill list leads with its header row and ends with the help footer. */
    @Test
    fun theHeaderLeadsMySkillListAndTheHelpFooterEndsIt() {
        signInAndStart()
        val mySkills = openMySkills()
        waitUntil("my two skill tags") { shownTags(mySkills) == 2 }
        val adapter = mySkills.findViewById<RecyclerView>(R.id.skill_list).adapter!!
        assertEquals(GalriLiaItemsAdapter.ViewType.HEADER.ordinal, adapter.getItemViewType(0))
        assertEquals(GalriLiaItemsAdapter.ViewType.FOOTER.ordinal, adapter.getItemViewType(adapter.itemCount - 1))
    }
}
