/*
 * Supplies one page per TagKind entry in enum order, mapping SKILL to SkillTagListFragment and
 * MY_TAG to MyTagListFragment.
 */
package net.dorviria.component.label.ui.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import tag.TagKind

class TagListFragmentPagerAdapter(
    activity: FragmentActivity,
) :
    FragmentStateAdapter(activity),
    DisposableContainer by DisposableGroup() {
    override fun getItemCount(): Int = TagKind.entries.size

    override fun createFragment(position: Int): Fragment {
        val tabKind: TagKind = TagKind.entries[position]
        // This when has no else branch, so it must cover every TagKind; a new kind will not
        // compile until it gets a branch here.
        return when (tabKind) {
            TagKind.SKILL -> SkillTagListFragment()
            TagKind.MY_TAG -> MyTagListFragment()
        }
    }
}
