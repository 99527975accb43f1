package net.dorviria.component.label.ui.search

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.signInAndSync
import testing.waitUntil
import testing.WithBackend

/** The skills of my network are listed; a skill opens the list of the people tagged with it. */
@RunWith(RobolectricTestRunner::class)
class TagSearchActivityTest : WithBackend() {
    @Test
    fun skillOpensItsTaggedPeople() {
        signInAndSync()
        val tags = Robolectric.buildActivity(TagSearchActivity::class.java).setup().get()
        tags.findViewById<TabLayout>(R.id.tab).getTabAt(0)!!.select()
        waitUntil("the skill list") { tags.supportFragmentManager.fragments.any { it is SkillTagListFragment } }
        val list = tags.supportFragmentManager.fragments.filterIsInstance<SkillTagListFragment>().single().requireView()
            .findViewById<RecyclerView>(R.id.list)
        // The seed's skill "Logistics" is on Jiro Suzuki, who is in my network, and on Ken Ito, who is not.
        waitUntil("the skills of my network") { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(tags).nextStartedActivity
        assertEquals(SkillTaggedPersonListActivity::class.java.name, next.component!!.className)
        val people = Robolectric.buildActivity(SkillTaggedPersonListActivity::class.java, next).setup().get()
        waitUntil("the tagged people") { people.supportFragmentManager.fragments.any { it is SkillTaggedPersonListFragment } }
        val mine = people.supportFragmentManager.fragments.filterIsInstance<SkillTaggedPersonListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.list)
        waitUntil("my network's tagged people") { mine.adapter!!.itemCount == 1 && mine.childCount == 1 }
        assertEquals(2, people.taggedPersonTabItemsStore.items.size)
        assertEquals(1L, people.taggedPersonTabItemsStore.items[1].count.value)

        // The other tab lists Ken Ito, who has the skill and is not in my network.
        people.findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.select()
        waitUntil("the collaboratable tab") { people.supportFragmentManager.fragments.any { it is SkillTaggedCollaboratablePersonListFragment && it.view != null } }
        val others = people.supportFragmentManager.fragments.filterIsInstance<SkillTaggedCollaboratablePersonListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the collaboratable people") { others.childCount == 1 }
    }
}
