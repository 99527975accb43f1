/*
 * Pager adapter whose pages follow the tab item list in an AsyncListDiffer. The activity submits
 * lists to the differ, and the differ passes the diff results back to this adapter as page
 * changes.
 */
package net.dorviria.component.label.ui.search

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.dorviria.common.util.ListItemDiffCallback
import app.tagging.PersonType
import app.tagging.TaggedPersonTabItem

class SkillTaggedPersonListTabAdapter(activity: SkillTaggedPersonListActivity) :
  FragmentStateAdapter(activity) {

  val differ = AsyncListDiffer(this, ListItemDiffCallback<TaggedPersonTabItem>())

  override fun createFragment(position: Int): Fragment {
    // The fragment is chosen by item kind, so with the list [LINKED_PERSON,
    // COLLABORATABLE_PERSON], position 0 gives SkillTaggedPersonListFragment and position 1 gives
    // the collaboratable list.
    return when ((differ.currentList[position] as TaggedPersonTabItem).kind) {
      PersonType.LINKED_PERSON -> SkillTaggedPersonListFragment()
      PersonType.COLLABORATABLE_PERSON -> SkillTaggedCollaboratablePersonListFragment()
    }
  }

  /**
   * Stays 0 until the first list is submitted, so the pager shows no pages before the store emits.
   */
  override fun getItemCount(): Int {
    return differ.currentList.size
  }
}
