/*
 * Adapts the other-person skill tag list to SkillTagStore by wrapping it in a
 * SkillTagListItemsStore. observe and value forward to that wrapper and yield one expand state per
 * list row.
 */
package app.galrilia

import app.tagging.SectionExpandState
import app.tagging.SkillTagStore
import io.reactivex.rxjava3.core.Observable

class EditingOtherSkillTagListStore(
    editingOtherSkillTagListItemsStore: EditingOtherSkillTagListItemsStore,
    storage: EditingGroupsStateStorage
) :
    SkillTagStore {
  private val itemsStore =
      SkillTagListItemsStore(editingOtherSkillTagListItemsStore, storage)

  override fun observe(): Observable<List<SectionExpandState>> {
    return itemsStore.observe()
  }

  override val value: List<SectionExpandState>
    get() = itemsStore.value
}
