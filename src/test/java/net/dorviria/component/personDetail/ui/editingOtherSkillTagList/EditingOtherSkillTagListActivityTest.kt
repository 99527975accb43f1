package net.dorviria.component.personDetail.ui.editingOtherSkillTagList

import android.content.Intent
import android.widget.ExpandableListView
import net.dorviria.R
import net.dorviria.domain.person.PersonId
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.WithBackend
import testing.signInAndSync
import testing.waitUntil

/** The screen for editing another person's skill tags loads the skill tag groups when it opens. */
@RunWith(RobolectricTestRunner::class)
class EditingOtherSkillTagListActivityTest : WithBackend() {
    @Test
    fun openingTheScreenLoadsTheSkillTagGroups() {
        signInAndSync()
        // The intent the person detail screen's action handler builds for the skill tags' edit action.
        val intent = Intent(RuntimeEnvironment.getApplication(), EditingOtherSkillTagListActivity::class.java)
            .putExtra("RECEIVE_KEY_PERSON_ID", PersonId(1101))
        val activity = Robolectric.buildActivity(EditingOtherSkillTagListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<ExpandableListView>(R.id.skill_list)
        waitUntil("the skill tag groups are listed") { list.expandableListAdapter.groupCount > 0 }
    }
}
