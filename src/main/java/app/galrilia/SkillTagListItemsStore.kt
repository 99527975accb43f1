/*
 * Derives the expand state of every row in a tag item list, so the rows and their states line up
 * by index.
 */
package app.galrilia

import app.observable.list.ObservableList
import app.tagging.SectionExpandState
import app.tagging.SkillTagGroupRow
import app.tagging.SkillTagStore
import app.tagging.TaggedPersonTabStore
import app.tagging.TagItemListStore
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.skill.SkillTagGroupID
import observable.store.StateSource

class SkillTagListItemsStore<T : SkillTagGroupRow>(
    val editingSkillTagListItemsStore: TagItemListStore<T>,
    val storage: EditingGroupsStateStorage
) : StateSource<List<SectionExpandState>>, TaggedPersonTabStore,
    SkillTagStore {

  // 開閉状態か項目が変わるたびに、現在の開閉状態の一覧を流す
  override fun observe(): Observable<List<SectionExpandState>> {
    // combineLatest emits only after both streams have emitted at least once. It then ignores both
    // payloads and recomputes value from current state.
    return Observable.combineLatest(
        storage.storage.observe(),
        editingSkillTagListItemsStore.observeChanges()
    ) { _: HashMap<SkillTagGroupID, SectionExpandState>, _: ObservableList.ListChange ->
      value
    }
  }

  override val value: List<SectionExpandState> get() {
    val editingGalriLiaGroupsState = ArrayList<SectionExpandState>(editingSkillTagListItemsStore.size)
    editingSkillTagListItemsStore.forEach {
      // Only group rows look up the map, defaulting to CLOSED, and all other rows are CLOSED. For
      // rows [other, A, B] with the map {B: EXPANDED}, the result is [CLOSED, CLOSED, EXPANDED].
      val state = if (it is SkillTagGroupRow.GroupHolder) {
        storage.value[it.group.groupID] ?: SectionExpandState.CLOSED
      } else {
        SectionExpandState.CLOSED
      }
      editingGalriLiaGroupsState.add(state)
    }
    return editingGalriLiaGroupsState
  }
}
