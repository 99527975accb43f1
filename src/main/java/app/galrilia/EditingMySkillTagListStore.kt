/*
 * Adapts the list of the user's own skill tags to TaggedPersonTabStore. It wraps the list in a
 * SkillTagListItemsStore that pairs each row with its expand state, and value and observe forward
 * to that wrapper.
 */
package app.galrilia

import app.tagging.SectionExpandState
import app.tagging.TaggedPersonTabStore
import io.reactivex.rxjava3.core.Observable

class EditingMySkillTagListStore(
    editingMySkillTagListItemsStore: EditingMySkillTagListItemsStore,
    storage: EditingGroupsStateStorage
) : TaggedPersonTabStore {
  private val itemsStore =
      SkillTagListItemsStore(editingMySkillTagListItemsStore, storage)

  override val value: List<SectionExpandState>
    get() = itemsStore.value

  override fun observe(): Observable<List<SectionExpandState>> {
    return itemsStore.observe()
  }
}
